/*
 * Base for containers that may expose a sort order item, which is null by default.
 */
package de.pelreza.adapter.container

import de.pelreza.model.depot.DepotSortOrderItem

abstract class SortContainer<V : ContainerView>(type: ContainerType) : Container<V>(type) {
    open fun getSortOrderItem(): DepotSortOrderItem? = null
}
