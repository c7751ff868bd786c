/*
 * Runs a stock report purchase screen by moving one mutable ViewData through PROGRESS, IDLE, ERROR
 * and PDF_READY and reposting it through LiveData. init loads the latest report for the ISIN and
 * the billing inventory in parallel, then shows either the purchase offer or, for an owned report,
 * the PDF state. Paid and free-period purchases both end in the same success handler that builds
 * report metadata, after which createPdfIntent loads the PDF file and emits an Intent once. init
 * must run before processPurchase or processFreePurchase, since both read the lateinit params.
 */
package de.pelreza.fragment.stockreport.purchase

import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hadilq.liveevent.LiveEvent

import de.pelreza.R
import de.pelreza.model.stockreport.StockreportMetadata
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.service.aktienreport.data.model.DocumentDTO
import de.pelreza.sqlite.model.LocalStockreport
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.premium.Merchandiser
import de.pelreza.utils.premium.billing.IabHelper
import de.pelreza.utils.premium.billing.Inventory
import de.pelreza.utils.premium.billing.Purchase
import de.pelreza.utils.premium.billing.SkuDetails
import de.pelreza.utils.stockreport.StockreportUtils
import de.pelreza.utils.stockreport.StockreportUtils.LatestReportResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

class StockreportPurchaseViewModel : BaseViewModel() {

    private val merchandiser: Merchandiser = Merchandiser.getInstance()
    /**
     * This single instance is changed and reposted on every transition, so observers always
     * receive the same object rather than separate snapshots.
     */
    private val currentViewData = ViewData()
    private val liveViewData = MutableLiveData<ViewData>()
    val viewData: LiveData<ViewData> = liveViewData

    /**
     * Assigned only in init; calling either purchase method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: StockreportPurchaseParams

    /**
     * LiveEvent hands each posted intent to an observer once, unlike viewData, whose latest value
     * is redelivered.
     */
    val pdfIntent = LiveEvent<Intent>()

