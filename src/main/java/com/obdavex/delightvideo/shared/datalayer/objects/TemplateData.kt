/*
 * Describes a template's ad, tracking, media API and player UI settings as a serializable data
 * class that decoded input fills in.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class TemplateData(
    @Required
    val adWaterfallSettings: TemplateAdWaterfallSettings = TemplateAdWaterfallSettings(),
    val trackingEndpoint: String = "https://invalid.tracking.example",
    val mediaApiEndpoint: String = "https://media-api-prod.video.example/api/v1",
    val mediaApiLegacyEndpoint: String = "https://media-api.video.example/api/v1",
    val autostartType: String = "sound",
    val autostartDelay: Double = 0.0,
    val autoHideUiDelay: Double = 3.0,
    val enableNewBfTracking: Boolean = false,
    val imaNumRedirects: Int = 8,
    val hideInfoButton: Boolean = false,
    val chromeless: Boolean = false
)
