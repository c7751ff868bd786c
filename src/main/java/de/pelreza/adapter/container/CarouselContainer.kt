/*
 * Base for containers that also supply a text label through label().
 */
package de.pelreza.adapter.container

abstract class CarouselContainer<V : ContainerView>(type: ContainerType) : Container<V>(type) {
    abstract fun label(): String
}
