/*
 * Request payload for a push notification; only userId and type must be given, and every other
 * field defaults to null.
 */
package de.pelreza.models.webapi.model

data class GeekPushNotificationRequest (val userId: String,
                        val type: String,
                        val kicker: String? = null,
                        val headline: String? = null,
                        val idNotation: String? = null,
                        val idDepot: String? = null,
                        val depotType: String? = null
)
