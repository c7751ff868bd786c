/*
 * Turns in-app purchases of stock reports into server documents and local PDF files, using a local
 * LocalStockreport table as the go-between. A purchase first saves a row with its ISIN, date and
 * name, then the purchase receipt JSON, and then sends both to the service's create call. The
 * returned document either replaces the row (logged in) or stamps the row with its uuid (logged
 * out). The recovery routine repeats these steps for rows left half done and hands mapped rows
 * over to the user's account. Every method blocks on its Rx, network and database calls, so this
 * work runs on whichever thread subscribes to the returned Single or Completable.
 */
package de.pelreza.utils

import android.content.Intent
import android.util.Log

import androidx.core.content.FileProvider

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.model.stockreport.StockreportMetadata
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.models.aktienreport.AktienreportPurchaseRequestModel
import de.pelreza.net.service.api.v3.StockreportService
import de.pelreza.resources.Configuration
import de.pelreza.service.aktienreport.data.model.DocumentDTO
import de.pelreza.sqlite.model.LocalStockreport
import de.pelreza.utils.premium.Merchandiser
import de.pelreza.utils.premium.billing.Purchase
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StockreportUtils {

    /**
     * Shared by the recovery routine and purchaseFlow, both of which consume purchases through its
     * billing helper before the receipt is stored on a row.
     */
    private val merchandiser = Merchandiser.getInstance()

    /**
     * Runs four steps in order: finish a stored row that is missing its purchase, create documents
     * for rows without a uuid, set the has-report flag, and move mapped rows into the logged-in
     * user's account. An exception in any blocking call ends the Completable with an error and
     * skips the steps after it.
     */
    fun processUnfinishedAndUnmappedPurchases(): Completable = Completable.fromCallable {
        // Looks up an owned purchase for the single product id taken from remote config. A null
        // purchase means there is nothing to recover, and the block is skipped.
        merchandiser.getInventory(listOf(RemoteConfig.getString(2131822115)))
                .blockingGet()
                .getPurchase(RemoteConfig.getString(2131822115))?.let { purchase ->

                    val unfinishedReports = F100Application.getInstance()
                            .data
                            .select(LocalStockreport::class.java)
                            .where(LocalStockreport.PURCHASE_JSON.isNull())
                            .get()
                            .firstOrNull()

                    // Only the first row whose purchase JSON is null gets the purchase. Such a row
                    // is what purchaseFlow leaves behind when it stops after persistReportBase.
                    unfinishedReports?.let { unfinishedReport ->
                        merchandiser.getIabHelper().blockingGet().consume(purchase)
                        persistReportPurchase(unfinishedReport, purchase.originalJson)

                        Log.d("F100Srp", "recovered and consumed a purchase")
                    }
                }

        // map reports
        val unmappedReports = F100Application.getInstance()
                .data
                .select(LocalStockreport::class.java)
                .where(LocalStockreport.UUID.isNull())
                .get()
                .toList()

        // Creates a document for each unmapped row on the io scheduler in parallel. The logged
        // number counts only successful mappings, because one failed mapping throws through
        // blockingGet and aborts the routine.
        Log.d("F100Srp", "mapped ${Observable.fromIterable(unmappedReports)
                .flatMap { stockreportItem ->
                    Single.fromCallable {
                        mapReportToDocument(stockreportItem) }.subscribeOn(Schedulers.io()).toObservable()
                }.toList().blockingGet().size} purchases to reports")

        // if we have reports (even unmapped) we show them
        if (!F100Application.getInstance()
                        .data
                        .select(LocalStockreport::class.java)
                        .where(LocalStockreport.UUID.notNull())
                        .get().toList().isEmpty()) {
            // Rows keep a uuid only in the logged-out branch of mapReportToDocument, because
            // logged-in mapping deletes the row.
            Log.d("F100Srp", "User has reports in database, enable Archive")
            setHasReport()
        }

        // if the user is logged in and doesnt have any mapped reports
        if (AuthUtils.isLoggedIn() && !hasReports()) {

            // check for reports in the user's account
            with(ApiServiceBuilder.service(StockreportService::class.java)
                    .list(AuthUtils.getAuthToken())
                    .blockingGet()) {

                // A failed response or a null body leaves the flag as it is. The hasReports check
                // above skips this network call once the flag is set.
                if (isSuccessful) {
                    body()?.let { reports ->
                        if (reports.isNotEmpty()) {
                            Log.d("F100Srp", "User has reports in his account, enable archive")
                            setHasReport()
                        }
                    }
                }
            }
        }

        // The table is queried again, so rows that were given a uuid a moment ago in this same run
        // are included.
        val localReports = F100Application.getInstance()
                .data
                .select(LocalStockreport::class.java)
                .where(LocalStockreport.UUID.notNull())
                .get()
                .toList()

        if (localReports.isNotEmpty() && AuthUtils.isLoggedIn()) {
            // The order id is read from each row's stored receipt JSON and sent so that these
            // purchases are linked to the account.
            with(ApiServiceBuilder.service(StockreportService::class.java)
                    .map(
                            AuthUtils.getAuthToken(),
                            localReports.map { Purchase("", it.purchaseJson!!, null).orderId})
                    .blockingGet()) {
                // Local rows are deleted only after the server accepts the mapping. On failure
                // they stay and are sent again on the next run.
                if (isSuccessful) {
                    // delete stuff locally but we have it in the account
                    F100Application.getInstance()
                            .data
                            .delete(localReports).blockingAwait()

                    Log.d("F100Srp", "mapped ${localReports.size} reports to user")
                    setHasReport()
                }
            }
        }
    }

    /**
     * Saves the base row before consuming the purchase. If the app stops after that, the row has
     * no purchase JSON, and processUnfinishedAndUnmappedPurchases can finish it from the store
     * inventory.
     */
    fun purchaseFlow(stockreportPurchaseParams: StockreportPurchaseParams, purchase: Purchase): Single<DocumentDTO> {
        return Single.fromCallable {
            // persist base params
            val stockreport = LocalStockreport()
            // The same stockreport object is passed to each later upsert, so all three writes
            // update one row.
            persistReportBase(stockreport, stockreportPurchaseParams)

            // consume purchase
            merchandiser.getIabHelper().blockingGet().consume(purchase)

            // persist purchase
            persistReportPurchase(stockreport, purchase.originalJson)

            // The flag is set before mapping, so it stays true even when the create call fails and
            // the row waits for recovery.
            setHasReport()
            // create document from stockreport params and purchase
            return@fromCallable mapReportToDocument(stockreport)
        }
    }

    private fun persistReportBase(
            stockreport: LocalStockreport,
            stockreportPurchaseParams: StockreportPurchaseParams
    ): LocalStockreport {

        stockreport.isin = stockreportPurchaseParams.isin

        // A null date defaults to today's date in yyyy-MM-dd form.
        stockreport.reportDate = if (stockreportPurchaseParams.date == null) {
            dateCurrentToString()
        } else {
            stockreportPurchaseParams.date
        }

        stockreport.instrumentName = stockreportPurchaseParams.name

        return F100Application
                .getInstance()
                .data
                .upsert(stockreport)
                .blockingGet()
    }

    private fun persistReportPurchase(
            stockreport: LocalStockreport,
            purchaseJson: String
    ): LocalStockreport {
        stockreport.purchaseJson = purchaseJson
        return F100Application
                .getInstance()
                .data
                .upsert(stockreport)
                .blockingGet()
    }

    private fun persistReportMapping(
            stockreport: LocalStockreport,
            documentDTO: DocumentDTO
    ): LocalStockreport {

        // The server's uuid and date overwrite the local values. reportIsOwned later matches the
        // row by this date.
        stockreport.uuid = documentDTO.uuid
        stockreport.reportDate = documentDTO.date

        return F100Application
                .getInstance()
                .data
                .upsert(stockreport)
                .blockingGet()
    }

    /**
     * The request succeeds only when the response is successful and has a body. Otherwise an
     * Exception is thrown and the row stays unmapped for a later retry.
     */
    @Throws(Exception::class)
    internal fun mapReportToDocument(stockreport: LocalStockreport): DocumentDTO {
        Log.d("F100Srp", "Mapping started")

        with(ApiServiceBuilder.service(StockreportService::class.java)
                .create(
                        AuthUtils.getAuthToken(F100Application.getInstance()),
                        AktienreportPurchaseRequestModel().apply {
                            date = stockreport.reportDate
                            isin = stockreport.isin
                            purchaseGoogleReceiptData = stockreport.purchaseJson
                        }
                ).blockingGet()) {

            val document = body()

            if (isSuccessful && document != null) {
                // Logged in, the document belongs to the account, so the local row is deleted.
                // Logged out, the row is kept with the uuid as the only local record of ownership.
                if (AuthUtils.isLoggedIn()) {
                    F100Application
                            .getInstance()
                            .data
                            .delete(stockreport)
                            .blockingAwait()
                } else {
                    persistReportMapping(stockreport, document)
                }

                Log.d("F100Srp", "Mapping finished")
                return document
            } else {
                throw Exception("mapping failed")
            }
        }
    }

    /**
     * Checks the same stockreport/ path under filesDir that downloadDocument writes to.
     */
    @Throws(IOException::class)
    fun pdfExists(metadata: StockreportMetadata) =
            File(F100Application.getInstance().filesDir, "stockreport/${metadata.buildFilename()}").exists()

    /**
     * Returns a file already in the cache without a network call. The order id is passed when the
     * caller is not logged in, as getReportPdfFile shows.
     */
    fun downloadDocument(metadata: StockreportMetadata, orderId: String?): Single<File> {
        return Single.fromCallable {
            if (metadata.uuid == null) {
                throw Exception("Can not download document without uuid")
            }

            // mkdirs creates the stockreport folder if it is missing, and its result is not
            // checked. createNewFile or the stream below fail if the folder cannot be made.
            F100Application.getInstance().filesDir.let { f100ApptDir ->
                File(f100ApptDir, "stockreport/").mkdirs()
                File(f100ApptDir, "stockreport/${metadata.buildFilename()}")
            }.let { targetFile ->
                if (targetFile.exists()) {
                    return@fromCallable targetFile
                }

                with(ApiServiceBuilder.service(StockreportService::class.java)
                        .pdf(AuthUtils.getAuthToken(), metadata.uuid, orderId)
                        .blockingGet()) {

                    val body = body()
                    if (isSuccessful && body != null) {
                        val buffer = ByteArray(4096)
                        val inputStream = body.byteStream()
                        // If the output stream cannot be opened, the input stream is closed here,
                        // because the finally block below has not been entered yet.
                        val outStream = try {
                            targetFile.createNewFile()
                            FileOutputStream(targetFile)
                        } catch (e: Exception) {
                            inputStream.close()
                            throw e
                        }
                        try {
                            targetFile.createNewFile()
                            // contentLength is only logged. For a body of unknown length it is -1.
                            val totalBytes = body.contentLength()

                            // Copies the body in 4096-byte chunks until read returns -1. For
                            // example, a 10000-byte body is read as 4096, 4096 and 1808 bytes
                            // before -1 ends the loop.
                            while (true) {
                                val readBytes = inputStream.read(buffer)

                                if (readBytes == -1) {
                                    outStream.flush()
                                    Log.d("F100Srp", "File ${metadata.buildFilename()} ($totalBytes bytes) downloaded")
                                    return@fromCallable targetFile
                                } else {
                                    outStream.write(buffer, 0, readBytes)
                                }
                            }
                        } catch (e: Exception) {
                            // Removes the partial file, so a later call does not find a cut-off
                            // file and return it as cached.
                            targetFile.delete()
                            throw e
                        } finally {
                            inputStream.close()
                            outStream.close()
                        }
                    } else {
                        throw Exception("File request failed")
                    }
                }
                targetFile
            }
        }
    }

    /**
     * metadata is null whenever owned is false.
     */
    data class ReportOwnedResult(val owned: Boolean, val metadata: StockreportMetadata? = null)

    /**
     * Asks the service for the latest report for the ISIN and throws when the response fails or
     * the list is empty. Only the first list entry is checked. Logged out, ownership needs a local
     * row with the same ISIN and date and a uuid, and the metadata is built from that row. Logged
     * in, it needs a non-empty uuid on that entry, and the caller's name labels the metadata.
     */
    fun reportIsOwned(
            isin: String,
            date: String?,
            name: String
    ): Single<ReportOwnedResult> {
        return Single.fromCallable {
            with(ApiServiceBuilder.service(StockreportService::class.java)
                    .latest(AuthUtils.getAuthToken(), isin)
                    .blockingGet()) {

                val reportList = body()

                if (!isSuccessful || reportList == null || reportList.isEmpty()) {
                    throw Exception("error getting latest")
                }

                if (!AuthUtils.isLoggedIn()) {
                    with(F100Application
                            .getInstance()
                            .data
                            .select(LocalStockreport::class.java)
                            .where(LocalStockreport.ISIN.eq(isin))
                            .and(LocalStockreport.REPORT_DATE.eq(reportList[0].date))
                            .get()
                            .firstOrNull()) {

                        if (this != null && uuid != null) {
                            setHasReport()
                            return@fromCallable ReportOwnedResult(true,
                                    StockreportMetadata(
                                        uuid,
                                        this.isin, instrumentName,
                                        reportDate)
                            )
                        }
                    }
                } else {
                    with(reportList[0]) {
                        if (!uuid.isNullOrEmpty()) {
                            setHasReport()
                            return@fromCallable ReportOwnedResult(true,
                                    StockreportMetadata(
                                        uuid,
                                        this.isin, name,
                                        this.date)
                            )
                        }
                    }
                }

                return@fromCallable ReportOwnedResult(false)
            }
        }
    }

    /**
     * Logged-in users download the file with their auth token alone. Logged-out users need a local
     * row with the same uuid, whose receipt provides the order id for the download.
     */
    fun getReportPdfFile(metadata: StockreportMetadata): Single<File> =
            Single.fromCallable {
                if (AuthUtils.isLoggedIn()) {
                    return@fromCallable downloadDocument(metadata, null).blockingGet()
                } else {
                    with(F100Application
                            .getInstance()
                            .data
                            .select(LocalStockreport::class.java)
                            .where(LocalStockreport.UUID.eq(metadata.uuid))
                            .get()
                            .firstOrNull()) {

                        if (this != null && uuid != null) {
                            return@fromCallable downloadDocument(
                                    metadata,
                                    Purchase("", purchaseJson, "").orderId)
                                    .blockingGet()
                        } else {
                            throw Exception("File not found!")
                        }
                    }
                }
            }

    fun buildPdfIntent(path: String): Intent = Intent(Intent.ACTION_VIEW).apply {
            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the content URI. NO_HISTORY
            // keeps the viewer out of the back stack.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION

            // The authority must match the FileProvider declared for the app, and the path must
            // lie in a folder that provider shares. Otherwise getUriForFile throws
            // IllegalArgumentException.
            data = FileProvider.getUriForFile(
                    F100Application.getInstance(),
                    "de.pelreza.fileprovider",
                    File(path))
        }

    /**
     * A new SimpleDateFormat is made on each call, because that class is not thread-safe and these
     * helpers run on Rx threads. parse throws ParseException for text that does not fit
     * yyyy-MM-dd.
     */
    fun stringToDate(dateString: String) = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).parse(dateString)
    fun dateCurrentToString() = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).format(Date())

    fun hasReports() = Configuration.getBoolean(R.string.config_user_has_report)

    /**
     * This object only ever sets the flag to true and never clears it.
     */
    fun setHasReport() = Configuration.setBoolean(R.string.config_user_has_report, true)
}
