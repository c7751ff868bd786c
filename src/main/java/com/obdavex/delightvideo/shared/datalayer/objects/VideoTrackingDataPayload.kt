/*
 * Holds one snapshot of video player state and ad context as a mutable record, which
 * kotlinx.serialization maps to and from the snake_case keys given in the SerialName annotations.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input missing any key; hasInteracted and isApp
 * default to true and productId to "player", unlike the false, zero or null defaults elsewhere.
 */
@Serializable
data class VideoTrackingDataPayload(
    @SerialName("is_fullscreen") var isFullscreen: Boolean = false,
    @SerialName("is_portrait") var isPortrait: Boolean = false,
    @SerialName("current_time") var currentTime: Double = 0.0,
    @SerialName("session_time") var sessionTime: Double = 0.0,
    @SerialName("content_id") var contentId: String? = null,
    @SerialName("has_interacted") var hasInteracted: Boolean = true,
    @SerialName("is_muted") var isMuted: Boolean = false,
    @SerialName("is_docked") var isDocked: Boolean = false,
    @SerialName("template_id") var templateId: String? = null,
    @SerialName("ab_test_id") var abTestId: String? = null,
    @SerialName("product_id") var productId: String = "player",
    @SerialName("is_app") var isApp: Boolean = true,
    @SerialName("cms_content_id") var cmsContentId: String? = null,
    @SerialName("pageview_revenue_id") var pageviewRevenueId: String? = null,
    @SerialName("ad_type") var adType: String? = null,
    @SerialName("ad_provider") var adProvider: String? = null,
)
