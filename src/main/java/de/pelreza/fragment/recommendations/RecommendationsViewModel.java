/*
 * Loads a premium product's recommendation lists and changes watch alerts through the premium web
 * service, publishing results as LiveData for the fragment. loadFor and changeAlert both post
 * LOADING, clear whatever request is running in the shared disposables and start one new call;
 * their handlers post data or a message and then IDLE. A list load publishes all three group lists
 * at once as RecommendationsDisplayData, or null on failure. An alert change patches the returned
 * recommendation into the current data and republishes that same object.
 */
package de.pelreza.fragment.recommendations;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.R;
import de.pelreza.model.recommendations.RecommendationsConfig;
import de.pelreza.models.webapi.model.v1.premium.RecommendationGroupModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationListWrapperModel;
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
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class RecommendationsViewModel extends BaseViewModel {

    /**
     * Set by the fragment before the first load; its purchase data and product code go into every
     * request.
     */
    private LocalPremiumConfiguration premiumProduct;
    private final MutableLiveData<RecommendationsDisplayData> data = new MutableLiveData<>();
    /**
     * Stays null unless the fragment received a list id argument, and is passed to the request as
     * it is.
     */
    private Integer idRecommendationList = null;


    public LiveData<RecommendationsDisplayData> getData() {
        return data;
    }

    public void setPremiumProduct(LocalPremiumConfiguration premiumProduct) {
        this.premiumProduct = premiumProduct;
    }

    public void setIdRecommendationList(int idRecommendationList) {
        this.idRecommendationList = idRecommendationList;
    }

    void loadFor(RecommendationsConfig config) {
        // postValue is used so the state can be set from any thread.
        _state.postValue(ViewModelState.LOADING);
        // Disposing the previous request stops a late response for an older configuration from
        // replacing newer data; a pending alert change is cancelled as well, since both share this
        // collection.
        this.getDisposables().clear();
        this.getDisposables().add(ApiServiceBuilder.service(PremiumService.class)
                .recommendations(
                        Uri.encode(PremiumHelper.getOriginalPurchaseJson(premiumProduct)),
                        idRecommendationList,
                        premiumProduct.getProductCode(),
                        config.getGroup().getQueryValue(),
                        config.getSort().getQueryValue()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRecommendations, this::handleError));
    }

    /**
     * A non-successful status or an empty body posts null data, which the fragment shows as an
     * error card.
     */
    private void handleRecommendations(Response<RecommendationListWrapperModel> response) {
        RecommendationListWrapperModel body = response.body();

        if (response.isSuccessful() && body != null) {
            data.postValue(new RecommendationsDisplayData(body.getOpenPositions(),
                    body.getClosedPositions(), body.getBeginnerPositions()));
        } else {
            data.postValue(null);
        }

        _state.postValue(ViewModelState.IDLE);
    }

    /**
     * Unlike an unsuccessful response, a thrown error also posts a message, so the user gets a
     * snackbar in addition to the error card.
     */
    private void handleError(Throwable throwable) {
        Log.e("F100", "Error loading recommendations list", throwable);
        data.postValue(null);
        _state.postValue(ViewModelState.IDLE);
        getMessage().postValue(new ViewModelMessage(R.string.recommendations_list_error));
    }

    /**
     * The fragment passes "ADD", "DELETE" or "RESET" as toggleOption.
     */
    public void changeAlert(RecommendationModel recommendation, String toggleOption) {
        _state.postValue(ViewModelState.LOADING);
        getDisposables().clear();
        getDisposables().add(ApiServiceBuilder.service(PremiumService.class)
                .recommendationWatch(
                        Uri.encode(PremiumHelper.getOriginalPurchaseJson(premiumProduct)),
                        recommendation.getIdRecommendation(),
                        toggleOption
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAlertToggle, this::handleAlertToggleError));
    }

    private void handleAlertToggle(Response<RecommendationWrapperModel> response) {
        RecommendationWrapperModel body = response.body();
        // Reads the value currently held; any value still pending from a postValue is not visible
        // here.
        RecommendationsDisplayData oldData = data.getValue();

        // All four conditions must hold; otherwise only a generic error message is posted and the
        // displayed data stays as it was.
        if (response.isSuccessful() && body != null && oldData != null && body.getRecommendation() != null) {
            // Replace the changed recommendation in the cached data, first match per list only
            openGroups:
            for (RecommendationGroupModel group : oldData.getOpenrecommendationGroups()) {
                for (int i = 0; i < group.getRecommendationModels().size(); i++) {
                    if (group.getRecommendationModels().get(i).getIdRecommendation().equals(body.getRecommendation().getIdRecommendation())) {
                        // The replacement happens in place, so the group lists inside the
                        // currently held display data are changed directly.
                        group.getRecommendationModels().set(i, body.getRecommendation());
                        break openGroups;
                    }
                }
            }
            closedGroups:
            for (RecommendationGroupModel group : oldData.getClosedRecommendationGroups()) {
                for (int i = 0; i < group.getRecommendationModels().size(); i++) {
                    if (group.getRecommendationModels().get(i).getIdRecommendation().equals(body.getRecommendation().getIdRecommendation())) {
                        group.getRecommendationModels().set(i, body.getRecommendation());
                        break closedGroups;
                    }
                }
            }
            beginnerGroups:
            for (RecommendationGroupModel group : oldData.getBeginnerRecommendationGroups()) {
                for (int i = 0; i < group.getRecommendationModels().size(); i++) {
                    if (group.getRecommendationModels().get(i).getIdRecommendation().equals(body.getRecommendation().getIdRecommendation())) {
                        group.getRecommendationModels().set(i, body.getRecommendation());
                        break beginnerGroups;
                    }
                }
            }

            // Posting the same instance still notifies observers, so the fragment rebuilds its
            // cards with the new watch state.
            data.postValue(oldData);
        } else {
            getMessage().postValue(new ViewModelMessage(R.string.string_generic_error));
        }

        _state.postValue(ViewModelState.IDLE);
    }

    /**
     * The displayed data is left unchanged; only the state and an error message are posted.
     */
    private void handleAlertToggleError(Throwable throwable) {
        _state.postValue(ViewModelState.IDLE);
        getMessage().postValue(new ViewModelMessage(R.string.string_generic_error));
        Log.e("F100", "Error while toggling alert state", throwable);
    }

    /**
     * Holds the three group lists returned by one load. The references are final, but the lists
     * themselves are changed in place by handleAlertToggle.
     */
    static public class RecommendationsDisplayData {
        private final List<RecommendationGroupModel> openrecommendationGroups;
        private final List<RecommendationGroupModel> closedRecommendationGroups;
        private final List<RecommendationGroupModel> beginnerRecommendationGroups;

        public RecommendationsDisplayData(List<RecommendationGroupModel> openrecommendationGroups, List<RecommendationGroupModel> closedRecommendationGroups, List<RecommendationGroupModel> beginnerRecommendationGroups) {
            this.openrecommendationGroups = openrecommendationGroups;
            this.closedRecommendationGroups = closedRecommendationGroups;
            this.beginnerRecommendationGroups = beginnerRecommendationGroups;
        }

        public List<RecommendationGroupModel> getOpenrecommendationGroups() {
            return openrecommendationGroups;
        }

        public List<RecommendationGroupModel> getClosedRecommendationGroups() {
            return closedRecommendationGroups;
        }

        public List<RecommendationGroupModel> getBeginnerRecommendationGroups() {
            return beginnerRecommendationGroups;
        }
    }
}
