/*
 * Shows the details of one portfolio position that arrives as a parcelled extra in the intent.
 * onCreate first attaches observers for messages, loading state and the combined portfolio and
 * teaser data. It then unwraps the position and asks the view model to load, but only on first
 * creation. Once both results are present, handleData replaces the placeholder pane with a
 * PortfolioItemDetailsFragment built from them.
 */
package de.pelreza.activity.portfolio

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.portfolio.item.PortfolioItemDetailsFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

/**
 * @see [PortfolioItemDetailsFragment]
 */
class PortfolioItemDetailsActivity : AbstractRootActivity() {

    /**
     * Null when the extras lack the parcelled position; nothing is loaded in that case.
     */
    private var position: PortfolioPositionModel? = null

    private lateinit var viewModel: PortfolioItemDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(PortfolioItemDetailsViewModel::class.java)

        viewModel.message.observe(this) {
            handleMessage(it)
        }

        viewModel.state.observe(this) { state ->
            handleState(state)
        }

        // emits once both the portfolio and the teaser list are available
        viewModel
                .zipLiveData(viewModel.livePortfolio(), viewModel.liveTeaserList())
                .observe(this) { zip ->
                    handleData(zip!!)
                }

        position = intent.extras?.let { Parcels.unwrap<PortfolioPositionModel>(it.getParcelable("de.pelreza.key.extra.PORTFOLIO_POSITION")) }

        // On recreation the view model from ViewModelProvider survives, and its LiveData
        // re-delivers the stored values to the new observers, so loading again is skipped.
        if (savedInstanceState == null) {
            // Identifier.create receives nulls when position is null; loading runs only when both
            // position and the created identifier are non-null.
            val identifier = Identifier.create(position?.identifier?.entityType, position?.identifier?.entityValue)
            if (position != null && identifier != null) {
                viewModel.load(position!!.depotIdentifierValue, identifier)
            }
        }
    }


    private fun handleData(it: List<Any?>) {
        val transaction = supportFragmentManager.beginTransaction()
        // Index 0 is the portfolio and index 1 the teaser list, matching the argument order passed
        // to zipLiveData; swapping those arguments would break these casts.
        transaction.replace(R.id.pane_placeholder,
                PortfolioItemDetailsFragment.create(it[0] as PortfolioWrapperModel, position, it[1] as java.util.ArrayList<ArticleTeaserModel>?))
        // Every emission replaces the fragment, so a later value from either source rebuilds the
        // whole pane.
        transaction.commit()
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            // Only LOADING shows progress; null and every other state hide it.
            ViewModelState.LOADING -> showProgress()
            else -> hideProgress()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd
    }

    override fun getActivityConfig(): Int {
        // Options are bit flags combined with bitwise or.
        return (ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                or ActivityConfig.ACTIONBAR_UP_TO_FINISH
                or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
                or ActivityConfig.MENU_REFRESH
                or ActivityConfig.MENU_SEARCH
                or ActivityConfig.MENU_NETWORK_INDICATOR)
    }

    override fun onResume() {
        super.onResume()

        TealiumDataLayer.buildPageView(intent)
                .pageLevel1(TealiumPL.PORTFOLIO)
                .pageLevel2(TealiumPL2.POSITION_DETAIL)
                .track()
    }

    override fun getActionBarTitleResId(): Int {
        return R.string.menu_details
    }
}
