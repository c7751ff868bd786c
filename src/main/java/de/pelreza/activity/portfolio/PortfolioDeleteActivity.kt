/*
 * Shows the delete screen for one portfolio and reports the outcome to the caller through the
 * activity result. On first creation it reads the portfolio from the launching intent and places
 * the input fragment. That fragment calls back through the controller methods to confirm or
 * cancel. Confirmation asks the shared PortfolioDeleteViewModel to delete by name, and its
 * LiveData streams drive progress, toasts and the final RESULT_OK or RESULT_CANCELED. Observers
 * are attached on every creation, so a delete still running after a configuration change still
 * reaches the new activity.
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
import de.pelreza.fragment.portfolio.PortfolioDeleteController
import de.pelreza.fragment.portfolio.PortfolioDeleteInputFragment
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

class PortfolioDeleteActivity : AbstractRootActivity(), PortfolioDeleteController {

    private lateinit var viewModel: PortfolioDeleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val extras = intent.extras
            if (extras != null) {
                val depot: PortfolioWrapperModel? =
                    Parcels.unwrap(extras.getParcelable("de.pelreza.key.extra.DEPOT"))

                // If the extra is missing or unwraps to null, no fragment is placed and the pane
                // stays empty.
                if (depot != null) {
                    val inputFragment = PortfolioDeleteInputFragment.create(depot)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.pane_placeholder, inputFragment)
                        .commit()
                }
            }
        }

        // The provider returns the same ViewModel across configuration changes, so its pending
        // request and LiveData values outlive this instance.
        viewModel = ViewModelProvider(this).get(PortfolioDeleteViewModel::class.java)
        viewModel.liveDelete().observe(this, Observer { handleCreateSuccess(it) })
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.liveDeleteError().observe(this, Observer { handleDeleteError(it) })
        viewModel.state.observe(this, Observer { handleState(it) })
    }

    override fun getActionBarTitleResId(): Int {
        return R.string.ab_title_portfolio
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getActivityConfig(): Int {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_FINISH or
            ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
            ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun onResume() {
        super.onResume()
        TealiumDataLayer
            .buildPageView(intent)
            .pageLevel1(TealiumPL.PORTFOLIO)
            .pageLevel2(TealiumPL2.DELETE_DEPOT)
            .track()
    }

    /**
     * A null portfolio is ignored, so nothing is sent and the progress state does not change.
     */
    override fun onPortfolioDeleteIO(portfolio: PortfolioWrapperModel?) {
        if (portfolio != null) {
            viewModel.deletePortfolio(portfolio.name)
        }
    }

    override fun onPortfolioDeleteCanceled() {
        // Cancel takes effect only while isActive holds; otherwise the result is not set and the
        // activity stays.
        if (isActive) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Receives the name the ViewModel posted on success, so the toast names the portfolio that was
     * removed.
     */
    private fun handleCreateSuccess(name: String) {
        Toast.makeText(this, getString(R.string.depot_txt_delete_portfolio_success, name), Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A negative code shows the network error text; any other code, for example HTTP 500, shows
     * the delete error text. Either way the screen closes as canceled.
     */
    private fun handleDeleteError(code: Int) {
        Toast.makeText(this,
            if (code < 0) R.string.network_loading_error else R.string.depot_txt_delete_portfolio_error,
            Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Messages only show a toast and leave the activity open, so the user can try the delete
     * again.
     */
    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only LOADING shows progress; every other state, null included, hides it.
     */
    private fun handleState(state: ViewModelState?) {
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }
}
