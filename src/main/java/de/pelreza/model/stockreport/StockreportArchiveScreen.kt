/*
 * Single-constant enum that supplies the archive screen's label string and icon drawable resource
 * IDs to ScreenListItem.
 */
package de.pelreza.model.stockreport

import de.pelreza.R
import de.pelreza.model.ScreenListItem

enum class StockreportArchiveScreen : ScreenListItem {
    SCREEN_NAME {
        override val labelResId: Int get() = R.string.my_archive
        override val iconResId: Int get() = R.drawable.ic_archive_black_24
    }
}
