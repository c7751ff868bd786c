/*
 * Pages a premium product's article teasers from PremiumService. more requests one block at offset
 * times blocksize, handleData appends it to the accumulated list and posts a copy, and refresh
 * drops everything and starts again from block 0. The loading flag and totalAmount gate more, so
 * only one request runs at a time and none runs once all articles are in. The configuration must
 * be set first, or more does nothing.
 */
package de.pelreza.fragment.premium

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.models.webapi.enums.DeviceType
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.premium.PremiumArticleOverviewWrapperModel
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel
import de.pelreza.net.service.api.json.v1.PremiumService
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Loads a premium product's articles block by block. Offset counts the blocks already loaded.
 */
class ArticleOverviewViewModel : BaseViewModel() {

    private val data = MutableLiveData<ViewData?>()
    private val teasers = ArrayList<ArticleTeaserModel>()
    private var premiumConfiguration: LocalPremiumConfiguration? = null
    private var loading = false
    /**
     * The total is unknown until the first answer, so MAX_VALUE lets the first request pass the
     * size check.
     */
    private var totalAmount = Int.MAX_VALUE

    var blocksize = 30
    var offset = 0

    fun getData(): LiveData<ViewData?> = data

    fun setPremiumConfiguration(configuration: LocalPremiumConfiguration) {
        premiumConfiguration = configuration
    }

    /**
     * Loads the next block unless one is on its way or all articles are there.
     */
    fun more() {
        val configuration = premiumConfiguration ?: return
        if (loading || teasers.size >= totalAmount) return
        loading = true
        _state.postValue(ViewModelState.LOADING)
        // Offset counts blocks, so with blocksize 30 and offset 2 the request starts at article
        // 60.
        disposables.add(ApiServiceBuilder.service(PremiumService::class.java)
                .articleTeaserList(configuration.productCode, offset * blocksize, blocksize, DeviceType.ANDROID.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleData, this::handleError))
    }

    fun refresh() {
        // Disposes any request in flight, so its late answer cannot append to the cleared list.
        disposables.clear()
        loading = false
        teasers.clear()
        totalAmount = Int.MAX_VALUE
        offset = 0
        more()
    }

    private fun handleData(response: Response<PremiumArticleOverviewWrapperModel>) {
        val content = response.body()
        if (!response.isSuccessful || content == null) {
            handleError(Exception("Response failed/body was null"))
            return
        }
        loading = false
        teasers.addAll(content.articleTeaserList.orEmpty())
        // Without a total from the server, the current size becomes the total and more stops
        // loading.
        totalAmount = content.totalAmount ?: teasers.size
        // Posts a copy, so later appends do not change the list observers hold. lastOffset is the
        // block just loaded, recorded before offset advances.
        data.postValue(ViewData(content.header, ArrayList(teasers), offset, totalAmount))
        offset++
        _state.postValue(ViewModelState.IDLE)
    }

    private fun handleError(throwable: Throwable) {
        loading = false
        // Null data tells observers the load failed. Offset stays the same, so the next call to
        // more retries the same block.
        data.postValue(null)
        _state.postValue(ViewModelState.ERROR)
        Log.e("F100Pre", "Error loading premium articles", throwable)
    }

    /**
     * Teasers holds every article loaded so far; lastOffset is the block that came last.
     */
    class ViewData(
            @JvmField val header: PremiumLandingPageHeaderModel?,
            @JvmField val teasers: List<ArticleTeaserModel>,
            @JvmField val lastOffset: Int,
            @JvmField val totalAmount: Int
    )
}
