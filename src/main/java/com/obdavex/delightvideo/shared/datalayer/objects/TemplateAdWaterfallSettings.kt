package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class TemplateAdWaterfallSettings(
    /**
     * List of ad waterfall steps to handle ads when the user has chosen to mute video sound.
     */
    @Required
    val waterfallMuted: List<TemplateAdWaterfallStep> = emptyList(),

    /**
     * List of ad waterfall steps to handle ads when the user has chosen to have video sound.
     */
    @Required
    val waterfallSound: List<TemplateAdWaterfallStep> = emptyList(),
)
