/*
 * Position card menu actions, each paired with a label string resource; DELETE uses the
 * complete-delete label text.
 */
package de.pelreza.compose.components.watchlist.position

import androidx.annotation.StringRes
import de.pelreza.R

enum class PositionCardMenuItem(@StringRes val stringResId: Int) {
    DETAILS(R.string.menu_details),
    STOP_WATCHING(R.string.menu_stop_watching),
    EDIT_LIMITS(R.string.menu_edit_limits),
    BUY_SELL(R.string.menu_buy_sell),
    DELETE(R.string.menu_complete_delete),
}
