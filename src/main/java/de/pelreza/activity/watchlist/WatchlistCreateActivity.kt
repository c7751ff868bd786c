/*
 * Lets the user create a watchlist by name. The input fragment reports the name or a cancel
 * through WatchlistCreateController, and the activity hands the name to WatchlistCreateViewModel,
 * whose LiveData streams report the outcome. On success it shows a toast and stores a history
 * entry, then finishes with RESULT_OK once that entry is written. If the launching intent carried
 * an identifier, it also opens WatchlistAdd2Activity for the new watchlist. Failures finish with
 * RESULT_CANCELED, and progress is shown while the state is LOADING.
 */
package de.pelreza.activity.watchlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.watchlist.WatchlistCreateController
import de.pelreza.fragment.watchlist.WatchlistCreateInputFragment
import de.pelreza.model.Identifier
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WatchlistCreateActivity : AbstractRootActivity(), WatchlistCreateController {

    /**
     * Read from the launching intent on every creation, so it is still set after the activity is
     * recreated. Null when the caller passed no identifier; the follow-up add screen is then skipped.
     */
    private var watchlistIdentifier: Identifier? = null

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

    private lateinit var viewModel: WatchlistCreateViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the same view model across recreation, so a running request
        // survives rotation and its result reaches the new observers.
        val vm = ViewModelProvider(this)[WatchlistCreateViewModel::class.java]
        viewModel = vm

        // The !! relies on the view model posting only non-null values here: the name string and
        // response.code().
        viewModel.liveCreate().observe(this, Observer { handleCreateSuccess(it!!) })
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.liveCreateError().observe(this, Observer { handleCreateError(it!!) })
        viewModel.state.observe(this, Observer { s -> handleState(s) })

        if (intent.hasExtra("de.pelreza.key.extra.IDENTIFIER")) {
            watchlistIdentifier = intent.getParcelableExtra("de.pelreza.key.extra.IDENTIFIER")
        }

        // On recreation the fragment manager restores the input fragment itself, and replacing it
        // here would swap in a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.pane_placeholder, WatchlistCreateInputFragment()).commit()
        }
    }

    /**
     * A negative code shows the network error. Any other code, for example 409 from
     * response.code(), shows the add-watchlist error. Either way the screen closes with
     * RESULT_CANCELED.
     */
    private fun handleCreateError(code: Int) {
        if (code < 0) {
            Toast.makeText(this, R.string.network_loading_error, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, R.string.depot_txt_add_watchlist_error, Toast.LENGTH_SHORT).show()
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

    /**
     * The history entry and the extra for the follow-up screen both use
     * Identifier.create("WATCHLIST", name).
     */
    private fun handleCreateSuccess(name: String) {
        if (!isActive) {
            return
        }

        val message = getString(R.string.depot_txt_add_watchlist_success, name)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        // add to history; the result is only set once the entry has been stored
        HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(Identifier.create("WATCHLIST", name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This runs on the main thread after the history write completes. The extra marks
                // the OK result as coming from this screen.
                val resultIntent = Intent()
                resultIntent.putExtra("FROM_CREATE_WATCHLIST", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }, {
                // A failed history write still closes the screen, reporting RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED)
                finish()
            })

        // This is started at once, without waiting for the history write. Example: name "Tech"
        // sends Identifier("WATCHLIST", "Tech"), the caller's identifier, and WL_PL_ADD = true.
        if (watchlistIdentifier != null) {
            val intent = Intent(this@WatchlistCreateActivity, WatchlistAdd2Activity::class.java)
            intent.putExtra("de.pelreza.key.extra.WATCHLIST", Identifier.create("WATCHLIST", name))
            intent.putExtra("de.pelreza.key.extra.IDENTIFIER", watchlistIdentifier)
            intent.putExtra("de.pelreza.key.extra.WL_PL_ADD", true)
            startActivity(intent)
        }
    }

    public override fun onResume() {
        super.onResume()

        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.WATCHLIST)
            .pageLevel2(TealiumPL2.CREATE_DEPOT)
            .track()
    }

    /**
     * The input fragment calls this with the entered name. It is ignored while isActive is false.
     */
    override fun onWatchlistCreateIO(name: String) {
        if (!isActive) {
            return
        }

        viewModel.createWatchlist(name)
    }

    override fun onWatchlistCreateCanceled() {
        if (!isActive) {
            return
        }

        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
