/*
 * Lists the wikifolios in the loaded underlying data as teaser blocks, built like the comments
 * list with padding at top and bottom and separators between entries, then hands the whole list to
 * the adapter at once. It reports itself as the top wikifolios page for tracking.
 */
package de.pelreza.fragment.customer.wikifolio

import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioGlobalTradesAndCommentsListWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockPadding
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioTeaserListItem

class WikifolioUnderlyingMatchesFragment : AbstractWikifolioUnderlyingFragment() {

    override fun handleUnderlying(underlying: WikifolioGlobalTradesAndCommentsListWrapperModel) {
        val cocoons = mutableListOf<AbstractListItem.ListItemCocoon>()

        // Each item's position is the list size at the moment it is added, so idx must be
        // refreshed before every add.
        var idx = cocoons.size
        // we add some padding at the top
        cocoons.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(idx))

        // for the first Block we don't want to have a separator!
        var showSeparator = false

        // Separators only come between teasers. Example with three wikifolios: padding 0, teaser
        // 1, separator 2, teaser 3, separator 4, teaser 5, padding 6; an empty list gives just two
        // paddings.
        underlying.wikifolioList.forEach { wikifolio ->
            if (showSeparator) {
                idx = cocoons.size
                cocoons.add(ListItemBlockSeparator.ListItemBlockSeparatorCocoon(idx))
            }
            idx = cocoons.size
            cocoons.add(WikifolioTeaserListItem.WikifolioTeaserListItemCocoon(idx, wikifolio))
            showSeparator = true
        }

        idx = cocoons.size
        cocoons.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(idx))

        adapter.setAll(cocoons)
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.TOPWIKIFOLIOS)
    }
}
