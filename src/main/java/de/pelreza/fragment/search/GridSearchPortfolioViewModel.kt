/*
 * Fetches portfolio teasers over Retrofit with RxJava and exposes them as LiveData. The first
 * fetch starts in init, and refresh starts later ones. Each request runs on the io scheduler and
 * is handled on the main thread. Only a successful response with a body replaces the list; errors
 * are only logged, so observers keep the previous list.
 */
package de.pelreza.fragment.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class GridSearchPortfolioViewModel : BaseViewModel() {
    private val portfolios: MutableLiveData<List<PortfolioTeaserModel>> = MutableLiveData()

    init {
        refresh()
    }

    fun livePortfolios(): LiveData<List<PortfolioTeaserModel>> = portfolios

    fun refresh() {
        // Clearing before adding keeps only the latest request subscribed, so an older response
        // cannot arrive after a newer refresh.
        disposables.clear()
        disposables.add(ApiServiceBuilder.service(PortfolioService::class.java)
                .infoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onInfoListSuccess(it)
                }, {
                    Log.e("F100", "Error getting portfolio teasers", it)
                })
        )
    }

    private fun onInfoListSuccess(response: Response<PortfolioTeaserListWrapperModel>) {
        val body = response.body()
        // A non-2xx status or a missing body ends here without touching the LiveData.
        if (!response.isSuccessful || body == null) {
            Log.e("F100", "Error getting portfolio teasers")
            return
        }

        portfolios.postValue(body.portfolioTeaserList)
    }
}
