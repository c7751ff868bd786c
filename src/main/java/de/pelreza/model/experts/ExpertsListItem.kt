/*
 * Describes one expert entry in a list response, parsed by Gson and exposed through the
 * BaseExpertProfile contract so code typed against that interface can use it.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class ExpertsListItem(
  @SerializedName(value = "activatedAtISODate") override val activatedAtISODate: String = "",
  @SerializedName(value = "activatedAtTimestamp") override val activatedAtTimestamp: Int = 0,
  @SerializedName(value = "description") override val description: String = "",
  @SerializedName(value = "profileImageUrl") override val profileImageUrl: String = "",
  @SerializedName(value = "publicProfileId") override val idProfile: String = "",
  @SerializedName(value = "role") override val role: String = "",
  @SerializedName(value = "tags") override val tags: List<Tag> = listOf(),
  @SerializedName(value = "title") override val title: String = "",
  @SerializedName(value = "f100IdUser") override val f100IdUser: Int = 0,
  @SerializedName(value = "f100IdFactset") val f100IdFactset: Int = 0,
  @SerializedName(value = "disabled") override val disabled: Boolean = false,
  @SerializedName(value = "kpis") val kpis: List<KPI> = listOf(),
  @SerializedName(value = "contentTags") override val contentTags: List<TagDTO> = listOf(),
  @SerializedName(value = "SHAREABLE_LINK") override val shareableLink: String? = null,
  override var isFollowed: Boolean = false,
) : BaseExpertProfile
