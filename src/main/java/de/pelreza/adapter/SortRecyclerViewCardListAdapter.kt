/*
 * Lets the user reorder cards by dragging a handle, and reports each move and the final order.
 * onBindViewHolder hooks the handle up to start a drag. onItemMove swaps entries in cocoons one
 * step at a time and tells the position listener. saveOrder later collects the sort order items
 * from cocoons in their current sequence. A position listener must be set before the first move.
 */
package de.pelreza.adapter

import android.content.Context
import android.view.MotionEvent
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.SortContainer
import de.pelreza.drag.ItemTouchHelperAdapter
import de.pelreza.drag.OnStartDragListener
import de.pelreza.model.depot.DepotSortOrderItem
import de.pelreza.utils.ViewUtils
import java.util.Collections

class SortRecyclerViewCardListAdapter(context: Context,
                                      private val onStartDragListener: OnStartDragListener,
                                      private val cocoons: ArrayList<Container<out ContainerView>>)
    : ContainerAdapter(context, cocoons), ItemTouchHelperAdapter {

    private var onPositionChangedListener: OnPositionChangedListener? = null

    fun setOnPositionChangedListener(onPositionChangedListener: OnPositionChangedListener?) {
        this.onPositionChangedListener = onPositionChangedListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Cards without a handle view are still bound, but they cannot start a drag.
        val handle = ViewUtils.findViewById(holder.itemView, R.id.handle)
        if (handle != null) {
            handle.setOnTouchListener { _, event ->
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN)
                    onStartDragListener.onStartDrag(holder)
                // Returning false leaves the touch event unconsumed, so the handle still receives
                // its normal touch handling.
                return@setOnTouchListener false
            }
        }
    }

    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val sourcePosition = source.bindingAdapterPosition
        var targetPosition = target.bindingAdapterPosition

        // Position 0 is never a drop target. Dragging the card at 3 onto 0 swaps it with position
        // 1 instead, so the first entry always stays in place.
        if (targetPosition == 0) {
            targetPosition = 1
        }

        // Called before the swap, with the adjusted target. This throws if no listener was set.
        onPositionChangedListener!!.onPositionChanged(sourcePosition, targetPosition)

        Collections.swap(cocoons, sourcePosition, targetPosition)
        notifyItemMoved(sourcePosition, targetPosition)

        return true
    }

    /**
     * Only SortContainer entries with a non-null sort order item are saved, in the list's current
     * order after any swaps.
     */
    val saveOrder: ArrayList<DepotSortOrderItem>
        get() {
            val itemsToSave = ArrayList<DepotSortOrderItem>()

            cocoons.forEach {
                if (it is SortContainer) {
                    val order = it.getSortOrderItem()
                    if (order != null) {
                        itemsToSave.add(order)
                    }
                }
            }

            return itemsToSave
        }

    override fun onItemDismiss(position: Int) {
        // Looks up the entry at this position in the base adapter's items and passes both the
        // position and the entry to its remove.
        val item = items[position]
        this.remove(position, item)
    }

    interface OnPositionChangedListener {
        fun onPositionChanged(from: Int, to: Int)
    }
}
