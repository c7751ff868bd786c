/*
 * Builds the rows of a popup menu list from CustomPopupItem data. Each row uses one of two popup
 * view classes, chosen by the item's layout resource id. setItems replaces the backing list and
 * refreshes it, and getView then creates or reuses a view and binds the item to it.
 * getItemViewType and getViewTypeCount tell the list which recycled views fit which rows.
 */
package de.pelreza.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import de.pelreza.R
import de.pelreza.model.CustomPopupItem
import de.pelreza.view.popup.PopupColorIconLabelView
import de.pelreza.view.popup.PopupDefaultLabelView
import de.pelreza.view.popup.PopupItem

class CustomPopupMenuAdapter(context: Context) : ArrayAdapter<CustomPopupItem>(context, 0) {

    private val items = ArrayList<CustomPopupItem>()

    fun setItems(items: List<CustomPopupItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var item: PopupItem? = null
        // A new view is created only when there is nothing to recycle. Any layout id other than
        // the color icon layout falls back to the default label view.
        if (convertView == null) {
            val currentViewType = items[position].layoutId
            when (currentViewType) {
                R.layout.view_popup_color_icon_label -> item = PopupColorIconLabelView(context)
                R.layout.view_popup_default_label -> item = PopupDefaultLabelView(context)
                else -> item = PopupDefaultLabelView(context)
            }
        } else {
            // The cast relies on getItemViewType. For example, a color-icon row (type 0) is only
            // handed a recycled PopupColorIconLabelView.
            item = convertView as PopupItem
        }

        item!!.bind(items[position])
        return item as View
    }

    override fun getItem(position: Int): CustomPopupItem {
        return items[position]
    }

    /**
     * The view type is derived from the item's layout resource id, which getView maps to the
     * matching popup view class.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].layoutId == R.layout.view_popup_color_icon_label) 0 else 1
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getCount(): Int {
        return items.size
    }
}
