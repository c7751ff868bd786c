/*
 * Drives a RecyclerView from a mutable list of containers, each of which binds itself to the view
 * that ContainerType builds for its type. The list changes in one of three ways: setItems computes
 * a diff, setAllItems forces a full refresh, and add or remove send a single-position
 * notification. Each of them changes the shared items list before notifying. View types are
 * ContainerType ordinals, so onCreateViewHolder turns an ordinal back into a view through viewFor.
 * A nested decoration adds top spacing to the first row of a multi-column layout, chosen by each
 * view's card type.
 */
package de.pelreza.adapter.container

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.pelreza.R
import de.pelreza.enums.MultiCardType

open class ContainerAdapter(
    private val context: Context,
    open val items: ArrayList<Container<out ContainerView>> = arrayListOf(), hasStableIds: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleObserver {

    init {
        setHasStableIds(hasStableIds)
    }

    fun setItems(newItems: List<Container<out ContainerView>>) {
        // The diff runs synchronously while items still holds the old list, because the callback
        // reads it as the old side. The list is replaced only after that, and the updates are
        // dispatched last so the adapter already reports the new size.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].isItemTheSame(newItems[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].areContentsTheSame(newItems[newItemPosition])
            }
        })
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun setAllItems(newItems: List<Container<out ContainerView>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun add(index: Int, item: Container<out ContainerView>) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun remove(index: Int, item: Container<out ContainerView>) {
        items.remove(item)
        notifyItemRemoved(index)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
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

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // Ids follow object identity, so an id stays the same only while the same container
        // instance remains in the list.
        return System.identityHashCode(items[position]).toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bindToAdapter(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is -1 once the holder no longer maps to an item, so this check
        // skips unbinding in that case.
        if(holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < items.size)
            items[holder.bindingAdapterPosition].unbind()
    }

    /**
     * Use this if you want multicols
     */
    class StaggeredCardItemDecoration(
        private val cols: Int, private val space: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val isPotrait = view.context.resources.getBoolean(R.bool.IS_PORTRAIT)
            if (view is ContainerView) {
                parent.clipToPadding = false
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = 0
                outRect.top = 0


                // Example: with cols = 2 and space = 8, positions 0 and 1 get a top offset of 24
                // in portrait, and positions 0 to 2 get it in landscape. A WITH_TITLE card gets 0
                // instead.
                if (((parent.getChildLayoutPosition(view) < cols) && isPotrait) //Cols in Potrait mode
                    || parent.getChildLayoutPosition(view) <= cols && !isPotrait // Cols in Landscape mode
                ) {
                    val multiCardType = view.getMultiCardType()
                    if (multiCardType === MultiCardType.WITH_TITLE) {
                        outRect.top = 0
                    } else {
                        outRect.top = space * 3
                    }
                }
            }
        }
    }

}
