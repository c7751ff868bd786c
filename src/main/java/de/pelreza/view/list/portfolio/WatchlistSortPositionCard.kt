/*
 * Row for one watchlist position in a sortable list, showing its name and a chip text picked by
 * InstrumentUtils from the position. The nested container binds the row and also supplies the sort
 * order item used for this position.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.SortContainer
import de.pelreza.model.depot.DepotSortOrderItem
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.InstrumentUtils
import de.pelreza.utils.TextViewUtils

/**
 * Sort position view for watchlist position
 */
class WatchlistSortPositionCard(context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {
    init {
        // Inflates the shared position-sort layout, so the ids name and wkn must exist in it.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_list_item_depot_position_sort, this, false)
        addView(view)
    }

    /**
     * Private, yet the nested container can call it, because Kotlin lets a nested class use its
     * outer class's private members. A null model leaves the row unchanged.
     */
    private fun handle(watchlistPositionModel: WatchlistPositionModel?) {
        if (watchlistPositionModel != null) {
            // name
            TextViewUtils.setText(this, R.id.name, watchlistPositionModel.name)

            // chip
            val chipText: String = InstrumentUtils.getWknOrIsinOrElse(context,
                    watchlistPositionModel)
            TextViewUtils.setText(this, R.id.wkn, chipText)
        }
    }

    class WatchlistSortPositionCardContainer(private val watchlistPositionModel: WatchlistPositionModel?) :
            SortContainer<WatchlistSortPositionCard>(ContainerType.WATCHLIST_SORT_POSITION_CARD) {
        override fun bind() {
            view?.handle(watchlistPositionModel)
        }

        /**
         * Returns a "W" item keyed by the position id only when the model is present and its
         * idNotation is non-null. For example, idPosition 42 gives DepotSortOrderItem("W", null,
         * "42"). A null model or a null idNotation falls through to the SortContainer default.
         */
        override fun getSortOrderItem(): DepotSortOrderItem? {
                // The return inside let leaves the whole function, so the super call runs only
                // when no item was built here.
                watchlistPositionModel?.let {
                    if (watchlistPositionModel.idNotation != null) {
                        return DepotSortOrderItem("W",
                                null,
                                watchlistPositionModel.idPosition.toString())
                    }
                }
                return super.getSortOrderItem()
        }
    }
}
