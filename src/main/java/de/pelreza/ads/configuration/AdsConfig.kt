/*
 * Gson data model for the ads configuration JSON. It holds dynamic list settings and banner
 * settings, each identified by a string id. Every constructor parameter has a default, so keys
 * missing from the JSON leave empty lists, empty ids, zeros or false.
 */
package de.pelreza.ads.configuration

import com.google.gson.annotations.SerializedName

data class AdsConfig(
    @SerializedName("dynamicListConfigurations")
    val dynamicListConfigurations: List<DynamicListConfiguration> = emptyList(),
    @SerializedName("bannerConfigurations")
    val bannerBannerConfigurations: List<BannerConfiguration> = emptyList()
) {
    data class DynamicListConfiguration(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("firstAdvPosition")
        val firstAdvPosition: Int = 0,
        @SerializedName("maxAdvNumber")
        val maxAdvNumber: Int = 0,
        @SerializedName("advStep")
        val advStep: Int = 0
    )

    data class BannerConfiguration(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("enabled")
        val enabled: Boolean = false,
        @SerializedName("sizes")
        val sizes: List<Size> = emptyList()
    ) {
        /**
         * Native means exactly one size and that size is 1x1. For example, [1x1] is native, while
         * [1x1, 320x50] is not native but does contain native.
         */
        fun isNative() = sizes.size == 1 && sizes[0].width == 1 && sizes[0].height == 1
        /**
         * True if any size is 1x1, so an empty size list gives false.
         */
        fun containsNative() = sizes.any { it.width == 1 && it.height == 1 }

        data class Size(
            @SerializedName("width")
            val width: Int = 0,
            @SerializedName("height")
            val height: Int = 0
        )
    }
}
