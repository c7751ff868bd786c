/*
 * Pairs a tracking user ID with the epoch milliseconds of its generation.
 */
package de.pelreza.tracking

/**
 * The manager treats a stored timestamp of zero as no saved ID.
 */
data class TrackingUserIdModel (
        val userId : String,
        val lastUserIdGenerationDate: Long
)
