/*
 * Holds the recommendation details for the fragment and runs two Retrofit requests through
 * PremiumService with RxJava: load fetches the details, and changeAlert changes the watch/alert
 * state. setRecommendationId and setPremiumProduct must be called before either request, because
 * both read those fields. Both requests share the inherited disposables container and clear it
 * first. Starting one request therefore disposes any other still in flight; an alert change during
 * a load drops that load. Results reach observers through postValue on the details, the inherited
 * _state and the message LiveData.
 */
package de.pelreza.fragment.recommendations;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.R;
import de.pelreza.models.webapi.enums.DeviceType;
import de.pelreza.models.webapi.model.v1.premium.RecommendationDetailModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationDetailWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationWrapperModel;
import de.pelreza.net.service.api.json.v1.PremiumService;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.retrofit.ApiServiceBuilder;
import de.pelreza.utils.viewmodel.ViewModelMessage;
import de.pelreza.utils.viewmodel.ViewModelState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class RecommendationDetailsViewModel extends BaseViewModel {
    private final MutableLiveData<RecommendationDetailModel> recommendationDetails = new MutableLiveData<>();
    private int recommendationId;
    private LocalPremiumConfiguration premiumProduct;

    LiveData<RecommendationDetailModel> getRecommendationDetails() {
        return recommendationDetails;
    }

    void setRecommendationId(int recommendationId) {
        this.recommendationId = recommendationId;
    }

    void setPremiumProduct(LocalPremiumConfiguration premiumProduct) {
        this.premiumProduct = premiumProduct;
    }

    void load() {
        // Clearing disposes the previous subscription, so repeated pulls keep only the newest
        // request.
        getDisposables().clear();
        _state.postValue(ViewModelState.LOADING);
        // The original purchase JSON is URI-encoded before being sent, together with the numeric
        // id and the ANDROID device type name.
        Disposable disposable = ApiServiceBuilder.service(PremiumService.class)
                .recommendationDetail(
                        Uri.encode(PremiumHelper.getOriginalPurchaseJson(premiumProduct)),
                        recommendationId,
                        DeviceType.ANDROID.name()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleDetails,
                        this::handleError
                );
        getDisposables().add(disposable);
    }

    /**
     * A non-2xx response or an empty body is handled like a network failure through
     * handleError(null), so the log entry then has no throwable.
     */
    private void handleDetails(Response<RecommendationDetailWrapperModel> response) {
        RecommendationDetailWrapperModel body = response.body();
        if (response.isSuccessful() && body != null) {
            recommendationDetails.postValue(body.getRecommendationDetailModel());
            _state.postValue(ViewModelState.IDLE);
        } else {
            handleError(null);
        }
    }

    private void handleError(Throwable throwable) {
        // Posting null makes the fragment replace its list with the error card, and ERROR ends its
        // progress display.
        recommendationDetails.postValue(null);
        _state.postValue(ViewModelState.ERROR);
        Log.e("F100", "Error while loading recommendation details", throwable);
    }

    /**
     * notificationAction is one of the strings the fragment sends: "ADD", "DELETE" or "RESET".
     */
    public void changeAlert(RecommendationModel recommendationModel, String notificationAction) {
        _state.postValue(ViewModelState.LOADING);
        getDisposables().clear();
        Disposable disposable = ApiServiceBuilder.service(PremiumService.class)
                .recommendationWatch(
                        Uri.encode(PremiumHelper.getOriginalPurchaseJson(premiumProduct)),
                        recommendationModel.getIdRecommendation(),
                        notificationAction
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleAlertToggle,
                        this::handleAlertToggleError
                );
        getDisposables().add(disposable);
    }

    /**
     * On success, the current details object is changed in place to hold the returned
     * recommendation and then re-posted so the fragment rebuilds its cards. If no details are
     * loaded yet, the generic error message is shown even for a successful response.
     */
    private void handleAlertToggle(Response<RecommendationWrapperModel> response) {
        RecommendationWrapperModel body = response.body();
        _state.postValue(ViewModelState.IDLE);
        if (response.isSuccessful() && body != null && recommendationDetails.getValue() != null && body.getRecommendation() != null) {
            RecommendationDetailModel recommendationDetailModel = recommendationDetails.getValue();
            recommendationDetailModel.setPremiumRecommendation(body.getRecommendation());
            recommendationDetails.postValue(recommendationDetailModel);
        } else {
            getMessage().postValue(new ViewModelMessage(R.string.string_generic_error));
        }
    }

    private void handleAlertToggleError(Throwable throwable) {
        // The state returns to IDLE rather than ERROR, so the list already shown stays in place
        // and only a snackbar reports the failure.
        _state.postValue(ViewModelState.IDLE);
        getMessage().postValue(new ViewModelMessage(R.string.string_generic_error));
        Log.e("F100", "Error while toggling alert state", throwable);
    }
}
