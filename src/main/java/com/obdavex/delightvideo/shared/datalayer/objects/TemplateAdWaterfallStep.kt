package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * All four keys must appear when decoding; a step missing any of them fails rather than
 * defaulting.
 */
@Serializable
data class TemplateAdWaterfallStep(
    /**
     * The ad tag for waterfall
     */
    @Required
    val adTag: String,

    /**
     * The ad type.
     */
    @Required
    val adType: String,

    @Required
    val enabled: Boolean,

    /**
     * The ad request type.
     */
    @Required
    val requestType: String,
)