    fun init(params: StockreportPurchaseParams) {
        this.params = params
        // zip emits only after both sources succeed; a failure in either one fails the whole
        // preload and routes to onPreloadError.
        disposables.add(Single
                .zip(StockreportUtils.getLatestReport(params.isin, params.name).subscribeOn(Schedulers.io()),
                     merchandiser.getInventory(listOf(RemoteConfig.getString(R.string.purchase_sku_stockreport)))
                             .subscribeOn(Schedulers.io()),
                     BiFunction<LatestReportResult, Inventory, PreloadData> { latestReport, inventory ->
                         PreloadData(inventory, latestReport)
                     })
                .doOnSubscribe {
                    // With subscribeOn(io) placed below, this callback runs on a background
                    // thread, which is why postValue is used here instead of setValue.
                    currentViewData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentViewData)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { onPreloadSuccess(it) }, Consumer { onPreloadError(it) }))
    }

    private fun onPreloadSuccess(data: PreloadData) {
        currentViewData.state = ViewState.IDLE
        // Both lookups use the SKU from remote config and are stored as nullable fields, so the
        // screen must handle a missing entry.
        currentViewData.skuDetails = data.inventory.getSkuDetails(RemoteConfig.getString(R.string.purchase_sku_stockreport))
        currentViewData.purchase = data.inventory.getPurchase(RemoteConfig.getString(R.string.purchase_sku_stockreport))
        currentViewData.latestReportDate = StockreportUtils.stringToDate(data.latestReport.metadata.date)

        // An owned report skips the offer: metadata is filled and the state goes from IDLE
        // straight to PDF_READY in the same post.
        if (data.latestReport.isOwned) {
            currentViewData.metadata = data.latestReport.metadata
            currentViewData.state = ViewState.PDF_READY
        }

        liveViewData.postValue(currentViewData)
    }

    private fun onPreloadError(e: Throwable) {
        currentViewData.state = ViewState.ERROR
        liveViewData.postValue(currentViewData)
        message.postValue(ViewModelMessage(R.string.srp_cannot_load_data))

        Log.e("F100", "Error in while preloading data", e)
    }

    fun processPurchase(purchase: Purchase) {
        // doOnSubscribe sits below subscribeOn here, so PROGRESS is posted from the calling
        // thread, unlike in init.
        disposables.add(StockreportUtils.purchaseFlow(params, purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    currentViewData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentViewData)
                }
                .subscribe(Consumer { onProcessPurchaseSuccess(it) }, Consumer { onProcessPurchaseError(it) })
        )
    }

    fun processFreePurchase() {
        disposables.add(StockreportUtils.freePeriodFlow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    currentViewData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentViewData)
                }
                .subscribe(Consumer { onProcessPurchaseSuccess(it) }, Consumer { onProcessPurchaseError(it) })
        )
    }

    /**
     * Shared by the paid and free flows; only the four metadata fields from the returned document
     * are kept.
     */
    private fun onProcessPurchaseSuccess(dto: DocumentDTO) {
        currentViewData.state = ViewState.PDF_READY
        currentViewData.metadata = StockreportMetadata(dto.uuid, dto.isin, dto.instrumentName, dto.date)
        liveViewData.postValue(currentViewData)
    }

    private fun onProcessPurchaseError(e: Throwable) {
        currentViewData.state = ViewState.ERROR
        liveViewData.postValue(currentViewData)
        message.postValue(ViewModelMessage(R.string.srp_cannot_load_data))

        Log.e("F100", "Error while processing purchase", e)
    }

    fun createPdfIntent(metadata: StockreportMetadata) {
        // clear() disposes any still-running preload, purchase or IAB-helper subscription first,
        // so a late result from them cannot overwrite the state set by this download.
        disposables.clear()
        disposables.add(StockreportUtils.getReportPdfFile(metadata)
                .doOnSubscribe {
                    currentViewData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentViewData)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { onCreatePdfIntent(it) }, Consumer { onCreatePdfIntentError(it) }))
    }

    private fun onCreatePdfIntent(file: File) {
        // The intent is built from the file's absolute path; viewData is posted before the intent
        // so the state leaves PROGRESS first.
        val intent = StockreportUtils.buildPdfIntent(file.absolutePath)
        currentViewData.state = ViewState.PDF_READY
        liveViewData.postValue(currentViewData)
        pdfIntent.postValue(intent)
    }

    private fun onCreatePdfIntentError(e: Throwable) {
        // A failed download returns to PDF_READY, not ERROR, with metadata untouched, so
        // createPdfIntent can be called again with the same metadata.
        currentViewData.state = ViewState.PDF_READY
        liveViewData.postValue(currentViewData)
        message.postValue(ViewModelMessage(R.string.srp_cannot_load_data))

        Log.e("F100Srp", "error creating pdf intent", e)
    }

    /**
     * The job runs on the main thread with the helper; if obtaining it fails, only a
     * purchase-failed message is posted and the view state is left as it was.
     */
    fun executeWithIabHelper(job: (IabHelper) -> Unit) {
        disposables.add(merchandiser.getIabHelper()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { job(it) }, Consumer { executeWithIabHelperError(it) })
        )
    }

    private fun executeWithIabHelperError(e: Throwable) {
        message.postValue(ViewModelMessage(R.string.common_purchase_failed))
        Log.e("F100Srp", "Error while getting iabhelper", e)
    }


    /**
     * Defaults describe an idle screen with no offer or report yet; latestReportDate starts as the
     * creation time until preload replaces it.
     */
    public data class ViewData(var state: ViewState = ViewState.IDLE,
                               var skuDetails: SkuDetails? = null,
                               var purchase: Purchase? = null,
                               private var unmapped: LocalStockreport? = null,
                               var metadata: StockreportMetadata? = null,
                               var latestReportDate: Date = Date())

    public enum class ViewState {
        IDLE,
        PROGRESS,
        ERROR,
        PDF_READY
    }

    /**
     * Carries the two zipped preload results together to onPreloadSuccess.
     */
    internal data class PreloadData(val inventory: Inventory, val latestReport: LatestReportResult)
}
