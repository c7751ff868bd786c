/*
 * Loads article teasers for a general search on the current identifier and publishes them through
 * the inherited teaser list. refresh subscribes on an IO thread and sets LOADING and IDLE states
 * around the call. It hands the response to handleTeaserList, which unwraps the search result or
 * reports an error.
 */
package de.pelreza.viewmodel.teaserlist

import android.content.Context

import de.pelreza.models.webapi.model.v1.research.GeneralSearchResultWrapperModel
import de.pelreza.net.service.api.json.v1.SearchService
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class GeneralSearchTeaserListViewModel : TeaserListViewModel() {

    /**
     * The context is not used, so there is no connectivity check here. Without an identifier in
     * args, nothing is requested.
     */
    override fun refresh(context: Context?) {
        val identifier = args?.identifier ?: return

        disposables.add(
            ApiServiceBuilder.service(SearchService::class.java)
                .general(identifier.type.name, identifier.value, identifier.codeMarket)
                .doOnSubscribe {
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<GeneralSearchResultWrapperModel> -> handleTeaserList(response) },
                    { throwable: Throwable -> handleError(throwable) }
                )
        )
    }

    private fun handleTeaserList(response: Response<GeneralSearchResultWrapperModel>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            handleError(Exception("Response failed/body was null"))
            return
        }
        // The teasers sit one level deeper here, inside searchResult.
        teaserList.postValue(body.searchResult.articleTeaserList)
    }
}
