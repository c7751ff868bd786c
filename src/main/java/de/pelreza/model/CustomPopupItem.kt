/*
 * Holds one popup entry and its click callback.
 */
package de.pelreza.model

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import de.pelreza.R

data class CustomPopupItem @JvmOverloads constructor(
    @StringRes val label: Int,
    val badgeLabel: String? = null,
    val click: () -> Unit,
    @LayoutRes val layoutId: Int = R.layout.view_popup_default_label,
    @DrawableRes val iconId: Int? = null
)
