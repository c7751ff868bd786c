/*
 * Lets the user set upper and lower limits for one portfolio position passed in the launching
 * intent. On first creation it asks the view model for the position's current price. Each price
 * that arrives swaps in a fresh input fragment built from the position and that price. The
 * fragment reports back through the controller callbacks, which either cancel or send the limits
 * to the view model. A successful save finishes with RESULT_OK, while an ERROR state or a cancel
 * finishes with RESULT_CANCELED.
 */
package de.pelreza.activity.portfolio

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.fragment.portfolio.item.PortfolioItemLimitsController
import de.pelreza.fragment.portfolio.item.PortfolioItemLimitsInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.StringUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.ads.StickyBannerFragmentContainer

import org.parceler.Parcels

class PortfolioItemLimitsActivity : AbstractRootActivity(), PortfolioItemLimitsController {

    /**
     * Created in onCreate before any observer or controller callback can use it.
     */
    private lateinit var viewModel: PortfolioItemLimitsViewModel
    /**
     * Stays null when the intent carries no position extra; then no price is loaded and
     * onPortfolioItemLimitsIO receives no position from this activity's fragment setup.
     */
    private var position: PortfolioPositionModel? = null

    override fun getActionBarTitleResId(): Int = R.string.set_limits_label

    override fun getContentViewResId(): Int = R.layout.activity_nd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(PortfolioItemLimitsViewModel::class.java)

        // LiveData delivers to these observers only once the activity is started, so the handlers
        // run after position below has been read from the intent.
        viewModel.message.observe(this, { handleMessage(it) })
        viewModel.livePrice().observe(this) { handlePrice(it) }
        viewModel.liveLimitsState().observe(this) { handleSetLimits(it) }
        viewModel.state.observe(this, { handleState(it) })

        position = intent.extras?.let { bundle ->
            Parcels.unwrap<PortfolioPositionModel?>(bundle.getParcelable("de.pelreza.key.extra.PORTFOLIO_POSITION"))
        }

        // The view model survives configuration changes, so the price is fetched only on first
        // creation and not again after recreation.
        if (savedInstanceState == null) {
            position?.let {
                Identifier.create(it.identifier, it.codeMarket)
            }?.let {
                viewModel.loadPrice(it)
            }
        }

        findViewById<StickyBannerFragmentContainer>(R.id.sticky_banner_container)!!.showStickyBanner(
            this,
            AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_0)
        )
    }

    /**
     * Receives the position name that the view model publishes after a successful save. A null
     * name skips the toast, but the screen still finishes with RESULT_OK.
     */
    private fun handleSetLimits(msg: String?) {
        msg?.let {
            val msg = getString(R.string.depot_txt_limits_portfolio_item_success, it)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }

        setResult(RESULT_OK)
        finish()
    }

    /**
     * Uses replace rather than add, so a repeated price value still leaves exactly one input
     * fragment in the pane.
     */
    private fun handlePrice(priceWrapperModel: PriceWrapperModel?) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.pane_placeholder, PortfolioItemLimitsInputFragment.create(position, priceWrapperModel))
        }.commit()
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * Any state other than ERROR or LOADING, including null, just hides the progress indicator.
     */
    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(this, R.string.depot_txt_limits_portfolio_item_error, Toast.LENGTH_SHORT).show()
                setResult(RESULT_CANCELED)
                finish()
            }
            ViewModelState.LOADING -> {
                showProgress()
            }
            else -> {
                hideProgress()
            }
        }
    }

    override fun getActivityConfig() = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_FINISH or
            ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
            ActivityConfig.MENU_REFRESH or
            ActivityConfig.MENU_SEARCH or
            ActivityConfig.MENU_NETWORK_INDICATOR

    override fun onResume() {
        super.onResume()

        TealiumDataLayer.buildPageView(intent)
                .pageLevel1(TealiumPL.PORTFOLIO)
                .pageLevel2(TealiumPL2.ADD_LIMIT)
                .track()
    }

    override fun onPortfolioItemLimitsCanceled() {
        // Does nothing unless isActive() returns true, so no result is set and the activity is not
        // finished in that case.
        if (isActive()) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onPortfolioItemLimitsIO(position: PortfolioPositionModel?, upperLimit: String?, lowerLimit: String?) {
        // If any argument is null, the request is dropped silently with no message.
        if (isActive() && position != null && upperLimit != null && lowerLimit != null) {
            // Empty limits are sent as the "_NULL_" placeholder
            val upperLimit = if (StringUtils.isFilled(upperLimit)) upperLimit else "_NULL_"
            // For example, an empty upper limit with "95.5" as the lower limit is sent as "_NULL_"
            // and "95.5".
            val lowerLimit = if (StringUtils.isFilled(lowerLimit)) lowerLimit else "_NULL_"

            val identifier = Identifier.create(position.identifier, position.codeMarket)

            // The depot identifier value goes in as the first argument. The position name is only
            // echoed back through liveLimitsState for the success toast.
            viewModel.setLimits(
                position.depotIdentifierValue,
                position.idNotation,
                identifier,
                upperLimit,
                lowerLimit,
                position.name
            )
        }
    }
}
