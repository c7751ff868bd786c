/*
 * Shows a confirmation screen for deleting one watchlist position, with its depot identifier, name
 * and WKN, and hands the user's choice to the hosting activity through
 * WatchlistItemDeleteController. The position is set by create before the fragment is shown.
 * onSaveInstanceState stores it in ParcelableCache under a package tied to this fragment, and
 * onViewCreated reads it back whenever the cache holds such a package. onAttach must run before
 * any click, since onClick dispatches through the listener it sets.
 */
package de.pelreza.fragment.watchlist.item

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

import org.parceler.Parcels

class WatchlistItemDeleteInputFragment : AbstractFragment(R.layout.fragment_watchlist_item_delete), Constants, View.OnClickListener {

    private var listener: WatchlistItemDeleteController? = null
    private var position: WatchlistPositionModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface makes attaching fail at once, not at
            // the first click.
            listener = activity as WatchlistItemDeleteController
        } catch (e: ClassCastException) {
            // The message names the activity's class, or "null" when there is no activity.
            throw ClassCastException(
                "activity: ${if (activity != null) requireActivity().javaClass.canonicalName else "null"} must implement fragments interface WatchlistItemDeleteController"
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the landscape padding from onViewCreated for the new orientation.
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
        // A cached value replaces the one set by create; with no cached package, the value from
        // create stays.
        if (ParcelableCache.getInstance().containsPackage(this)) {
            position = Parcels.unwrap(
                ParcelableCache.getInstance()
                    .getParcelableFromPackage("de.pelreza.watchlist.position", this)
            )
        }
        // With a null position the three text views keep their layout content, but both buttons
        // below still get listeners.
        position?.let {
            TextViewUtils.setText(view, R.id.watchlist, it.depotIdentifierValue)
            TextViewUtils.setText(view, R.id.position, position!!.name)
            TextViewUtils.setText(view, R.id.wkn, position!!.wkn)
        }
        ViewUtils.findViewById(view, R.id.button_delete).setOnClickListener(this)
        // Cancel also gets a click selector background, while delete only gets the listener.
        ViewUtils.makeClickable(view, R.id.button_cancel, R.drawable.selector_click_default, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value is written even when position is null, under the same key that onViewCreated
        // reads.
        ParcelableCache.getInstance()
            .putParcelableIntoPackage("de.pelreza.watchlist.position", Parcels.wrap<WatchlistPositionModel>(position), this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The fragment deletes nothing itself: the position, possibly null, goes to the host,
            // which acts on it.
            R.id.button_delete -> listener!!.onWatchlistItemDeleteIO(position)
            R.id.button_cancel -> listener!!.onWatchlistItemDeleteCanceled()
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // transit and nextAnim are ignored, so entering always uses bottom_in and leaving always
        // uses top_out.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object {

        /**
         * The position is set on the field, not in arguments, so after recreation it comes back
         * only through the cache.
         */
        fun create(position: WatchlistPositionModel?): WatchlistItemDeleteInputFragment {
            val f = WatchlistItemDeleteInputFragment()
            f.position = position
            return f
        }

        fun isValid(position: WatchlistPositionModel?): Boolean {
            // True only when the position and both of its fields are non-null; a position whose
            // idNotation is null gives false.
            return position != null && position.depotIdentifierType != null && position.idNotation != null
        }
    }
}
