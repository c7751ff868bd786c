/*
 * Supplies a divider row for container-based lists. The view inflates a fixed layout, and its
 * container carries only the LIST_ITEM_DIVIDER type, so binding has nothing to fill in.
 */
package de.pelreza.view.container

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView

class ListItemDivider : ContainerView {

    constructor(context: Context) : super(context) {
        // The layout is attached straight to this view, so no binding object is kept.
        LayoutInflater.from(context).inflate(R.layout.view_container_list_divider, this, true)
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    class ListItemDividerContainer : Container<ListItemDivider> {

        constructor() : super(ContainerType.LIST_ITEM_DIVIDER)

        /**
         * Empty because the divider shows no quote data.
         */
        override fun bind() {
            // do nothing
        }
    }
}
