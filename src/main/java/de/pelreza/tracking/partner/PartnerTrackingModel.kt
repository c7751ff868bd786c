package de.pelreza.tracking.partner

/**
 * Body of the partner tracking request: one action of a visitor on a partner's product.
 */
data class PartnerTrackingModel(
    val activityTypeId: String?,
    val visitorId: String?,
    val userId: String?,
    val plattform: String?,
    val appVersion: String?,
    val customerTrackingId: String?,
    val wkn: String?,
    val parameter: String?,
    val referrer: String?
)
