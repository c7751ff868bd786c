/*
 * Binds containers to views the same way as ContainerAdapter, but the list belongs to ListAdapter.
 * Callers hand it whole lists, and ContainerDiffCallback decides which items stayed or changed,
 * with the diff computed off the main thread. View types are ContainerType ordinals, which viewFor
 * turns back into views.
 */
package de.pelreza.adapter.container

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class ContainerAdapterListAdapter(
    private val context: Context,
) : ListAdapter<Container<out ContainerView>, RecyclerView.ViewHolder>(
    ContainerDiffCallback()
) {
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ContainerType.viewFor(viewType, context)
        return object : RecyclerView.ViewHolder(view) {}.apply {
            setIsRecyclable(true)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bindToAdapter(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val position = holder.absoluteAdapterPosition
        // absoluteAdapterPosition is -1 when the holder has no item, and the upper bound keeps
        // getItem within the current list.
        if (position != -1 && position < itemCount) {
            getItem(position).unbind()
        }
    }
}
