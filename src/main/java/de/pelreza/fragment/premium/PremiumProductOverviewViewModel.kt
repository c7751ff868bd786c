/*
 * Loads premium product teasers for the overview screen and publishes them, together with a
 * loading state, as LiveData. refresh fetches the teaser list and refreshes the premium
 * configuration together, then posts either the list and IDLE or null and ERROR. load starts
 * refresh only while no list is held.
 */
package de.pelreza.fragment.premium

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserModel
import de.pelreza.net.service.api.json.v1.PremiumService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.premium.PremiumConfiguration
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class PremiumProductOverviewViewModel : BaseViewModel() {

    private val _teaserList = MutableLiveData<List<PremiumProductTeaserModel?>?>()
    val teaserList: LiveData<List<PremiumProductTeaserModel?>?>
        get() = _teaserList

    fun load() {
        if (_teaserList.value == null) {
            refresh()
        } else {
            // Reposting the cached value gives observers a new emission, so the fragment rebuilds
            // its list on each resume without a request.
            _teaserList.postValue(_teaserList.value)
        }
    }
    
    fun refresh() {
        _state.postValue(ViewModelState.LOADING)
        val loadTeaserList = ApiServiceBuilder.service(PremiumService::class.java)
                .productTeaserList("ANDROID", true)
                .subscribeOn(Schedulers.io())
        val refreshConfiguration = PremiumConfiguration.getInstance()
                .refreshConfiguration()
        // zip waits for both sources and keeps only the teaser response; if either fails, the
        // combined Single fails and handleError runs.
        disposables.add(
                Single.zip(loadTeaserList, refreshConfiguration,
                                { response: Response<PremiumProductTeaserListWrapperModel> , list: List<Any> -> response })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { handleData(it) },
                            { handleError(it) })
        )
    }

    private fun handleData(response: Response<PremiumProductTeaserListWrapperModel>) {
        val content = response.body()
        // A failed response or an empty body leaves the previous list in place and still ends in
        // IDLE, not ERROR.
        if (response.isSuccessful && content != null) {
            _teaserList.postValue(content.productTeaserList)
        }
        _state.postValue(ViewModelState.IDLE)
    }

    private fun handleError(throwable: Throwable) {
        _state.postValue(ViewModelState.ERROR)
        // Null tells the fragment to show its error items.
        _teaserList.postValue(null)
        Log.e("F100Pre", "Error loading product overview data", throwable)
    }
}
