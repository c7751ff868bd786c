/*
 * Tag names a TagDTO can carry, parcelled by constant name.
 */
package de.pelreza.model.experts

enum class TagEnum {
    NEW_DEPOT, NEW_UPDATE, RECENT_UPDATE, NEW_FEED_COMMENT
}
