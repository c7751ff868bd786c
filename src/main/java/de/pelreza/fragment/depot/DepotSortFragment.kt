/*
 * Shows the positions of either a portfolio or a watchlist as drag-and-drop cards so they can be
 * reordered, and keeps the backing list in step with each move. A companion factory sets one list,
 * and onViewCreated restores the lists from ParcelableCache after recreation. fillListAdapter then
 * prepends an empty marker, keeps the matching types, turns models into cards and registers this
 * fragment as position listener. onPositionChanged swaps entries in the set list, and
 * onSaveInstanceState stores the lists for the next restore.
 */
package de.pelreza.fragment.depot

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import de.pelreza.R
import de.pelreza.adapter.SortRecyclerViewCardListAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.enums.DepotPositionType
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.ViewUtils
import de.pelreza.view.list.EmptyContainer
import de.pelreza.view.list.portfolio.PortfolioSortCommentCard
import de.pelreza.view.list.portfolio.PortfolioSortPositionCard
import de.pelreza.view.list.portfolio.WatchlistSortPositionCard
import org.parceler.Parcels

class DepotSortFragment : AbstractFragment(R.layout.fragment_recyclerview_list), Constants ,SortRecyclerViewCardListAdapter.OnPositionChangedListener{

    /**
     * Normally only one of these is set, by the factory that was used. Portfolio wins when both
     * are present, and when both are null no list is built.
     */
    private var portfolioPositionList: MutableList<WebapiModel>? = null
    private var watchlistPositionList: MutableList<WebapiModel>? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Lists are saved as they stand, so the empty marker and any reordering carry over to the
        // restore in onViewCreated.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.portfolio", Parcels.wrap(portfolioPositionList), this)
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.watchlist", Parcels.wrap(watchlistPositionList), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addRecyclerView4CardsContainer(view.findViewById(R.id.recycler_view), R.integer.CARD_NUM_SINGLE_COL)

        //add 8dp top margin
        val layoutParams = (view.findViewById<View>(R.id.recycler_view) as RecyclerView).layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes, to 8dp converted to pixels; the other three margins are
        // kept.
        layoutParams.setMargins(layoutParams.leftMargin, DisplayUtils.convertDip2Px(context, 8f), layoutParams.rightMargin, layoutParams.bottomMargin)

        //set padding in landscape for single column
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.recycler_view)

        // The cache is read only on recreation and only when it holds this fragment's package.
        // Otherwise the lists set by the factory are kept.
        if (savedInstanceState != null) {
            if (ParcelableCache.getInstance().containsPackage(this)) {
                portfolioPositionList = Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.portfolio", this))
                watchlistPositionList = Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.watchlist", this))
            }
        }

        fillListAdapter(view)
    }

    private fun fillListAdapter(root: View?) {
        if (root != null && (portfolioPositionList != null || watchlistPositionList != null)) {
            val emptyPosition = WebapiModel()
            emptyPosition.modelType = DepotPositionType.EMPTY.value
            // The marker is added only when the list does not already start with an EMPTY entry.
            // So a restored [EMPTY, A, B] is not given a second marker, while a fresh [A, B]
            // becomes [EMPTY, A, B].
            if (portfolioPositionList != null && portfolioPositionList?.firstOrNull()?.let { DepotPositionType.getBy(it.modelType) } != DepotPositionType.EMPTY) portfolioPositionList?.add(0, emptyPosition)
            if (watchlistPositionList != null && watchlistPositionList?.firstOrNull()?.let { DepotPositionType.getBy(it.modelType) } != DepotPositionType.EMPTY) watchlistPositionList?.add(0, emptyPosition)

            val listCards: ArrayList<Container<out ContainerView>> = ArrayList()

            // The filter keeps the list's own position type plus comments and empty markers. Any
            // other entry gets no card.
            var modelList = if (portfolioPositionList != null) {
                portfolioPositionList?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO || DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT || DepotPositionType.getBy(it.modelType) == DepotPositionType.EMPTY }
            } else {
                watchlistPositionList?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST || DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT || DepotPositionType.getBy(it.modelType) == DepotPositionType.EMPTY }
            }

            if (modelList != null) {
                for (model in modelList) {
                    when (DepotPositionType.getBy(model.modelType)) {
                        // The cast relies on modelType matching the model's class; a mismatch
                        // throws ClassCastException.
                        DepotPositionType.PORTFOLIO -> listCards.add(PortfolioSortPositionCard.PortfolioSortPositionCardContainer(model as PortfolioPositionModel))//portfolio
                        DepotPositionType.WATCHLIST -> listCards.add(WatchlistSortPositionCard.WatchlistSortPositionCardContainer(model as WatchlistPositionModel))//watchlist
                        DepotPositionType.COMMENT -> listCards.add(PortfolioSortCommentCard.PortfolioSortCommentCardContainer(model as DepotCommentModel))//comment
                        // The marker at index 0 becomes an empty container card. This lines card
                        // positions up with list indices when nothing was filtered out.
                        DepotPositionType.EMPTY -> listCards.add(EmptyContainer.EmptyContainerCocoon(R.string.string_empty, R.string.string_empty))//empty
                        else -> {}
                    }
                }
            }
          // The listener is registered only when the helper returns an adapter. Without it, moves
          // are not mirrored in the list.
          val adapter=  fillOrCreateDragDropRecyclerViewListAdapter(root, R.id.recycler_view, listCards, true)
            if (adapter!=null)
                adapter.setOnPositionChangedListener(this)
        }
    }

    /**
     * Ignores transit and nextAnim: it always fades in on enter and fades out on exit.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
            AnimationUtils.loadAnimation(activity, if (enter) R.anim.fade_in else R.anim.fade_out)

    fun getAdapter(): SortRecyclerViewCardListAdapter? {
        var adapter: RecyclerView.Adapter<*>? = (ViewUtils.findViewById(view, R.id.recycler_view) as RecyclerView).adapter

        if (adapter is SortRecyclerViewCardListAdapter) {
            return adapter
        } else {
            return null
        }
    }

    /**
     * Applies the adapter's indices directly to the unfiltered list, checking portfolio first.
     * This matches the cards only when every entry passed the filter. If both lists are null, the
     * watchlist's !! throws.
     */
    override fun onPositionChanged(from: Int, to: Int) {
        if (portfolioPositionList != null)
            portfolioPositionList!!.swap(from, to)
        else
            watchlistPositionList!!.swap(from, to)
    }

    /**
     * Exchanges two entries in place; equal indices leave the list unchanged.
     */
    private fun  <T> MutableList<T>.swap(index1: Int, index2: Int) {
        val tmp = this[index1]
        this[index1] = this[index2]
        this[index2] = tmp
    }

    companion object {

        /**
         * Copies the given list so that marker insertion and swaps leave the caller's list
         * untouched. A null argument leaves both lists null and the screen empty.
         */
        fun createForPortfolio(portfolio: List<WebapiModel>?): DepotSortFragment {
            val fragment = DepotSortFragment()
            fragment.portfolioPositionList = portfolio?.toMutableList()
            return fragment
        }

        /**
         * Watchlist counterpart of createForPortfolio, with the same copying and null handling.
         */
        fun createForWatchlist(watchlist: List<WebapiModel>?): DepotSortFragment {
            val fragment = DepotSortFragment()
            fragment.watchlistPositionList = watchlist?.toMutableList()
            return fragment
        }
    }
}
