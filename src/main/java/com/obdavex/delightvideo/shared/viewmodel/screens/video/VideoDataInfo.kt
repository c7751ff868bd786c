/*
 * Picks the highest-version rendition or poster from optional video data, with 0.0 or null when
 * nothing is present.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

import com.obdavex.delightvideo.shared.datalayer.objects.VideoData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoPosterData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoVideoRenditionData

data class VideoDataInfo(
    val data: VideoData? = null
) {
    fun getDuration(): Double {
        return data?.videoRenditions?.maxByOrNull { it.version }?.duration ?: 0.0
    }

    /**
     * A null quality matches every rendition; if no rendition has the requested name, the
     * highest-version rendition of all is used instead.
     */
    fun getSrc(quality: String?): String? {
        return data?.videoRenditions?.filter { quality == null || it.name == quality }
            ?.maxByOrNull { it.version }?.src
            ?: data?.videoRenditions?.maxByOrNull { it.version }?.src
    }

    fun getPosterSrc(): String? {
        return data?.poster?.maxByOrNull { it.version }?.src
    }
}
