/*
 * Comment card menu actions, each paired with its label's string resource.
 */
package de.pelreza.compose.components.watchlist.position

import androidx.annotation.StringRes
import de.pelreza.R

enum class CommentCardMenuItem(@StringRes val stringResId: Int) {
    EDIT(R.string.menu_edit),
    DELETE(R.string.menu_delete),
}
