/*
 * Builds an ad slot query that carries the user's consent string and runs it as a blocking HTTP
 * call inside an RxJava Single. It turns the matching slot from the JSON response into a map of
 * custom targeting values. One OkHttpClient with a persistent cookie jar is created when the
 * object is first accessed and shared by every query. The Single never signals an error: a
 * disabled remote-config flag, a non-success status, a missing slot, any exception or a run longer
 * than 600 ms all yield an empty map.
 */
package de.pelreza.utils

import android.net.Uri
import android.util.Log
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.model.YieldlabSlot
import de.pelreza.resources.Configuration
import de.pelreza.utils.gson.MappedGson
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object Yieldlab {

    private val httpClient: OkHttpClient

    /**
     * The cookie store is backed by shared preferences of the application instance, so cookies
     * outlive the process; F100Application.getInstance() must already be usable when this object
     * is first touched.
     */
    init {
        val cookieJar =
            PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(F100Application.getInstance()))
        val okhttpBuilder = OkHttpClient.Builder().cookieJar(cookieJar)
        httpClient = okhttpBuilder.build()
    }

    /**
     * fromCallable runs nothing until subscription, and the blocking execute then happens on the
     * subscribing thread; the 600 ms timeout and the empty-map fallback are applied to the whole
     * callable.
     */
    fun query(consent: String): Single<Map<String, List<String>>> =
        Single.fromCallable<Map<String, List<String>>> {
            val customTargetings: MutableMap<String, List<String>> = mutableMapOf()

            // When the flag is off, no request is made and the empty map is returned at once.
            if (!RemoteConfig.getBoolean(R.string.remote_config_yieldlab_enabled_key)) return@fromCallable customTargetings

            // The same id is used in the URL path and again to pick the matching slot out of the
            // response array.
            val slotId: Long = if (Configuration.isDfpTestAdsEnabled()) {
                40947L
            } else {
                907211L
            }

            // appendQueryParameter encodes the consent string, and ts changes on every call.
            val url = Uri.Builder()
                .encodedPath("https://ad.yieldlab.net/yp/")
                .appendPath(slotId.toString())
                .appendQueryParameter("ts", System.currentTimeMillis().toString())
                .appendQueryParameter("json", "true")
                .appendQueryParameter("pvid", "1")
                .appendQueryParameter("gdpr", "true")
                .appendQueryParameter("consent", consent)
                .build()
                .toString()

            val request = Request.Builder()
                .url(url)
                .build()

            // The journal uses this as the log timestamp, while the duration comes from OkHttp's
            // own send and receive times.
            val sentRequestAtMillis = System.currentTimeMillis()

            val okhttpResponse = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))

            // peekBody(Long.MAX_VALUE) copies the body without consuming it, so body.string()
            // below can still read it.
            Journal.logNetworkRequest(
                okhttpResponse.code,
                okhttpResponse.request.method,
                okhttpResponse.receivedResponseAtMillis - okhttpResponse.sentRequestAtMillis,
                okhttpResponse.request.url.toString(),
                null,
                okhttpResponse.peekBody(Long.MAX_VALUE).string(),
                sentRequestAtMillis,
                "Manual (fix me)"
            )

            val yieldlabResponseBody = okhttpResponse.body
            // A non-2xx status or a missing body leaves the map empty.
            if (okhttpResponse.isSuccessful && yieldlabResponseBody != null) {
                val yieldlabResponseBodyString = yieldlabResponseBody.string()
                val yieldlabSlots = MappedGson.get().fromJson(yieldlabResponseBodyString, Array<YieldlabSlot>::class.java)
                // Only the first slot matching the requested slot id is used
                val slot = yieldlabSlots.firstOrNull { it.getId() == slotId }
                if (slot != null) {
                    // A matching slot fills exactly three keys, each holding a single-element
                    // list.
                    customTargetings["ylid"] = listOf(slot.getId().toString())
                    customTargetings["ylidr"] = listOf(slot.getPriceRange())
                    customTargetings["pvid"] = listOf(slot.getPvId())
                }
            }
            okhttpResponse.close()
            Log.d("F100Dfp", "Using " + customTargetings.size + " Yieldlab dimensions")
            customTargetings
        }.timeout(600, TimeUnit.MILLISECONDS)
            .onErrorReturnItem(mutableMapOf())
}
