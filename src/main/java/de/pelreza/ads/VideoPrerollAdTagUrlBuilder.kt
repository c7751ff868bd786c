/*
 * Assembles the ad tag request URL for a video preroll. build() adds fixed request parameters, the
 * size, a time-based correlator and the consent string. Depending on one consent purpose, it also
 * adds device ID parameters. It then nests the targeting pairs from getCustomParamsAsQueryString
 * under cust_params. Any exception during assembly makes build() return null.
 */
package de.pelreza.ads

import android.app.Activity
import android.net.Uri
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.resources.Configuration
import de.pelreza.utils.consent.ConsentUtils
import de.pelreza.utils.consent.SourcePointPurposeId

@Suppress("unused")
class VideoPrerollAdTagUrlBuilder(
    private val activity: Activity,
    private val adUnit: AdUnit,
    private val adSize: AdSize,
    private val tcfConsentString: String,
    private val escenicId: String? = null,
    private val jobId: String? = null,
    private val advertisementModel: AdvertisementModel? = null
) {

    /**
     * The correlator comes from the current time in milliseconds, so calls made in different
     * milliseconds give different URLs.
     */
    fun build(): String? {
        try {
            val uriBuilder = Uri.parse("https://securepubads.g.doubleclick.net/gampad/ads").buildUpon()
            uriBuilder.appendQueryParameter("iu", "/3673/f100/appandroidvideo/" + adUnit.nexusValue)
            // Width and height are joined by x: a width of 640 and a height of 360 give 640x360.
            uriBuilder.appendQueryParameter("sz", "${adSize.width}x${adSize.height}")
            uriBuilder.appendQueryParameter("correlator", System.currentTimeMillis().toString())
            uriBuilder.appendQueryParameter("an", "de.pelreza")
            uriBuilder.appendQueryParameter("env", "vp")
            uriBuilder.appendQueryParameter("output", "xml_vast4")
            uriBuilder.appendQueryParameter("unviewed_position_start", "1")
            uriBuilder.appendQueryParameter("gdfp_req", "1")
            uriBuilder.appendQueryParameter("url", "de.pelreza")
            uriBuilder.appendQueryParameter("description_url", "de.pelreza")
            uriBuilder.appendQueryParameter("gdpr", "1")
            uriBuilder.appendQueryParameter("gdpr_consent", tcfConsentString)
            // With the purpose granted, the device ID is sent and is_lat is 0. Without it, no ID
            // is sent and is_lat is 1.
            if (ConsentUtils.hasPurposeGrantFor(SourcePointPurposeId.TCF_CPC.purposeId, activity)) {
                uriBuilder.appendQueryParameter("idtype", "adid")
                uriBuilder.appendQueryParameter("rdid", Configuration.getUUId())
                uriBuilder.appendQueryParameter("is_lat", "0")
            } else {
                uriBuilder.appendQueryParameter("is_lat", "1")
            }
            // The whole targeting string becomes one parameter value, so the builder encodes its &
            // and = characters and the pairs stay inside cust_params.
            uriBuilder.appendQueryParameter("cust_params", getCustomParamsAsQueryString())
            return uriBuilder.build().toString()
        } catch (ex: Exception) {
        }
        // Reached only when a step above threw; the exception is discarded.
        return null
    }

    private fun getCustomParamsAsQueryString(): String? {
        // This builder only collects and joins the targeting pairs, and its query is the result.
        val customParamsQueryParamBuilder = Uri.parse("").buildUpon()
        if (Configuration.isDfpTestAdsEnabled()) {
            customParamsQueryParamBuilder.appendQueryParameter("kw", "demoads_videoads")
        }
        customParamsQueryParamBuilder.appendQueryParameter("pn", "V0000P0000D0000T0000")
        // Job ID followed by content partner ID, each with a fallback: with both missing, this is
        // J0002P0000.
        customParamsQueryParamBuilder.appendQueryParameter("pnj", (jobId ?: "J0002") + (advertisementModel?.contentPartnerId ?: "P0000"))
        // pnd, jobid and contentid are added only when their source value is non-null, and the
        // content ID gets an esc- prefix.
        advertisementModel?.dataProviderId?.let {
            customParamsQueryParamBuilder.appendQueryParameter("pnd", it)
        }
        jobId?.let {
            customParamsQueryParamBuilder.appendQueryParameter("jobid", it)
        }
        escenicId?.let {
            customParamsQueryParamBuilder.appendQueryParameter("contentid", "esc-${it}")
        }
        // Repeats the consent check from build() and sends the result as 1 or 0.
        customParamsQueryParamBuilder.appendQueryParameter("tcf_cpc", if (ConsentUtils.hasPurposeGrantFor(SourcePointPurposeId.TCF_CPC.purposeId, activity)) "1" else "0")
        customParamsQueryParamBuilder.appendQueryParameter("bfrev", adUnit.bfRev)
        // sentiment is added only when both the hyscore and its sentiment are non-null.
        advertisementModel?.hyscore?.let { hyscore ->
            hyscore.sentiment?.let {
                customParamsQueryParamBuilder.appendQueryParameter("sentiment", it.toString())
            }
        }
        return customParamsQueryParamBuilder.build().query
    }
}
