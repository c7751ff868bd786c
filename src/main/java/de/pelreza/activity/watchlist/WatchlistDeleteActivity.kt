/*
 * Confirms and deletes a watchlist passed in the intent extras as a Parceler-wrapped
 * WatchlistWrapperModel. WatchlistDeleteInputFragment shows it and reports confirm or cancel back
 * through WatchlistDeleteController. On confirm, the activity passes the watchlist's name to
 * WatchlistDeleteViewModel and observes four streams: success shows a toast and finishes with
 * RESULT_OK, an error code shows a toast and finishes with RESULT_CANCELED, messages become
 * toasts, and the state toggles the progress indicator.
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
import de.pelreza.fragment.watchlist.WatchlistDeleteController
import de.pelreza.fragment.watchlist.WatchlistDeleteInputFragment
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

class WatchlistDeleteActivity : AbstractRootActivity(), WatchlistDeleteController {
    override fun getActionBarTitleResId(): Int {
        return R.string.ab_title_watchlist
    }

    override fun getActivityConfig(): Int = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.ACTIONBAR_UP_TO_FINISH

    override fun getNavigationItem(): NavigationItem {
        return NavigationItem.WATCHLIST
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    private lateinit var viewModel: WatchlistDeleteViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, and only when extras exist and the DEPOT
        // extra unwraps to a watchlist. Otherwise the pane stays empty. On recreation the fragment
        // manager restores the fragment.
        if (savedInstanceState == null) {
            val extras = intent.extras
            if (extras != null) {
                val watchlist =
                    Parcels.unwrap<WatchlistWrapperModel>(extras.getParcelable("de.pelreza.key.extra.DEPOT"))
                if (watchlist != null) {
                    supportFragmentManager.beginTransaction().
                        replace(
                            R.id.pane_placeholder,
                            WatchlistDeleteInputFragment.create(watchlist)
                    ).commit()
                }
            }
        }

        // viewModel is assigned within onCreate, before any user action in the fragment can reach
        // onWatchlistDeleteIO, which reads this lateinit field.
        val vm = ViewModelProvider(this)[WatchlistDeleteViewModel::class.java]
        viewModel = vm

        viewModel.liveDelete().observe(this, Observer { handleDeleteSuccess(it) })
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.liveDeleteError().observe(this, Observer { handleDeleteError(it!!) })
        viewModel.state.observe(this, Observer { s -> handleState(s) })
    }

    public override fun onResume() {
        super.onResume()

        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.WATCHLIST)
            .pageLevel2(TealiumPL2.DELETE_DEPOT)
            .track()
    }

    /**
     * Does nothing while inactive or for a null watchlist. Only the name is passed on to the view
     * model.
     */
    override fun onWatchlistDeleteIO(watchlist: WatchlistWrapperModel?) {
        if (!isActive) {
            return
        }

        if (watchlist == null) {
            return
        }

        viewModel.deleteWatchlist(watchlist.name)
    }

    /**
     * Closes the screen without deleting anything.
     */
    override fun onWatchlistDeleteCanceled() {
        if (!isActive) {
            return
        }

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Shows the deleted watchlist's name in the success toast, then closes the screen with
     * RESULT_OK.
     */
    private fun handleDeleteSuccess(name: String?) {
        if (!isActive) {
            return
        }

        val message = getString(R.string.depot_txt_delete_watchlist_success, name)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A negative code shows the network error. Any other code, for example 500, shows the delete
     * error. Both close the screen with RESULT_CANCELED.
     */
    private fun handleDeleteError(code: Int) {
        if (code < 0) {
            Toast.makeText(this, R.string.network_loading_error, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, R.string.depot_txt_delete_watchlist_error, Toast.LENGTH_SHORT).show()
        }

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * Any state other than LOADING, including null, hides the progress indicator.
     */
    private fun handleState(state: ViewModelState?) {
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }
}
