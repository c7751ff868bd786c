/*
 * Renames a portfolio. It reads the portfolio from the launching intent, shows an input fragment,
 * and passes the fragment's request to PortfolioRenameViewModel. The activity observes four
 * LiveData streams from that view model. A successful rename updates the matching history entry,
 * shows a toast and finishes with RESULT_OK, while a non-successful HTTP response finishes with
 * RESULT_CANCELED. A thrown error only shows a toast and leaves the screen open, and the state
 * stream shows or hides the progress indicator.
 */
package de.pelreza.activity.portfolio

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.portfolio.PortfolioRenameController
import de.pelreza.fragment.portfolio.PortfolioRenameInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.schedulers.Schedulers

import org.parceler.Parcels

class PortfolioRenameActivity : AbstractRootActivity(), PortfolioRenameController {

    override fun getActivityConfig(): Int {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
                ActivityConfig.ACTIONBAR_UP_TO_FINISH or
                ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
                ActivityConfig.MENU_NETWORK_INDICATOR
    }

    override fun getContentViewResId() = R.layout.activity_nd
    override fun getActionBarTitleResId() = R.string.ab_title_portfolio

    private var portfolio: PortfolioWrapperModel? = null

    private lateinit var viewModel: PortfolioRenameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The view model outlives configuration changes, so after rotation these observers attach
        // to the same instance and still receive its current values.
        val viewModel = ViewModelProvider(this).get(PortfolioRenameViewModel::class.java)
        this.viewModel = viewModel

        viewModel.liveRename().observe(this) { handleRenameSuccess(it) }
        viewModel.message.observe(this) { handleMessage(it) }
        viewModel.liveRenameError().observe(this) { handleRenameError(it) }
        viewModel.state.observe(this) { handleState(it) }
        
        intent.extras?.let {
            // This runs on every creation, including recreation, because the portfolio is not kept
            // in the saved instance state.
            portfolio = Parcels.unwrap(it.getParcelable("de.pelreza.key.extra.DEPOT"))
        }
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would reset the user's input; the fragment is also only added when the intent carries
        // extras.
        if (savedInstanceState == null) {
            intent.extras?.let {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.pane_placeholder, PortfolioRenameInputFragment.create(portfolio))
                        .commit()
            }
        }
    }

    private fun handleRenameError(code: Int) {
        // A negative code selects the network error text. Any other code, such as a 500 passed on
        // from the view model, selects the rename-specific error text.
        Toast.makeText(this, if (code < 0) R.string.network_loading_error else R.string.depot_txt_rename_portfolio_error, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    
    private fun handleRenameSuccess(name: String) {
        portfolio?.let {
            // The new identifier carries the new name and keeps the old entity type and
            // description. Its properties come from an identifier built from the old type and
            // value.
            val renamedIdentifier = Identifier.create(it.identifier.entityType, name, it.identifier.description, null, Identifier.create(it.identifier.entityType, it.identifier.entityValue).properties, null)
            // The history update runs on the io scheduler and is not awaited, so the activity
            // finishes without waiting for it.
            HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(renamedIdentifier).subscribeOn(Schedulers.io()).subscribe()
        }
        val msg = getString(R.string.depot_txt_rename_portfolio_success, name)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handleState(it: ViewModelState?) {
        when (it) {
            // The else branch covers IDLE and a null state, so every state except LOADING hides
            // the progress indicator.
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> hideProgress()
            else -> {
                hideProgress()
            }
        }
    }

    private fun handleMessage(it: ViewModelMessage) {
        Toast.makeText(this, it.code, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        TealiumDataLayer
                .buildPageView(intent)
                .pageLevel1(TealiumPL.PORTFOLIO)
                .pageLevel2(TealiumPL2.RENAME_DEPOT)
                .track()
    }

    /**
     * A null portfolio makes this call do nothing. The current name is sent as the key for the
     * rename.
     */
    override fun onPortfolioRenameIO(portfolio: PortfolioWrapperModel?, newName: String) {
        portfolio?.let {
            viewModel.renamePortfolio(it.name, newName)
        }
    }

    override fun onPortfolioRenameCanceled() {
        // When isActive() is false the cancel is ignored and the result is left unchanged.
        if (isActive()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
