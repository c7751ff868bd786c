/*
 * Holds a single mutable, nullable ExoPlayer reference.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Equality and hashCode follow the current player, so they change on reassignment.
 */
data class PlayerHolder(
    var player: SimpleExoPlayer?,
)
