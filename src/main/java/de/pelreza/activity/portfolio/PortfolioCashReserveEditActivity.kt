/*
 * Hosts the form for adding or editing a cash reserve transaction of a portfolio and closes once
 * the view model reports back. onCreate unwraps a PortfolioWrapperModel and an optional
 * PortfolioTransactionModel from the intent extras and places
 * PortfolioCashReserveEditInputFragment with them. It also observes the message, cash reserve and
 * state streams of PortfolioCashReserveViewModel. The fragment calls the
 * PortfolioCashReserveEditController methods, and a submit goes to viewModel.cashReserve. The
 * streams' later values lead to a toast, a result code and finish.
 */
package de.pelreza.activity.portfolio

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.portfolio.PortfolioCashReserveEditController
import de.pelreza.fragment.portfolio.PortfolioCashReserveEditInputFragment
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

class PortfolioCashReserveEditActivity : AbstractRootActivity(), PortfolioCashReserveEditController {

    private lateinit var viewModel: PortfolioCashReserveViewModel

    private var isModifyAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same view model across configuration changes, so a running
        // request still reports here; the observers are set up before the fragment is placed.
        viewModel = ViewModelProvider(this).get(PortfolioCashReserveViewModel::class.java)
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.liveCashReserveState().observe(this, Observer { handleCashReserveSuccess(it) })
        viewModel.state.observe(this, Observer { handleState(it) })

        val extras = intent.extras
        if (extras != null) {
            // Both extras are parceled with Parceler and unwrapped here; a missing transaction
            // extra yields null, which is passed to the fragment as is.
            val portfolio = Parcels.unwrap<PortfolioWrapperModel>(extras.getParcelable("de.pelreza.key.extra.DEPOT"))
            val portfolioTransaction = Parcels.unwrap<PortfolioTransactionModel>(extras.getParcelable("de.pelreza.key.extra.PORTFOLIO_TRANSACTION"))
            if (portfolioTransaction != null) {
                isModifyAction = true
            }
            // Placing the fragment only on first creation avoids a second form after recreation,
            // since the fragment manager restores the first one.
            if (savedInstanceState == null) {
                // Without a portfolio no fragment is placed.
                if (portfolio != null) {
                    val fragment = PortfolioCashReserveEditInputFragment.create(portfolio, portfolioTransaction)

                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.pane_placeholder, fragment)
                    fragmentTransaction.commit()
                }
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getActionBarTitleResId(): Int {
        return R.string.depot_headline_cash_reserve_edit
    }

    override fun getActivityConfig(): Int {
        // Flags are joined by bitwise or into one Int; their order does not matter.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun onResume() {
        // Tracked on every resume, so each return to the screen records another page view.
        super.onResume()
        TealiumDataLayer
                .buildPageView(intent)
                .pageLevel1(TealiumPL.PORTFOLIO)
                .pageLevel2(TealiumPL2.ADD_LIQUIDITY)
                .track()
    }

    override fun onPortfolioCashReserveEditCanceled() {
        if (isActive) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Submitted values reach the view model only while isActive holds; the portfolio is passed as
     * its identifier, along with the amount as text and the date as a Long.
     */
    override fun onPortfolioCashReserveEditIO(portfolio: PortfolioWrapperModel, portfolioTransaction: PortfolioTransactionModel?, transactionCashAmount: String, transactionDate: Long) {
        if (isActive) {
            viewModel.cashReserve(portfolio.identifier, portfolioTransaction, transactionCashAmount, transactionDate)
        }
    }

    private fun handleMessage(message: ViewModelMessage?) {
        Toast.makeText(this, message!!.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * ERROR ends the screen with a failure toast and RESULT_CANCELED; null and any state other
     * than LOADING only hide progress.
     */
    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(this, R.string.depot_txt_portfolio_cash_reserve_edit_error, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> hideProgress()
        }
    }

    /**
     * Any emission ends the screen with RESULT_OK; the Pair's contents do not change the outcome.
     */
    private fun handleCashReserveSuccess(result: Pair<String, Long>?) {
        Toast.makeText(this, R.string.depot_txt_portfolio_cash_reserve_edit_success, Toast.LENGTH_SHORT).show()
        setResult(RESULT_OK)
        finish()
    }
}
