/*
 * Describes an expert profile's fields and derives an ordering of its content tags; isFollowed is
 * the only writable property, so follow state can change on an existing instance while everything
 * else stays fixed.
 */
package de.pelreza.model.experts

interface BaseExpertProfile {
    val contentTags: List<TagDTO>
    var isFollowed: Boolean

    /**
     * [contentTags] sorted so that the [TagTypeEnum.TIME] ones come first, then by name
     */
    val sortedContentTags
        get() = contentTags
            .sortedWith(compareByDescending<TagDTO> { it.type == TagTypeEnum.TIME }.thenBy { it.name })

    val tags: List<TagLike>
    val idProfile: String
    val title: String
    val profileImageUrl: String
    val role: String
    val description: String
    val f100IdUser: Int
    val disabled: Boolean
    val activatedAtISODate: String
    val activatedAtTimestamp: Int
    val shareableLink: String?
}
