/*
 * Confirmation screen for deleting the watchlist given to create(). It shows the watchlist's name
 * in the description text and in a label. The delete button passes the watchlist to the host's
 * WatchlistDeleteController, and cancel reports cancellation; the host is checked for that
 * interface in onAttach. The watchlist is wrapped with Parcels into ParcelableCache on every save
 * and read back in onCreateView after recreation.
 */
package de.pelreza.fragment.watchlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.text.LabelView

import org.parceler.Parcels

class WatchlistDeleteInputFragment : AbstractFragment(), Constants, View.OnClickListener {
    private var watchlist: WatchlistWrapperModel? = null
    private var listener: WatchlistDeleteController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as WatchlistDeleteController
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                String.format(
                    "activity: %s must implement fragments interface %s",
                    if (activity != null) requireActivity().javaClass.canonicalName else "null",
                    WatchlistDeleteController::class.java.simpleName
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_watchlist_delete, container, false).apply{
            DisplayUtils.addPaddingInLandscapeForSingleColumn(this, R.id.container)

            //restore saved state
            if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this@WatchlistDeleteInputFragment)) {
                // Without a cache entry the field keeps its current value, which is null on an
                // instance the system recreated, since create() is not called then.
                watchlist =
                    Parcels.unwrap(
                        ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.watchlist", this@WatchlistDeleteInputFragment)
                    )
            }
            // With a null watchlist, both the description here and the name label below keep their
            // layout text.
            watchlist?.let { TextViewUtils.setText(this, R.id.description, getString(R.string.depot_txt_delete_watchlist, it.name)) }
            ViewUtils.findViewById(this, R.id.button_delete).setOnClickListener(this@WatchlistDeleteInputFragment)
            ViewUtils.makeClickable(this, R.id.button_cancel, R.drawable.selector_click_default, this@WatchlistDeleteInputFragment)
            watchlist?.let { (ViewUtils.findViewById(this, R.id.name) as LabelView).text = it.name }
        }

        return v
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The watchlist is wrapped and cached even when it is null, so the restore check in
        // onCreateView finds an entry after any save.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.watchlist", Parcels.wrap(watchlist), this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_cancel -> {
                if (listener != null) {
                    listener!!.onWatchlistDeleteCanceled()
                }
            }
            // Delete has no confirmation or null check, so a null watchlist is passed on, which
            // the controller's nullable parameter allows.
            R.id.button_delete -> if (listener != null) {
                listener!!.onWatchlistDeleteIO(watchlist)
            }
            else -> {
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Like the create form, it ignores nextAnim: entering uses bottom_in, and all other
        // transitions use top_out.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object {
        /**
         * Instantiate a new instance of this class.
         *
         * @param watchlist The watchlist to be deleted.
         * @return A new instance of this class.
         */
        fun create(watchlist: WatchlistWrapperModel?): WatchlistDeleteInputFragment {
            val fragment = WatchlistDeleteInputFragment()
            // The watchlist goes into a plain field rather than arguments, so after recreation
            // only the cache restore can bring it back.
            fragment.watchlist = watchlist
            return fragment
        }
    }
}
