// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): the consent flow of one activity.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

interface SpConsentLib {
    /** Runs the consent step; here it answers as a user who accepts all and calls the client's callbacks. */
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType)
    /** Gives consent to the vendors and categories; hands the resulting consents to [success]. */
    fun customConsentTo(vendors: List<String>, categories: List<String>, legIntCategories: List<String>, success: (SPConsents?) -> Unit)
    fun showView(view: View)
    fun removeView(view: View)
    fun dispose()
}
