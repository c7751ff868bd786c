package de.pelreza.models.aktienreport

/**
 * Entry of the latest stock reports answer; the app reads no field of it.
 */
class LatestAktienReportEntryModel
