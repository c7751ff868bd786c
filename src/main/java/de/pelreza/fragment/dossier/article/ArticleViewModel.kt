/*
 * Loads one news article for the given identifier and publishes it through liveNews. The article
 * type, and whether a premium product for its product code is owned, choose one of five request
 * endpoints. Loading starts at construction and again on reload. Each run first clears earlier
 * subscriptions, then reports the loading state around the request. On a successful response with
 * content, it records a trending view and may post Outbrain recommendation data. Non-successful or
 * empty responses and errors are logged and posted as a message.
 */
package de.pelreza.fragment.dossier.article

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.model.Identifier
import de.pelreza.model.Identifier.Type.F_NEWS
import de.pelreza.model.Identifier.Type.F_VIDEONEWS
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel
import de.pelreza.models.webapi.model.v2.identifier.news.NewsWrapperModel
import de.pelreza.models.webapi.model.v2.identifier.news.VideoNewsWrapperModel
import de.pelreza.net.service.api.json.v1.NewsService
import de.pelreza.net.service.api.json.v2.IdentifierService
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.OutbrainWidget
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.exception.GenericNetworkException
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * When ctfIdentifierValue is non-blank, it replaces the identifier in trending tracking. It is
 * also sent to the extended news request.
 */
class ArticleViewModel(
    private val identifier: Identifier,
    private val ctfIdentifierValue: String?
) : BaseViewModel() {

    private val loadOutbrainArticlesLiveData = MutableLiveData<OutBrainData>()
    private val news = MutableLiveData<NewsModel>()

    fun liveNews(): LiveData<NewsModel> {
        return news
    }

    fun loadOutbrainArticlesLiveData(): LiveData<OutBrainData> = loadOutbrainArticlesLiveData

    /**
     * Starting the load here means observers attached after construction receive whatever result
     * was posted.
     */
    init {
        loadArticle()
    }

    fun reload() {
        loadArticle()
    }

    private fun loadArticle() {
        val localPremiumConfiguration = PremiumHelper.getPremiumProductByCode(identifier.productCode)
        val single: Single<out Response<out AbstractWebapiWrapperModel>>

        // Clearing before adding the new subscription drops any earlier load still held in
        // disposables, so an older response cannot post after a reload.
        disposables.clear()

        // Branches are checked in order. Premium-owned F_NEWS uses the extended premium call.
        // Other F_NEWS uses the extended call. F_VIDEONEWS uses the video detail call even when
        // premium is owned, because it is checked before the generic premium branch. Any other
        // type uses premiumNews if owned, else news.
        if (identifier.type == F_NEWS && localPremiumConfiguration != null && PremiumHelper.isOwned(localPremiumConfiguration)) {
            // Every branch force-unwraps identifier.value, so it must be non-null. A null throws
            // here, outside the Rx chain, and never reaches handleNewsError.
            single = ApiServiceBuilder.service(IdentifierService::class.java).extendedPremiumNews(
                identifier.type.name,
                identifier.value!!,
                identifier.codeMarket,
                localPremiumConfiguration.productId!!,
                "ANDROID",
                Uri.encode(PremiumHelper.getOriginalPurchaseJson(localPremiumConfiguration)),
                "CHART_VARIANT_3"
            )
        } else if (identifier.type == F_NEWS) {
            // Only this endpoint receives ctfIdentifierValue.
            single = ApiServiceBuilder.service(IdentifierService::class.java).extendedNews(
                identifier.type.name,
                identifier.value!!,
                identifier.codeMarket,
                "CHART_VARIANT_3",
                "ANDROID",
                ctfIdentifierValue
            )
        } else if (identifier.type == F_VIDEONEWS) {
            single = ApiServiceBuilder.service(NewsService::class.java).getVideoNewsDetail(identifier.value!!)
        } else if (localPremiumConfiguration != null && PremiumHelper.isOwned(localPremiumConfiguration)) {
            single = ApiServiceBuilder.service(IdentifierService::class.java).premiumNews(
                identifier.type.name,
                identifier.value!!,
                identifier.codeMarket,
                localPremiumConfiguration.productId!!,
                "ANDROID",
                Uri.encode(PremiumHelper.getOriginalPurchaseJson(localPremiumConfiguration)),
                "CHART_VARIANT_3"
            )
        } else {
            single = ApiServiceBuilder.service(IdentifierService::class.java).news(
                identifier.type.name,
                identifier.value!!,
                identifier.codeMarket,
                "CHART_VARIANT_3",
                "ANDROID"
            )
        }

        // The request runs on the IO scheduler and results are handled on the main thread.
        // doFinally sets IDLE after success, error or disposal, so LOADING never stays set once
        // the chain ends.
        disposables.add(single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
            .doFinally { _state.postValue(ViewModelState.IDLE) }
            .subscribe(
                { handleNewsResponse(it) },
                { handleNewsError(it) }
            )
        )
    }

    /**
     * All three conditions must hold: the remote flag is enabled, a source URL exists, and the DFP
     * card check passes.
     */
    private fun loadOutbrainRecommendations(newsModel: NewsModel) {
        // Recommendations are only requested for articles that have a source URL.
        if (RemoteConfig.getBoolean(R.string.remote_config_outbrain_enabled_key)
            && newsModel.sourceUrl != null
            && DfpUtils.checkDfpOrderedCardAd(F100Application.getInstance())
        ) {
            // The external id comes from SmartFeedTracking, so it depends on the model's
            // identifier entity type.
            loadOutbrainArticlesLiveData.postValue(OutBrainData(newsModel.sourceUrl!!, OutbrainWidget.ARTICLE, SmartFeedTracking.getExternalId(newsModel)))
        }
    }

    /**
     * A non-2xx status and a null body are both routed to the error path as a
     * GenericNetworkException.
     */
    private fun handleNewsResponse(response: Response<out AbstractWebapiWrapperModel>) {
        val responseBody = response.body()
        if (!response.isSuccessful || responseBody == null) {
            handleNewsError(GenericNetworkException())
        } else {
            // A wrapper of any other type leaves newsModel null, and that null is still posted.
            var newsModel: NewsModel? = null
            if (responseBody is NewsWrapperModel) {
                newsModel = responseBody.news
            } else if (responseBody is VideoNewsWrapperModel) {
                newsModel = responseBody.video
            }

            news.postValue(newsModel)

            // Tracking and recommendations run only when the list has at least one item. A null
            // model, null list or empty list skips both.
            if (newsModel?.contentItemList?.isNotEmpty() == true) {
                // A blank value such as "   " falls through to tracking by the identifier's own
                // type and value.
                if (ctfIdentifierValue != null && !ctfIdentifierValue.isBlank()) {
                    TrendingTrackRepository.trackNews(TrendingTrackAction.VIEW, "F_NEWS_CTF", ctfIdentifierValue)
                } else {
                    TrendingTrackRepository.trackNews(TrendingTrackAction.VIEW, identifier.type.name, identifier.value!!)
                }
                loadOutbrainRecommendations(newsModel)
            }
        }
    }

    /**
     * Both response failures and Rx errors end here. The message carries the original throwable.
     */
    private fun handleNewsError(throwable: Throwable) {
        Log.e("F100", "Error while loading news article", throwable)
        message.postValue(ViewModelMessage(throwable))
    }
}
