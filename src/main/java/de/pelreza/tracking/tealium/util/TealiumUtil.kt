/*
 * Turns org.json trees into plain Kotlin maps and lists. toMap and toList call each other for
 * every nested object or array, so the recursion goes as deep as the JSON nests. Scalar values
 * pass through unchanged.
 */
package de.pelreza.tracking.tealium.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/*
Recursively converts JSON objects and arrays into maps and lists
 */

@Throws(JSONException::class)
fun JSONObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    val keysItr: Iterator<String> = keys()
    while (keysItr.hasNext()) {
        val key = keysItr.next()
        // A JSON null comes back as the JSONObject.NULL sentinel and is stored as is, not as
        // Kotlin null.
        var value: Any? = get(key)
        if (value is JSONArray) {
            value = value.toList()
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        // The map keeps the order in which keys() yields the keys.
        map[key] = value
    }
    return map
}

@Throws(JSONException::class)
fun JSONArray.toList(): List<Any?> {
    val list = mutableListOf<Any?>()
    // An empty array gives an empty list.
    for (i in 0 until length()) {
        var value: Any? = get(i)
        if (value is JSONArray) {
            value = value.toList()
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        list.add(value)
    }
    return list
}
