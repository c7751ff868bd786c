/*
 * Shows an Outbrain SFWebViewWidget as one extra trailing row after the base adapter's items,
 * whenever a widget has been set. Item count, view type and view holder creation all consult the
 * same widget field, so they agree on where the footer sits.
 */
package de.pelreza.fragment.dossier.article

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.outbrain.OBSDK.SFWebView.SFWebViewWidget
import com.outbrain.OBSDK.SFWebView.SFWebViewWidgetViewHolder

import de.pelreza.adapter.RecyclerViewListAdapter

class ObSFWidgetListAdapter : RecyclerViewListAdapter() {

    private var sfWidget: SFWebViewWidget? = null

    /**
     * Nothing is notified here, so the list must be refreshed for the footer row to appear or
     * vanish.
     */
    fun setSfWidget(sfWidget: SFWebViewWidget?) {
        this.sfWidget = sfWidget
    }

    private fun isSfWidgetAdded(): Boolean = sfWidget != null

    /**
     * For example, five base items plus a widget give six, and the footer sits at position 5.
     */
    override fun getItemCount(): Int {
        return if (isSfWidgetAdded()) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    // The widget, when set, is shown as the last item of the list
    private fun isFooter(position: Int) = isSfWidgetAdded() && position == itemCount - 1

    override fun getItemViewType(position: Int): Int {
        if (isFooter(position))
            // Base adapter view types must not use this value, or their rows would be built as the
            // widget holder.
            return 100000
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isSfWidgetAdded() && viewType == 100000) {
            SFWebViewWidgetViewHolder(sfWidget)
        } else {
            // The base adapter must return a non-null holder for every other view type.
            super.onCreateViewHolder(parent, viewType)!!
        }
    }

    companion object

}
