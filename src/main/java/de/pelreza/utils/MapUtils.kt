package de.pelreza.utils

/**
 * Helpers on maps.
 */
object MapUtils {

    /**
     * One map with the keys of both; the values of a key present in both are joined.
     */
    fun <K, V> mergeMaps(first: Map<K, List<V>>, second: Map<K, List<V>>): Map<K, List<V>> =
        (first.keys + second.keys).associateWith { first[it].orEmpty() + second[it].orEmpty() }
}
