/*
 * Turns the trade list of a loaded wikifolio underlying into list rows and hands them to the
 * inherited adapter. It also tags the page with the trades level-two value for tracking.
 */
package de.pelreza.fragment.customer.wikifolio

import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioGlobalTradesAndCommentsListWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockPadding
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioTradeListItem

class WikifolioUnderlyingTradesFragment : AbstractWikifolioUnderlyingFragment() {

    /**
     * Builds the rows in order and passes listCocoon.size to each cocoon just before adding it, so
     * every row receives its own position. Worked example: two trades give padding 0, trade 1,
     * separator 2, trade 3, padding 4, and an empty trade list gives only the two paddings.
     */
    override fun handleUnderlying(underlying: WikifolioGlobalTradesAndCommentsListWrapperModel) {
        val listCocoon = ArrayList<AbstractListItem.ListItemCocoon>()

        // Add padding in the beginning
        listCocoon.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(listCocoon.size))

        // Add all trades
        for ((cellNo, trade) in underlying.tradeList.withIndex()) {
            // Add separator if cell no > 0
            if (cellNo > 0) {
                listCocoon.add(ListItemBlockSeparator.ListItemBlockSeparatorCocoon(listCocoon.size))
            }

            val wikifolioTradeListItem =
                    WikifolioTradeListItem.WikifolioTradeListItemCocoon(listCocoon.size, trade, true)
            listCocoon.add(wikifolioTradeListItem)

        }

        // Add padding at the end
        listCocoon.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(listCocoon.size))

        adapter.setAll(listCocoon)
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer =
            tealiumDataLayer.pageLevel2(TealiumPL2.TRADES)
}
