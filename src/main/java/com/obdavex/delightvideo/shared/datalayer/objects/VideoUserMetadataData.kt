/*
 * Serializable holder for optional video metadata; every field defaults to null, so any subset may
 * appear.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class VideoUserMetadataData(
    val credit: String? = null,
    val publisherId: String? = null,
    val sourceCms: String? = null,
    val videoCreatorJobId: String? = null,
)
