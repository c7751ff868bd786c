/*
 * Wraps the Outbrain SDK's callback-based recommendation fetch in a Single for one page URL and
 * one widget. The widget's value identifies the widget, and its external id is attached only when
 * it is set.
 */
package de.pelreza.utils

import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener
import com.outbrain.OBSDK.Outbrain
import io.reactivex.Single

object OutbrainUtils {
    fun query(url: String, widget: OutbrainWidget): Single<OBRecommendationsResponse> =
        Single.create<OBRecommendationsResponse> { emitter ->
            // Build request object
            val request = OBRequest(url, widget.value)
            widget.externalId?.let {
                request.setExternalID(it)
            }

            // Request recommendations
            Outbrain.fetchRecommendations(request, object : RecommendationsListener {
                override fun onOutbrainRecommendationsSuccess(obRecommendationsResponse: OBRecommendationsResponse) {
                    emitter.onSuccess(obRecommendationsResponse)
                }

                // Failures reach the subscriber as errors; unlike the ad query, no timeout or
                // fallback is applied here.
                override fun onOutbrainRecommendationsFailure(exception: Exception) {
                    emitter.onError(exception)
                }
            })
        }
}
