/*
 * Holds six string values as one immutable value object, with data-class equality, hashing and
 * copy.
 */
package de.pelreza.tracking.wikifolio

data class WikifolioTrackingModel(
        val activityTypeId: String,
        val visitorId: String,
        val userId: String,
        val parameter: String,
        val referrer: String,
        val plattform: String
)
