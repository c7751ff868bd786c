/*
 * Reads the GDPR consent stored by the Sourcepoint SDK and answers purpose and vendor questions
 * from it. Each function fetches the stored consents again through SpUtils.userConsents, so
 * results follow whatever the SDK last saved. A null anywhere in the chain gives false, or null
 * for getAcceptedVendors.
 */
package de.pelreza.utils.consent

import android.app.Activity
import android.content.Context

import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.sourcepoint.cmplibrary.util.SpUtils

import de.pelreza.F100Application

object ConsentUtils {
    /**
     * True only when the purpose is among the accepted categories and no vendor explicitly denies
     * it. An empty grants map gives false.
     */
    fun hasPurposeGrantFor(
        purposeId: String, activity: Activity,
    ): Boolean {

        val tcfConsent = SpUtils.userConsents(activity.applicationContext).gdpr?.consent?.acceptedCategories
        val hasVendorsPurposeConsent = SpUtils.userConsents(activity.applicationContext).gdpr?.consent?.grants?.let {
            if (it.isNotEmpty()) {
                var hasAllPossibleGrantConsent = true
                it.forEach { grant ->
                    if (grant.value.purposeGrants[purposeId] == false) {
                        hasAllPossibleGrantConsent = false
                    }
                }
                hasAllPossibleGrantConsent
            } else
                false
        }

        return tcfConsent?.contains(purposeId) == true && hasVendorsPurposeConsent == true
    }

    fun hasVendorGrantFor(vendorId: String, context: Context): Boolean {
        val tcfVendorGrant = SpUtils.userConsents(context.applicationContext).gdpr?.consent?.grants?.let { it[vendorId]?.granted }

        return tcfVendorGrant ?: false

    }

    /**
     * Returns null when no grants are stored. Otherwise it returns only the granted vendors keyed
     * by vendor id, which may be an empty map.
     */
    fun getAcceptedVendors(context: F100Application): Map<String, GDPRPurposeGrants>? {
        val tcfVendorGrant =
            SpUtils.userConsents(context).gdpr?.consent?.grants?.let {
                val acceptedVendors = mutableMapOf<String, GDPRPurposeGrants>()
                it.forEach {
                    if (it.value.granted) {
                        acceptedVendors[it.key] = it.value
                    }
                }
                acceptedVendors
            }

        return tcfVendorGrant

    }
}
