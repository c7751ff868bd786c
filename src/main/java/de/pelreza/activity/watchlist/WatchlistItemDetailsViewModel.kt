/*
 * Loads a named watchlist and the article teasers for one instrument, and exposes each result
 * through its own LiveData. `load` starts both requests side by side on the IO scheduler and
 * handles their results on the main thread. The watchlist request reports progress under the
 * process key "watchlist", while the teaser request drives the shared view state. `zipLiveData`
 * can pair the two outputs so that a screen renders only once both are present.
 */
package de.pelreza.activity.watchlist

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.MixedTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class WatchlistItemDetailsViewModel : BaseViewModel() {

    private val watchlist = MutableLiveData<WatchlistWrapperModel>()
    private val teaserList = MutableLiveData<List<WebapiModel>>()

    fun liveTeaserList(): LiveData<List<WebapiModel>> {
        return teaserList
    }

    fun liveWatchlist(): LiveData<WatchlistWrapperModel> {
        return watchlist
    }

    fun load(name: String?, identifier: Identifier) {
        // Disposing the previous subscriptions first means a repeated call to load cancels any
        // requests still in flight, so an older response cannot overwrite a newer one.
        disposables.clear()
        disposables.addAll(
            ApiServiceBuilder.service(WatchlistService::class.java)
                .watchlist(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    updateProcess("watchlist", ViewModelProcessState.RUNNING)
                }
                .doFinally {
                    updateProcess("watchlist", ViewModelProcessState.IDLE)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A response that is not successful is only logged here and shows the user
                        // no message, unlike a teaser failure.
                        onWatchlistSuccess(it)
                    },
                    {
                        handleError(it)
                    }
                ),
            ApiServiceBuilder.service(InstrumentService::class.java)
                .mixedTeaserList(
                    identifier.type.name,
                    identifier.value,
                    identifier.codeMarket
                )
                .doOnSubscribe {
                    // The teaser request reports through the shared state rather than a named
                    // process, so LOADING and IDLE here reflect this request alone.
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleTeaserList(it)
                    },
                    {
                        handleError(it)
                    }
                )
        )
    }

    // Emits the latest values of both sources once each of them has delivered one.
    fun <A, B> zipLiveData(portfolioDetail: LiveData<A>, articles: LiveData<B>): LiveData<List<Any>> {
        // Once both sources have delivered a value, every later emission from either source
        // re-emits the pair. For example, if A emits 1 and B emits "x", the result is [1, "x"]; if
        // A then emits 2, the result is [2, "x"].
        return MediatorLiveData<List<Any>>().also { result ->
            var lastA: A? = null
            var lastB: B? = null

            fun update() {
                val localLastA = lastA
                val localLastB = lastB
                // A null value from either source clears its slot, so nothing is emitted until
                // that source delivers a non-null value again.
                if (localLastA != null && localLastB != null) result.value =
                    listOf(localLastA, localLastB)
            }

            result.addSource(portfolioDetail) { lastA = it; update() }
            result.addSource(articles) { lastB = it; update() }
        }
    }

    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        // Every failure that reaches this point shows the same generic text, whatever the cause.
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onWatchlistSuccess(response: Response<WatchlistWrapperModel>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            watchlist.postValue(body)
        } else {
            Log.e("F100", "Error getting watchlist")
        }
    }

    private fun handleTeaserList(response: Response<MixedTeaserListWrapperModel>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            teaserList.postValue(
                body.mixedTeaserList
                    .filter { it.modelType == "ARTICLE_TEASER" }
            )
        } else {
            handleError(Exception("Response failed/body was null"))
        }
    }
}
