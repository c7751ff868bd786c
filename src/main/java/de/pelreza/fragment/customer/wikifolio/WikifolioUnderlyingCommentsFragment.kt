/*
 * Lists the comments from the loaded underlying data as blocks with padding at both ends and
 * separators between them, handed to the adapter in one setAll call. It reports itself as the
 * comments page for tracking.
 */
package de.pelreza.fragment.customer.wikifolio

import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioGlobalTradesAndCommentsListWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockPadding
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioCommentListItem

class WikifolioUnderlyingCommentsFragment : AbstractWikifolioUnderlyingFragment() {

    override fun handleUnderlying(underlying: WikifolioGlobalTradesAndCommentsListWrapperModel) {
        val cocoons = mutableListOf<AbstractListItem.ListItemCocoon>()

        // idx always equals the list size just before an add, so every item receives its own
        // position.
        var idx = cocoons.size
        // we add some padding at the top
        cocoons.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(idx))

        // for the first Block we don't want to have a separator!
        var showSeparator = false

        // A separator goes before every comment but the first. Example with two comments: padding
        // 0, comment 1, separator 2, comment 3, padding 4; with no comments, only the paddings at
        // 0 and 1.
        underlying.commentList.forEach { comment ->
            if (showSeparator) {
                idx = cocoons.size
                cocoons.add(ListItemBlockSeparator.ListItemBlockSeparatorCocoon(idx))
            }
            idx = cocoons.size
            cocoons.add(WikifolioCommentListItem.WikifolioCommentListItemCocoon(idx, comment, true))
            showSeparator = true
        }

        idx = cocoons.size
        cocoons.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(idx))

        adapter.setAll(cocoons)
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.COMMENTS)
    }
}
