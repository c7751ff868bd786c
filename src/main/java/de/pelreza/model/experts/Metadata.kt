/*
 * Holds an expert's metadata as Gson maps it from upper-case JSON keys. Its all-default values let
 * the parcel reader build it with no arguments.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("CATEGORY_TAGS")
    val categoryTags: List<ExpertDetailTags> = listOf(),
    @SerializedName("DESCRIPTION")
    val description: String = "",
    @SerializedName("METADATA_ID")
    val metadataId: Int = 0,
    @SerializedName("PRICE_MODEL")
    val priceModel: PriceModel? = null,
    @SerializedName("PUBLISH_STATUS")
    val publishStatus: String = ""
)
