/*
 * Lets the user reorder the positions of one portfolio or watchlist and save the new order. The
 * position list arrives as a Parceler-wrapped intent extra in onPreInit. Whichever list is set
 * picks the fragment, title, tracking level and depot type, and the portfolio list is checked
 * first. The sort menu item reads the fragment's order and hands it to DepotSortViewModel, whose
 * success, message and state LiveData are observed here. A successful save ends the screen with
 * RESULT_OK, and an error ends it with RESULT_CANCELED.
 */
package de.pelreza.activity.depot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.enums.DepotPositionType
import de.pelreza.enums.DepotType
import de.pelreza.fragment.depot.DepotSortFragment
import de.pelreza.model.depot.DepotSortOrderItem
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

class DepotSortActivity : AbstractRootActivity() {

    companion object {
        private const val SORT_FRAGMENT = "sortFragment"
    }

    /**
     * Filled by onPreInit; a non-null portfolio list puts every check below into portfolio mode.
     */
    private var portfolioPositionList: List<WebapiModel>? = null
    private var watchlistPositionList: List<WebapiModel>? = null
    private lateinit var viewModel: DepotSortViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DepotSortViewModel::class.java)
        viewModel.liveSort().observe(this) { onDepotSortSucceeded(it) }
        viewModel.message.observe(this) { handleMessage(it) }
        viewModel.state.observe(this) { handleState(it) }

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // tagged fragment itself.
        if (savedInstanceState == null) {
            portfolioPositionList?.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.pane_placeholder, DepotSortFragment.createForPortfolio(it), SORT_FRAGMENT)
                    .commit()
            }

            // Both branches use the same tag, which is how depotSaveOrderItemList finds the
            // fragment later.
            watchlistPositionList?.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.pane_placeholder, DepotSortFragment.createForWatchlist(it), SORT_FRAGMENT)
                    .commit()
            }
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                // The toast, the result and finish happen only while isActive holds; otherwise the
                // error just hides the progress.
                if (isActive) {
                    Toast.makeText(this, R.string.network_loading_error, Toast.LENGTH_SHORT)
                        .show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> hideProgress()
        }
    }

    override fun onPreInit(intent: Intent) {
        intent.extras?.also {
            // Both keys are read, and whichever one the caller filled decides the mode of the
            // screen.
            portfolioPositionList = Parcels.unwrap(it.getParcelable("de.pelreza.key.extra.PORTFOLIO_POSITION_LIST"))
            watchlistPositionList = Parcels.unwrap(it.getParcelable("de.pelreza.key.extra.WATCHLIST_POSITION_LIST"))
        }
    }

    override fun getActivityConfig(): Int = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_FINISH or
            ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
            ActivityConfig.MENU_SORT

    override fun getContentViewResId(): Int = R.layout.activity_nd

    /**
     * The sort item consumes the event and starts the save; all other items go to the parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menu_sort) true.also { onDepotSortIO() } else super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(if (portfolioPositionList != null) TealiumPL.PORTFOLIO else TealiumPL.WATCHLIST)
            .pageLevel2(TealiumPL2.SORTING)
            .track()
    }

    override fun getActionBarTitleResId(): Int =
        if (portfolioPositionList != null) R.string.ab_title_portfolio else R.string.ab_title_watchlist

    /**
     * Nothing is sent unless isActive holds and a depot id is found. Take a portfolio list whose
     * first entry is watchlist-type and whose second is a portfolio entry with id "A": the first
     * match is the second entry, so "A" is saved with DepotType.PORTFOLIO.
     */
    fun onDepotSortIO() {
        if (!isActive) {
            return
        }
        val depotType = if (portfolioPositionList != null) DepotType.PORTFOLIO else DepotType.WATCHLIST

        // The depot id is taken from the first position of the matching depot type
        val depotIdentifierValue: String?
        if (portfolioPositionList != null) {
            val portfolioPositionModel =
                portfolioPositionList?.firstOrNull { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO } as PortfolioPositionModel?
            depotIdentifierValue = portfolioPositionModel?.depotIdentifierValue
        } else {
            val watchlistPositionModel =
                watchlistPositionList!!.firstOrNull { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST } as WatchlistPositionModel?
            depotIdentifierValue = watchlistPositionModel?.depotIdentifierValue
        }

        // If no position matches, or the matching position has a null id, the save is skipped
        // without any message.
        if (depotIdentifierValue != null) {
            viewModel.sort(depotIdentifierValue, depotType, depotSaveOrderItemList)
        }
    }

    /**
     * Receives the response message from the view model; while isActive holds, it shows the
     * success text, reports RESULT_OK and closes.
     */
    private fun onDepotSortSucceeded(code: String?) {
        if (isActive) {
            val message = getString(R.string.depot_txt_sort_success)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Yields the sort adapter's saveOrder only when the tagged fragment exists, is visible and has
     * an adapter; otherwise it yields null, which is still passed to the view model.
     */
    private val depotSaveOrderItemList: List<DepotSortOrderItem?>?
        get() {
            (supportFragmentManager.findFragmentByTag(SORT_FRAGMENT) as DepotSortFragment?)?.also {
                if (it.isVisible && it.getAdapter() != null) {
                    return it.getAdapter()!!.saveOrder
                }
            }
            return null
        }
}
