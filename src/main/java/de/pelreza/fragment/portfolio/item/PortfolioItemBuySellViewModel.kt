/*
 * Runs portfolio web API calls on the io scheduler and delivers their results on the main thread
 * through LiveData. Each call first clears the shared disposables, so a new request cancels any
 * running one. Subscribing posts LOADING and termination posts IDLE to the inherited state. Loaded
 * info goes to transactionInfo. A successful change or buy/sell is tracked and then posts the
 * depot name and ISIN to changeTransactionState. Any failure posts the generic error message.
 */
package de.pelreza.fragment.portfolio.item

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionInfoWrapperModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.identifier.toStringForTracking
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class PortfolioItemBuySellViewModel : BaseViewModel() {
    /**
     * Posted only for a successful response that has a body.
     */
    private val transactionInfo = MutableLiveData<PortfolioTransactionInfoWrapperModel>()
    /**
     * Holds the depot name and the ISIN, which may be null, after a successful change or buy/sell.
     */
    private val changeTransactionState =
        MutableLiveData<Pair<String, String?>>()

    fun liveTransactionInfo(): LiveData<PortfolioTransactionInfoWrapperModel> {
        return transactionInfo
    }

    /**
     * Exposed as MutableLiveData, so callers can post to it as well as observe it.
     */
    fun liveChangeTransactionState(): MutableLiveData<Pair<String, String?>> {
        return changeTransactionState
    }

    fun loadTransactionInfo(
        name: String,
        idNotation: String?,
        identifier: Identifier?
    ) {
        // Clearing disposes any running load, change or buy/sell; doFinally still posts IDLE for
        // the disposed one. When identifier is null, its three parts are all sent as null and only
        // idNotation identifies the instrument.
        disposables.clear()
        this.disposables.add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .transactionInfo(
                    nameDepot = name,
                    idNotation = idNotation,
                    identifierType = identifier?.type?.name,
                    identifierValue = identifier?.value,
                    codeMarket = identifier?.codeMarket
                )
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleTransactionInfoSuccess(it, name) },
                    this::handleError
                )
        )
    }

    /**
     * Updates an existing transaction named by idTransaction; isin and identifier are not sent but
     * are kept for tracking and for the posted result pair.
     */
    fun changeTransaction(
        name: String,
        idTransaction: String,
        idTypeTransaction: String,
        idNotation: String?,
        purchasePrice: String?,
        numberOfShares: String?,
        datetimeTransaction: String?,
        charges: String?,
        upperLimit: String?,
        lowerLimit: String?,
        isin: String?,
        identifier: Identifier?
    ) {
        disposables.clear()
        this.disposables.add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .changeTransaction(
                    name,
                    idTransaction,
                    idTypeTransaction,
                    idNotation,
                    purchasePrice,
                    numberOfShares,
                    datetimeTransaction,
                    charges,
                    upperLimit,
                    lowerLimit
                )
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleChangeTransactionSuccess(it, name, isin, identifier) },
                    this::handleError
                )
        )
    }

    /**
     * Creates a new transaction with the same fields as changeTransaction minus idTransaction, and
     * shares its success handler.
     */
    fun buySellTransaction(
        name: String,
        idTypeTransaction: String,
        idNotation: String?,
        purchasePrice: String?,
        numberOfShares: String?,
        datetimeTransaction: String?,
        charges: String?,
        upperLimit: String?,
        lowerLimit: String?,
        isin: String?,
        identifier: Identifier?
    ) {
        disposables.clear()
        this.disposables.add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .buySellTransaction(
                    name,
                    idTypeTransaction,
                    idNotation,
                    purchasePrice,
                    numberOfShares,
                    datetimeTransaction,
                    charges,
                    upperLimit,
                    lowerLimit
                )
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleChangeTransactionSuccess(it, name, isin, identifier) },
                    this::handleError
                )
        )
    }

    /**
     * Retrofit emits non-2xx answers as Response values, so HTTP errors arrive here rather than in
     * handleError.
     */
    private fun handleChangeTransactionSuccess(
        response: Response<EmptyWrapperModel>,
        portfolio: String,
        isin: String?,
        identifier: Identifier?
    ) {
        val body = response.body()
        // A 2xx answer with a null body still counts as failure; for example a 204 reply posts the
        // generic error.
        if (response.isSuccessful && body != null) {
            // Change and buy/sell both report the add-in-portfolio action.
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventProperty(identifier?.toStringForTracking())
                .eventCategory(TealiumEventCategory.PORTFOLIO)
                .eventPageElementName(TealiumEventAction.ACTION_ADD_IN_PORTFOLIO)
                .track()
            // Trending tracking needs an identifier, but the result pair is posted either way.
            if (identifier != null) {
                TrendingTrackRepository.trackInstrument(
                    TrendingTrackAction.PORTFOLIO_ADD,
                    identifier
                )
            }
            changeTransactionState.postValue(Pair(portfolio, isin))
        } else {
            Log.e("F100", "Error loading transaction info")
            message.postValue(ViewModelMessage(R.string.string_generic_error))
        }
    }

    /**
     * Covers network and parsing failures; the throwable's details are not passed on, only the
     * generic message.
     */
    private fun handleError(error: Throwable) {
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    /**
     * As with the change handlers, non-2xx answers and empty bodies are handled here as failures
     * rather than reaching handleError.
     */
    private fun handleTransactionInfoSuccess(
        response: Response<PortfolioTransactionInfoWrapperModel>,
        portfolio: String
    ) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            transactionInfo.postValue(body)
        } else {
            Log.e("F100", "Error loading transaction info")
            message.postValue(ViewModelMessage(R.string.string_generic_error))
        }
    }
}
