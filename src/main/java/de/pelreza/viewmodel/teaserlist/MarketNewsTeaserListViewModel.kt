/*
 * Loads news teasers for a market segment and publishes them through the inherited teaser list.
 * refresh starts the request on an IO thread with LOADING and IDLE states around it, and
 * handleTeaserList posts the unwrapped list or reports a generic error.
 */
package de.pelreza.viewmodel.teaserlist

import android.content.Context

import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.net.service.api.json.v1.MarketService
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class MarketNewsTeaserListViewModel : TeaserListViewModel() {

    /**
     * Only the segment is required. When args has no identifier, the type, value and market
     * parameters are all passed as null. The context is ignored.
     */
    override fun refresh(context: Context?) {
        val identifier = args?.identifier
        val segment = args?.segment ?: return

        disposables.add(
            ApiServiceBuilder.service(MarketService::class.java)
                .market(segment, identifier?.type?.name, identifier?.value, identifier?.codeMarket)
                .doOnSubscribe {
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<ArticleTeaserListWrapperModel> -> handleTeaserList(response) },
                    { throwable: Throwable -> handleError(throwable) }
                )
        )
    }

    private fun handleTeaserList(response: Response<ArticleTeaserListWrapperModel>) {
        val body = response.body()
        // A failed status and a missing body both end in handleError.
        if (!response.isSuccessful || body == null) {
            handleError(Exception("Response failed/body was null"))
            return
        }
        teaserList.postValue(body.articleTeaserList)
    }
}
