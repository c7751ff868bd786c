/*
 * Requests ad targeting parameters from the Amazon ad SDK and turns its callback into a Single of
 * key-to-values pairs. The Single never fails. A disabled remote config flag, an SDK error, any
 * other error, or no answer within one second each yield an empty map.
 */
package de.pelreza.utils

import android.util.Log
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import de.pelreza.R
import de.pelreza.resources.Configuration
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class Matchbuy {
    companion object {
        fun query(): Single<Map<String, List<String>>> {
            if (!RemoteConfig.getBoolean(R.string.remote_config_matchbuy_enabled_key)) {
                return Single.just(HashMap())
            }

            // The timeout further down disposes this emitter after 1000 ms and signals an error,
            // which onErrorReturnItem replaces with an empty map; a callback that arrives later is
            // ignored.
            return Single.create<Map<String, List<String>>> { emitter ->
                val adRequest = DTBAdRequest()
                // Test mode requests only the single test slot; otherwise both live slot sizes are
                // requested.
                if (!Configuration.isDfpTestAdsEnabled()) {
                    adRequest.setSizes(
                        DTBAdSize(320, 50, "AMAZON_SLOT_UUID_320x50"),
                        DTBAdSize(300, 250, "AMAZON_SLOT_UUID_300x250")
                    )
                } else {
                    adRequest.setSizes(DTBAdSize(320, 50, "AMAZON_TEST_SLOT_UUID_320x50"))
                }

                // This runs when the emitter is disposed, which happens on timeout but also after
                // a result has been emitted, so the log line can appear after a success.
                emitter.setCancellable {
                    Log.d("F100Dfp", "Matchbuy Timeout")
                }

                adRequest.loadAd(object : DTBAdCallback {
                    override fun onFailure(adError: AdError) {
                        Log.d("F100Dfp", "Using 0 Matchbuy dimensions due to error '${adError.message}'")
                        emitter.onSuccess(HashMap())
                    }

                    override fun onSuccess(adResponse: DTBAdResponse) {
                        val customTargeting = adResponse.defaultDisplayAdsRequestCustomParams

                        Log.d("F100Dfp", "Using ${customTargeting.size} Matchbuy dimensions")
                        emitter.onSuccess(customTargeting)
                    }
                })
            }
                .timeout(1000, TimeUnit.MILLISECONDS)
                .onErrorReturnItem(HashMap<String, List<String>>())
        }
    }
}
