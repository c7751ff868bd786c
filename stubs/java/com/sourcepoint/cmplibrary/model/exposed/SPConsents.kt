// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): the consents the user gave.
package com.sourcepoint.cmplibrary.model.exposed

/** A vendor's grant: whether it is granted, and per purpose id whether that purpose is. */
data class GDPRPurposeGrants(
    val granted: Boolean,
    val purposeGrants: Map<String, Boolean>
)

/** The GDPR consent: the TCF consent string, the accepted purpose (category) ids and each vendor's grant. */
data class GDPRConsent(
    val euconsent: String,
    val acceptedCategories: List<String>,
    val grants: Map<String, GDPRPurposeGrants>
)

data class SPGDPRConsent(val consent: GDPRConsent)

data class SPConsents(val gdpr: SPGDPRConsent? = null)
