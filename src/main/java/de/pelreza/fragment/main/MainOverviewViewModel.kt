/*
 * Loads the content of a main overview screen and publishes each part through its own LiveData for
 * a view to observe. Loading starts at construction: load() either hands over application-level
 * preloaded data once, or zips three parallel network calls (announcement, structured teasers,
 * video teasers) into one MainOverviewData. A successful zip then starts separate follow-up loads:
 * Outbrain recommendations, a carousel that combines most traded stocks with sentiment top/flop,
 * buzz alarms and an experts list. Each follow-up posts to its own LiveData. Rx subscriptions are
 * collected in one CompositeDisposable that onCleared disposes, while coroutine work runs in
 * viewModelScope.
 */
package de.pelreza.fragment.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.database.F100Database
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.model.tool.config.overview.CommunitySentimentFirebaseModel
import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopDTO
import de.pelreza.models.webapi.model.v1.application.AnnouncementModel
import de.pelreza.models.webapi.model.v1.buzz.alarms.BuzzAlarmsModel
import de.pelreza.models.webapi.model.v1.main.overview.OverviewStructuredTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.net.api.ExpertsApi
import de.pelreza.net.service.api.json.v1.ApplicationService
import de.pelreza.net.service.api.json.v1.BuzzAlarmsService
import de.pelreza.net.service.api.json.v1.NewsService
import de.pelreza.net.service.api.json.v3.MostTradedService
import de.pelreza.net.service.api.json.v3.VoteService
import de.pelreza.net.service.api.v2.MainService
import de.pelreza.resources.Configuration
import de.pelreza.utils.OutbrainUtils
import de.pelreza.utils.OutbrainWidget
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainOverviewViewModel : ViewModel() {

    /**
     * Moves between LOADING, IDLE and ERROR; load, handleData, loadCarouselData and handleError
     * are the only places that post to it.
     */
    private val mutableState = MutableLiveData<ViewModelState>()
    private val mutableData = MutableLiveData<MainOverviewData>()
    private val mutableRecommendations = MutableLiveData<OBRecommendationsResponse>()
    internal val mutablePushUnviewedCounter = MutableLiveData<Int>()
    private val mutableCarouselData = MutableLiveData<CarouselData>()
    private val mutableBuzzAlarmData = MutableLiveData<BuzzAlarmsModel>()

    /**
     * Holds every Rx subscription started here so that onCleared can dispose them together; the
     * coroutine loads are not tracked here.
     */
    private val disposables = CompositeDisposable()

    internal val mutableExpertsCarouselData = MutableLiveData<List<ExpertsListItem>>()

    /**
     * Lazy, so the database is first opened when the unread counter is first loaded, not when the
     * ViewModel is created.
     */
    internal val localPushMessageDao by lazy {
        F100Database.getInstance(F100Application.getInstance()).localPushMessageDao()
    }

    /*
    public api
     */

    init {
        // Because loading starts in init, requests begin before any observer attaches; LiveData
        // keeps the last posted value, so observers that attach later still receive it.
        load()
    }

    val state: LiveData<ViewModelState>
        get() = mutableState

    val data: LiveData<MainOverviewData>
        get() = mutableData

    val recommendations: LiveData<OBRecommendationsResponse>
        get() = mutableRecommendations

    val pushUnviewedCounter: LiveData<Int>
        get() = mutablePushUnviewedCounter

    val carouselData: LiveData<CarouselData>
        get() = mutableCarouselData

    val buzzAlarmData: LiveData<BuzzAlarmsModel>
        get() = mutableBuzzAlarmData

    val expertsCarouselData: LiveData<List<ExpertsListItem>>
        get() = mutableExpertsCarouselData

    /**
     * Once the preloaded data has been used, every refresh takes the network branch of load.
     */
    fun refresh() {
        load()
    }

    fun load() {
        when {
            F100Application.getMainOverviewPreloadData() != null -> {
                // Use the preloaded data once if available
                mutableData.postValue(F100Application.getMainOverviewPreloadData())
                // Without this reset, every refresh would post the same preloaded object again and
                // never reach the network.
                F100Application.setMainOverviewPreloadData(null)

                // In this branch no state is posted and only Outbrain is requested; the carousel,
                // buzz alarm and experts loads are started only from handleData.
                loadOutbrainRecommendations()
            }
            else -> {
                // LOADING is posted before the request starts; handleData replaces it with IDLE,
                // or handleError replaces it with ERROR.
                mutableState.postValue(ViewModelState.LOADING)

                this.getMainOverviewData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ handleData(it) }, { handleError(it) })
                        .let {
                            disposables.add(it)
                        }
            }
        }
    }

    fun loadPushUnviewedCounter() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is required here because this block runs on the IO dispatcher, where
                // setValue would throw.
                mutablePushUnviewedCounter.postValue(
                        localPushMessageDao.countUnreadMessages()
                )
            }
        }
    }

    /*
    loading
     */

    private fun getMainOverviewData(): Single<MainOverviewData> {
        val announcementSingle = getAnnouncement()
        val structuredTeaserListSingle = getStructuredTeaserList()
        val videoArticleTeaserListSingle = getVideoTeaserList()

        // Each source subscribes on the io scheduler, so the three requests run at the same time
        // and zip emits once all three have finished. Each source turns an unsuccessful response
        // into an empty model, so the zip fails only when a call throws, for example a network
        // exception, and that failure reaches handleError.
        return Single.zip(
                        announcementSingle,
                        structuredTeaserListSingle,
                        videoArticleTeaserListSingle,
                        Function3 { announcement, structuredTeaserList, videoTeaserList ->
                            MainOverviewData(announcement, structuredTeaserList, videoTeaserList)
                        }
                ).let {
                    return@let it
                }
    }

    private fun getAnnouncement(): Single<AnnouncementModel> {
        // fromCallable delays the blocking request until subscription, and subscribeOn keeps
        // blockingGet off the main thread.
        return Single.fromCallable {
            ApiServiceBuilder.service(ApplicationService::class.java)
                    .announcement(Configuration.getClientInfo())
                    .blockingGet()
                    .run {
                        when {
                            // A non-successful response or a missing body yields an empty
                            // AnnouncementModel instead of an error, so one failed source does not
                            // fail the whole overview.
                            this.isSuccessful && this.body() != null -> this.body()!!.announcement
                            else -> AnnouncementModel()
                        }
                    }
        }
                .subscribeOn(Schedulers.io())
    }

    private fun getStructuredTeaserList(): Single<OverviewStructuredTeaserListWrapperModel> {
        return Single.fromCallable {
            // The flag is read at subscription time, so a change in remote config applies to the
            // next load.
            val isOverview = RemoteConfig.isPersonalizedOverviewActivatedOrOverridden()

            ApiServiceBuilder.service(MainService::class.java)
                    // the UUID is only sent when the personalized overview is active
                    .structuredTeaserList(if (isOverview) Configuration.getUUId() else null)
                    .blockingGet()
                    .run {
                        when {
                            this.isSuccessful && this.body() != null -> this.body()!!
                            else -> OverviewStructuredTeaserListWrapperModel()
                        }
                    }
        }
                .subscribeOn(Schedulers.io())
    }

    private fun getVideoTeaserList(): Single<ArticleTeaserListWrapperModel> {
        return Single.fromCallable {
            ApiServiceBuilder.service(NewsService::class.java)
                    .getVideoNews()
                    .blockingGet()
                    .run {
                        when {
                            this.isSuccessful && this.body() != null -> this.body()!!
                            else -> ArticleTeaserListWrapperModel()
                        }
                    }
        }
                .subscribeOn(Schedulers.io())
    }

    private fun loadSentimentTopFlop(): Single<SentimentTopFlopDTO> {
        return Single.fromCallable {
            val topFlopRemoteConfig = FirebaseRemoteConfig.getInstance()
                    .getString(F100Application.getInstance().getString(R.string.remote_config_community_sentiment_top_flop_config))
            // The remote config value is a JSON string, and only its enabled flag is read here.
            val firebaseModel = GsonBuilder().create()
                    .fromJson(topFlopRemoteConfig, CommunitySentimentFirebaseModel::class.java)
            // When enabled is false, no request is made and an empty SentimentTopFlopDTO is returned.
            val isActive = firebaseModel.enabled

            if (isActive) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(F100Application.getInstance())
                // Defaults used when a preference is missing or not numeric: since 1, threshold
                // 50, and -1 as the marker for no starting date.
                var since = 1
                var threshold = 50
                var startingDate: Long? = -1L

                // All three parses share one try, so the first failure skips the rest. Example:
                // since "7" and threshold "abc" give since 7, threshold 50 and startingDate -1.
                try {
                    since = Integer.parseInt(sharedPreferences
                            .getString(
                                    F100Application.getInstance().getString(R.string.prefs_key_geek_sentiment_top_flop_since), "1"
                            )!!)
                    threshold = Integer.parseInt(sharedPreferences
                            .getString(
                                    F100Application.getInstance().getString(R.string.prefs_key_geek_sentiment_top_flop_threshold), "50"
                            )!!)
                    startingDate = java.lang.Long.parseLong(sharedPreferences
                            .getString(
                                    F100Application.getInstance().getString(R.string.prefs_key_geek_sentiment_top_flop_starting_date), "-1"
                            )!!)
                } catch (ignored: NumberFormatException) {
                }

                // A startingDate of -1 is sent as null, so the request carries no starting date.
                val topFlopResponse = ApiServiceBuilder.service(VoteService::class.java)
                        .topFlop(since, threshold, if (startingDate == -1L) null else startingDate)
                        .blockingGet()

                if (topFlopResponse.isSuccessful && topFlopResponse.body() != null) {
                    return@fromCallable topFlopResponse.body()!!
                }
            }
            // Reached when the feature is disabled or when the request returns no usable body.
            return@fromCallable SentimentTopFlopDTO()
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Returns an empty list when the response is unsuccessful or has no body.
     */
    private fun loadMostTradedStock(): Single<List<MostTradedStockDTO>?> {
        return Single.fromCallable {
            val mostTradedStockResponse = ApiServiceBuilder.service(MostTradedService::class.java)
                    .mostTradedStock()
                    .blockingGet()

            if (mostTradedStockResponse.isSuccessful && mostTradedStockResponse.body() != null) {
                return@fromCallable mostTradedStockResponse.body()
            }

            return@fromCallable emptyList<MostTradedStockDTO>()
        }
                .subscribeOn(Schedulers.io())
    }

    private fun zipCarouselData(): Single<CarouselData> {
        val mostTradedStockSingle = loadMostTradedStock()
        val votesSingle = loadSentimentTopFlop()

        // The sentiment result is the first argument of CarouselData even though it is the second
        // zip source, so keep this order in mind when changing either side.
        return Single.zip(mostTradedStockSingle, votesSingle, { mostTradedStockResult, sentimentTopFlopResult ->
            CarouselData(sentimentTopFlopResult, mostTradedStockResult)
        })
                .onErrorResumeNext { Single.just(CarouselData()) }
    }

    /*
    handling
     */

    private fun handleData(mainOverviewData: MainOverviewData) {
        // The follow-up loads start only after the main data has arrived, and each one reports to
        // its own LiveData, so a failure in one leaves the others unaffected.
        mutableState.postValue(ViewModelState.IDLE)
        mutableData.postValue(mainOverviewData)

        loadOutbrainRecommendations()
        loadCarouselData()
        loadBuzzAlarmData()
        loadExpertsCarouselData()
    }

    private fun loadOutbrainRecommendations() {
        // The remote config flag and the DFP check must both pass; otherwise nothing is requested
        // and recommendations keeps its previous value.
        if (RemoteConfig.getBoolean(R.string.remote_config_outbrain_enabled_key) && DfpUtils.checkDfpOrderedCardAd(F100Application.getInstance())) {
            OutbrainUtils.query("https://www.newsportal.example", OutbrainWidget.MAIN)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleOutbrainRecommendations(it) }, { Log.d("F100", "Error loading Outbrain recommendations", it) })
                    .let {
                        disposables.add(it)
                    }
        }
    }

    private fun loadCarouselData() {
        this.zipCarouselData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The carousel posts IDLE again, which overrides any state posted since
                    // handleData.
                    mutableState.postValue(ViewModelState.IDLE)
                    mutableCarouselData.postValue(it)
                }, { handleError(it) })
                .let {
                    disposables.add(it)
                }
    }

    fun loadBuzzAlarmData() {
        val buzzAlarmsItem = RemoteConfig.getString(R.string.remote_config_buzz_alarms_item)
        // parseInt throws NumberFormatException from this method when a remote config value is not
        // numeric, and it does so before any request is made.
        val buzzAlarmsLimit = Integer.parseInt(RemoteConfig.getString(R.string.remote_config_buzz_alarms_limit))
        val buzzAlarmsTRT = RemoteConfig.getString(R.string.remote_config_buzz_alarms_time_range_type)
        val buzzAlarmsTRV = Integer.parseInt(RemoteConfig.getString(R.string.remote_config_buzz_alarms_time_range_value))

        ApiServiceBuilder.service(BuzzAlarmsService::class.java)
                .getBuzzAlarms(buzzAlarmsItem, buzzAlarmsLimit, buzzAlarmsTRT, buzzAlarmsTRV)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableBuzzAlarmData.postValue(it.body()) }, { Log.e("F100", "Error loading buzz alarms", it) })
                .let {
                    disposables.add(it)
                }
    }

    fun loadExpertsCarouselData() {
        // This runs in viewModelScope, so clearing the ViewModel cancels this request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val expertsApi = ApiServiceBuilder.service(ExpertsApi::class.java)
                val expertsListResponse = expertsApi.getExpertsList()
                withContext(Dispatchers.Main) {
                    // body() may be null, and that null is posted to observers as it is.
                    mutableExpertsCarouselData.postValue(expertsListResponse.body())
                }
            } catch (ex: Exception) {
                // failures leave the experts carousel unchanged
            }
        }
    }

    /**
     * Failures from the carousel load also end up here. They clear the main
     * overview data too, so observers of data must handle null.
     */
    fun handleError(throwable: Throwable) {
        // ERROR replaces whatever state was posted before, including an IDLE from an earlier
        // successful load.
        mutableState.postValue(ViewModelState.ERROR)
        mutableData.postValue(null)
        Log.e("F100", "Error in MainOverviewViewModel", throwable)
    }

    private fun handleOutbrainRecommendations(response: OBRecommendationsResponse) {
        mutableRecommendations.postValue(response)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending Rx callbacks from posting after the ViewModel is gone; coroutine
        // jobs are cancelled by viewModelScope itself.
        disposables.dispose()
    }

    /*
    models
     */

    data class MainOverviewData(val announcement: AnnouncementModel?,
                                val structuredTeaserList: OverviewStructuredTeaserListWrapperModel,
                                val videoArticleTeaserList: ArticleTeaserListWrapperModel)
}
