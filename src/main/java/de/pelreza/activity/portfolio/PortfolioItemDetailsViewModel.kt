/*
 * Loads a depot's portfolio and the article teasers for one instrument in parallel and exposes
 * each through its own LiveData. load starts both requests on the io scheduler and delivers the
 * results on the main thread. The portfolio request reports progress through updateProcess, while
 * the teaser request moves _state between LOADING and IDLE. zipLiveData combines the two streams
 * so a caller receives both values together. A network error from either request posts a generic
 * error message, but an unsuccessful portfolio response is only logged.
 */
package de.pelreza.activity.portfolio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.MixedTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class PortfolioItemDetailsViewModel : BaseViewModel() {

    private val portfolio: MutableLiveData<PortfolioWrapperModel> = MutableLiveData()
    /**
     * Holds only entries whose modelType is ARTICLE_TEASER.
     */
    private val teaserList: MutableLiveData<List<WebapiModel>> = MutableLiveData()


    fun liveTeaserList(): LiveData<List<WebapiModel>> = teaserList

    fun livePortfolio(): LiveData<PortfolioWrapperModel> = portfolio


    /**
     * name may be null and is passed on unchanged as nameDepot.
     */
    fun load(name: String?, identifier: Identifier) {

        // Disposes the subscriptions of any earlier load before both new requests are added.
        disposables.clear()

        // loads the portfolio and the article teasers for the instrument
        disposables.addAll(

                ApiServiceBuilder.service(PortfolioService::class.java)
                        .portfolio(nameDepot = name)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { updateProcess("portfolio", ViewModelProcessState.RUNNING) }
                        .doFinally { updateProcess("portfolio", ViewModelProcessState.IDLE) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    onPortfolioSuccess(response)
                                },
                                { error ->
                                    handleError(error)
                                }
                        ),

                ApiServiceBuilder.service(InstrumentService::class.java)
                        .mixedTeaserList(
                                identifier.type.name,
                                identifier.value,
                                identifier.codeMarket)
                        .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                        .doFinally { _state.postValue(ViewModelState.IDLE) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    handleTeaserList(response)
                                },
                                { error ->
                                    handleError(error)
                                }
                        )
        )
    }


    // Emits a list of both latest values once each source has delivered a non-null value
    fun <A, B> zipLiveData(portfolioDetail: LiveData<A>, articles: LiveData<B>): LiveData<List<Any?>> {

        // MediatorLiveData observes its sources only while it has an active observer itself.
        val result = MediatorLiveData<List<Any?>>()

        // Latest value from each source, kept in this closure, so each zipLiveData call has its
        // own pair.
        var element1: A? = null
        var element2: B? = null

        fun update() {
            // Example: the portfolio arrives first, element2 is still null and nothing is emitted.
            // The teaser list then arrives and [portfolio, list] is emitted. A later new portfolio
            // emits again together with the stored list. An empty teaser list is non-null, so it
            // still counts as delivered.
            if (element1 != null && element2 != null) {
                // Setting value directly needs the main thread, which holds here because LiveData
                // runs source observers on the main thread.
                result.value = listOf(element1, element2)
            }
        }

        result.addSource(portfolioDetail) { element1 = it; update() }
        result.addSource(articles) { element2 = it; update() }

        return result
    }

    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onPortfolioSuccess(response: Response<PortfolioWrapperModel>) {
        val portfolio = response.body()

        // On failure nothing is posted, so portfolio keeps its previous value, if it has one, and
        // zipLiveData receives no new portfolio.
        if (response.isSuccessful && portfolio != null) {
            this.portfolio.postValue(portfolio)
        } else {
            Log.e("F100", "Error getting portfolio")
        }
    }

    private fun handleTeaserList(response: Response<MixedTeaserListWrapperModel>) {
        val wrapperModel = response.body()
        if (response.isSuccessful && wrapperModel != null) {
            // Filtering can leave an empty list, which is still posted and still unblocks
            // zipLiveData.
            teaserList.postValue(wrapperModel.mixedTeaserList.filter {
                it.modelType == "ARTICLE_TEASER"
            })
        } else {
            // Wraps the failure in an Exception so it takes the same logging and message path as a
            // network error.
            handleError(Exception("Response failed/body was null"))
        }
    }
}
