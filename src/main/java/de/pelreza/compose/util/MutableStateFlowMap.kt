package de.pelreza.compose.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Data Struct to encapsulate instances of [MutableStateFlow] with [Int]
 * key indices.
 *
 * instances are controlled for the case of get method call with new Int value.
 * In that case, a [defaultState] parameter stands for the initial value of the
 * newly created instance.
 */
class MutableStateFlowMap<T>(private val defaultState: T) {
    /**
     * Entries are never removed, so each key keeps a single flow for the lifetime of this map.
     */
    private val states = mutableMapOf<Int, MutableStateFlow<T>>()

    /**
     * If no instance exists for the key, creates, stores and returns it.
     */
    operator fun get(key: Int): MutableStateFlow<T> = states[key] ?: MutableStateFlow(defaultState).also {
        // Storing the new flow means every later get or getStateFlow for this key returns the same
        // instance, and collectors see updates.
        states[key] = it
    }

    /**
     * Doesn't allow to set the current flow instance from external possibility.
     */
    fun getStateFlow(key: Int): StateFlow<T> = this[key]
}
