/*
 * Runs the two-step buy or sell flow for one instrument in a portfolio, either creating a new
 * transaction or changing an existing one. On first creation it reads the portfolio, the
 * instrument or notation, any existing transaction and the limit values from the intent extras,
 * then shows the init fragment. Through the controller interface, that fragment asks for the input
 * fragment, which in turn calls onPortfolioItemBuySellIO with the entered values. The save goes
 * through PortfolioItemBuySellViewModel, whose success, message and state LiveData are observed
 * here to close the screen with RESULT_OK or RESULT_CANCELED. The action extra picks the toolbar
 * title: 1 for buy and 2 for sell.
 */
package de.pelreza.activity.portfolio

import android.app.Activity
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.fragment.portfolio.item.PortfolioItemBuySellController
import de.pelreza.fragment.portfolio.item.PortfolioItemBuySellInitFragment
import de.pelreza.fragment.portfolio.item.PortfolioItemBuySellInputFragment
import de.pelreza.fragment.portfolio.item.PortfolioItemBuySellViewModel
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.tracking.wikifolio.WikifolioTracking
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.StringUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.ads.StickyBannerFragmentContainer
import org.parceler.Parcels
import java.util.Date
import java.util.Locale

class PortfolioItemBuySellActivity : AbstractRootActivity(),
    PortfolioItemBuySellController {

    /**
     * Set when a save request is handed to the view model and cleared on success or cancel. While
     * it is set, further onPortfolioItemBuySellIO calls are ignored, so a double tap cannot send
     * the transaction twice.
     */
    private var isSaving = false

    private lateinit var viewModel: PortfolioItemBuySellViewModel
    /**
     * Kept from the intent so the view model calls can receive it and the success handler can
     * check whether the instrument is a wikifolio product. It is assigned only when there is no
     * saved state.
     */
    private var instrumentIdentifier: Identifier? = null

    private var fromPlWlAdd = false
    private var isModifyAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores the fragment already shown.
        if (savedInstanceState == null) {
            intent.extras?.apply {
                val portfolioIdentifier =
                    getParcelable<Identifier>("de.pelreza.key.extra.PORTFOLIO")
                instrumentIdentifier =
                    getParcelable("de.pelreza.key.extra.IDENTIFIER")
                val idNotation =
                    getString("de.pelreza.key.extra.ID_NOTATION")
                val portfolioTransaction =
                    Parcels.unwrap<PortfolioTransactionModel>(
                        getParcelable("de.pelreza.key.extra.PORTFOLIO_TRANSACTION")
                    )
                val limitLower = getString("de.pelreza.key.extra.KEY_EXTRA_LIMIT_LOWER")
                val limitUpper = getString("de.pelreza.key.extra.KEY_EXTRA_LIMIT_UPPER")
                val extributor = getString("de.pelreza.key.extra.KEY_EXTRA_EXTRIBUTOR")

                fromPlWlAdd = getBoolean("de.pelreza.key.extra.WL_PL_ADD", false)

                if (portfolioTransaction != null) {
                    isModifyAction = true
                }
                val action =
                    getInt("de.pelreza.key.ACTION", 0)
                // The init fragment is shown only when there is a portfolio, either an instrument
                // identifier or a non-empty notation id, and a non-zero action. Otherwise the pane
                // stays empty.
                if (portfolioIdentifier != null
                    && (instrumentIdentifier != null || StringUtils.isFilled(
                        idNotation
                    )) && action != 0
                ) {
                    onPortfolioItemBuySellInit(
                        portfolioIdentifier,
                        instrumentIdentifier,
                        idNotation,
                        portfolioTransaction,
                        limitLower,
                        limitUpper,
                        extributor
                    )
                }
            }
        }

        // Observers are registered on every creation, including recreation, so results delivered
        // after a configuration change still reach this activity.
        viewModel = ViewModelProvider(this).get(PortfolioItemBuySellViewModel::class.java)
        viewModel.liveChangeTransactionState()
            .observe(this) { data ->
                this.onPortfolioItemBuySellSucceeded(
                    data
                )
            }
        viewModel.message.observe(this) {message -> this.handleMessage(message) }
        viewModel.state.observe(this) { state -> this.handleState(state) }

        // The activity_nd layout must contain sticky_banner_container, otherwise the non-null
        // assertion throws.
        val adLayout = this.findViewById<StickyBannerFragmentContainer>(R.id.sticky_banner_container)!!
        val config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_0)
        adLayout.showStickyBanner(this, config)
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            // A failed request shows the generic buy/sell error and closes the screen as
            // cancelled, so the caller sees no change.
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(
                    this,
                    R.string.depot_txt_buysell_portfolio_item_error,
                    Toast.LENGTH_SHORT
                ).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> hideProgress()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getActivityConfig(): Int {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun onResume() {
        super.onResume()
        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.PORTFOLIO).pageLevel2(TealiumPL2.ADD_POSITION).track()
    }

    @StringRes
    override fun getActionBarTitleResId(): Int {
        val action =
            intent.extras?.getInt("de.pelreza.key.ACTION", 0)
        // Action 1 titles the bar as buy and 2 as sell. Any other value, including a missing extra
        // read as 0, yields 0 as the resource id.
        return when (action) {
            1 -> R.string.menu_buy
            2 -> R.string.menu_sell
            else -> 0
        }
    }

    /**
     * Does nothing once the activity is no longer active. Otherwise it clears the save guard and
     * closes with RESULT_CANCELED. It is also reached from onPortfolioItemBuySellIO when the
     * entered values are incomplete.
     */
    override fun onPortfolioItemBuySellCanceled() {
        if (!isActive) {
            return
        }
        isSaving = false
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onPortfolioItemBuySellInit(
        portfolioIdentifier: Identifier,
        instrumentIdentifier: Identifier?,
        idNotation: String?,
        portfolioTransaction: PortfolioTransactionModel?,
        limitLower: String?,
        limitUpper: String?,
        extributor: String?
    ) {
        // The init fragment's own validity check decides; if it fails, nothing is shown and the
        // pane stays empty.
        if (!PortfolioItemBuySellInitFragment.isValid(
                portfolioIdentifier,
                instrumentIdentifier,
                idNotation
            )
        ) {
            return
        }
        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        transaction.replace(
            R.id.pane_placeholder,
            PortfolioItemBuySellInitFragment.create(
                portfolioIdentifier,
                instrumentIdentifier,
                idNotation,
                portfolioTransaction,
                limitLower,
                limitUpper,
                extributor
            )
        )
        transaction.commit()
    }

    override fun onPortfolioItemBuySellInput(
        info: PortfolioTransactionInfoWrapperModel?,
        portfolioTransaction: PortfolioTransactionModel?,
        limitLower: String?,
        limitUpper: String?,
        extributor: String?
    ) {
        if (!isActive) {
            return
        }
        // The action is re-read from the intent instead of being passed on by the init fragment.
        // With no extras it stays 0 and goes to the input fragment's check as such.
        var action = 0
        intent.extras?.let {
            action = it.getInt("de.pelreza.key.ACTION", 0)
        }
        if (!PortfolioItemBuySellInputFragment.isValid(info, action)) {
            return
        }
        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.pane_placeholder,
            PortfolioItemBuySellInputFragment.create(
                info,
                portfolioTransaction,
                action,
                limitLower,
                limitUpper,
                extributor
            )
        )
        transaction.commit()
    }

    override fun onPortfolioItemBuySellIO(
        portfolio: PortfolioWrapperModel?,
        idNotation: String?,
        portfolioTransaction: PortfolioTransactionModel?,
        price: String?,
        pieces: String?,
        datetime: Long?,
        charges: String?,
        action: Int,
        lowerLimit: String?,
        upperLimit: String?,
        wkn: String?
    ) {
        // Returns without effect while a save is in flight, so repeated calls from the input
        // fragment are dropped.
        if (!isActive || isSaving) {
            return
        }
        // Because && binds tighter than ||, the last condition reads as "action is neither 1 nor
        // 2". For example, action 3 with all fields filled still cancels the flow.
        if (portfolio == null || !StringUtils.isFilled(
                price,
                pieces,
                idNotation
            ) || datetime == null || action != 1 && action != 2
        ) {
            onPortfolioItemBuySellCanceled()
            return
        }
        // only the date is chosen, the time of day is fixed
        val formattedDatetimeString = DateFormat.format(
            this.getString(R.string.date_formate),
            Date(datetime)
        ).toString() + " 12:00"
        // Without a portfolio entity value nothing is sent and isSaving stays false, so the screen
        // simply stays open.
        val portfolioId = portfolio.identifier?.entityValue
        if (portfolioId != null) {
            isSaving = true
            // An existing transaction means editing, so its id and type are sent with the new
            // values. Otherwise a new buy or sell is created, with the action sent as the text "1"
            // or "2".
            if (portfolioTransaction != null) {
                viewModel.changeTransaction(
                    portfolioId,
                    portfolioTransaction.idTransaction,
                    portfolioTransaction.idTypeTransaction,
                    idNotation,
                    price,
                    pieces,
                    formattedDatetimeString,
                    charges,
                    upperLimit,
                    lowerLimit,
                    wkn,
                    instrumentIdentifier
                )
            } else {
                viewModel.buySellTransaction(
                    portfolioId,
                    action.toString(),
                    idNotation,
                    price,
                    pieces,
                    formattedDatetimeString,
                    charges,
                    upperLimit,
                    lowerLimit,
                    wkn,
                    instrumentIdentifier
                )
            }
        }
    }

    /**
     * Receives the pair from the view model's change-transaction LiveData. The first value fills
     * the success toast text; the second, when present, is passed to wikifolio tracking.
     */
    private fun onPortfolioItemBuySellSucceeded(result: Pair<String, String?>) {
        isSaving = false
        instrumentIdentifier?.let { identifier ->
            Identifier.IdentifierProperty.getPageIdProperties(identifier)?.let {
                // Page id properties are compared against the lower-cased key "wikifolio_product",
                // and only such instruments are tracked as added to the portfolio.
                if (it.contains("WIKIFOLIO_PRODUCT".lowercase(Locale.GERMAN))) {
                    result.second?.let {
                        WikifolioTracking.track(WikifolioTrackAction.CLICK_ADD_TO_PORTFOLIO, it)
                    }
                }
            }
        }
        val text = getString(R.string.depot_txt_buysell_portfolio_item_success, result.first)
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

}
