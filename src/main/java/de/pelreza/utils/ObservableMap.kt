/*
 * A HashMap that calls the observer with itself after every put, remove and clear, whether or not
 * the contents changed. The overridden properties only delegate to HashMap.
 */
package de.pelreza.utils

import java.util.HashMap

class ObservableMap<K, V>(private val observer: (map: ObservableMap<K, V>) -> Unit) : HashMap<K, V>() {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries

    override val keys: MutableSet<K>
        get() = super.keys

    override val values: MutableCollection<V>
        get() = super.values

    override val size: Int
        get() = super.size

    override fun put(key: K, value: V): V? {
        val oldValue = super.put(key, value)
        observer(this)
        return oldValue
    }

    /**
     * This notifies even when the key was absent and null is returned.
     */
    override fun remove(key: K): V? {
        val removed = super.remove(key)
        observer(this)
        return removed
    }

    override fun clear() {
        super.clear()
        observer(this)
    }
}
