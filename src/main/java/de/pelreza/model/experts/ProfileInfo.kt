package de.pelreza.model.experts

/**
 * Null for an empty list or when no tag has that type; otherwise the first match.
 */
fun List<TagDTO>.firstOrNullByType(type: TagTypeEnum): TagDTO? =
    firstOrNull { it.type == type }

fun List<TagDTO>.filterByType(type: TagTypeEnum): List<TagDTO> =
    filter { it.type == type }
