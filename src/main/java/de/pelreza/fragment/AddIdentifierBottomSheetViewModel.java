/*
 * Loads the user's portfolio teasers, watchlist infos and whether a local favorite exists for one
 * identifier, and publishes them to a bottom sheet through LiveData. setIdentifier starts
 * refreshData only when the identifier changes. refreshData merges three blocking loads on the io
 * scheduler. Each load writes its result into a shared volatile field, and the merged stream turns
 * every emission into a snapshot of those fields. State is set to LOADING on subscribe and back to
 * IDLE on completion or on error.
 */
package de.pelreza.fragment;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserListWrapperModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoListWrapperModel;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel;
import de.pelreza.net.service.api.json.v1.PortfolioService;
import de.pelreza.net.service.api.json.v1.WatchlistService;
import de.pelreza.sqlite.FavoriteRepository;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.retrofit.ApiServiceBuilder;
import de.pelreza.utils.viewmodel.ViewModelState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddIdentifierBottomSheetViewModel extends BaseViewModel {

    /**
     * The snapshot stores the same list references the view model holds; the constructor does not
     * copy them.
     */
    static class BottomSheetData {
        Boolean favoriteExists;
        List<PortfolioTeaserModel> portfolioItems;
        List<WatchlistInfoModel> watchlistItems;

        BottomSheetData(Boolean favoriteExists, List<PortfolioTeaserModel> portfolioItems, List<WatchlistInfoModel> watchlistItems) {
            this.favoriteExists = favoriteExists;
            this.portfolioItems = portfolioItems;
            this.watchlistItems = watchlistItems;
        }
    }

    // webapi (V1)
    private volatile List<PortfolioTeaserModel> portfolioItems = new ArrayList<PortfolioTeaserModel>();
    private volatile List<WatchlistInfoModel> watchlistItems = new ArrayList<WatchlistInfoModel>();
    private volatile Boolean favoriteExists;

    /**
     * The favorite lookup reads this field when its callable runs, not when refreshData is called.
     */
    private Identifier identifier;

    private final MutableLiveData<BottomSheetData> bottomSheetData = new MutableLiveData<>();
    LiveData<BottomSheetData> getBottomSheetData() {
        return bottomSheetData;
    }

    public void setIdentifier(Identifier identifier) {
        // A null identifier, or one equal to the current one, is ignored, so repeated calls with
        // the same value do not reload.
        if (identifier != null && !identifier.equals(this.identifier)) {
            this.identifier = identifier;
            refreshData();
        }
    }

    void refreshData() {
        // Clearing first disposes a merge still running for an earlier identifier, so it stops
        // delivering snapshots to bottomSheetData.
        getDisposables().clear();

        // The three loads run in parallel, and each emission is turned into a snapshot of all
        // three fields on the main thread, so the last one holds every load. The sheet can get up
        // to three partial updates; on a first load, favoriteExists stays null until the favorite
        // lookup finishes.
        getDisposables().add(
                Observable
                        .merge(
                                this.getPortfolioItems().subscribeOn(Schedulers.io()),
                                this.getWatchlistItems().subscribeOn(Schedulers.io()),
                                this.getFavoriteExists().subscribeOn(Schedulers.io())
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(data -> new BottomSheetData(favoriteExists, portfolioItems, watchlistItems))
                        .doOnSubscribe(disposable -> _state.postValue(ViewModelState.LOADING))
                        .doOnComplete(() -> _state.postValue(ViewModelState.IDLE))
                        .subscribe(this::postUpdate, this::handleError)

        );
    }

    private Observable<BottomSheetData> getPortfolioItems() {
        return Observable.fromCallable(() -> {
            // fetch portfolio teasers
            if (Auth0Utils.INSTANCE.isLoggedIn()) {
                Response<PortfolioTeaserListWrapperModel> res = ApiServiceBuilder.service(PortfolioService.class).infoList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .blockingGet();

                PortfolioTeaserListWrapperModel body = res.body();
                // A failed response or a null body leaves the previous list in place; an error
                // thrown by blockingGet fails the callable and reaches handleError.
                if (res.isSuccessful() && body != null) {
                    portfolioItems = body.getPortfolioTeaserList();
                }
            }

            // The map in refreshData discards this value and rebuilds the snapshot from the fields
            // on the main thread.
            return new BottomSheetData(
                    favoriteExists,
                    portfolioItems,
                    watchlistItems
            );
        });
    }

    private Observable<BottomSheetData> getWatchlistItems() {
        return Observable.fromCallable(() -> {
            // fetch watchlist infos
            if (Auth0Utils.INSTANCE.isLoggedIn()) {
                Response<WatchlistInfoListWrapperModel> res = ApiServiceBuilder.service(WatchlistService.class).infoList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .blockingGet();

                WatchlistInfoListWrapperModel body = res.body();
                // As with portfolios, an unsuccessful response leaves the earlier watchlist list
                // unchanged instead of clearing it.
                if (res.isSuccessful() && body != null) {
                    watchlistItems = body.getWatchlistInfoList();
                }
            }

            return new BottomSheetData(
                    favoriteExists,
                    portfolioItems,
                    watchlistItems
            );
        });
    }

    private Observable<BottomSheetData> getFavoriteExists() {
        return Observable.fromCallable(() -> {
            // get local favorite
            favoriteExists = FavoriteRepository.INSTANCE.favoriteExistsByIdentifier(identifier).blockingGet();

            return new BottomSheetData(
                    favoriteExists,
                    portfolioItems,
                    watchlistItems
            );
        });
    }

    private void postUpdate(BottomSheetData data) {
        bottomSheetData.postValue(data);
    }

    /**
     * An error from any of the three loads ends the whole merge, so later snapshots are not posted
     * and doOnComplete never runs; that is why state is reset to IDLE here.
     */
    private void handleError(Throwable t) {
        _state.postValue(ViewModelState.IDLE);
        Log.e("F100", "Error loading watchlist/portfolio info", t);
    }
}
