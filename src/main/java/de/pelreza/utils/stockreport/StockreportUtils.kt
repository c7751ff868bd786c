package de.pelreza.utils.stockreport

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
import de.pelreza.utils.AuthUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.premium.Merchandiser
import de.pelreza.utils.premium.billing.Purchase
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StockreportUtils {

    private val merchandiser = Merchandiser.getInstance()

    /**
     * Prüfe auf nicht zuordbare oder geconsumete Käufe. Ordne alles Nötige zu
     */
    fun processUnfinishedAndUnmappedPurchases(): Completable {
        // Runs blocking in this order: recover a consumed purchase whose row has no purchase JSON,
        // map rows without UUID, set the archive flag, then for logged-in users move device-mapped
        // reports to the account.
        return Completable.fromCallable {
            val inventory =
                    merchandiser.getInventory(listOf(RemoteConfig.getString(R.string.premium_stockreports)))
                            .blockingGet()
            // Find the unfinished purchase from the inventory
            val purchase =
                    inventory.getPurchase(RemoteConfig.getString(R.string.premium_stockreports))
            // find pending stockreports not mapped but consumed
            val stockreport = F100Application.getInstance().data
                    .select(LocalStockreport::class.java)
                    .where(LocalStockreport.PURCHASE_JSON.isNull)
                    .get().firstOrNull()
            // checks
            if (purchase != null && stockreport != null) {
                // if buy purchase not consumed, consume and remap
                merchandiser.iabHelper.blockingGet().consume(purchase)
                // The purchase is consumed but the row never got its purchase JSON, so storing it
                // here lets the mapping query below pick this row up, since its UUID is still
                // null.
                persistReportPurchase(stockreport, purchase.originalJson!!)
                Log.d("F100Srp", "recovered and consumed a purchase")
            }
            // Rows without UUID have not been registered with the API yet; this includes a row
            // recovered just above.
            val notMappedStockreports =
                    F100Application.getInstance().data.select(LocalStockreport::class.java)
                            .where(LocalStockreport.UUID.isNull).get().toList()
            // Each mapping runs in parallel on the io scheduler and toList waits for all of them;
            // one failed mapping makes blockingGet throw and fails this Completable.
            Log.d(
                    "F100Srp", "mapped " + Observable.fromIterable(notMappedStockreports)
                    .flatMap {
                        Single.fromCallable {
                            mapReportToDocument(it)
                        }.subscribeOn(Schedulers.io()).toObservable()
                    }.toList().blockingGet().size + " purchases to reports"
            )

            // Rows mapped while logged in are deleted in mapReportToDocument, so rows with a UUID
            // are reports mapped on this device while logged out.
            val mappedReportExists =
                    F100Application.getInstance().data.select(LocalStockreport::class.java)
                            .where(LocalStockreport.UUID.notNull())
                            .get().toList().isNotEmpty()

            if (mappedReportExists) {
                Log.d("F100Srp", "User has reports in database, enable Archive")
                setHasReport()
            }

            // The steps below need an auth token.
            if (!AuthUtils.isLoggedIn()) {
                // Remap nothing, user is not logged in
                return@fromCallable Unit
            }

            // check if the user has reports in his account
            if (!hasReports()) {
                // The account is only asked while the flag is unset; nothing here resets it to
                // false.
                val response = ApiServiceBuilder.service(StockreportService::class.java).list(
                        AuthUtils.getAuthToken()
                ).blockingGet()
                if (response.isSuccessful) {
                    val reports = response.body()
                    if (reports?.isNotEmpty() == true) {
                        Log.d("F100Srp", "User has reports in his account, enable archive")
                        setHasReport()
                    }
                }
            }

            // find pending mapped purchases
            val mappedReports =
                    F100Application.getInstance().data.select(LocalStockreport::class.java)
                            .where(LocalStockreport.UUID.notNull())
                            .get().toList()
            if (mappedReports.isEmpty()) {
                // Remap nothing
                return@fromCallable Unit
            }
            // remap pending purchases
            val response = ApiServiceBuilder.service(StockreportService::class.java).map(
                    AuthUtils.getAuthToken(),
                    mappedReports.map { Purchase("", it.purchaseJson!!, null).orderId }
            ).blockingGet()
            if (response.isSuccessful) {
                // Rows are deleted only after a successful response, so a failed call leaves them
                // for the next run.
                F100Application.getInstance().data.delete(mappedReports).blockingAwait()
                Log.d("F100Srp", "mapped " + mappedReports.size + " reports to user")
                // remember that the user has one report on his account if we remap it with the remote account
                setHasReport()
            }
        }
    }

    /**
     * finish purchase flow
     */
    fun purchaseFlow(
            params: StockreportPurchaseParams,
            purchase: Purchase
    ): Single<DocumentDTO> {
        // The base row is saved before the purchase is consumed, so a failure between the steps
        // leaves a row with null purchase JSON, which is what
        // processUnfinishedAndUnmappedPurchases looks for.
        return Single.fromCallable {
            // create empty stockreport
            val stockreport = LocalStockreport()
            // fill base master data
            persistReportBase(stockreport, params)
            // consume purchase
            merchandiser.iabHelper.blockingGet().consume(purchase)
            // add purchase data to stockreport
            persistReportPurchase(stockreport, purchase.originalJson!!)
            // remember that the user has at least one report on device
            setHasReport()
            // map report to the api
            mapReportToDocument(stockreport)
        }
    }

    /**
     * create a purchase with no payment and map that to the user
     */
    fun freePeriodFlow(params: StockreportPurchaseParams): Single<DocumentDTO> {
        // No billing is involved; persistReportFreePeriod writes a generated order ID in place of
        // store purchase data.
        return Single.fromCallable {
            // create empty stockreport
            val stockreport = LocalStockreport()
            // fill base master data
            persistReportBase(stockreport, params)
            // add purchase data to stockreport
            persistReportFreePeriod(stockreport)
            // remember that the user has at least one report on device
            setHasReport()
            // map report to the api
            mapReportToDocument(stockreport)
        }
    }

    /**
     * Fill database entry with base data
     */
    internal fun persistReportBase(
            stockreport: LocalStockreport,
            params: StockreportPurchaseParams
    ): LocalStockreport {
        stockreport.isin = params.isin
        // Without a date from the caller today's date is used, formatted as yyyy-MM-dd.
        stockreport.reportDate = params.date ?: dateCurrentToString()
        stockreport.instrumentName = params.name
        // The passed object is mutated and upserted; callers keep using that same object
        // afterwards.
        return F100Application.getInstance().data.upsert(stockreport).blockingGet()
    }

    /**
     * Fill database entry with purchase data
     */
    internal fun persistReportPurchase(
            stockreport: LocalStockreport,
            purchaseJson: String
    ): LocalStockreport {
        stockreport.purchaseJson = purchaseJson
        return F100Application.getInstance().data.upsert(stockreport).blockingGet()
    }

    /**
     * Fill database entry with purchase data
     */
    internal fun persistReportFreePeriod(stockreport: LocalStockreport): LocalStockreport {
        // Each free period gets a unique order ID of the form GPA.<random UUID>_FREE.
        stockreport.purchaseJson =
                "{ \"orderId\": \"GPA." + java.util.UUID.randomUUID().toString() + "_FREE\" }"
        return F100Application.getInstance().data.upsert(stockreport).blockingGet()
    }

    /**
     * Fill database entry with mapping data
     */
    private fun persistReportMapping(
            stockreport: LocalStockreport,
            document: DocumentDTO
    ): LocalStockreport {
        stockreport.uuid = document.uuid
        // The server's date replaces the local one, so the REPORT_DATE lookup in getLatestReport,
        // which compares against server dates, finds this row.
        stockreport.reportDate = document.date
        return F100Application.getInstance().data.upsert(stockreport).blockingGet()
    }

    /**
     * map a google purchase and a stockreport to the api
     */
    @Throws(Exception::class)
    internal fun mapReportToDocument(stockreport: LocalStockreport): DocumentDTO {
        Log.d("F100Srp", "Mapping started")

        val request = AktienreportPurchaseRequestModel()
        request.date = stockreport.reportDate
        request.isin = stockreport.isin
        request.purchaseGoogleReceiptData = stockreport.purchaseJson

        val response = ApiServiceBuilder.service(StockreportService::class.java)
                .create(AuthUtils.getAuthToken(F100Application.getInstance()), request)
                .blockingGet()
        val document = response.body()
        // A non-2xx response or empty body throws, so the calling Single errors and the row keeps
        // a null UUID to be retried by processUnfinishedAndUnmappedPurchases.
        if (!response.isSuccessful || document == null) {
            throw Exception("mapping failed")
        }
        // check if the user is logged in
        if (AuthUtils.isLoggedIn()) {
            // delete stockreport cache entry
            F100Application.getInstance().data.delete(stockreport).blockingAwait()
        } else {
            // persist uuid into cache db
            persistReportMapping(stockreport, document)
        }
        Log.d("F100Srp", "Mapping finished")
        return document
    }

    /**
     * Checks if a PDF for a report exists on the filesystem
     *
     * @param metadata Metadata of the stockreport to download
     */
    fun pdfExists(metadata: StockreportMetadata): Boolean {
        // Uses the same path as downloadDocument, which treats an existing file as already
        // downloaded.
        return File(
                F100Application.getInstance().filesDir,
                "stockreport/" + metadata.buildFilename()
        ).exists()
    }

    /**
     * Downloads a PDF for a report and returns the localFile pointer
     *
     * @param metadata Metadata of the stockreport to download
     */
    fun downloadDocument(
            metadata: StockreportMetadata,
            orderId: String?
    ): Single<File> {
        return Single.fromCallable {
            if (metadata.uuid == null) {
                throw Exception("Can not download document without uuid")
            }
            // mkdirs leaves an existing directory as it is.
            File(F100Application.getInstance().filesDir, "stockreport/").mkdirs()

            val localFile = File(
                    F100Application.getInstance().filesDir,
                    "stockreport/" + metadata.buildFilename()
            )
            // An existing file is returned without a request; partly written files are deleted on
            // failure below, so an existing file here is a finished download.
            if (localFile.exists()) {
                return@fromCallable localFile
            }

            val remoteFile = ApiServiceBuilder.service(
                    StockreportService::class.java
            ).pdf(
                    AuthUtils.getAuthToken(),
                    metadata.uuid,
                    orderId
            ).blockingGet()

            val body = remoteFile.body()
            if (!remoteFile.isSuccessful || body == null) {
                throw Exception("File request failed")
            }

            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(4096)
            val inputStream: InputStream = body.byteStream()
            val outputStream: OutputStream = try {
                localFile.createNewFile()
                FileOutputStream(localFile)
            } catch (e: Exception) {
                inputStream.close()
                throw e
            }
            try {
                localFile.createNewFile()
                val fileSize: Long = body.contentLength()
                while (true) {
                    val size = inputStream.read(buffer)
                    if (size == -1) break
                    outputStream.write(buffer, 0, size)
                }
                outputStream.flush()
                Log.d(
                        "F100Srp",
                        "File " + metadata.buildFilename() + " (" + fileSize + " bytes) downloaded"
                )
            } catch (e: Exception) {
                // The partial file is removed so pdfExists and the check above don't report it as
                // downloaded; the error is rethrown.
                localFile.delete()
                throw e
            } finally {
                // Both streams are closed on success and on failure.
                inputStream.close()
                outputStream.close()
            }
            localFile
        }
    }

    /**
     * Get the latest report for a given ISIN and returns {LatestReportResult}
     *
     * @param isin ISIN to search a report for
     * @return {LatestReportResult} result of the report and metadata if exist
     */
    fun getLatestReport(isin: String, name: String): Single<LatestReportResult> {
        return Single.fromCallable {
            val latestResponse = ApiServiceBuilder.service(
                    StockreportService::class.java
            ).latest(
                    AuthUtils.getAuthToken(),
                    isin
            ).blockingGet()
            val latest =
                    latestResponse.body()
                            ?.first { element -> element.isin == isin }
            if (!latestResponse.isSuccessful || latest == null) {
                throw Exception("error getting latest")
            }

            // Logged in, ownership comes from the remote UUID; logged out, from a local row
            // matching the ISIN and the server's report date.
            if (AuthUtils.isLoggedIn()) {
                if (latest.uuid?.isNotEmpty() == true) {
                    setHasReport()
                    // return remote match
                    return@fromCallable LatestReportResult(
                            metadata = StockreportMetadata(
                                    uuid = latest.uuid,
                                    isin = latest.isin,
                                    name = name,
                                    date = latest.date
                            )
                    )
                }
            } else {
                val localLatest =
                        F100Application.getInstance().data.select(LocalStockreport::class.java)
                                .where(LocalStockreport.ISIN.eq(isin))
                                .and(LocalStockreport.REPORT_DATE.eq(latestResponse.body()!![0].date))
                                .get().firstOrNull()
                // A local row without UUID was never mapped, so it does not count as owned.
                if (localLatest != null && localLatest.uuid != null) {
                    setHasReport()
                    // return local match
                    return@fromCallable LatestReportResult(
                            metadata = StockreportMetadata(
                                    uuid = localLatest.uuid,
                                    isin = localLatest.isin,
                                    name = localLatest.instrumentName,
                                    date = localLatest.reportDate
                            )
                    )
                }
            }
            // return not owned result
            LatestReportResult(
                    StockreportMetadata(
                            uuid = null,
                            isin = latest.isin,
                            name = name,
                            date = latest.date
                    )
            )
        }
    }

    /**
     * Returns a handler to the report PDF file on success download
     */
    fun getReportPdfFile(metadata: StockreportMetadata): Single<File> {
        return Single.fromCallable {
            // Logged-in downloads need no order ID; logged-out downloads pass the order ID from
            // the locally stored purchase.
            return@fromCallable if (AuthUtils.isLoggedIn()) {
                // download file from remote file server
                downloadDocument(
                        metadata,
                        null
                ).blockingGet()
            } else {
                // download file from remote file server with local orderId
                val localStockreport =
                        F100Application.getInstance().data.select(LocalStockreport::class.java)
                                .where(LocalStockreport.UUID.eq(metadata.uuid))
                                .get().firstOrNull()

                // Without a local mapped row there is no order ID to send, so the Single errors.
                if (localStockreport != null && localStockreport.uuid != null) {
                    downloadDocument(
                            metadata,
                            Purchase("", localStockreport.purchaseJson, "").orderId
                    ).blockingGet()
                } else {
                    throw Exception("File not found!")
                }
            }
        }
    }

    /**
     * Generates an Intent to show a report PDF file
     */
    fun buildPdfIntent(path: String): Intent {
        // The authority must match the provider declared for the app, and the path must be inside
        // a directory that provider exposes, otherwise getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(
                F100Application.getInstance(),
                "de.pelreza.fileprovider",
                File(path)
        )

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = fileUri
        // The viewer gets read access to the content URI only through this flag; NO_HISTORY keeps
        // the viewer out of the back stack.
        intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
        return intent
    }

    /**
     * Converts an ISO date (2017-06-08) to a date object
     *
     * @param value ISO date
     * @return date object
     */
    fun stringToDate(value: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).parse(value)


    fun dateCurrentToString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).format(Date())

    /* check if user has a report stored locally or on his account */
    fun hasReports() = Configuration.getBoolean(R.string.config_user_has_report)

    /* remember that user had a report and show the archive from now on */
    fun setHasReport() = Configuration.setBoolean(R.string.config_user_has_report, true)

    /**
     * Describes the result of a remote search for a need
     * @param metadata {ReportMetadata}: Data of the metadata
     */
    data class LatestReportResult(val metadata: StockreportMetadata) {
        // Owned means a UUID is known; getLatestReport only sets one for a remote or local match.
        val isOwned: Boolean
            get() = metadata.uuid != null
    }
}
