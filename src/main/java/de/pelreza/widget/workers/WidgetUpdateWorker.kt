/*
 * Runs as a WorkManager job that refreshes every registered widget source. Each source's update
 * URL is fetched on the IO scheduler, and successful bodies are stored as LocalWidgetData rows.
 * Each stored source is then told to redraw on the main thread. doWork blocks until the merged
 * stream ends. It returns retry if the stream errored and success otherwise.
 */
package de.pelreza.widget.workers

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import de.pelreza.F100Application
import de.pelreza.sqlite.model.LocalWidgetData
import de.pelreza.utils.Auth0Utils
import de.pelreza.widget.WidgetDataSource
import de.pelreza.widget.WidgetProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

class WidgetUpdateWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Holds the running subscription, so doWork can dispose an unfinished one before starting a
     * new run.
     */
    private var disposable: Disposable? = null

    override fun doWork(): Result {
        if(disposable != null && !disposable!!.isDisposed){
            disposable!!.dispose()
        }
        val widgetIds = WidgetDataSource.getAllSources()

        val observables: MutableList<Observable<WidgetDataPackage>> = ArrayList()
        widgetIds.forEach { wi ->
            observables.add(getWidgetData(wi).subscribeOn(Schedulers.io()))
        }

        // doWork must not return before the asynchronous chain ends, so it waits here until
        // doFinally counts down on completion, error or disposal.
        val latch = CountDownLatch(1)
        var failed = false
        disposable = Observable.merge(observables)
                .flatMap(this@WidgetUpdateWorker::saveWidgetData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { latch.countDown() }
                .subscribe({
                    // Only sources whose fetch succeeded with a body are redrawn.
                    if(it.updated) {
                        WidgetProvider.notifyChange(it.dataSource)
                    }
                }, { e ->
                    Log.e("F100Wdg", "Error while updating widgets", e)
                    failed = true
                })

        latch.await()
        // With no sources the merge completes at once, so the result is success.
        return if (failed) Result.retry() else Result.success()
    }

    private fun getWidgetData(wi: WidgetDataSource): Observable<WidgetDataPackage> {
        return Observable.fromCallable {
                    val ret = WidgetDataPackage()
                    ret.dataSource = wi
                    // A new client is built per source with a 10-second connect timeout, and other
                    // timeouts keep the builder defaults.
                    val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
                    try {
                        val request = Request.Builder().url(wi.getUpdateUrl(context).toString()).apply {
                            if (Auth0Utils.isLoggedIn()) {
                                // The ID token is fetched synchronously, blocking this IO thread,
                                // and the header is only added when logged in.
                                addHeader("Authorization", "Bearer ${Auth0Utils.getIdToken().blockingGet()}")
                            }
                        }.build()
                        val resp = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // Only a successful response with a body counts as updated.
                        if (resp.isSuccessful && resp.body != null) {
                            ret.updated = true
                            ret.responseBody = resp.body?.string()
                        } else {
                            // The unread error body is closed, so its connection is released.
                            resp.body?.close()
                        }
                    } catch (e: Exception) {
                        // Unable to get response
                    }
                    // The package is always returned, with updated false on any exception or
                    // unsuccessful response, so a failed fetch does not error the merged stream.
                    // Only failures in saving reach the error handler.
                    ret
                }
    }

    private fun saveWidgetData(dataPackage: WidgetDataPackage): Observable<WidgetDataPackage> {
        return Observable.fromCallable {
            if (dataPackage.updated) {
                val dataStore = F100Application.getInstance().data
                // The row is matched on type name and source name together. The first match is
                // reused; otherwise a new row is created.
                var widgetData = dataStore.select(LocalWidgetData::class.java)
                        .where(LocalWidgetData.DATA_TYPE.eq(dataPackage.dataSource!!.type.name))
                        .and(LocalWidgetData.DATA_NAME.eq(dataPackage.dataSource!!.name)).get().firstOrNull()
                if (widgetData == null) {
                    widgetData = LocalWidgetData()
                    widgetData.dataType = dataPackage.dataSource!!.type.name
                    widgetData.dataName = dataPackage.dataSource!!.name
                }

                widgetData.updatedAt = Date()
                widgetData.content = dataPackage.responseBody

                // The write finishes before the package is emitted, so notifyChange only follows
                // stored content.
                dataStore.upsert(widgetData).blockingGet()
            }
            dataPackage
        }
    }

    /**
     * Carries one source's fetch result from getWidgetData through saveWidgetData to the
     * subscriber. responseBody is only set when updated is true.
     */
    class WidgetDataPackage {
        var dataSource: WidgetDataSource? = null
        var updated = false
        var responseBody: String? = null
    }

}
