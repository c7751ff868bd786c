/*
 * Models an expert profile read by Gson and adds two lookups over content tags by tag type.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

/**
 * Returns the first tag whose type equals the given one, or null when nothing matches or the list
 * is empty.
 */
fun List<TagDTO>.firstOrNullByType(type: TagTypeEnum): TagDTO? =
    firstOrNull { it.type == type }

/**
 * Keeps every tag of the given type in list order, and yields an empty list when none match.
 */
fun List<TagDTO>.filterByType(type: TagTypeEnum): List<TagDTO> =
    filter { it.type == type }

/**
 * Most properties implement BaseExpertProfile. isFollowed is the only var and has no
 * SerializedName, so it is not tied to an upper-case JSON key.
 */
data class ProfileInfo(
        @SerializedName("ACTIVATED_AT_ISO_DATE") override val activatedAtISODate: String = "",
        @SerializedName("ACTIVATED_AT_UNIX_TIMESTAMP") override val activatedAtTimestamp: Int = 0,
        @SerializedName("DESCRIPTION") override val description: String = "",
        @SerializedName("ID_PROFILE") override val idProfile: String = "",
        @SerializedName("NUM_DEPOTS") val numDepots: Int = 0,
        @SerializedName("PROFILE_IMAGE_URL") override val profileImageUrl: String = "",
        @SerializedName("ROLE") override val role: String = "",
        @SerializedName("STATS") val stats: Stats = Stats(),
        @SerializedName("STRATEGY_TAGS") override val tags: List<ExpertDetailTags> = emptyList(),
        @SerializedName("TITLE") override val title: String = "",
        @SerializedName("IS_DISABLED") override val disabled: Boolean = false,
        @SerializedName("ID_USER") override val f100IdUser: Int = 0,
        @SerializedName("KPI") val kpi: ArrayList<KPI> = arrayListOf(),
        @SerializedName("SOCIAL_PLATFORMS") val socialPlatforms: List<SocialPlatform> = arrayListOf(),
        @SerializedName("PROFILE_SUMMARY_PDF_URL") val profileSummaryPdfUrl: String = "",
        @SerializedName("CONTENT_TAGS") override val contentTags: List<TagDTO> = emptyList(),
        @SerializedName("SHAREABLE_LINK") override val shareableLink: String? = null,
        override var isFollowed: Boolean = false
) : BaseExpertProfile
