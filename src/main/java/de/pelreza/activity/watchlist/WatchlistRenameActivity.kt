/*
 * Hosts the watchlist rename flow: it shows an input fragment for the watchlist passed in the
 * intent and acts as that fragment's controller, forwarding the chosen name to
 * WatchlistRenameViewModel. Observers registered in onCreate turn the view model's results into
 * toasts, the progress display and the activity result. A successful rename returns RESULT_OK,
 * while a rejected rename or a cancel returns RESULT_CANCELED; each of these closes the screen. A
 * failed request only shows a toast and keeps the screen open.
 */
package de.pelreza.activity.watchlist

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.watchlist.WatchlistRenameController
import de.pelreza.fragment.watchlist.WatchlistRenameInputFragment
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import org.parceler.Parcels

class WatchlistRenameActivity : AbstractRootActivity(), WatchlistRenameController {
    private lateinit var viewModel : WatchlistRenameViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are bound to this activity's lifecycle, so after a configuration change they
        // receive the view model's current values again.
        viewModel = ViewModelProvider(this).get(WatchlistRenameViewModel::class.java)
        viewModel.liveRename().observe(this) { name ->
            handleRenameSuccess(
                name
            )
        }
        viewModel.message.observe(this) { message -> handleMessage(message) }
        viewModel.liveRenameError().observe(this) { code -> handleRenameError(code) }
        viewModel.state.observe(
            this
        ) { state -> handleState(state) }
        // The fragment is added only on first creation, because the fragment manager restores it
        // afterwards; without extras or with a null watchlist no input fragment appears.
        if (savedInstanceState == null) {
            if (intent.extras != null) {
                val depot = Parcels.unwrap<WatchlistWrapperModel>(intent.extras!!.getParcelable("de.pelreza.key.extra.DEPOT"))
                if (depot != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.pane_placeholder,
                        WatchlistRenameInputFragment.create(depot)
                    )
                    transaction.commit()
                }
            }
        }
    }

    private fun handleRenameError(code: Int) {
        // Results that arrive while the activity is no longer active are ignored.
        if (isActive()) {
            // A negative code selects the network error text, and any other code, for example HTTP
            // 409, selects the rename error text; the screen then closes as canceled.
            Toast.makeText(
                this,
                if (code < 0) R.string.network_loading_error else R.string.depot_txt_rename_watchlist_error,
                Toast.LENGTH_SHORT
            ).show()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun handleRenameSuccess(name: String?) {
        if (isActive()) {
            // The new name is inserted into the success text.
            val message = getString(R.string.depot_txt_rename_watchlist_success, name)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handleState(state: ViewModelState?) {
        // Only LOADING shows progress; ERROR, IDLE, any other state and null all hide it.
        when (state) {
            ViewModelState.ERROR -> hideProgress()
            ViewModelState.LOADING -> showProgress()
            else -> hideProgress()
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // message.code is used as a string resource id for the toast text.
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    override fun getActivityConfig(): Int {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.ACTIONBAR_UP_TO_FINISH
    }

    override fun getActionBarTitleResId(): Int {
        return R.string.ab_title_watchlist
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getNavigationItem(): NavigationItem? {
        return NavigationItem.WATCHLIST
    }

    public override fun onResume() {
        super.onResume()
        // A page view is tracked on every resume, including returns from other screens, not only
        // on first creation.
        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.WATCHLIST)
            .pageLevel2(TealiumPL2.RENAME_DEPOT)
            .track()
    }

    override fun onWatchlistRenameIO(watchlist: WatchlistWrapperModel?, newName: String) {
        // A null watchlist is ignored; the current name from the model identifies which list is
        // renamed.
        if (isActive() && watchlist != null) {
            viewModel.renameWatchlist(watchlist.name, newName)
        }
    }

    override fun onWatchlistRenameCanceled() {
        if (isActive()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
