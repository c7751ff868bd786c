/*
 * Drives a stock report purchase screen through one shared ViewData object that it updates in
 * place and republishes through LiveData. init loads two things in parallel on the io scheduler:
 * whether the report is already owned, and the billing inventory for the unlimited-reports SKU. A
 * purchase passed to processPurchase returns a document that fills in the metadata.
 * createPdfIntent then resolves that metadata to a file and emits a one-shot Intent through
 * pdfIntent. Each flow sets the state to PROGRESS on subscribe, and init must run before
 * processPurchase because that method reads the lateinit params.
 */
package de.pelreza.fragment.stockreport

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
import de.pelreza.utils.StockreportUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.premium.Merchandiser
import de.pelreza.utils.premium.billing.IabHelper
import de.pelreza.utils.premium.billing.Inventory
import de.pelreza.utils.premium.billing.Purchase
import de.pelreza.utils.premium.billing.SkuDetails

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

class StockreportPurchaseViewModel : BaseViewModel() {
    private lateinit var params: StockreportPurchaseParams

    private val merchandiser: Merchandiser = Merchandiser.getInstance()

    /**
     * The same reference is posted on every change, so observers get the live object rather than a
     * snapshot of it.
     */
    private val currentData = ViewData()
    private val liveViewData = MutableLiveData<ViewData>()
    val viewData: LiveData<ViewData>
        get() = liveViewData

    /**
     * LiveEvent delivers each Intent only once, so an observer that attaches again does not reopen
     * the PDF.
     */
    val pdfIntent = LiveEvent<Intent>()

    fun init(params: StockreportPurchaseParams) {
        this.params = params

        // zip emits only after both sources succeed; if either one fails, onPreloadError runs and
        // the other result is discarded.
        disposables.add(
            Single.zip(
                StockreportUtils.reportIsOwned(
                    this.params.isin,
                    this.params.date,
                    this.params.name
                ).subscribeOn(Schedulers.io()),
                merchandiser.getInventory(listOf(RemoteConfig.getString(R.string.SKU_REPORTS_UNLIMITED)))
                    .subscribeOn(Schedulers.io()),
                BiFunction<StockreportUtils.ReportOwnedResult, Inventory, PreloadData> { reportOwned, inventory ->
                    PreloadData(inventory, reportOwned.metadata)
                })
                .doOnSubscribe {
                    // postValue is used because the subscribeOn call placed after this step makes
                    // doOnSubscribe run on an io thread.
                    currentData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentData)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::onPreloadSuccess,
                    this::onPreloadError
                )
        )
    }

    /**
     * For example, when the report is owned, metadata is non-null and the state ends as PDF_READY;
     * otherwise it stays IDLE with the SKU details and any existing purchase filled in.
     */
    private fun onPreloadSuccess(preloadData: PreloadData) {
        currentData.state = ViewState.IDLE

        currentData.skuDetails =
            preloadData.inventory.getSkuDetails(RemoteConfig.getString(R.string.SKU_REPORTS_UNLIMITED))
        currentData.purchase =
            preloadData.inventory.getPurchase(RemoteConfig.getString(R.string.SKU_REPORTS_UNLIMITED))

        //metadata is only present when the report is already owned
        preloadData.metadata?.let {
            currentData.metadata = it
            currentData.state = ViewState.PDF_READY
        }

        liveViewData.postValue(currentData)
    }

    private fun onPreloadError(error: Throwable) {
        currentData.state = ViewState.ERROR
        liveViewData.postValue(currentData)
        message.postValue(ViewModelMessage(R.string.stockreport_load_details_error))
        Log.e("F100", "Error in while preloading data", error)
    }

    fun processPurchase(purchase: Purchase) {
        disposables.add(
            StockreportUtils.purchaseFlow(this.params, purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // observeOn sits above this step, so doOnSubscribe runs on the thread that
                    // subscribes, not on the main-thread scheduler.
                    currentData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentData)
                }
                .subscribe(
                    this::onProcessPurchaseSuccess,
                    this::onProcessPurchaseError
                )
        )
    }

    private fun onProcessPurchaseSuccess(documentDto: DocumentDTO) {
        currentData.state = ViewState.PDF_READY
        // Copies the purchased document's uuid, isin, instrument name and date into the same
        // metadata shape that the owned-report preload produces.
        currentData.metadata = StockreportMetadata(
            documentDto.uuid,
            documentDto.isin,
            documentDto.instrumentName,
            documentDto.date
        )
        liveViewData.postValue(currentData)
    }

    private fun onProcessPurchaseError(error: Throwable) {
        currentData.state = ViewState.ERROR
        liveViewData.postValue(currentData)
        message.postValue(ViewModelMessage(R.string.stockreport_load_details_error))
        Log.e("F100", "Error while processing purchase", error)
    }

    fun createPdfIntent(metadata: StockreportMetadata) {
        // clear disposes all pending work, including a preload or purchase flow that is still
        // running, and keeps the container usable for the add that follows.
        disposables.clear()
        disposables.add(
            StockreportUtils.getReportPdfFile(metadata)
                .doOnSubscribe {
                    currentData.state = ViewState.PROGRESS
                    liveViewData.postValue(currentData)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { file ->
                        onCreatePdfIntent(file)
                    },
                    { onCreatePdfIntentError(it) }
                )
        )
    }

    private fun onCreatePdfIntent(file: File) {
        val pdfIntent = StockreportUtils.buildPdfIntent(file.absolutePath)
        currentData.state = ViewState.PDF_READY
        liveViewData.postValue(currentData)
        // The view state is posted before the intent, so the screen leaves PROGRESS before the PDF
        // is opened.
        this.pdfIntent.postValue(pdfIntent)
    }

    private fun onCreatePdfIntentError(error: Throwable) {
        // Falls back to PDF_READY rather than ERROR, keeping the metadata so that the PDF can be
        // requested again.
        currentData.state = ViewState.PDF_READY
        liveViewData.postValue(currentData)
        message.postValue(ViewModelMessage(R.string.stockreport_load_details_error))
        Log.e("F100Srp", "error creating pdf intent", error)
    }

    /**
     * The job runs on the main thread with the helper; a failure only posts a billing message and
     * leaves the view state unchanged.
     */
    fun executeWithIabHelper(job: (IabHelper) -> Unit) {
        disposables.add(
            merchandiser.getIabHelper()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(job, this::executeWithIabHelperError)
        )
    }

    private fun executeWithIabHelperError(error: Throwable) {
        message.postValue(ViewModelMessage(R.string.stockreport_billing_error))
        Log.e("F100Srp", "Error while getting iabhelper", error)
    }

    enum class ViewState {
        IDLE, PROGRESS, ERROR, PDF_READY
    }

    /**
     * All fields are var so that the single currentData instance can be changed in place between
     * posts.
     */
    data class ViewData(
        var state: ViewState = ViewState.IDLE,
        var skuDetails: SkuDetails? = null,
        var purchase: Purchase? = null,
        private var unmapped: LocalStockreport? = null,
        var metadata: StockreportMetadata? = null
    )

    /**
     * Pairs the two zipped preload results; metadata is null when the report is not owned.
     */
    internal data class PreloadData(
        val inventory: Inventory,
        val metadata: StockreportMetadata?
    )
}
