package de.bravirel.agmasdk.android

import com.iabtcf.decoder.TCString

/** The agma vendor id in the IAB TCF vendor list. */
internal const val AGMA_VENDOR_ID = 1122

/** The ID5 vendor id in the IAB TCF vendor list. */
internal const val ID5_VENDOR_ID = 131

/**
 * Whether the TCF consent string consents to the agma vendor and to storing information on the
 * device (purpose 1). An undecodable string allows nothing.
 */
fun isAllowedAgmaConsentString(consentString: String): Boolean = hasVendorConsent(consentString, AGMA_VENDOR_ID)

/**
 * Whether the TCF consent string consents to the ID5 vendor and to purpose 1.
 */
fun hasRequiredConsentsForId5(consentString: String): Boolean = hasVendorConsent(consentString, ID5_VENDOR_ID)

private fun hasVendorConsent(consentString: String, vendorId: Int): Boolean = try {
    val tcString = TCString.decode(consentString)
    tcString.vendorConsent.contains(vendorId) && tcString.purposesConsent.contains(1)
} catch (e: Exception) {
    false
}
