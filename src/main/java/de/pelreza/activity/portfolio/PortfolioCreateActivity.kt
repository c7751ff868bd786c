/*
 * Hosts the portfolio creation screen and links its input fragment to PortfolioCreateViewModel.
 * The fragment reports through the PortfolioCreateController callbacks, and only a named portfolio
 * with a currency reaches the view model. The activity observes four LiveData streams from the
 * view model. Loading state toggles the progress display. Errors show a toast and finish with
 * RESULT_CANCELED. Success records the portfolio in history, finishes with RESULT_OK and, if an
 * identifier is present, also opens the buy/sell screen.
 */
package de.pelreza.activity.portfolio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.portfolio.PortfolioCreateController
import de.pelreza.fragment.portfolio.PortfolioCreateInputFragment
import de.pelreza.model.Identifier
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PortfolioCreateActivity : AbstractRootActivity(), PortfolioCreateController {

    private lateinit var viewModel: PortfolioCreateViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the input fragment itself, so replacing
        // it again would discard the restored fragment and its input.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.pane_placeholder, PortfolioCreateInputFragment())
                .commit()
        }

        // ViewModelProvider keeps the same view model across configuration changes, so a request
        // in flight survives rotation and its result still reaches these observers.
        viewModel = ViewModelProvider(this).get(PortfolioCreateViewModel::class.java)
        viewModel.liveCreate().observe(this) { handleCreateSuccess(it) }
        viewModel.message.observe(this) { handleMessage(it) }
        viewModel.liveCreateError().observe(this) { handleCreateError(it) }
        viewModel.state.observe(this) { handleState(it) }
    }

    private fun handleCreateError(code: Int) {
        // A negative code selects the network error text. Any other code, such as an HTTP status
        // of 500, selects the add-portfolio failure text. Either way the screen closes as
        // canceled.
        Toast.makeText(this, if (code < 0) R.string.network_loading_error else R.string.depot_txt_add_portfolio_error, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun handleMessage(message: ViewModelMessage) {
        // The message code is used directly as a string resource id.
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        // IDLE and null both just hide the progress display.
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(this, R.string.depot_txt_add_portfolio_error, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> hideProgress()
        }
    }

    private fun handleCreateSuccess(name: String) {
        // Results that arrive while isActive is false are ignored, so no toast, history entry or
        // navigation happens then.
        if (isActive) {
            val text = getString(R.string.depot_txt_add_portfolio_success, name)
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

            // The history write runs on the io scheduler. Both outcomes finish with RESULT_OK, but
            // only a completed write adds the FROM_CREATE_PORTFOLIO extra, so callers can tell a
            // recorded creation apart.
            HistoryHelper.getInstance()
                .addOrUpdateHistoryEntryByIdentifier(Identifier.create("PORTFOLIO", name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val data = Intent()
                    data.putExtra("FROM_CREATE_PORTFOLIO", true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            // This runs right after the history write is subscribed, not after it completes. The
            // buy/sell screen is therefore started while the asynchronous write and finish are
            // still pending.
            if (identifier != null) {
                val detail = Intent(this, PortfolioItemBuySellActivity::class.java).apply {
                    putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create("PORTFOLIO", name))
                    putExtra("de.pelreza.key.extra.IDENTIFIER", identifier)
                    putExtra("de.pelreza.key.ACTION", 1)
                    putExtra("de.pelreza.key.extra.WL_PL_ADD", true)
                }
                startActivity(detail)
            }
        }
    }

    /**
     * Flags are combined bitwise; the base activity reads them from this value.
     */
    override fun getActivityConfig(): Int =
        ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.ACTIONBAR_UP_TO_FINISH

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a page view is tracked again each time the user returns to this
        // screen.
        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.PORTFOLIO)
            .pageLevel2(TealiumPL2.CREATE_DEPOT)
            .track()
    }

    override fun onPortfolioCreateIO(name: String?, isoCurrency: String?, cash: String?) {

        // A null name or currency drops the request silently; a null cash amount is passed through
        // to the service unchanged.
        if (isActive && name != null && isoCurrency != null) {
            viewModel.createPortfolio(name, isoCurrency, cash)
        }
    }

    override fun onPortfolioCreateCanceled() {
        if (isActive) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun getActionBarTitleResId(): Int =
        R.string.ab_title_portfolio_create_new

    override fun getContentViewResId(): Int =
        R.layout.activity_nd
}
