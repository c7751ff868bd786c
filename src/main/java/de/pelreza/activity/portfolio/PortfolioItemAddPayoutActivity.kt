/*
 * Lets the user record a new payout for a portfolio position or edit an existing payout
 * transaction; the position, transaction and portfolio identifier come from intent extras. On
 * first creation it asks the view model for the instrument's price, and each price that arrives
 * replaces the pane with a new input fragment built from the extras and that price. The controller
 * callbacks send the entered values to the view model's add or change request. A success toasts
 * and finishes with RESULT_OK; the ERROR state toasts and finishes with RESULT_CANCELED.
 */
package de.pelreza.activity.portfolio

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.portfolio.item.PortfolioItemAddPayoutController
import de.pelreza.fragment.portfolio.item.PortfolioItemAddPayoutInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.parceler.Parcels

class PortfolioItemAddPayoutActivity : AbstractRootActivity(), PortfolioItemAddPayoutController {

    /**
     * These stay null when the activity starts without extras; they are read again on each price
     * emission and on submit.
     */
    private var portfolioIdentifier: Identifier? = null
    private var portfolioPosition: PortfolioPositionModel? = null
    private var portfolioTransaction: PortfolioTransactionModel? = null
    private var isModifyAction = false


    private lateinit var viewModel: PortfolioItemAddPayoutViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras

        // The observers are attached before loadPrice so its result is seen. ViewModelProvider
        // keeps the same view model across recreation, and LiveData sends its last value to a new
        // observer, so after rotation the price observer fires again and rebuilds the form.
        viewModel = ViewModelProvider(this).get(PortfolioItemAddPayoutViewModel::class.java).apply {
            message.observe(
                this@PortfolioItemAddPayoutActivity,
                portfolioChangeObserver()
            )
            livePrice().observe(this@PortfolioItemAddPayoutActivity, priceObservsr())
            liveAddPayoutState().observe(
                this@PortfolioItemAddPayoutActivity,
                portfolioChangePayoutSuccess()
            )

            liveChangePayoutState().observe(
                this@PortfolioItemAddPayoutActivity,
                changePortfolioPayoutSuccess()
            )

            // LOADING, ERROR and other states drive the progress indicator and may end the screen,
            // as handled in handleState.
            state.observe(this@PortfolioItemAddPayoutActivity, Observer(::handleState))
        }

        if(extras != null){

            portfolioIdentifier = extras.getParcelable("de.pelreza.key.extra.IDENTIFIER")
            portfolioPosition = Parcels.unwrap(extras.getParcelable("de.pelreza.key.extra.PORTFOLIO_POSITION"))
            portfolioTransaction = Parcels.unwrap(extras.getParcelable("de.pelreza.key.extra.PORTFOLIO_TRANSACTION"))

            if(portfolioTransaction!= null){
                isModifyAction = true
            }

            // The price is fetched only on first creation, because after recreation the retained
            // price is redelivered. A portfolio identifier is required even though the lookup
            // itself uses the position's or transaction's instrument.
            if(savedInstanceState==null && portfolioIdentifier != null){

                // Prefer the position's instrument, fall back to the transaction's
                var identifier :Identifier? = null

                // A position with an identifier wins, giving
                // Identifier.create(position.identifier, position.codeMarket). Otherwise the
                // transaction's pair is used. If neither has one, no price is loaded and no form
                // is shown.
                if(portfolioPosition!=null && portfolioPosition!!.identifier != null) {
                    identifier = Identifier.create(
                        portfolioPosition!!.identifier,
                        portfolioPosition!!.codeMarket
                    )
                } else if (portfolioTransaction!= null && portfolioTransaction!!.identifier != null) {
                    identifier = Identifier.create(
                        portfolioTransaction!!.identifier,
                        portfolioTransaction!!.codeMarket
                    )
                }



                if(identifier != null){
                    viewModel.loadPrice(identifier)
                }
            }
        }
    }

    /**
     * Every emission creates a fresh fragment and replaces whatever is in pane_placeholder.
     * commit() schedules the change rather than running it at once.
     */
    private fun priceObservsr() = androidx.lifecycle.Observer<PriceWrapperModel> {
        val fragment  = PortfolioItemAddPayoutInputFragment.create(this.portfolioIdentifier,
            this.portfolioPosition, this.portfolioTransaction, it)
        val transaction = this@PortfolioItemAddPayoutActivity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.pane_placeholder, fragment)
        transaction.commit()
    }

    /**
     * A successful add and a successful change end the screen the same way. The caller receives
     * RESULT_OK after the toast.
     */
    private fun portfolioChangePayoutSuccess() = androidx.lifecycle.Observer<EmptyWrapperModel>{
        Toast.makeText(this, R.string.depot_txt_add_portfolio_item_payout_success, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun changePortfolioPayoutSuccess() = androidx.lifecycle.Observer<EmptyWrapperModel> {
        Toast.makeText(this, R.string.depot_txt_add_portfolio_item_payout_success, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each message the view model posts, such as the generic error from handleError, is shown as a
     * toast without closing the activity.
     */
    private fun portfolioChangeObserver() = androidx.lifecycle.Observer<ViewModelMessage> {
        Toast.makeText(this, it.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * LOADING shows progress, and ERROR closes the screen with RESULT_CANCELED. Any other value,
     * including null, only hides progress.
     */
    private fun handleState(state: ViewModelState?) {
        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(this, R.string.depot_txt_add_portfolio_item_payout_error, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> hideProgress()
        }
    }



    /**
     * The flags are single options combined with a bitwise or into one config value.
     */
    override fun getActivityConfig(): Int {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_NETWORK_INDICATOR
    }

    @LayoutRes
    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    @StringRes
    override fun getActionBarTitleResId(): Int {
        return R.string.depot_headline_add_payout
    }

    /**
     * A page view is tracked on every resume, so returning to this screen counts again.
     */
    override fun onResume() {
        super.onResume()
        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.PORTFOLIO)
            .pageLevel2(TealiumPL2.ADD_PAYOUT)
            .track()
    }

    /**
     * Nothing is sent unless the identifier, amount and time are all non-null. The time in epoch
     * milliseconds is formatted in the device's default time zone as two-digit day and month,
     * four-digit year and 24-hour time, such as "05.03.yyyy 14:30".
     */
    override fun onPortfolioItemAddPayoutIO(portfolioIdentifier: Identifier?, portfolioPosition: PortfolioPositionModel?, portfolioTransaction: PortfolioTransactionModel?,  payoutType: Int, payoutAmount: String?, payoutDatetime: Long?){



        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)

        if(portfolioIdentifier != null && payoutAmount != null && payoutDatetime != null){

            // The branch is chosen by the activity's own extras, not by the parameters. With a
            // position present, a new payout is added; otherwise the transaction passed in the
            // extras must be non-null, because its idNotation and idPayout identify the payout to
            // change.
            if(this.portfolioPosition!=null) {
                viewModel.addPayout(
                    portfolioIdentifier.value,
                    payoutType,
                    this.portfolioPosition!!.idNotation,
                    sdf.format(Date(payoutDatetime)),
                    payoutAmount
                )
            }
            else{
                viewModel.changePayout(
                    portfolioIdentifier.value,
                    payoutType,
                    this.portfolioTransaction!!.idNotation,
                    sdf.format(Date(payoutDatetime)),
                    payoutAmount,
                    this.portfolioTransaction!!.idPayout
                )
            }


        }
    }

    /**
     * isActive() from the base class guards the finish, so the screen ends only while it is
     * active.
     */
    override fun onPortfolioItemAddPayoutCanceled() {
        if(isActive()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
