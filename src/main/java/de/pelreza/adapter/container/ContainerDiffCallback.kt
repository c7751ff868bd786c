/*
 * Lets ListAdapter compare containers by passing both checks to the old item's own methods. With
 * Container's defaults both checks return false, so every item counts as replaced.
 */
package de.pelreza.adapter.container

import androidx.recyclerview.widget.DiffUtil

class ContainerDiffCallback : DiffUtil.ItemCallback<Container<out ContainerView>>() {
    override fun areItemsTheSame(
        oldItem: Container<out ContainerView>,
        newItem: Container<out ContainerView>
    ): Boolean {
        return oldItem.isItemTheSame(newItem)
    }

    override fun areContentsTheSame(
        oldItem: Container<out ContainerView>,
        newItem: Container<out ContainerView>
    ): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}
