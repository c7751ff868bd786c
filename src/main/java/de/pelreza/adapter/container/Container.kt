/*
 * Holds one list item's data and the view it is currently bound to. The adapter calls
 * bindToAdapter, which records the position and view before running the subclass's bind(), so
 * bind() can read both. unbind drops only the view reference; the last position stays set.
 */
package de.pelreza.adapter.container

import androidx.recyclerview.widget.RecyclerView

abstract class Container<V : ContainerView>(val type: ContainerType) {
    protected var position: Int = 0
        private set
    protected var view: V? = null
        private set

    private val id: Long = -1L

    fun bindToAdapter(vh: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        this.view = vh.itemView as V
        bind()
    }

    fun unbind() {
        this.view = null
    }

    open fun areContentsTheSame(other: Container<out ContainerView>): Boolean {
        // Default implementation, override in subclasses
        return false
    }

    open fun isItemTheSame(other: Container<out ContainerView>): Boolean {
        // Default implementation, override in subclasses
        return false
    }

    abstract fun bind()
}
