/*
 * Shows the details of one watchlist position. onCreate reads the position from the intent extras
 * and, on first creation only, asks the view model to load it using the depot identifier value and
 * an Identifier built from the position's entity type and value. The watchlist and teaser LiveData
 * are zipped into one list: its first entry is the watchlist wrapper and its second the teaser
 * list. Each emission replaces the pane with a fresh details fragment. State changes toggle
 * progress, messages show as toasts, and each resume sends a page view.
 */
package de.pelreza.activity.watchlist

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.watchlist.item.WatchlistItemDetailsFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import org.parceler.Parcels

class WatchlistItemDetailsActivity : AbstractRootActivity() {

    private lateinit var viewModel: WatchlistItemDetailsViewModel

    /**
     * Read from the extras again on every creation, so the fragment gets it even after recreation,
     * when no new load is started.
     */
    private var position: WatchlistPositionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(WatchlistItemDetailsViewModel::class.java)
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.state.observe(this, Observer { handleState(it) })

        val liveWatchlist = viewModel.liveWatchlist()
        val liveTeaser = viewModel.liveTeaserList()
        val zippedLiveData = viewModel.zipLiveData(liveWatchlist, liveTeaser)
        zippedLiveData.observe(this, Observer { handleData(it) })

        val extras = intent.extras
        if (extras != null) {
            position = Parcels.unwrap<WatchlistPositionModel>(extras.getParcelable("de.pelreza.key.extra.WATCHLIST_POSITION"))
        }

        // The view model outlives configuration changes and its LiveData redelivers loaded data to
        // the new observer, so loading again is skipped.
        if (savedInstanceState == null) {
            position?.let {
                // If Identifier.create returns null, nothing is loaded and no fragment appears.
                Identifier.create(it.identifier.entityType, it.identifier.entityValue)?.let { identifier ->
                    viewModel.load(it.depotIdentifierValue, identifier)
                }
            }
        }
    }

    /**
     * Depends on the order from zipLiveData: index 0 must be the WatchlistWrapperModel and index 1
     * the teaser list, otherwise the cast on index 0 throws.
     */
    private fun handleData(response: List<Any>) {
        // Emissions that arrive while isActive is false are dropped without building a fragment.
        if (isActive) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.pane_placeholder, WatchlistItemDetailsFragment.create(response[0] as WatchlistWrapperModel, position, uncheckedCast(response[1])))
            transaction.commit()
        }
    }

    // The teaser list's element type is taken from the fragment factory's parameter
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            // Unlike the delete screen, an error only hides progress and keeps the activity open,
            // leaving the pane as it was.
            ViewModelState.ERROR -> {
                hideProgress()
            }
            ViewModelState.LOADING -> showProgress()
            else -> hideProgress()
        }
    }

    override fun getActionBarTitleResId(): Int {
        return R.string.ab_title_watchlist
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getActivityConfig(): Int {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_REFRESH or ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun getNavigationItem(): NavigationItem {
        return NavigationItem.WATCHLIST
    }

    /**
     * Tracking runs in onResume, so a page view is sent each time the screen returns to the
     * foreground, not only when it is created.
     */
    override fun onResume() {
        super.onResume()

        TealiumDataLayer.buildPageView(intent)
                .pageLevel1(TealiumPL.WATCHLIST)
                .pageLevel2(TealiumPL2.POSITION_DETAIL)
                .track()
    }

}
