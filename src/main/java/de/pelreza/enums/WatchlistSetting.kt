/*
 * Serializable watchlist access mode, EDITABLE unless another is given.
 */
package de.pelreza.enums

import java.io.Serializable

data class WatchlistSetting(val mode: Mode = Mode.EDITABLE): Serializable {
    enum class Mode { LOCKED, READONLY, EDITABLE }
}
