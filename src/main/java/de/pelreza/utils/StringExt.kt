/*
 * String helpers for keyword matching and for limiting length to 256 characters.
 */
package de.pelreza.utils

/**
 * Stops at the first match; an empty keyword list gives false, while an empty keyword matches
 * every string.
 */
fun String.containsAnyOf(keywords: List<String>, ignoreCase: Boolean = false): Boolean {
    keywords.forEach { key ->
        if (this.contains(key, ignoreCase)) {
            return true
        }
    }
    return false
}

/**
 * E.g. a 300-character string keeps its first 256 characters; shorter strings are returned
 * unchanged.
 */
fun String.cutAt256() = if (this.length > 256) substring(0, 256) else this
