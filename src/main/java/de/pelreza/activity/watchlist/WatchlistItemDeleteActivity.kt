/*
 * Removes one watchlist position after the user confirms it in an input fragment, then reports the
 * outcome and closes. onCreate wires three view-model streams and, on first creation only, places
 * the input fragment in the pane using the parcelled position extra. The fragment calls back
 * through the controller methods, and a confirmation forwards the position's fields to the view
 * model. A successful delete triggers optional tracking, a toast, RESULT_OK and finish, while an
 * ERROR state gives RESULT_CANCELED and finish.
 */
package de.pelreza.activity.watchlist

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.watchlist.item.WatchlistItemDeleteController
import de.pelreza.fragment.watchlist.item.WatchlistItemDeleteInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.tracking.wikifolio.WikifolioTracking
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import java.util.Locale

import org.parceler.Parcels

class WatchlistItemDeleteActivity : AbstractRootActivity(), WatchlistItemDeleteController {

    /**
     * Assigned in onCreate before the fragment that calls onWatchlistItemDeleteIO is added, so the
     * controller callback sees it initialised.
     */
    private lateinit var viewModel: WatchlistItemDeleteViewModel

    /**
     * Read from the extras on every creation, including recreation, because it is only consulted
     * when a delete succeeds; it stays null when the extra is absent, which skips tracking.
     */
    private var itemIdentifier: Identifier? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(WatchlistItemDeleteViewModel::class.java)

        // The activity is the lifecycle owner, so callbacks only arrive while it is started, and a
        // recreated activity that observes again gets the last value the view model still holds.
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.liveDeletePositionState().observe(this, Observer { handleDeleteSuccess(it) })
        viewModel.state.observe(this, Observer { handleState(it) })

        itemIdentifier = intent.extras?.getParcelable("de.pelreza.key.extra.IDENTIFIER") as Identifier?

        if (savedInstanceState == null) {
            val extras = intent.extras
            if (extras != null) {
                val watchlistPosition = Parcels.unwrap<WatchlistPositionModel>(extras.getParcelable("de.pelreza.key.extra.WATCHLIST_POSITION"))

                // If the position fails the fragment's validity check, no fragment is shown and
                // the pane stays empty.
                if (WatchlistItemDeleteInputFragment.isValid(watchlistPosition)) {
                    val transaction = supportFragmentManager.beginTransaction()

                    transaction.replace(R.id.pane_placeholder, WatchlistItemDeleteInputFragment.create(watchlistPosition))
                    transaction.commit()
                }
            }
        }
    }

    /**
     * result is the (name, isin) pair built in the view model: first goes into the success text
     * and second is the value passed to tracking.
     */
    private fun handleDeleteSuccess(result: kotlin.Pair<String, String>) {
        // When isActive is false the emission is ignored, so no toast, result or finish happens
        // for it.
        if (isActive) {
            itemIdentifier?.let {
                val pantherIdParts = Identifier.IdentifierProperty.getPageIdProperties(it)
                // Tracking fires only for identifiers whose page-id properties contain the
                // lowercased "WIKIFOLIO_PRODUCT" text; Locale.GERMAN fixes the case mapping
                // regardless of the device locale.
                if (pantherIdParts != null && pantherIdParts.contains("WIKIFOLIO_PRODUCT".lowercase(Locale.GERMAN))) {
                    result.second?.let {
                        WikifolioTracking.track(WikifolioTrackAction.CLICK_REMOVE_FROM_WATCHLIST, it)
                    }
                }
            }

            val message = getString(R.string.depot_txt_delete_watchlist_item_success, result.first)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            // RESULT_OK is set only on this path; the error and cancel exits in this class set
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * message.code is passed as the toast's text resource; the view model fills it with a string
     * resource id.
     */
    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            // An ERROR state ends the screen, so the user is not left on the confirmation after a
            // failed request.
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(this, R.string.depot_txt_delete_watchlist_item_error, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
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
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun getNavigationItem(): NavigationItem {
        return NavigationItem.WATCHLIST
    }

    /**
     * A null position does nothing; otherwise idPosition is converted to a string for the request.
     */
    override fun onWatchlistItemDeleteIO(position: WatchlistPositionModel?) {
        position?.let {
            viewModel.deletePosition(it.depotIdentifierValue, it.idPosition.toString(), it.idNotation, it.isin)
        }
    }

    override fun onWatchlistItemDeleteCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

}
