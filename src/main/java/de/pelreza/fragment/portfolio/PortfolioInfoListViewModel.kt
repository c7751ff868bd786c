/*
 * Backs the portfolio screens: it loads the user's portfolio list, one selected portfolio with its
 * news articles and most-traded stocks, chart data, transactions and closed positions, and it sets
 * price limits. Each request runs on the io scheduler and brackets itself with updateProcess(name,
 * RUNNING/IDLE). Results come back on the main thread into private MutableLiveData that the live*
 * accessors expose read-only. Failures go to a per-topic LiveEvent, or to the shared message or
 * _state. All subscriptions go into getDisposables(). load, setLimits and loadPortfolio clear that
 * container first, which also removes chart, transaction, closed-position, article and most-traded
 * requests added there earlier. A successful loadPortfolio chains loadArticles and
 * loadMostTradedStocks, and changes to the two news filters re-run loadArticles through observers
 * registered in init.
 */
package de.pelreza.fragment.portfolio

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hadilq.liveevent.LiveEvent

import de.pelreza.R
import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioClosedPositionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.net.service.api.json.v3.MostTradedService
import de.pelreza.net.service.api.protobuf.v4.ChartService
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumPageElementCreative
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.exception.GenericNetworkException
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.viewmodel.Event

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Extends BaseViewModel, which supplies getDisposables, updateProcess, message and _state used
 * throughout.
 */
class PortfolioInfoListViewModel : BaseViewModel() {

    /**
     * Three states matter here: null means never set and triggers nothing, "" means cleared and
     * reloads articles for all allowed languages, and any other value is a language label matched
     * in loadArticles.
     */
    private val filterNewsByLanguages: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * null means never set; "" means cleared, so the articles reload without title filtering; any
     * other text is used by onArticlesSuccess to filter by kicker.
     */
    private val filterNewsByTitle: MutableLiveData<String?> = MutableLiveData(null)

    private val portfolios: MutableLiveData<List<PortfolioTeaserModel>> = MutableLiveData()

    private val portfolio: MutableLiveData<PortfolioWrapperModel> = MutableLiveData()

    private val portfolioChartData: MutableLiveData<ChartDataProto.ChartData> = MutableLiveData()

    private val articles: MutableLiveData<ArticleTeaserListWrapperModel> = MutableLiveData()

    private val transactions: MutableLiveData<PortfolioTransactionListWrapperModel> = MutableLiveData()

    private val oldPositions: MutableLiveData<PortfolioClosedPositionListWrapperModel> = MutableLiveData()

    private val setLimitsState: MutableLiveData<Event<String>> = MutableLiveData()

    private val mostTradedStocks: MutableLiveData<List<MostTradedStockDTO>> = MutableLiveData()

    @Suppress("unused")
    private val positionsWithARPro: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * Set to true only in onInfoListSuccess. load resets it to false before each request, so a
     * failed or empty-bodied response leaves it false and the next plain load() fetches again.
     */
    private var alreadyLoadedPtfList = false

    /**
     * Holds the latest article subscription so a new loadArticles can dispose it, and an older
     * response cannot overwrite articles fetched for newer filters.
     */
    private var articlesDisposable: Disposable? = null

    val portfoliosMessage = LiveEvent<ViewModelMessage>()

    val portfolioMessage = LiveEvent<ViewModelMessage>()

    val articlesMessage = LiveEvent<ViewModelMessage>()

    val transactionsMessage = LiveEvent<ViewModelMessage>()

    val closedPositionsMessage = LiveEvent<ViewModelMessage>()

    val mostTradedStocksMessage = LiveEvent<ViewModelMessage>()

    /**
     * loadPortfolio overwrites this only when it receives a non-null tab, so passing null keeps
     * the previous selection.
     */
    var lastSelectedTab: Int? = null

    init {
        // Runs before the observers are registered; for a logged-out user it just posts a null
        // portfolio list.
        load()

        // observeForever delivers the current value once at registration; since both filters start
        // as null, the null check stops that first call from loading articles.
        // portfolio.value?.name is null if no portfolio has loaded yet, and that null is passed on
        // as the depot name.
        filterNewsByLanguages.observeForever {
            if (it != null) {
                loadArticles(portfolio.value?.name)
            }
        }
        filterNewsByTitle.observeForever {
            if (it != null) {
                loadArticles(portfolio.value?.name)
            }
        }
    }

