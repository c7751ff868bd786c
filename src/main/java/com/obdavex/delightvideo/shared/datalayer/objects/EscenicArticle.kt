/*
 * Serializable article; decoding requires media_object, headline and prefix, since none has a
 * default.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class EscenicArticle(
    val media_object: EscenicMediaObject,
    val headline: String,
    val prefix: String
)
