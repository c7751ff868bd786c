/*
 * Loads the user's watchlist overview, a single watchlist (regular or premium) and the news for
 * it, and sets price limits on a watchlist entry, all through the watchlist web service. Every
 * request runs on an IO thread and is handled on the main thread. Each one reports RUNNING and
 * then IDLE under its own process key, and its failures go to the LiveEvent for that area. A
 * loaded watchlist starts loadArticles for its name, and each change to the language or title
 * filter reloads articles for the watchlist currently held. loadList, loadWatchlist,
 * loadPremiumWatchlist and setLimits clear all pending requests first, while loadArticles adds its
 * request alongside them.
 */
package de.pelreza.activity.watchlist

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import de.pelreza.R
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.resources.Configuration
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumPageElementCreative
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.exception.GenericNetworkException
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState.IDLE
import de.pelreza.utils.viewmodel.ViewModelProcessState.RUNNING
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.viewmodel.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class WatchlistInfoListViewModel : BaseViewModel() {
  /**
   * Set only in onInfoListSuccess; lets loadList skip the network on repeat calls unless
   * refreshData is true.
   */
  private var alreadyLoadedWatchlistList = false

  /**
   * Both filters start as null, which the observers in init ignore. An empty string means no
   * filter, yet it still triggers a reload because it is non-null.
   */
  private var filterNewsByLanguages = MutableLiveData<String>(null)
  private var filterNewsByTitle = MutableLiveData<String>(null)

  var lastSelectedTab: Int? = null
  private val watchlists: MutableLiveData<WatchlistInfoListWrapperModel> = MutableLiveData()
  private val watchlist: MutableLiveData<WatchlistWrapperModel> = MutableLiveData()
  private val articles: MutableLiveData<ArticleTeaserListWrapperModel> = MutableLiveData()
  private val setLimitsState = MutableLiveData<Event<String>>()

  private val watchlistsMessage = LiveEvent<ViewModelMessage>()
  val watchlistMessage = LiveEvent<ViewModelMessage>()
  val articlesMessage = LiveEvent<ViewModelMessage>()

  /**
   * The observers have no lifecycle owner, so they react to every non-null assignment. When no
   * watchlist has been loaded, they pass a null name to loadArticles.
   */
  init {
    loadList()

    filterNewsByLanguages.observeForever { value ->
      if (value != null) {
        loadArticles(watchlist.value?.name)
      }
    }

    filterNewsByTitle.observeForever { value ->
      if (value != null) {
        loadArticles(watchlist.value?.name)
      }
    }
  }

  fun liveWatchlists(): MutableLiveData<WatchlistInfoListWrapperModel> = watchlists

  fun liveWatchlist(): MutableLiveData<WatchlistWrapperModel> = watchlist

  fun liveArticles(): LiveData<ArticleTeaserListWrapperModel> = articles

  fun liveLimitsState(): LiveData<Event<String>> = setLimitsState

  /**
   * Persists the language as the default before the filter change triggers an article reload.
   */
  fun setFilterNewsByLanguage(language: String) {
    Configuration.setDefaultNewsLanguage(language)
    filterNewsByLanguages.value = language
  }

  fun clearFilterNewsByLanguage() {
    // Stores "ALL" as the default but sets the filter to an empty string, which loadArticles
    // treats as no language filter.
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
   * The login check comes first, so a logged-out user always has the list data cleared, even when
   * refreshData is true.
   */
  fun loadList(refreshData: Boolean = false) {
    if (!Auth0Utils.isLoggedIn()) {
      clearAllWatchlistData()
      return
    }

    if (!refreshData && alreadyLoadedWatchlistList) {
      updateProcess(PROCESS_INFO_LIST, IDLE)
      return
    }

    // Resetting the flag before the request means a failed refresh leaves the list marked as not
    // loaded.
    alreadyLoadedWatchlistList = false

    // Also cancels any pending watchlist, article or limit request.
    disposables.clear()
    disposables.add(
        ApiServiceBuilder.service(WatchlistService::class.java).infoList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { updateProcess(PROCESS_INFO_LIST, RUNNING) }
            .doFinally { updateProcess(PROCESS_INFO_LIST, IDLE) }
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({ response -> onInfoListSuccess(response) }, { e ->
              watchlistsMessage.postValue(ViewModelMessage(e))
              Log.e("F100", "Error getting watchlist list", e)
            })
    )
  }

  private fun clearAllWatchlistData() {
    alreadyLoadedWatchlistList = false
    watchlists.postValue(null)
  }

  /**
   * Both watchlist loaders share onWatchlistSuccess, so they fill the same watchlist LiveData and
   * both start an article load.
   */
  fun loadWatchlist(name: String?) {
    disposables.clear()
    disposables.add(
        ApiServiceBuilder.service(WatchlistService::class.java).watchlist(name)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { updateProcess(PROCESS_WATCHLIST, RUNNING) }
            .doFinally { updateProcess(PROCESS_WATCHLIST, IDLE) }
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({ response -> onWatchlistSuccess(response) }, { e ->
              Log.e("F100", "Error getting watchlist", e)
              watchlistMessage.postValue(ViewModelMessage(e))
            })
    )
  }

  /**
   * The purchase JSON of the premium product is URL-encoded with Uri.encode before it is passed to
   * the service.
   */
  fun loadPremiumWatchlist(productCode: String?, premiumProduct: LocalPremiumConfiguration?) {
    disposables.clear()
    disposables.add(
        ApiServiceBuilder.service(WatchlistService::class.java)
            .premiumWatchlist(Uri.encode(PremiumHelper.getOriginalPurchaseJson(premiumProduct)), productCode)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { updateProcess(PROCESS_PREMIUM_WATCHLIST, RUNNING) }
            .doFinally { updateProcess(PROCESS_PREMIUM_WATCHLIST, IDLE) }
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({ response -> onWatchlistSuccess(response) }, { e ->
              Log.e("F100", "Error getting watchlist", e)
              watchlistMessage.postValue(ViewModelMessage(e))
            })
    )
  }

  /**
   * With allowed languages whose lang codes are "de" and "en" and no filter, language becomes
   * "de,en". A filter equal to the label of the "en" entry gives "en". A filter matching no label,
   * or a null allowed list, gives null.
   */
  fun loadArticles(portfolioName: String?) {
    // Without a language filter all allowed languages are requested, otherwise the code of the selected one
    val language: String? = if (filterNewsByLanguages.value.isNullOrEmpty()) {
      Configuration.getAllowedNewsLanguages()?.joinToString(",") { language ->
        language.lang
      }
    } else {
      Configuration.getAllowedNewsLanguages()?.find {
        filterNewsByLanguages.value == it.label
      }?.lang
    }

    // The tracking category uses pipe separators, so "de,en" is sent as "de|en".
    TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
        .eventPageElementName(TealiumEventAction.NEWS_MULTILANG_WATCHLIST)
        .eventCategory(language?.replace(",", "|"))
        .eventPageElementCreative(TealiumPageElementCreative.NEWS_MULTI_LANGUAGE)
        .track()

    // Not clearing disposables lets this run beside the watchlist load that triggered it; a later
    // clear by another loader still cancels it.
    disposables.add(
        ApiServiceBuilder.service(WatchlistService::class.java)
            .articles("WATCHLIST", portfolioName, language)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { updateProcess(PROCESS_ARTICLES, RUNNING) }
            .doFinally { updateProcess(PROCESS_ARTICLES, IDLE) }
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({ response -> onArticlesSuccess(response) }, { e ->
              Log.e("F100", "Error getting portfolio articles", e)
              articlesMessage.postValue(ViewModelMessage(e))
            })
    )
  }

  fun setLimits(
      name: String,
      isin: String,
      idNotation: String,
      upperLimit: String,
      lowerLimit: String
  ) {
    // Cancels any other pending request, including an article load.
    disposables.clear()
    disposables.add(
        ApiServiceBuilder.service(WatchlistService::class.java)
            .setLimits(name, idNotation, upperLimit, lowerLimit)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { updateProcess(PROCESS_LIMITS, RUNNING) }
            .doFinally { updateProcess(PROCESS_LIMITS, IDLE) }
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({ response -> onLimitsSuccess(response, name, isin) }, { e ->
              message.postValue(ViewModelMessage(R.string.string_generic_error))
              Log.e("F100", "Error setting limits", e)
            })
    )
  }

  private fun onWatchlistSuccess(response: Response<WatchlistWrapperModel>) {
    val body = response.body()
    if (!response.isSuccessful || body == null) {
      Log.e("F100", "Error getting watchlist")
      watchlistMessage.postValue(ViewModelMessage(GenericNetworkException()))
      return
    }
    watchlist.postValue(body)
    // Uses the name from the response rather than a requested one, so the premium path, which has
    // no name, also loads articles.
    loadArticles(body.name)
  }

  private fun onInfoListSuccess(response: Response<WatchlistInfoListWrapperModel>) {
    val wrapper = response.body()
    if (!response.isSuccessful || wrapper == null) {
      Log.e("F100", "Error getting watchlist teasers")
      watchlistsMessage.postValue(ViewModelMessage(GenericNetworkException()))
      return
    }

    alreadyLoadedWatchlistList = true
    watchlists.postValue(response.body())
  }

  private fun onArticlesSuccess(response: Response<ArticleTeaserListWrapperModel>) {
    val articleList = response.body()
    if (!response.isSuccessful || articleList == null) {
      Log.e("F100", "Error getting watchlist articles")
      articlesMessage.postValue(ViewModelMessage(GenericNetworkException()))
      return
    }
    // The title filter is applied on the device: it keeps teasers whose kicker occurs in the
    // filter text. With "DAX Tech", the kickers "DAX" and "Tech" stay and "Bonds" is dropped; an
    // empty kicker always stays.
    if (!filterNewsByTitle.value.isNullOrEmpty()) {
      articleList.articleTeaserList =
        articleList.articleTeaserList.filter { filterNewsByTitle.value!!.contains(it.kicker) }
    }
    articles.postValue(articleList)
  }

  private fun onLimitsSuccess(
      response: Response<EmptyWrapperModel>, name: String, isin: String
  ) {
    val wrapper = response.body()
    if (!response.isSuccessful || wrapper == null) {
      Log.e("F100", "Error getting watchlist")
      // A failed limit update sets the shared state to ERROR and posts no event.
      _state.postValue(ViewModelState.ERROR)
      return
    }
    setLimitsState.postValue(Event(name))
  }

  /**
   * These keys let updateProcess track each operation's running state separately, since several
   * can be active at once.
   */
  private companion object {
    const val PROCESS_INFO_LIST = "infolist"
    const val PROCESS_WATCHLIST = "watchlist"
    const val PROCESS_PREMIUM_WATCHLIST = "premium watchlist"
    const val PROCESS_ARTICLES = "articles"
    const val PROCESS_LIMITS = "limits"
  }
}
