/*
 * Gson model for a list of automated videos, where each nested Video record maps its fields one to
 * one onto the JSON keys.
 */
package de.pelreza.models.webapi.model.v1.automated_video

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON keeps its default.
 */
data class AutomatedVideoListWrapperModel(
    @SerializedName("videoList")
    val videoList: List<Video> = emptyList()
) {
    /**
     * Timestamps stay plain strings here, and this model never parses or checks them.
     */
    data class Video(
        @SerializedName("createdAt")
        val createdAt: String = "",
        @SerializedName("enabled")
        val enabled: Boolean = false,
        @SerializedName("expiresAt")
        val expiresAt: String = "",
        @SerializedName("idVideo")
        val idVideo: Int = 0,
        @SerializedName("plainlyRenderId")
        val plainlyRenderId: String = "",
        @SerializedName("updatedAt")
        val updatedAt: String = "",
        @SerializedName("videoDescription")
        val videoDescription: String = "",
        @SerializedName("videoSourceUrl")
        val videoSourceUrl: String = "",
        @SerializedName("videoThumbnail")
        val videoThumbnail: String = "",
        @SerializedName("videoTitle")
        val videoTitle: String = "",
        @SerializedName("videoTypeId")
        val videoTypeId: Int = 0,
        @SerializedName("vmsId")
        val vmsId: String = ""
    )
}
