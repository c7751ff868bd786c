/*
 * Loads one special for an Identifier from the specials web API and exposes it as LiveData, with
 * the loading state kept in the inherited _state. setIdentifier stores the identifier and triggers
 * load; the special, or null on failure, is posted to special and the state returns to IDLE.
 */
package de.pelreza.fragment.dossier.specials;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.special.SpecialModel;
import de.pelreza.models.webapi.model.v1.special.SpecialWrapperModel;
import de.pelreza.net.service.api.v1.SpecialsService;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class SpecialDetailsViewModel extends BaseViewModel {


    private MutableLiveData<SpecialModel> special = new MutableLiveData<>();
    private Identifier identifier;




    public LiveData<SpecialModel> getSpecial() {
        return special;
    }




    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
        load();
    }




    public void load() {
        // Without an identifier load does nothing and the state is left unchanged.
        if (identifier != null) {
            _state.postValue(ViewModelState.LOADING);
            // Clearing the disposables drops a still-running earlier request, so only the latest
            // response is delivered.
            getDisposables().clear();

            SpecialDetailsViewModel model = this;

            // The request runs on the io scheduler and its result is handled on the main thread.
            getDisposables().add(ApiServiceBuilder.service(SpecialsService.class)
                    .special(identifier.getType().name(), identifier.getValue(), identifier.getCodeMarket())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> model.handleSpecial(response), e -> model.handleError(e)));
        }
    }



    private void handleSpecial(Response<SpecialWrapperModel> response) {
        SpecialWrapperModel body = response.body();
        // A failed status or an empty body both post null, which the fragment shows as an error.
        if (response.isSuccessful() && body != null) {
            special.postValue(body.getSpecial());
        } else {
            special.postValue(null);
        }

        _state.postValue(ViewModelState.IDLE);
    }



    private void handleError(Throwable throwable) {
        Log.e("F100", "Error while loading special details", throwable);
        _state.postValue(ViewModelState.IDLE);
        special.postValue(null);
    }

}
