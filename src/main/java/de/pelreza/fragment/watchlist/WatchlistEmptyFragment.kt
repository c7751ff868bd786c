/*
 * Shows a watchlist screen with nothing in it: a single-column recycler list holding one
 * empty-state item with an explanatory text and a hint to add entries. onCreateView inflates the
 * list layout, sets up the recycler view and landscape padding, then gives the one-item data set
 * to the adapter helper. Entering and leaving the screen use fades.
 */
package de.pelreza.fragment.watchlist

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

@Deprecated(message = "Deprecated")
class WatchlistEmptyFragment : AbstractFragment(), Constants {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_recyclerview_list, container, false)
        this.addRecyclerView4Lists(root, R.id.recycler_view, R.integer.CARD_NUM_SINGLE_COL)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(root, R.id.recycler_view)
        this.fillListAdapter(root)

        return root
    }

    private fun fillListAdapter(root: View?) {
        // With no view there is nothing to fill, so the adapter is left untouched.
        if (root == null) {
            return
        }
        val dataSet = mutableListOf<AbstractListItem.RecyclerViewCocoon>()
        // dataSet.size is 0 at this point, so the single empty-state item gets position 0.
        dataSet += EmptyListItem.EmptyListItemCocoon(
            dataSet.size,
            R.string.depot_txt_empty_watchlist,
            R.string.depot_txt_add_to_empty_watchlist
        )

        this.fillOrCreateRecyclerViewListAdapter(
            root,
            R.id.recycler_view,
            dataSet,
            true,
        )
    }

    /**
     * Entering loads fade_in and leaving loads fade_out; transit and nextAnim are not used.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) AnimationUtils.loadAnimation(
            activity,
            R.anim.fade_in
        ) else AnimationUtils.loadAnimation(activity, R.anim.fade_out)
    }
}
