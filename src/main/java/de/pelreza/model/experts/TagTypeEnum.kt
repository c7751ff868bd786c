/*
 * Tag kinds a TagDTO can carry, parcelled by constant name.
 */
package de.pelreza.model.experts

enum class TagTypeEnum {
    TIME, CONTENT
}
