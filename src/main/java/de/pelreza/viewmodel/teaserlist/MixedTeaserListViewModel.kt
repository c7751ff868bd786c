/*
 * Loads a mixed teaser list for an instrument, filtered by news language, plus an optional news
 * summary. The language label held in filterNewsByLanguages drives reloads: any change to it calls
 * refresh. refresh sends an analytics event, replaces the running teaser request and then starts
 * the summary request. Both requests post LOADING and IDLE to the shared state, so IDLE is posted
 * when either one ends. Their results go to the inherited teaserList and newsSummary.
 */
package de.pelreza.viewmodel.teaserlist

import android.content.Context

import androidx.lifecycle.MutableLiveData

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.models.webapi.model.v1.MixedTeaserListWrapperModel
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumPageElementCreative
import de.pelreza.utils.NetUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class MixedTeaserListViewModel : TeaserListViewModel() {

    /**
     * Holds a language label, or an empty string for no filter. It must be declared before the
     * init block, because observeForever delivers this initial value at once.
     */
    private val filterNewsByLanguages: MutableLiveData<String> =
        MutableLiveData(Configuration.getDefaultNewsLanguage()?.label ?: "")

    private var teaserListDisposable: Disposable? = null
    private var newsSummaryDisposable: Disposable? = null

    /**
     * The observer fires right away with the initial value, so refresh runs during construction
     * while args is still null. With network available, it returns at the identifier check.
     */
    init {
        filterNewsByLanguages.observeForever {
            if (it != null) {
                refresh(F100Application.getInstance())
            }
        }
    }

    /**
     * The language is stored in Configuration first, so the summary request started by the
     * resulting refresh reads the new default. The LiveData is set only when the value changes,
     * which avoids a duplicate reload; setting value this way requires the main thread.
     */
    fun setFilterNewsByLanguage(language: String) {
        Configuration.setDefaultNewsLanguage(language)

        if (language != filterNewsByLanguages.value) {
            filterNewsByLanguages.value = language
        }
    }

    /**
     * Configuration gets "ALL" while the filter becomes empty. The reload is skipped when the
     * filter is already empty or null.
     */
    fun clearFilterNewsByLanguage() {
        Configuration.setDefaultNewsLanguage("ALL")

        if (filterNewsByLanguages.value?.isNotEmpty() == true) {
            filterNewsByLanguages.value = ""
        }
    }

    override fun refresh(context: Context?) {
        // A null context, as passed by the args setter, skips the connectivity check.
        if (context != null && !NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            _state.postValue(ViewModelState.IDLE)
            return
        }

        val identifier = args?.identifier ?: return
        // Example: with allowed languages de and en and no filter, lang is "de,en" and the
        // tracking category is "de|en". A label that matches no allowed language gives null.
        val lang = if (!filterNewsByLanguages.value.isNullOrEmpty()) {
            Configuration.getAllowedNewsLanguages()?.firstOrNull { it.label == filterNewsByLanguages.value }?.lang
        } else {
            Configuration.getAllowedNewsLanguages()?.joinToString(",") { it.lang }
        }

        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventPageElementName(TealiumEventAction.NEWS_MULTILANG_DOSSIER)
            .eventCategory(lang?.replace(",", "|"))
            .eventPageElementCreative(TealiumPageElementCreative.NEWS_MULTI_LANGUAGE)
            .track()

        // Cancels any earlier teaser request, so a stale response cannot overwrite the newer one.
        teaserListDisposable?.dispose()
        disposables.add(
            ApiServiceBuilder.service(InstrumentService::class.java)
                .mixedTeaserList(
                    if (Configuration.isErrorHttpEnabled()) "" else identifier.type.name,
                    identifier.value,
                    identifier.codeMarket,
                    lang
                )
                .doOnSubscribe {
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<MixedTeaserListWrapperModel> -> handleTeaserList(response) },
                    { throwable: Throwable -> handleError(throwable) }
                ).also { teaserListDisposable = it }
        )

        getNewsSummary(Configuration.getNewsSummaryIsin())
    }

    private fun getNewsSummary(isin: String?) {
        // Any previous summary request is cancelled first, even when no new one is started.
        newsSummaryDisposable?.dispose()
        if (isin.isNullOrEmpty() || !RemoteConfig.getBoolean(R.string.remote_config_newsSummary_enabled)) {
            newsSummary.postValue(emptyList())
            return
        }

        disposables.add(
            ApiServiceBuilder.service(InstrumentService::class.java)
                .getNewsSummary(isin, lang = Configuration.getDefaultNewsLanguage()?.lang)
                .doOnSubscribe {
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<List<NewsSummaryItem>> -> handleNewsSummary(response) },
                    { newsSummary.postValue(emptyList()) }
                ).also { newsSummaryDisposable = it }
        )
    }

    private fun handleTeaserList(response: Response<MixedTeaserListWrapperModel>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            handleError(Exception("Response failed/body was null"))
            return
        }
        teaserList.postValue(body.mixedTeaserList)
    }

    private fun handleNewsSummary(response: Response<List<NewsSummaryItem>>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            newsSummary.postValue(emptyList())
            return
        }
        newsSummary.postValue(body)
    }
}
