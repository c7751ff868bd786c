/*
 * Holds a profile id with installation totals, overall and for 30-day, 7-day and one-year periods,
 * each defaulting to zero.
 */
package de.pelreza.models.webapi.model.experts

data class TrackingInstallationStats(
    val publicProfileId: String? = null,
    val totalInstallations: Int = 0,
    val totalInstallationsLast30Days: Int = 0,
    val totalInstallationsLast7Days: Int = 0,
    val totalInstallations1Year: Int = 0
)
