/*
 * Process-wide in-memory caches of video and template data, keyed by string.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.runtimecache

import com.obdavex.delightvideo.shared.datalayer.objects.TemplateData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoData

object CacheObjects {
    /**
     * Each map is created on first access and keeps its entries until they are removed or the
     * process ends.
     */
    internal val videoData: MutableMap<String, VideoData> by lazy { mutableMapOf() }
    internal val templateData: MutableMap<String, TemplateData> by lazy { mutableMapOf() }
}
