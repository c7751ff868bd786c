/*
 * Shows a single-column list whose only entry is an EmptyListItem carrying the empty-portfolio
 * text and the hint for adding to it. onCreateView inflates the recycler layout, registers the
 * recycler view through the AbstractFragment helpers, pads it in landscape and then fills the
 * adapter. Transitions fade in on enter and fade out on exit.
 */
package de.pelreza.fragment.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.EmptyListItem

@Deprecated("explains a scenario that does no longer exist")
class PortfolioEmptyFragment : AbstractFragment(),
        Constants {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutView: View = inflater.inflate(R.layout.fragment_recyclerview_list, container, false)

        addRecyclerView4Lists(layoutView, R.id.recycler_view, R.integer.CARD_NUM_SINGLE_COL)

        DisplayUtils.addPaddingInLandscapeForSingleColumn(layoutView, R.id.recycler_view)

        fillListAdapter(layoutView)

        return layoutView
    }

    private fun fillListAdapter(root: View?) {
        if (root != null) {
            val items: MutableList<AbstractListItem.RecyclerViewCocoon> = ArrayList()
            // items.size is 0 here, so the single item gets position 0.
            items.add(EmptyListItem.EmptyListItemCocoon(items.size, R.string.depot_txt_empty_portfolio, R.string.depot_txt_add_to_empty_portfolio))

            // The trailing true is passed to the AbstractFragment helper that fills an existing
            // adapter or creates one for the recycler.
            fillOrCreateRecyclerViewListAdapter(root, R.id.recycler_view, items, true)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.fade_in else R.anim.fade_out)
    }
}
