/*
 * Fetches key figures for one instrument from the stock service and exposes the result as
 * LiveData. Assigning identifier starts a load, and load can also be called directly. Each request
 * reports progress through the shared state from BaseViewModel: LOADING when subscribed and IDLE
 * when finished. The call runs on the io scheduler and delivers on the main thread. A usable body
 * is posted to keyFigures, and every failure ends in handleError, which logs it and posts a
 * generic message.
 */
package de.pelreza.fragment.dossier.keyfigures

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureListWrapperModel
import de.pelreza.net.service.api.json.v2.StockService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class KeyFiguresViewModel : BaseViewModel() {

    /**
     * Every assignment, even of the same value, stores the value and then loads with it; assigning
     * null only clears it.
     */
    var identifier: Identifier? = null
        set(value) {
            field = value; load()
        }

    private val keyFigures = MutableLiveData<StockKeyfigureListWrapperModel>()
    fun liveKeyFigures(): LiveData<StockKeyfigureListWrapperModel> = keyFigures

    fun load() {
        load(identifier)
    }

    /**
     * A null identifier returns at once, with no request and no state change. Each call adds
     * another subscription to disposables.
     */
    fun load(identifier: Identifier?) {
        identifier?.let {
            disposables.add(
                ApiServiceBuilder.service(StockService::class.java)
                    .keyFigures(identifier.type.name, identifier.value, "3")
                    .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                    .doFinally { _state.postValue(ViewModelState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> handleKeyFigures(response) }, { handleError(it) })
            )
        }
    }

    private fun handleKeyFigures(response: Response<StockKeyfigureListWrapperModel>) {
        val stockKeyfigureListWrapperModel = response.body()
        // A non-2xx status or an empty body is sent to handleError, so keyFigures only ever
        // receives non-null data.
        if (response.isSuccessful && stockKeyfigureListWrapperModel != null) {
            keyFigures.postValue(stockKeyfigureListWrapperModel)
        } else {
            handleError(Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * Handles both stream errors and unusable responses: the throwable goes only to the log, and
     * the UI gets the generic string resource.
     */
    fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving stock key figures", throwable)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

}
