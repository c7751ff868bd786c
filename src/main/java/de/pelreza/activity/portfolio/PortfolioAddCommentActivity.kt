/*
 * Hosts the input form for adding or editing a portfolio comment, sends the form's result to the
 * server and then closes itself. onCreate reads a portfolio identifier and an optional parceled
 * comment from the intent, places PortfolioAddCommentInputFragment, and observes four LiveData
 * streams of PortfolioAddCommentViewModel. The fragment reports back through the
 * PortfolioAddCommentController methods, and a submit is passed on to the view model. Its success,
 * error, message and state values return to the handlers below, which show a toast, set the result
 * and finish. Whether a comment was passed in decides between the edit and add wording.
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
import de.pelreza.fragment.portfolio.PortfolioAddCommentController
import de.pelreza.fragment.portfolio.PortfolioAddCommentInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import org.parceler.Parcels

class PortfolioAddCommentActivity : AbstractRootActivity(), PortfolioAddCommentController {

    private lateinit var viewModel: PortfolioAddCommentViewModel

    /**
     * True when the intent carried a comment, meaning an existing comment is being edited; it only
     * selects toast texts, and because it is read from the intent in each onCreate it holds after
     * recreation.
     */
    private var isModifyAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same view model after a configuration change, so a request
        // started before rotation still reports to the new activity instance.
        viewModel = ViewModelProvider(this).get(PortfolioAddCommentViewModel::class.java)
        // Observers are registered before the fragment is placed; LiveData hands its latest value
        // to each new observer, so a value posted earlier is delivered again after recreation.
        viewModel.liveComment().observe(this, Observer { handleChangeCommentSuccess(it) })
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.liveCommentError().observe(this, Observer { handleCreateError(it!!) })
        viewModel.state.observe(this, Observer { handleState(it) })

        val extras = intent.extras
        if (extras != null) {
            val portfolioId = extras.getParcelable<Identifier>("de.pelreza.key.extra.DEPOT")
            // Parcels.unwrap turns the parceled extra back into a DepotCommentModel; a missing
            // comment extra gives null, which means a new comment is being created.
            val comment = Parcels.unwrap<DepotCommentModel>(extras.getParcelable("de.pelreza.key.extra.COMMENT"))
            if (comment != null) {
                isModifyAction = true
            }
            // Only on first creation: after recreation the fragment manager restores the existing
            // fragment, and replacing again would build a second form in pane_placeholder.
            if (savedInstanceState == null) {
                // Without a portfolio identifier no fragment is placed and the pane stays empty.
                if (portfolioId != null) {
                    val fragment = PortfolioAddCommentInputFragment.create(portfolioId, comment)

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
        return R.string.ab_title_portfolio_add_comment
    }

    override fun getActivityConfig(): Int {
        // The configuration flags are combined into one Int by bitwise or, so their order does not
        // matter.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_NETWORK_INDICATOR or ActivityConfig.ACTIONBAR_UP_TO_FINISH
    }

    override fun onResume() {
        // Runs on every resume, so returning to this screen records another page view.
        super.onResume()
        TealiumDataLayer
                .buildPageView(intent)
                .pageLevel1(TealiumPL.PORTFOLIO)
                .pageLevel2(TealiumPL2.ADD_COMMENT)
                .track()
    }

    /**
     * Called by the fragment on submit; the identifier's value goes in as the name argument, and a
     * null comment or one without idPosition makes the view model create rather than change.
     */
    override fun onPortfolioAddCommentIO(portfolio: Identifier, comment: DepotCommentModel?, text: String?) {
        // Calls arriving while isActive is false are dropped.
        if (isActive) {
            viewModel.changeComment(portfolio.value, comment, text)
        }
    }

    override fun onPortfolioAddCommentCanceled() {
        if (isActive) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun handleMessage(message: ViewModelMessage?) {
        Toast.makeText(this, message!!.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * LOADING shows progress and ERROR closes the screen with a failure toast; null and any other
     * state only hide progress.
     */
    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> {
                hideProgress()
                if (isActive) {
                    if (isModifyAction) {
                        Toast.makeText(this, R.string.depot_txt_edit_portfolio_comment_error, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, R.string.depot_txt_add_portfolio_comment_error, Toast.LENGTH_SHORT).show()
                    }
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> hideProgress()
        }
    }

    /**
     * The code is the HTTP status posted by the view model: zero or more, e.g. 404, shows the add
     * or edit failure text, while a negative value shows the network loading error.
     */
    private fun handleCreateError(errorCode: Int) {
        if (isActive) {
            if (isModifyAction) {
                Toast.makeText(this, if (errorCode >= 0) R.string.depot_txt_edit_portfolio_comment_error else R.string.network_loading_error, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, if (errorCode >= 0) R.string.depot_txt_add_portfolio_comment_error else R.string.network_loading_error, Toast.LENGTH_SHORT).show()
            }
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Only the arrival of a value matters here; any emission counts as success and ends the
     * activity with RESULT_OK.
     */
    private fun handleChangeCommentSuccess(commentString: String?) {
        if (isActive) {
            if (isModifyAction) {
                Toast.makeText(this, R.string.depot_txt_edit_portfolio_comment_success, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, R.string.depot_txt_add_portfolio_comment_success, Toast.LENGTH_SHORT).show()
            }
            setResult(RESULT_OK)
            finish()
        }
    }
}
