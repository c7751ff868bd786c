// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): makes the consent flow for an activity. Its consent step shows no message: it stores the
// consent of a user who accepts all (see SpUtils) and calls onConsentReady and onSpFinished on the main thread.
package com.sourcepoint.cmplibrary.creation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.sourcepoint.cmplibrary.util.SpUtils

fun makeConsentLib(spConfig: SpConfig, activity: Activity, spClient: SpClient): SpConsentLib =
    AcceptingConsentLib(spConfig, activity, spClient)

private class AcceptingConsentLib(
    private val spConfig: SpConfig,
    private var activity: Activity?,
    private var client: SpClient?
) : SpConsentLib {
    private val handler = Handler(Looper.getMainLooper())

    override fun loadMessage() = answer()

    override fun loadPrivacyManager(pmId: String, campaignType: CampaignType) = answer()

    // every vendor and purpose is consented to already (the user accepted all)
    override fun customConsentTo(
        vendors: List<String>, categories: List<String>, legIntCategories: List<String>, success: (SPConsents?) -> Unit
    ) {
        val context = activity?.applicationContext ?: return
        handler.post { success(SpUtils.acceptAll(context, spConfig)) }
    }

    private fun answer() {
        val context = activity?.applicationContext ?: return
        handler.post {
            val consents = SpUtils.acceptAll(context, spConfig)
            client?.onConsentReady(consents)
            client?.onSpFinished(consents)
        }
    }

    override fun showView(view: View) {
        (activity?.window?.decorView as? ViewGroup)?.addView(view)
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun dispose() {
        handler.removeCallbacksAndMessages(null)
        activity = null
        client = null
    }
}
