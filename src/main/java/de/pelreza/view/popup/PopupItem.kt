/*
 * Popup row views implement bind to show a CustomPopupItem and forward its click.
 */
package de.pelreza.view.popup

import de.pelreza.model.CustomPopupItem

interface PopupItem {
    fun bind(item: CustomPopupItem)
}
