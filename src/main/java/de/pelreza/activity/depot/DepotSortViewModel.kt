/*
 * Saves a new position order for a portfolio or watchlist through the web API. The item list is
 * sent as a JSON string to the matching service. Progress goes out through the inherited _state as
 * LOADING and then IDLE, or as ERROR on failure. A successful reply's HTTP message is posted to
 * sortingState.
 */
package de.pelreza.activity.depot

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import de.pelreza.enums.DepotType
import de.pelreza.model.depot.DepotSortOrderItem
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response

class DepotSortViewModel : BaseViewModel() {

    private val sortingState = MutableLiveData<String>()

    fun liveSort(): LiveData<String> = sortingState

    fun sort(name: String, type: DepotType, items: List<DepotSortOrderItem?>?) {
        // Clears earlier subscriptions so that only the newest save request keeps reporting.
        super.disposables.clear()
        when (type) {
            DepotType.PORTFOLIO -> {
                super.disposables.add(
                    ApiServiceBuilder.service(PortfolioService::class.java)
                        .saveOrder(name, Gson().toJson(items))
                        .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                        .doFinally { _state.postValue(ViewModelState.IDLE) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::depotSaveOrderSuccess, this::depotSaveOrderError)
                )
            }
            DepotType.WATCHLIST -> {
                super.disposables.add(
                    ApiServiceBuilder.service(WatchlistService::class.java)
                        .saveOrder(name, Gson().toJson(items))
                        .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                        .doFinally { _state.postValue(ViewModelState.IDLE) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::depotSaveOrderSuccess, this::depotSaveOrderError)
                )
            }
        }
    }

    private fun depotSaveOrderSuccess(response: Response<AbstractWebapiWrapperModel>) {
        // A non-2xx status or a missing body counts as failure even though no exception was
        // raised.
        if (response.isSuccessful && response.body() != null) {
            sortingState.postValue(response.message())
        } else {
            Log.e("F100", "Error sorting positions")
            _state.postValue(ViewModelState.ERROR)
        }
    }

    /**
     * Network and conversion errors end up here and are reported only as ERROR.
     */
    private fun depotSaveOrderError(throwable: Throwable) = _state.postValue(ViewModelState.ERROR)
}
