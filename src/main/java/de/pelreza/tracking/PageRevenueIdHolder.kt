/*
 * Hands out a page revenue ID under the tracking target's parameter name and logs it. Only a
 * TEALIUM request generates a new ID. XANDR and OUTBRAIN reuse the latest one, or "n/a" if no
 * TEALIUM request has run yet.
 */
package de.pelreza.tracking

import de.pelreza.utils.Journal

import kotlin.random.Random

object PageRevenueIdHolder {
    private var id: String = "n/a"

    private fun getRefreshedId(): String {
        // Joins the current millisecond time in base 32 with the hex bit pattern of a random
        // double.
        return (System.currentTimeMillis().toString(32) + Random.nextDouble().toBits().toString(16)).replace(".", "")
    }

    fun id(type: Type):Id{
        if (Type.TEALIUM == type) {
            id = getRefreshedId()
        }

        return Id(type.paramName, id)
    }

    fun revenueIdJournal(type: Type, nexusValue: String? = null, adPosition: Int? = null) {
        Journal.logDevDebug("Page Revenue Id",
                when (type) {
                    Type.TEALIUM -> "Sent to ${type.name} (new id)"
                    else -> "Sent to ${type.name}"
                }, when (type) {
            Type.TEALIUM -> mapOf("pageviewRevenueId" to id)
            else -> mutableMapOf(
                    "pageviewRevenueId" to id
            ).apply {
                // Nexus data is logged only for non-TEALIUM types and only when both values are
                // given, so "top" and 2 become "top_2".
                if (nexusValue != null && adPosition != null) {
                    this["nexusValue"] = "${nexusValue}_${adPosition}"
                }
            }
        })
    }

    enum class Type(val paramName: String) {
        TEALIUM("pageviewRevenueId"),
        XANDR("bfid"),
        OUTBRAIN("publisherImpId")
    }

    data class Id(val key: String, val value: String)
}
