/*
 * Serializable wrapper whose only field, article, must be present when decoded.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class EscenicContent(
    val article: EscenicArticle
)
