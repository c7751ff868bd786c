/*
 * A HashSet that calls the observer with itself after each add or remove that actually changed it;
 * adding a duplicate or removing a missing element triggers nothing.
 */
package de.pelreza.utils

import java.util.HashSet

class ObservableList<Element>(private val observer: (list: ObservableList<Element>) -> Unit) : HashSet<Element>() {
    override fun add(element: Element): Boolean {
        val added = super.add(element)
        if (added) {
            observer(this)
        }
        return added
    }

    override fun remove(element: Element): Boolean {
        val removed = super.remove(element)
        if (removed) {
            observer(this)
        }
        return removed
    }

    /**
     * This notifies even when the set was already empty.
     */
    override fun clear() {
        super.clear()
        observer(this)
    }
}
