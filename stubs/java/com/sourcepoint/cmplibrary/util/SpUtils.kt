// Stand-in for the Sourcepoint CMP library's SpUtils (com.sourcepoint.cmplibrary:cmplibrary, not served): the stored
// consent. A user who accepts all grants every vendor and purpose the app names (SourcePointVendorId,
// SourcePointPurposeId: they stand for the property's vendor list) and gets an IAB TCF v2 consent string
// with all purposes, special features and vendors 1..MAX_VENDOR_ID consented.
package com.sourcepoint.cmplibrary.util

import android.content.Context
import android.util.Base64
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import de.pelreza.utils.consent.SourcePointPurposeId
import de.pelreza.utils.consent.SourcePointVendorId

object SpUtils {
    private const val PREFS = "sourcepoint_consent"
    private const val KEY_EUCONSENT = "euconsent"
    private const val MAX_VENDOR_ID = 1500

    /** The stored consent; without a consent step run, there is no GDPR consent. */
    @JvmStatic
    fun userConsents(context: Context): SPConsents {
        val euconsent = prefs(context).getString(KEY_EUCONSENT, null) ?: return SPConsents()
        val purposes = SourcePointPurposeId.entries.map { it.purposeId }
        val purposeGrants = purposes.associateWith { true }
        val grants = SourcePointVendorId.entries.associate { it.vendorId to GDPRPurposeGrants(true, purposeGrants) }
        return SPConsents(SPGDPRConsent(GDPRConsent(euconsent, purposes, grants)))
    }

    /** Stores the consent of a user who accepts all and returns it. */
    @JvmStatic
    fun acceptAll(context: Context, spConfig: SpConfig): SPConsents {
        prefs(context).edit().putString(KEY_EUCONSENT, tcString(System.currentTimeMillis(), spConfig.messageLanguage.value)).apply()
        return userConsents(context)
    }

    @JvmStatic
    fun clearAllData(context: Context) {
        prefs(context).edit().clear().apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The core segment of a TCF v2 consent string, base64url without padding. */
    private fun tcString(now: Long, language: String): String {
        val bits = StringBuilder()
        fun put(value: Long, width: Int) {
            for (i in width - 1 downTo 0) bits.append(if ((value shr i) and 1L == 1L) '1' else '0')
        }
        val deciseconds = now / 100
        put(2, 6)                                   // version
        put(deciseconds, 36)                        // created
        put(deciseconds, 36)                        // last updated
        put(0, 12)                                  // CMP id
        put(1, 12)                                  // CMP version
        put(1, 6)                                   // consent screen
        language.uppercase().forEach { put((it - 'A').toLong(), 6) }
        put(1, 12)                                  // vendor list version
        put(2, 6)                                   // TCF policy version
        put(1, 1)                                   // service specific
        put(0, 1)                                   // non-standard texts
        put(0xFFF, 12)                              // special feature opt-ins
        put(0xFFFFFF, 24)                           // purpose consents
        put(0xFFFFFF, 24)                           // purpose legitimate interests
        put(0, 1)                                   // purpose one treatment
        language.uppercase().forEach { put((it - 'A').toLong(), 6) } // publisher country
        repeat(2) {                                 // vendor consents, then vendor legitimate interests
            put(MAX_VENDOR_ID.toLong(), 16)
            put(1, 1)                               // range encoding
            put(1, 12)                              // one entry
            put(1, 1)                               // a range
            put(1, 16)
            put(MAX_VENDOR_ID.toLong(), 16)
        }
        put(0, 12)                                  // no publisher restrictions
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = ByteArray(bits.length / 8) { i -> bits.substring(i * 8, i * 8 + 8).toInt(2).toByte() }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
