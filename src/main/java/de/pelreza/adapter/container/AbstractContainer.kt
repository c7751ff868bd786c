package de.pelreza.adapter.container

/**
 * The container type under the name its older callers use.
 */
typealias AbstractContainer<V> = Container<V>
