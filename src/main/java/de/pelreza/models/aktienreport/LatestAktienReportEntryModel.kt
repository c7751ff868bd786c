package de.pelreza.models.aktienreport

/**
 * Entry of the latest stock reports answer: the newest report of an ISIN, with the uuid of the
 * user's document when the signed-in user owns it.
 */
class LatestAktienReportEntryModel(
    val uuid: String? = null,
    val isin: String,
    val date: String
)
