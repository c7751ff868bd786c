/*
 * Shows a confirmation step for removing one position from a portfolio and performs the deletion
 * through PortfolioItemDeleteViewModel. On first creation the position is unwrapped from the
 * intent and, if the input fragment accepts it, shown in the pane. The fragment reports back
 * through the controller methods, either to cancel or to delete. The view model's success, message
 * and state LiveData drive the result: success shows a toast, may track wikifolio removal and
 * finishes with RESULT_OK, while an error state finishes with RESULT_CANCELED.
 */
package de.pelreza.activity.portfolio

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.portfolio.item.PortfolioItemDeleteController
import de.pelreza.fragment.portfolio.item.PortfolioItemDeleteInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.tracking.wikifolio.WikifolioTracking
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels
import java.util.Locale

class PortfolioItemDeleteActivity : AbstractRootActivity(),
    PortfolioItemDeleteController {

    private lateinit var viewModel: PortfolioItemDeleteViewModel
    /**
     * Read from the intent on every creation, not only the first, and used only to decide whether
     * the removal is tracked as a wikifolio event.
     */
    private var itemIdentifier: Identifier? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(PortfolioItemDeleteViewModel::class.java)
        viewModel.message.observe(this) {message ->  handleMessage(message) }
        viewModel.liveDeletePositionState().observe(this) { data ->
            this.handleDeleteSuccess(
                data
            )
        }
        viewModel.state.observe(this) { state -> this.handleState(state) }
        itemIdentifier = intent.extras?.getParcelable("de.pelreza.key.extra.IDENTIFIER")
        // The input fragment is added only on first creation; a restored activity keeps the
        // fragment that the fragment manager brings back. An invalid or missing position leaves
        // the pane empty.
        if (savedInstanceState == null) {
            val bundle = intent.extras
            if (bundle != null) {
                val item =
                    Parcels.unwrap<PortfolioPositionModel>(bundle.getParcelable("de.pelreza.key.extra.PORTFOLIO_POSITION"))
                if (PortfolioItemDeleteInputFragment.isValid(item)) {
                    val fragmentManager = this.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.pane_placeholder,
                        PortfolioItemDeleteInputFragment.create(item)
                    )
                    transaction.commit()
                }
            }
        }
    }

    /**
     * The pair's first value fills the success text and the second, when present, is the tracking
     * value. With a null result the text is formatted with null, and the screen still closes with
     * RESULT_OK.
     */
    private fun handleDeleteSuccess(result: Pair<String, String?>?) {
        // Tracked only when the identifier's page id properties contain the lower-cased
        // "wikifolio_product".
        Identifier.IdentifierProperty.getPageIdProperties(itemIdentifier)?.let {
            if (it.contains("WIKIFOLIO_PRODUCT".lowercase(
                    Locale.GERMAN))) {
                result?.second?.let {
                    WikifolioTracking.track(WikifolioTrackAction.CLICK_REMOVE_FROM_PORTFOLIO, it)
                }
            }
        }
        val text = getString(R.string.depot_txt_delete_portfolio_item_success, result?.first)
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * Loading shows progress, and an error shows the delete error and closes as cancelled. Every
     * other state, including null, hides progress.
     */
    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                Toast.makeText(
                    this,
                    R.string.depot_txt_delete_portfolio_item_error,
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

    @StringRes
    override fun getActionBarTitleResId(): Int {
        return R.string.depot_headline_delete_portfolio_item
    }

    override fun onPortfolioItemDeleteCanceled() {
        if (!isActive) {
            return
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Does nothing when inactive or without a position. Otherwise the position's depot value,
     * notation id and ISIN go to the view model, and the outcome arrives through the observers set
     * in onCreate.
     */
    override fun onPortfolioItemDeleteIO(position: PortfolioPositionModel?) {
        if (!isActive || position == null) {
            return
        }
        viewModel.deletePosition(
            position.depotIdentifierValue,
            position.idNotation,
            isin = position.isin
        )
    }

}
