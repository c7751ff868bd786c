/*
 * Drives a report-news flow for the last seen teaser through one StateFlow of ReportNewsState.
 * updateLastSeenTeaser resets the state. userChooseToReportNews either records the teaser's source
 * URL as answered or starts loading report categories. reportNews only proceeds once categories
 * are loaded, because it looks the chosen id up in the state. The set of answered URLs lives only
 * in memory for this ViewModel instance.
 */
package de.pelreza.fragment.report

import androidx.lifecycle.viewModelScope

import de.pelreza.R
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.net.service.api.json.v1.NewsReportService
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.retrofit.ApiServiceBuilder

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReportNewsViewModel : BaseViewModel() {

    private val newsReportService =
        ApiServiceBuilder.service(NewsReportService::class.java)

    private val _viewModelState = MutableStateFlow(ReportNewsState())
    val viewModelState: StateFlow<ReportNewsState> get() = _viewModelState

    // Source URLs of teasers the user has already answered the report question for
    private var alreadyAskedTeaserUrls: MutableList<String> = mutableListOf()

    /**
     * Builds a fresh state instead of copying, so type and categories fall back to ReportNewsState
     * defaults.
     */
    fun updateLastSeenTeaser(lastSeenTeaser: ArticleTeaserModel?) {
        val newState = ReportNewsState(teaserModel = lastSeenTeaser)
        _viewModelState.value = newState
    }

    /**
     * Returns true only when the news is not ok and category loading starts. A null teaser returns
     * false and changes nothing.
     */
    fun userChooseToReportNews(newsIsOk: Boolean, teaser: ArticleTeaserModel? = _viewModelState.value.teaserModel): Boolean {
        if (teaser == null) return false
        return if (newsIsOk) {
            alreadyAskedTeaserUrls.add(teaser.sourceUrl)
            false
        } else {
            // The teaser handed in (a teaser's own menu) is the one the chosen category reports.
            _viewModelState.value = _viewModelState.value.copy(teaserModel = teaser)
            loadReportNewsCategories()
            true
        }
    }

    fun needToShowReportNewsUI(): ShowReportQuestionForTeaser {
        val teaser = _viewModelState.value.teaserModel
        // The question shows only if remote config enables it, a teaser exists and its source URL
        // has not been answered yet.
        val showReportNews = RemoteConfig.getBoolean(R.string.remote_config_report_news_enabled) && teaser != null && alreadyAskedTeaserUrls.contains(teaser.sourceUrl).not()
        return ShowReportQuestionForTeaser(teaser = teaser, showQuestion = showReportNews)
    }

    private fun loadReportNewsCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            // LoadingReasons is emitted before the request so the UI can show progress while it
            // runs.
            _viewModelState.emit(
                _viewModelState.value.copy(type = ReportNewsStateType.LoadingReasons)
            )
            // An IOException becomes a null response, which maps below to ShowNewsCategoriesError
            // with an empty list.
            val response = try {
                newsReportService.reportNewsCategories()
            } catch (e: IOException) {
                null
            }
            withContext(Dispatchers.Main) {
                // A non-successful HTTP response also gives the error type, and a null body gives
                // an empty category list.
                _viewModelState.emit(
                    viewModelState.value.copy(
                        type = if (response?.isSuccessful == true) ReportNewsStateType.ShowNewsCategories else ReportNewsStateType.ShowNewsCategoriesError,
                        categories = response?.body() ?: emptyList()
                    )
                )
            }
        }
    }

    fun reportNews(categoryId: Long?) {
        if (categoryId == null) return
        val teaser = viewModelState.value.teaserModel ?: return
        val teaserUrl = teaser.sourceUrl
        // Returns silently if the id is not among the loaded categories, for example after loading
        // failed and categories is empty.
        val categoryName = _viewModelState.value.categories.firstOrNull { it.categoryId == categoryId }?.categoryName ?: return
        // The URL is recorded before the coroutine launches, so needToShowReportNewsUI hides the
        // question at once.
        alreadyAskedTeaserUrls.add(teaserUrl)
        viewModelScope.launch(Dispatchers.IO) {
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventAction(InteractionMode.INTERACTIVE, false)
                .eventPageElementName(categoryName)
                .targetReportNews(teaser, categoryName)
                .track()
            // NewsReported is emitted only after track() has returned.
            _viewModelState.emit(
                _viewModelState.value.copy(type = ReportNewsStateType.NewsReported)
            )
        }
    }
}
