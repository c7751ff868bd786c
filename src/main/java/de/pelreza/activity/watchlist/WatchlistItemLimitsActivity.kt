/*
 * Shows a screen where the user sets upper and lower price limits for one watchlist position, then
 * finishes with a result code for the caller. The position arrives as a Parcel in the intent
 * extras. Its current price is loaded through the view model, and when the price arrives an input
 * fragment is placed in the pane. That fragment reports back through the controller callbacks, and
 * the activity forwards the chosen limits to the view model. A successful save finishes with
 * RESULT_OK, while cancelling or an ERROR state finishes with RESULT_CANCELED.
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
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.fragment.watchlist.item.WatchlistItemLimitsController
import de.pelreza.fragment.watchlist.item.WatchlistItemLimitsInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.StringUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.ads.StickyBannerFragmentContainer
import org.parceler.Parcels

class WatchlistItemLimitsActivity : AbstractRootActivity(),
        WatchlistItemLimitsController {

    private lateinit var viewModel: WatchlistItemLimitsViewModel
    private var position: WatchlistPositionModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(WatchlistItemLimitsViewModel::class.java)

        // The observers are registered before any load starts. LiveData also redelivers its latest
        // value to new observers, so after a recreation the stored price rebuilds the input
        // fragment without a new request.
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.livePrice().observe(this, Observer { handlePrice(it) })
        viewModel.liveLimitsState().observe(this, Observer { handleSetLimits(it) })
        viewModel.state.observe(this, Observer { handleState(it) })

        // The position is unwrapped on every creation, including recreations, because both
        // handlePrice and the limits callback depend on it.
        position = intent.extras?.let { extras ->
            Parcels.unwrap<WatchlistPositionModel>(extras.getParcelable("de.pelreza.key.extra.WATCHLIST_POSITION"))
        }

        // The price is fetched only on the first creation; after that, the retained view model
        // already holds it. If the identifier or the market code is missing, no price is loaded,
        // and the input fragment never appears.
        if (savedInstanceState == null) {
            intent.extras?.let {
                position?.let {
                    if (it.identifier != null && it.codeMarket != null) {
                        viewModel.loadPrice(Identifier.create(it.identifier, it.codeMarket))
                    }
                }
            }
        }

        findViewById<StickyBannerFragmentContainer>(R.id.sticky_banner_container)!!
                .showStickyBanner(
                        this,
                        AdFactory.getRemoteAdConfig(AdUnit.BANNER_WATCHLIST_DETAIL, AdPosition.POS_0)
                )
    }

    private fun handleSetLimits(name: String?) {
        // The name emitted by the view model is filled into the success text, and the activity
        // then closes itself.
        val msg = getString(R.string.depot_txt_limits_watchlist_item_success, name)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handlePrice(price: PriceWrapperModel) {
        val transaction = supportFragmentManager.beginTransaction()
        // Each new price replaces the fragment in the pane rather than adding another, so at most
        // one input fragment is shown there.
        transaction.replace(
                R.id.pane_placeholder,
                WatchlistItemLimitsInputFragment.create(position, price)
        )

        transaction.commit()
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        // Any state other than LOADING or ERROR, including null, hides the progress indicator.
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(
                        this,
                        R.string.depot_txt_limits_watchlist_item_error,
                        Toast.LENGTH_SHORT
                ).show()

                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            else -> hideProgress()
        }
    }

    override fun getActivityConfig(): Int {
        // The flags are combined with a bitwise or into a single configuration mask for the base
        // activity.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
                ActivityConfig.ACTIONBAR_UP_TO_FINISH or
                ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
                ActivityConfig.MENU_REFRESH or
                ActivityConfig.MENU_SEARCH or
                ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun getActionBarTitleResId(): Int {
        return R.string.ab_title_watchlist
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getNavigationItem(): NavigationItem {
        return NavigationItem.WATCHLIST
    }

    override fun onResume() {
        super.onResume()
        TealiumDataLayer.buildPageView(intent)
                .pageLevel1(TealiumPL.WATCHLIST)
                .pageLevel2(TealiumPL2.ADD_LIMIT)
                .track()
    }

    override fun onWatchlistItemLimitsCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onWatchlistItemLimitsIO(
        position: WatchlistPositionModel?,
        upperLimit: String,
        lowerLimit: String,
    ) {
        // Limits are sent only while the activity is active and a position exists; otherwise the
        // input is silently dropped.
        if (isActive && position != null) {
            // An empty limit is sent as the literal "_NULL_" rather than an empty string. For
            // example, upper "12.5" and lower "" become "12.5" and "_NULL_".
            val upper =
                    if (StringUtils.isFilled(upperLimit)) upperLimit else "_NULL_"
            val lower =
                    if (StringUtils.isFilled(lowerLimit)) lowerLimit else "_NULL_"
            val identifier = Identifier.create(position.identifier, position.codeMarket)

            viewModel.setLimits(
                    position.depotIdentifierValue,
                    position.idNotation,
                    identifier,
                    upper,
                    lower
            )
        }
    }
}
