/*
 * Base for containers that supply a label and a callback taking a String.
 */
package de.pelreza.adapter.container

abstract class LoginCarouselContainer<V : ContainerView>(type: ContainerType) : Container<V>(type) {
    abstract fun label(): String
    abstract fun callback(): (String) -> Unit
}
