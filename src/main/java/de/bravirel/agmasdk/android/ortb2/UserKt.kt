/*
 * Merges an ID5 universal ID into the user's ext map under "eids" and returns the merged map.
 * Existing eid entries keep their order, each ID5 entry is swapped for a fresh one with atype 1,
 * and one is appended if none exists. The user's own ext is left unchanged.
 */
package de.bravirel.agmasdk.android.ortb2

import de.bravirel.agmasdk.android.id5.Id5Response

fun User.extByMergingId5Response(response: Id5Response): Map<String, Any?> {
    val keyEids = "eids"
    val keySource = "source"
    val keyUids = "uids"
    val sourceId5 = "id5-sync.com"
    val extEids = mutableListOf<Any>()
    var ext:Map<String, Any?> =  this.ext ?: mapOf()
    // An eids value that is missing or is not an ArrayList counts as empty here.
    @Suppress("UNCHECKED_CAST")
    val eid: List<Map<String, Any?>> = ext[keyEids] as? ArrayList<Map<String, Any?>> ?: listOf()

    var replaced = false
    for (index in eid.indices) {
        val entry = eid[index]
        // An existing ID5 entry is replaced as a whole by one carrying the current universal ID
        if (entry[keySource] == sourceId5) {
            extEids.add(
                mapOf(
                    keySource to sourceId5,
                    keyUids to listOf(
                        mapOf("id" to response.universalUid, "atype" to 1)
                    )
                )
            )
            // Every matching entry is replaced, so two existing ID5 entries yield two identical
            // new ones.
            replaced = true
            continue
        }
        extEids.add(entry)
    }

    // With no prior ID5 entry, it goes last: two other entries give three.
    if (!replaced) {
        extEids.add(
            mapOf(
                "source" to sourceId5,
                "uids" to listOf(
                    mapOf("id" to response.universalUid, "atype" to 1)
                )
            )
        )
    }

    // Copying keeps all other ext keys; only "eids" is overwritten.
    val mergedExt = ext.toMutableMap()
    mergedExt[keyEids] = extEids
    ext = mergedExt.toMap()

    return ext
}
