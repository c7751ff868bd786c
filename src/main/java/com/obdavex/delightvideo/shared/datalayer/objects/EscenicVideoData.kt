/*
 * Serializable wrapper whose only field is an EscenicContent, handled by kotlinx.serialization.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class EscenicVideoData (
    val content: EscenicContent
        )
