/*
 * Base fragment for portfolio info screens: it observes a portfolio list and loading state from a
 * view model shared with the activity, turning loading into a progress indicator and passing
 * loaded lists to onPortfolioInfoListLoaded. On resume a logged-out user is sent through login
 * once, and a flag kept in saved state makes later resumes while still logged out go to the main
 * overview. Each portfolio action opens an activity for result and does nothing for a null
 * portfolio.
 */
package de.pelreza.fragment.portfolio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.pelreza.R
import de.pelreza.activity.depot.DepotSortActivity
import de.pelreza.activity.portfolio.PortfolioAddCommentActivity
import de.pelreza.activity.portfolio.PortfolioCashReserveEditActivity
import de.pelreza.activity.portfolio.PortfolioCreateActivity
import de.pelreza.activity.portfolio.PortfolioDeleteActivity
import de.pelreza.activity.portfolio.PortfolioRenameActivity
import de.pelreza.fragment.AbstractNavComponentFragment
import de.pelreza.fragment.auth.LoginCarouselType
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.navigation.navigateSafely
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

abstract class AbstractPortfolioInfoFragment : AbstractNavComponentFragment(),
    PortfolioInfoController {

    var fromCreatePortfolio: Boolean? = false
    protected var floatingActionButton: FloatingActionButton? = null
        private set

    /**
     * Scoped to the activity, so fragments of this type in the same activity share one instance
     * whose data outlives this fragment's view.
     */
    protected val viewModel: PortfolioInfoListViewModel by activityViewModels()

    /**
     * Set once login has been started from onResume; restored in onCreate so recreation does not
     * start login again.
     */
    private var authenticationShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the layout has no single_fab or it is not a FloatingActionButton, so
        // subclasses must allow for null.
        floatingActionButton = view.findViewById<View>(R.id.single_fab) as? FloatingActionButton

        // Bound to viewLifecycleOwner so observers stop with the view and are not stacked after
        // the view is recreated.
        viewModel.livePortfolios().observe(viewLifecycleOwner, this::onPortfolioInfoListLoaded)
        viewModel.state.observe(viewLifecycleOwner, this::handleState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        authenticationShown = savedInstanceState?.getBoolean("authentication_shown") ?: false
    }

    private fun handleState(state: ViewModelState) {
        // Every state other than LOADING, errors included, hides the progress indicator.
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("authentication_shown", authenticationShown)
    }

    override fun onResume() {
        super.onResume()

        // Nothing happens while a fragment registered as FRG_NAME_DEPOT_NOT_LOGGED_IN is present.
        if (!Auth0Utils.isLoggedIn() && !isFragmentPresent("FRG_NAME_DEPOT_NOT_LOGGED_IN")) {
            if (!authenticationShown) {
                // Set before login starts so any later resume while still logged out goes to the
                // main overview instead of prompting again.
                authenticationShown = true
                // The callback reloads the list whatever the outcome; if login did not succeed it
                // then also leaves for the main overview.
                Auth0Utils.startLoginProcess(
                    context,
                    true,
                    LoginCarouselType.PORTFOLIO
                ) { isLoggedIn ->
                    onPortfolioInfoListRequested()

                    if (!isLoggedIn) {
                        gotoMainOverview()
                    }
                }
            } else {
                // Login was already offered and the user is still logged out: go back to the main overview.
                gotoMainOverview()
            }
        }
    }

    private fun gotoMainOverview() {
        // The login callback can arrive after the view is destroyed, so navigation is only
        // attempted while a view exists.
        if (view != null) {
            findNavController().navigateSafely(R.id.action_global_mainOverviewNavigation)
        }
    }

    override fun onPortfolioInfoListRequested(refreshData: Boolean) {
        // Shown at once; handleState hides it when the view model's state leaves LOADING.
        showProgress()

        viewModel.load(refreshData)
    }

    open fun onPortfolioCreateRequested() {
        val intent = Intent(context, PortfolioCreateActivity::class.java)
        startActivityForResult(intent, 3)
    }

    open fun onPortfolioRenameRequested(portfolio: PortfolioWrapperModel?) {
        if (portfolio != null) {
            val intent = Intent(context, PortfolioRenameActivity::class.java)
            intent.putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(portfolio))
            startActivityForResult(intent, 5)
        }
    }

    open fun onPortfolioSortRequested(portfolio: PortfolioWrapperModel?) {
        if (portfolio != null) {
            val intent = Intent(context, DepotSortActivity::class.java)
            @Suppress("UNCHECKED_CAST")
            val positionList = portfolio.positionList as List<PortfolioPositionModel>
            // Only the position list is sent, not the portfolio itself.
            intent.putExtra("de.pelreza.key.extra.PORTFOLIO_POSITION_LIST", Parcels.wrap(positionList))
            startActivityForResult(intent, 17)
        }
    }

    open fun onPortfolioCashReserveEditRequested(portfolio: PortfolioWrapperModel?) {
        if (portfolio != null) {
            val intent = Intent(context, PortfolioCashReserveEditActivity::class.java)
            intent.putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(portfolio))
            startActivityForResult(intent, 14)
        }
    }

    open fun onPortfolioDeleteRequested(portfolio: PortfolioWrapperModel?) {
        if (portfolio != null) {
            val intent = Intent(context, PortfolioDeleteActivity::class.java)
            intent.putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(portfolio))
            startActivityForResult(intent, 4)
        }
    }

    open fun onPortfolioAddCommentRequested(portfolio: PortfolioWrapperModel?) {
        if (portfolio != null) {
            val intent = Intent(context, PortfolioAddCommentActivity::class.java)
            // Rather than the whole portfolio, a new Identifier built from its entity type and
            // value goes under the same DEPOT key the other actions use.
            intent.putExtra(
                "de.pelreza.key.extra.DEPOT",
                Identifier.create(portfolio.identifier.entityType, portfolio.identifier.entityValue)
            )
            startActivityForResult(intent, 17)
        }
    }
}
