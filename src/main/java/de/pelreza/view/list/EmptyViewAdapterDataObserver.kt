package de.pelreza.view.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the empty view instead of the list while the list's adapter has no items.
 */
class EmptyViewAdapterDataObserver(private val recyclerView: RecyclerView, private val emptyView: View) : RecyclerView.AdapterDataObserver() {

    private fun update() {
        val empty = (recyclerView.adapter?.itemCount ?: 0) == 0
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun onChanged() = update()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
}
