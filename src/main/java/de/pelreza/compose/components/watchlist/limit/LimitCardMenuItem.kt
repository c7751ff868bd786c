/*
 * Menu actions for a limit card, each holding its label's string resource id.
 */
package de.pelreza.compose.components.watchlist.limit

import de.pelreza.R

enum class LimitCardMenuItem(val stringResId: Int) {
    EDIT(R.string.menu_edit),
    DELETE(R.string.menu_delete);
}
