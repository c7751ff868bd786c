/*
 * Sends a new sort order for either a portfolio or a watchlist to the web API and reports the
 * outcome to the hosting activity through DepotSortController. One create factory sets the target
 * and the list, onResume binds the activity as listener and starts load, and the response arrives
 * on the main thread at one of the two handlers. Both handlers set saveFinished, so a later resume
 * does not send the order again.
 */
package de.pelreza.fragment.depot;

import android.util.Log;

import com.google.gson.Gson;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.depot.DepotSortOrderItem;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.net.service.api.v1.PortfolioService;
import de.pelreza.net.service.api.v1.WatchlistService;
import de.pelreza.utils.AuthUtils;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

public class DepotSortLoaderFragment extends LoadingDataFragment {


    /**
     * Reassigned from the activity on every resume and checked for null in both handlers before
     * use.
     */
    private DepotSortController listener;

    private Portfolio portfolio;
    private Watchlist watchlist;


    private List<DepotSortOrderItem> sortOrderItemList;

    /**
     * Handle of the pending request; together with saveFinished it decides in onResume whether
     * load may start.
     */
    private Disposable saveRequest;
    private boolean saveFinished;

    public static DepotSortLoaderFragment create(Portfolio portfolio, List<DepotSortOrderItem> sortOrderItemList) {
        DepotSortLoaderFragment fragment = new DepotSortLoaderFragment();
        fragment.portfolio = portfolio;
        fragment.sortOrderItemList = sortOrderItemList;
        return fragment;
    }


    public static DepotSortLoaderFragment create(Watchlist watchlist, List<DepotSortOrderItem> sortOrderItemList) {
        DepotSortLoaderFragment fragment = new DepotSortLoaderFragment();
        fragment.watchlist = watchlist;
        fragment.sortOrderItemList = sortOrderItemList;
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // The activity is cast on every resume, so it must implement DepotSortController; if
            // it does not, the rethrown exception names its class. load runs only while no request
            // is pending and no result has arrived yet.
            this.listener = (DepotSortController) getActivity();
            if (!saveFinished && (saveRequest == null || saveRequest.isDisposed())) {
                load();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + ((getActivity() != null) ? getActivity().getClass().getCanonicalName() : "null") + " must implement fragments interface DepotSortController");
        }
    }


    private void load() {
        // The portfolio wins if both are set; with neither set nothing is sent, saveRequest stays
        // null and no callback fires, so every resume calls load again.
        if (portfolio != null) {
            // The list is sent as a JSON string built by Gson; the request is kept in saveRequest
            // and also added to the inherited disposables collection.
            disposables.add(saveRequest = ApiServiceBuilder.service(PortfolioService.class).saveOrder(AuthUtils.getAuthToken(getContext()), portfolio.getName(), new Gson().toJson(sortOrderItemList))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::depotSaveOrderSuccess, this::depotSaveOrderError));
        } else if (watchlist != null) {
            disposables.add(saveRequest = ApiServiceBuilder.service(WatchlistService.class).saveOrder(AuthUtils.getAuthToken(getContext()), watchlist.getName(), new Gson().toJson(sortOrderItemList))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::depotSaveOrderSuccess, this::depotSaveOrderError));
        }
    }


    public void depotSaveOrderSuccess(Response<AbstractWebapiWrapperModel> response) {
        // Set before the status check so that both outcomes count as finished.
        saveFinished = true;
        if (response.isSuccessful()) {
            if (listener != null) {
                listener.onDepotSortSucceeded();
            }
        } else {
            Log.e("F100", "Saving sort order failed: " + response.errorBody());
            // An HTTP error is reported as a failure with a null throwable, so listeners must
            // accept null.
            depotSaveOrderError(null);
        }
    }


    public void depotSaveOrderError(Throwable throwable) {
        saveFinished = true;
        if (listener != null) {
            listener.onDepotSortFailed(throwable);
        }
    }

}
