/*
 * Loads the specials overview from the web API when created and again on each load() call. It
 * exposes the segment list and a loading state as LiveData. The request runs on the io scheduler
 * and its result is handled on the main thread. A successful response with a body posts the list,
 * any failure posts null, and in both cases the state returns to idle.
 */
package de.pelreza.fragment.dossier.specials;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.models.webapi.model.v1.special.SpecialSegmentListWrapperModel;
import de.pelreza.models.webapi.model.v1.special.SpecialSegmentModel;
import de.pelreza.net.service.api.v1.SpecialsService;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class SpecialsOverviewViewModel extends BaseViewModel {
    /**
     * Null means either nothing has loaded or the last load failed, so observers have to handle a
     * null list.
     */
    private MutableLiveData<List<SpecialSegmentModel>> specials = new MutableLiveData<>();

    public SpecialsOverviewViewModel() {
        load();
    }

    public LiveData<List<SpecialSegmentModel>> getSpecials() {
        return specials;
    }

    public void load() {
        _state.postValue(ViewModelState.LOADING);
        // Clearing before adding drops the previous subscription. A repeated load() therefore does
        // not leave an earlier request still posting into specials.
        getDisposables().clear();
        getDisposables().add(ApiServiceBuilder.service(SpecialsService.class)
                .overview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOverview,
                            this::handleError));
    }

    private void handleOverview(Response<SpecialSegmentListWrapperModel> response) {
        SpecialSegmentListWrapperModel body = response.body();
        // A non-successful response or a missing body posts null, just like a thrown error does in
        // handleError.
        if(response.isSuccessful() && body != null) {
            specials.postValue(body.getSpecialSegmentList());
        } else {
            specials.postValue(null);
        }
        _state.postValue(ViewModelState.IDLE);
    }

    private void handleError(Throwable throwable) {
        Log.e("F100", "Error while loading specials overview", throwable);
        _state.postValue(ViewModelState.IDLE);
        specials.postValue(null);
    }
}
