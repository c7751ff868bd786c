/*
 * Runs the add-to-watchlist flow for one instrument. On first creation it asks the view model for
 * position info, and when valid info arrives it puts the input fragment into the pane placeholder.
 * The fragment answers through the controller callbacks. A confirmed input calls
 * viewModel.addPosition, and the success LiveData shows a toast, sets RESULT_OK and finishes. An
 * ERROR state finishes with RESULT_CANCELED, and view model messages are shown as toasts.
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
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.fragment.watchlist.item.WatchlistItemAdd2Controller
import de.pelreza.fragment.watchlist.item.WatchlistItemAdd2InputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.watchlist.AddPositionInfoWrapperModel
import de.pelreza.tracking.wikifolio.WikifolioTracking
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.StringUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.ads.StickyBannerFragmentContainer

import java.util.Locale

class WatchlistAdd2Activity : AbstractRootActivity(), WatchlistItemAdd2Controller {

    private lateinit var viewModel: WatchlistAdd2ViewModel
    /**
     * Instrument identifier from the IDENTIFIER extra. It is read again on every onCreate,
     * including recreation, so addPosition and the tracking check still have it after a
     * configuration change.
     */
    private var watchlistIdentifier: Identifier? = null
    private var fromPlWlAdd = false

    override fun getActionBarTitleResId() = R.string.ab_title_watchlist

    override fun getContentViewResId() = R.layout.activity_nd

    override fun getActivityConfig() = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
        ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig
        .MENU_NETWORK_INDICATOR

    override fun getNavigationItem() = NavigationItem.WATCHLIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(WatchlistAdd2ViewModel::class.java)
        // Observers are bound to this activity's lifecycle. After recreation the retained view
        // model redelivers the latest position info, so handleAddPositionInfo runs again and
        // replaces the fragment.
        viewModel.message.observe(this) { handleMessage(it) }
        viewModel.livePositionInfo().observe(this) { handleAddPositionInfo(it) }
        viewModel.liveAddPositionState().observe(this) { handleAddPositionSuccess(it) }
        viewModel.state.observe(this) { handleState(it) }
        watchlistIdentifier = intent.extras?.getParcelable("de.pelreza.key.extra.IDENTIFIER")
        fromPlWlAdd = intent.extras?.getBoolean("de.pelreza.key.extra.WL_PL_ADD", false) ?: false

        // The request is sent only on first creation, since a recreated activity gets the earlier
        // result from the retained view model's LiveData.
        if (savedInstanceState == null) {
            val extras = intent.extras
            if (null != extras) {
                val wlIdent = extras.getParcelable<Identifier>("de.pelreza.key.extra.WATCHLIST")
                watchlistIdentifier = extras.getParcelable("de.pelreza.key.extra.IDENTIFIER")
                val idNotation = extras.getString("de.pelreza.key.extra.ID_NOTATION")
                fromPlWlAdd = extras.getBoolean("de.pelreza.key.extra.WL_PL_ADD", false)
                // The WATCHLIST extra is required, plus either an IDENTIFIER or a filled
                // ID_NOTATION. The request itself only starts when an IDENTIFIER is present.
                if (wlIdent != null && (watchlistIdentifier != null || StringUtils.isFilled(idNotation))) {
                    watchlistIdentifier?.let { viewModel.addPositionInfo(it) }
                }
            }
        }
        // The !! throws if the content layout has no sticky banner container.
        findViewById<StickyBannerFragmentContainer>(R.id.sticky_banner_container)!!.showStickyBanner(this,
            AdFactory.getRemoteAdConfig(AdUnit.BANNER_WATCHLIST_DETAIL, AdPosition.POS_0))
    }

    /**
     * result.first is the name passed to addPosition, and result.second is the isin, which may be
     * null.
     */
    private fun handleAddPositionSuccess(result: Pair<String, String?>) {
        // Results that arrive while isActive() is false are dropped, so the activity is neither
        // finished nor given a result then.
        if (isActive()) {
            val pageIdProperties = Identifier.IdentifierProperty.getPageIdProperties(watchlistIdentifier)
            // Lowercasing with a fixed locale gives "wikifolio_product" on any device, so the
            // match depends on the page id properties being lowercase too. Wikifolio tracking runs
            // only when that marker is present and an isin came back.
            if (pageIdProperties != null && pageIdProperties.contains("WIKIFOLIO_PRODUCT".lowercase(
                    Locale.GERMAN))) {
                result.second?.let {
                    WikifolioTracking.track(WikifolioTrackAction.CLICK_ADD_TO_WATCHLIST, it)
                }
            }
            val resultMessage = getString(R.string.depot_txt_add_2_watchlist_success, result.first)
            Toast.makeText(this, resultMessage, Toast.LENGTH_SHORT).show()
            // RESULT_OK lets the caller know a position was added before this screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handleAddPositionInfo(response: AddPositionInfoWrapperModel) {
        if (isActive()) {
            // Responses that fail the fragment's validity check are ignored, and the pane stays
            // empty.
            if (WatchlistItemAdd2InputFragment.isValid(response)) {
                val tx = supportFragmentManager.beginTransaction()

                val extras = intent.extras
                var watchlist: Identifier? = null
                if (null != extras)
                    watchlist = extras.getParcelable("de.pelreza.key.extra.WATCHLIST")

                val limitLower = intent.extras?.getString("de.pelreza.key.extra.KEY_EXTRA_LIMIT_LOWER")
                val limitUpper = intent.extras?.getString("de.pelreza.key.extra.KEY_EXTRA_LIMIT_UPPER")
                val extributor = intent.extras?.getString("de.pelreza.key.extra.KEY_EXTRA_EXTRIBUTOR")

                // replace rather than add, so a redelivered response swaps out the previous
                // fragment instead of stacking a second one.
                tx.replace(R.id.pane_placeholder,
                    WatchlistItemAdd2InputFragment.create(
                        watchlist, response, limitLower, limitUpper, extributor))
                tx.commit()
            }
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Code -1 marks a message that carries server text. Any other code is a string resource
        // id, which this makeText overload resolves.
        when (message.code) {
            -1 -> {
                Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleState(state: ViewModelState?) {
        // ERROR closes the screen as canceled, LOADING shows progress, and every other state, null
        // included, hides it.
        when (state) {
            ViewModelState.ERROR -> {
                hideProgress()
                if (isActive()) {
                    Toast.makeText(this, R.string.depot_txt_add_2_watchlist_error, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            ViewModelState.LOADING -> showProgress()
            else -> hideProgress()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called by the input fragment once the user confirms.
     */
    override fun onWatchlistItemAdd2IO(
        watchlist: Identifier, idNotation: String, lowerLimit: String?, upperLimit: String?, isin: String?) {
        if (isActive()) {
            // The watchlist identifier's value is sent as the name argument, while the instrument
            // identifier from the intent goes as identifier. Limits are passed by name so upper
            // and lower cannot swap. datetimeBuy and priceBuy stay null.
            val instrument = watchlist.value
            viewModel.addPosition(instrument, idNotation, watchlistIdentifier, upperLimit = upperLimit,
                lowerLimit = lowerLimit, isin = isin)
        }
    }

    /**
     * Called by the input fragment when the user backs out, closing the screen as canceled.
     */
    override fun onWatchlistItemAdd2Canceled() {
        if (isActive()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
