/*
 * Loads a product widget for an instrument's ISIN and reports when it is displayed or clicked,
 * pairing each server call with a Tealium analytics event. loadProdo runs only when ads are
 * enabled and the remote-config flag is on; it tracks a load event and then posts the response to
 * prodoWidget. trackProdoView and trackProdoClick each track their event first, then send a
 * tracking request whose result is only logged. Every request marks its named process RUNNING on
 * subscribe and IDLE when done, runs on the io scheduler, delivers on the main thread and is kept
 * in disposables.
 */
package de.pelreza.fragment.dossier.prodo

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.prodowidget.ProdoIsinModel
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickModel
import de.pelreza.net.service.api.json.v1.ProdoWidgetService
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.AdUtils
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelProcessState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

open class ProdoWidgetViewModel : BaseViewModel() {

    /**
     * Nullable because handleProdo also posts from its failure branch, so observers must handle
     * null.
     */
    private val prodoWidget = MutableLiveData<ProdoWidgetResponseModel?>()
    fun liveProdoWidget(): LiveData<ProdoWidgetResponseModel?> = prodoWidget

    /**
     * If either check fails, nothing is tracked or requested and prodoWidget keeps its previous
     * value. Name and WKN go only into the tracking property; only the isin is sent.
     */
    fun loadProdo(instrumentName: String?, instrumentWkn: String?, isin: String?) {
        if (AdUtils.adsEnabled() &&
            RemoteConfig.getBoolean(R.string.remote_config_prodo_enabled)
        ) {
            // String templates render null as text, so name "Alpha" with WKN "A1B2C3" gives
            // "Alpha:A1B2C3", and a missing WKN gives "Alpha:null".
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .eventCategory(TealiumEventCategory.PRODO)
                .eventPageElementName(TealiumEventAction.LOAD_AD_PRODO_WIDGET)
                .eventProperty("$instrumentName:$instrumentWkn")
                .track()

            disposables.add(
                ApiServiceBuilder.service(ProdoWidgetService::class.java)
                    .getProdo(ProdoIsinModel(listOf(isin) as List<String>))
                    .doOnSubscribe { updateProcess("prodo widget", ViewModelProcessState.RUNNING) }
                    .doFinally { updateProcess("prodo widget", ViewModelProcessState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> handleProdo(response) }, { Log.e("F100", "Error retrieving Prodo widget", it) })
            )
        }
    }

    private fun handleProdo(response: Response<ProdoWidgetResponseModel>) {
        val prodoResponse = response.body()
        if (response.isSuccessful && prodoResponse != null) {
            prodoWidget.postValue(prodoResponse)
        } else {
            // prodoResponse is always null here, because Retrofit gives no body for a non-2xx
            // response. Observers therefore receive null in place of any earlier widget.
            Log.e("F100", "Error retrieving Prodo widget")
            prodoWidget.postValue(prodoResponse)
        }
    }

    /**
     * Unlike loadProdo, this method does not check the ads or remote-config settings. A successful
     * response only writes a log line and changes no LiveData.
     */
    fun trackProdoClick(instrumentName: String?, instrumentWkn: String?, prodoTrackClickModel: TrackClickModel) {
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
            .eventCategory(TealiumEventCategory.PRODO)
            .eventPageElementName(TealiumEventAction.CLICK_PRODO_WIDGET)
            .eventProperty("$instrumentName:$instrumentWkn")
            .track()

        disposables.add(
            ApiServiceBuilder.service(ProdoWidgetService::class.java)
                .trackClickApp(prodoTrackClickModel)
                .doOnSubscribe { updateProcess("prodo widget track click product", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("prodo widget track click product", ViewModelProcessState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.e("F100", "Prodo Tracking done!") },
                    { Log.e("F100", "Error retrieving track click product", it) })
        )
    }

    fun trackProdoView(instrumentName: String?, instrumentWkn: String?, prodoRequestId: String?) {
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventCategory(TealiumEventCategory.PRODO)
            .eventPageElementName(TealiumEventAction.DISPLAY_PRODO_WIDGET)
            .eventProperty("$instrumentName:$instrumentWkn")
            .track()

        // prodoRequestId must be non-null: the !! throws NullPointerException after the Tealium
        // view event has already been tracked.
        disposables.add(
            ApiServiceBuilder.service(ProdoWidgetService::class.java)
                .trackViewApp(prodoRequestId!!)
                .doOnSubscribe { updateProcess("prodo widget track view", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("prodo widget track view", ViewModelProcessState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { response ->
                    if(!(response.isSuccessful && response.body() != null))
                        // Only a failed status or an empty body is logged; a good response
                        // produces no output.
                        Log.e("F100", "Error retrieving track view  Prodo widget")
                }, { Log.e("F100", "Error retrieving Prodo widget", it) })
        )
    }
}