    /**
     * The value must match a label from Configuration.getAllowedNewsLanguages(), because
     * loadArticles looks it up by label rather than by code.
     */
    fun setFilterNewsByLanguage(language: String) {
        Configuration.setDefaultNewsLanguage(language)
        filterNewsByLanguages.value = language
    }

    fun clearFilterNewsByLanguage() {
        // "ALL" is stored in Configuration, while the LiveData gets "", which loadArticles treats
        // as empty and so requests every allowed language.
        Configuration.setDefaultNewsLanguage("ALL")
        filterNewsByLanguages.value = ""
    }

    fun setFilterNewsByTitle(title: String) {
        filterNewsByTitle.value = title
    }

    fun clearFilterNewsByTitle() {
        filterNewsByTitle.value = ""
    }

    /**
     * These casts only narrow the static type, so callers can observe the data but not set it.
     */
    fun livePortfolios() = portfolios as LiveData<List<PortfolioTeaserModel>>

    fun livePortfolio() = portfolio as LiveData<PortfolioWrapperModel>

    fun livePortfolioChartData() = portfolioChartData as LiveData<ChartDataProto.ChartData>

    fun liveArticles() = articles as LiveData<ArticleTeaserListWrapperModel>

    fun liveTransactions() = transactions as LiveData<PortfolioTransactionListWrapperModel>

    fun liveClosedPositions() = oldPositions as LiveData<PortfolioClosedPositionListWrapperModel>

    fun liveLimitsState() = setLimitsState as LiveData<Event<String>>

    fun liveMostTradedStocks() = mostTradedStocks as LiveData<List<MostTradedStockDTO>>

    /**
     * @param refreshData set optional to true to see if new portfolios are added
     */
    fun load(refreshData: Boolean = false) {
        // Returns without touching alreadyLoadedPtfList, so only the posted null list marks the
        // logged-out state.
        if (!Auth0Utils.isLoggedIn()) {
            clearAllPortfoliosData()
            return
        }
        // only load data once if already loaded or no new data called with refreshData
        if (refreshData || !alreadyLoadedPtfList) {
            // Reset before the request so that only a successful response can mark the list as
            // loaded.
            alreadyLoadedPtfList = false

            // Clearing here also removes any portfolio, limits or article subscription still held
            // in the shared container.
            getDisposables().clear()
            getDisposables().add(
                ApiServiceBuilder.service(PortfolioService::class.java)
                    .infoList()
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { updateProcess("infolist", ViewModelProcessState.RUNNING) }
                    .doFinally { updateProcess("infolist", ViewModelProcessState.IDLE) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onInfoListSuccess(response) },
                        { error ->
                            portfoliosMessage.postValue(ViewModelMessage(error))
                            Log.e("F100", "Error getting portfolio list", error)
                        }
                    )
            )
        } else {
            // Reports infolist as idle even though no request ran, so the process state still
            // settles when load is skipped.
            updateProcess("infolist", ViewModelProcessState.IDLE)
        }
    }

    fun loadPortfolioChartData(
        period: String,
        portfolioModel: PortfolioWrapperModel? = portfolio.value
    ) {
        // Nothing is requested unless the model, its meta and nameDepotValue are all non-null. The
        // default argument reads portfolio.value at call time, so calling this right after
        // clearPortfolioLiveData uses the emptied model.
        portfolioModel?.meta?.nameDepotValue?.let { nameDepotVal ->
            getDisposables().add(
                ApiServiceBuilder.service(ChartService::class.java)
                    .portfolioChartData(nameDepotVal, period)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onPortfolioChartDataSuccess(response) },
                        { error ->
                            message.postValue(ViewModelMessage(R.string.string_generic_error))
                            Log.e("F100", "Error getting portfolio list", error)
                        }
                    )
            )
        }
    }

    fun setLimits(
        name: String,
        isin: String,
        idNotation: String,
        upperLimit: String,
        lowerLimit: String
    ) {
        // Shares the container with every other load, so setting limits clears requests still held
        // there, including an in-flight portfolio load.
        getDisposables().clear()
        getDisposables().add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .setLimits(name, idNotation, upperLimit, lowerLimit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("limits", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("limits", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onLimitsSuccess(response, name, isin) },
                    { error ->
                        message.postValue(ViewModelMessage(R.string.string_generic_error))
                        Log.e("F100", "Error setting limits", error)
                    }
                )
        )
    }

    /**
     * A null name is passed straight through as nameDepot.
     */
    fun loadPortfolio(name: String?, lastSelectedTab: Int?) {
        if (lastSelectedTab != null) {
            this.lastSelectedTab = lastSelectedTab
        }
        // Clearing first keeps a slower response for a previously selected portfolio from arriving
        // after this one is requested.
        getDisposables().clear()
        getDisposables().add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .portfolio(nameDepot = name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("portfolio", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("portfolio", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onPortfolioSuccess(response) },
                    { error ->
                        portfolioMessage.postValue(ViewModelMessage(error))
                        Log.e("F100", "Error getting portfolio", error)
                    }
                )
        )
    }

    /**
     * Works out the lang query from the language filter: with no filter it joins every allowed
     * language code with commas (codes a and b give "a,b"); with a label it takes the code of the
     * first allowed entry with that label. An unmatched label, or a null allowed list, gives null.
     */
    private fun loadArticles(name: String?, clearCache: Boolean = false) {
        val selectedLanguage: String?
        if (filterNewsByLanguages.value.isNullOrEmpty()) {
            selectedLanguage =
                Configuration.getAllowedNewsLanguages()?.joinToString(",") { it.lang }
        } else {
            selectedLanguage =
                Configuration.getAllowedNewsLanguages()?.find {
                    filterNewsByLanguages.value == it.label
                }?.lang
        }

        // The tracking category uses "|" instead of ",", so "a,b" is reported as "a|b", or null
        // when no language was resolved.
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventPageElementName(TealiumEventAction.NEWS_MULTILANG_PORTFOLIO)
            .eventCategory(selectedLanguage?.replace(",", "|"))
            .eventPageElementCreative(TealiumPageElementCreative.NEWS_MULTI_LANGUAGE)
            .track()

        // Disposing only this subscription leaves other requests running. The new subscription is
        // stored back through also() so the next call can cancel it.
        articlesDisposable?.dispose()
        getDisposables().add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .articles(
                    nameDepot = name,
                    cacheKiller = if (clearCache) {
                        // A random value changes the request on each call; only onPortfolioSuccess
                        // asks for this, while filter-driven reloads pass false and send null.
                        Math.random().toString()
                    } else {
                        null
                    },
                    lang = selectedLanguage
                )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("articles", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("articles", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onArticlesSuccess(response) },
                    { error ->
                        articlesMessage.postValue(ViewModelMessage(error))
                        Log.e("F100", "Error getting portfolio articles", error)
                    }
                ).also { articlesDisposable = it }
        )
    }

    /**
     * Does not clear the container, so it runs alongside other loads, but the next load, setLimits
     * or loadPortfolio clears it.
     */
    fun loadTransactions(name: String?) {
        getDisposables().add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .transactions(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("transactions", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("transactions", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onTransactionsSuccess(response) },
                    { error ->
                        transactionsMessage.postValue(ViewModelMessage(error))
                        Log.e("F100", "Error getting portfolio transactions", error)
                    }
                )
        )
    }

    /**
     * Like loadTransactions, it adds without clearing and reports under the old_positions process
     * name.
     */
    fun loadOldPositions(name: String?) {
        getDisposables().add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .closedPositionsList(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("old_positions", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("old_positions", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onClosedPositionsListSuccess(response) },
                    { error ->
                        closedPositionsMessage.postValue(ViewModelMessage(error))
                        Log.e("F100", "Error getting portfolio old positions", error)
                    }
                )
        )
    }

    /**
     * Unlike the other loads, it reports no updateProcess state. It is reached only from
     * onPortfolioSuccess with a non-null depot name.
     */
    private fun loadMostTradedStocks(depotName: String) {
        getDisposables().add(
            ApiServiceBuilder.service(MostTradedService::class.java)
                .mostTradedStockForPortfolio(depotName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.body() != null) {
                            // Assigned with value rather than postValue because observeOn has
                            // already moved this callback to the main thread.
                            mostTradedStocks.value = response.body()
                        } else {
                            Log.e("F100", "Error getting most traded stocks for portfolio $depotName")
                            // A non-2xx response or an empty body counts as a failure, reported as
                            // GenericNetworkException, just like a transport error.
                            mostTradedStocksMessage.postValue(
                                ViewModelMessage(GenericNetworkException())
                            )
                        }
                    },
                    { error ->
                        Log.e(
                            "F100",
                            "Error getting most traded stocks for portfolio $depotName",
                            error
                        )
                        mostTradedStocksMessage.postValue(ViewModelMessage(error))
                    }
                )
        )
    }

    fun clearPortfolioLiveData() {
        // Posts an empty model instead of null, so observers of livePortfolio get a non-null
        // object.
        portfolio.postValue(PortfolioWrapperModel())
    }

    private fun clearAllPortfoliosData() {
        // A null list is how observers learn that the user is logged out.
        portfolios.postValue(null)
    }

    private fun onPortfolioSuccess(response: Response<PortfolioWrapperModel>) {
        val model = response.body()

        // Success requires both a 2xx status and a non-null body; either one failing goes to
        // portfolioMessage.
        if (response.isSuccessful && model != null) {
            portfolio.postValue(model)

            // Articles are fetched with clearCache set to true so a fresh portfolio load skips
            // cached responses. Both follow-up loads use the depot name from the response, not the
            // name that was requested.
            loadArticles(name = model.name, clearCache = true)
            loadMostTradedStocks(depotName = model.name)
        } else {
            Log.e("F100", "Error getting portfolio")
            portfolioMessage.postValue(ViewModelMessage(GenericNetworkException()))
        }
    }

    private fun onPortfolioChartDataSuccess(response: Response<ChartDataProto.ChartData>) {
        val model = response.body()

        if (response.isSuccessful && model != null) {
            portfolioChartData.postValue(model)
        } else {
            Log.e("F100", "Error getting portfolio")
            message.postValue(ViewModelMessage(R.string.string_generic_error))
        }
    }

    private fun onInfoListSuccess(response: Response<PortfolioTeaserListWrapperModel>) {
        val model = response.body()

        if (response.isSuccessful && model != null) {
            // The only place the flag becomes true, so load(false) skips the network only after a
            // successful list fetch.
            alreadyLoadedPtfList = true
            portfolios.postValue(model.portfolioTeaserList)
        } else {
            Log.e("F100", "Error getting portfolio teasers")
            portfoliosMessage.postValue(ViewModelMessage(GenericNetworkException()))
        }
    }

    private fun onArticlesSuccess(response: Response<ArticleTeaserListWrapperModel>) {
        val model = response.body()

        if (response.isSuccessful && model != null) {
            // Keeps an article when its kicker occurs inside the filter text, not the other way
            // round: filter "Tech News" keeps kicker "Tech" but drops "Technology". The filter is
            // read when the response arrives, so a change made during the request applies to it.
            if (!filterNewsByTitle.value.isNullOrEmpty()) {
                model.articleTeaserList = model.articleTeaserList.filter {
                    filterNewsByTitle.value!!.contains(it.kicker)
                }
            }

            articles.postValue(model)
        } else {
            Log.e("F100", "Error getting portfolio articles")
            articlesMessage.postValue(ViewModelMessage(GenericNetworkException()))
        }
    }

    private fun onTransactionsSuccess(response: Response<PortfolioTransactionListWrapperModel>) {
        val model = response.body()

        // Same rule as the other handlers: 2xx with a body posts the model, anything else posts
        // GenericNetworkException.
        if (response.isSuccessful && model != null) {
            transactions.postValue(model)
        } else {
            transactionsMessage.postValue(ViewModelMessage(GenericNetworkException()))
            Log.e("F100", "Error getting portfolio transactions")
        }
    }

    private fun onClosedPositionsListSuccess(response: Response<PortfolioClosedPositionListWrapperModel>) {
        val model = response.body()

        // Closed positions use their own message channel, so their errors do not mix with
        // transaction errors.
        if (response.isSuccessful && model != null) {
            oldPositions.postValue(model)
        } else {
            closedPositionsMessage.postValue(ViewModelMessage(GenericNetworkException()))
            Log.e("F100", "Error getting portfolio old position list")
        }
    }

    private fun onLimitsSuccess(
        response: Response<EmptyWrapperModel>,
        name: String,
        isin: String
    ) {
        val model = response.body()

        if (response.isSuccessful && model != null) {
            // Reports success with the portfolio name; isin is received but not used here.
            setLimitsState.postValue(Event(name))
        } else {
            Log.e("F100", "Error getting portfolio")
            // A failed response sets the shared ERROR state, while a transport error in setLimits
            // posts a generic message instead.
            _state.postValue(ViewModelState.ERROR)
        }
    }
}
