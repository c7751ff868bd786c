/*
 * Hosts the screen for adding a comment to a watchlist or editing an existing one, and reports the
 * outcome to the caller through the activity result. onCreate registers observers on the view
 * model's comment, error-code, message and state streams. On first creation only, it places the
 * input fragment, built from the watchlist identifier and the optional existing comment. The
 * fragment calls back through WatchlistAddCommentController: a submit hands the watchlist value,
 * comment and text to changeComment, and a cancel finishes the screen. Success finishes with
 * RESULT_OK; an error code or the ERROR state shows a toast and finishes with RESULT_CANCELED.
 */
package de.pelreza.activity.watchlist

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.watchlist.WatchlistAddCommentController
import de.pelreza.fragment.watchlist.WatchlistAddCommentInputFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import org.parceler.Parcels

class WatchlistAddCommentActivity: AbstractRootActivity(),
                                   WatchlistAddCommentController {

  /**
   * Set in onCreate when the comment extra unwraps to a non-null model, and read by every toast
   * branch to choose the edit wording over the add wording.
   */
  private var isModifyAction: Boolean = false
  private lateinit var viewModel: WatchlistAddCommentViewModel

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The provider scopes the view model to this activity, so it and its running request outlive a
    // configuration change, while the observers below are registered again against the new
    // lifecycle.
    viewModel = ViewModelProvider(this).get(WatchlistAddCommentViewModel::class.java)
    viewModel.liveComment().observe(this, Observer(::handleChangeCommentSuccess))
    viewModel.message.observe(this, Observer(::handleMessage))
    viewModel.liveCommentError().observe(this, Observer(::handleCreateError))
    viewModel.state.observe(this, Observer(::handleState))

    val extras = intent.extras

    if (extras != null) {
      val watchlistId = extras.getParcelable<Identifier>("de.pelreza.key.extra.DEPOT")
      // A non-null result means an existing comment is being edited; the same model is handed to
      // the fragment and later to changeComment.
      val comment = Parcels.unwrap<DepotCommentModel>(extras.getParcelable("de.pelreza.key.extra.COMMENT"))

      if (comment != null) {
        this.isModifyAction = true
      }

      // Verify activity state
      if (savedInstanceState == null) {
        // The placement runs only on first creation, because after recreation the fragment manager
        // restores the fragment itself. Without a watchlist identifier, no fragment is placed and
        // the pane stays empty.
        if (watchlistId != null) {
          val transaction = supportFragmentManager.beginTransaction()
          transaction
              .replace(R.id.pane_placeholder, WatchlistAddCommentInputFragment.create(watchlistId, comment))
          transaction.commit()
        }
      }
    }
  }

  /**
   * code is the HTTP status of an unsuccessful response. Any value of zero or more, such as 500,
   * selects the add or edit error text; a negative value selects the network loading error.
   */
  private fun handleCreateError(code: Int) {
    if (isActive) {
      if (isModifyAction) {
        // Inform user about error
        Toast.makeText(this,
            if (code >= 0) R.string.depot_txt_edit_watchlist_comment_error
            else R.string.network_loading_error,
            Toast.LENGTH_SHORT)
            .show()
      }
      else {
        // Inform user abount error
        Toast.makeText(this,
            if (code >= 0) R.string.depot_txt_add_watchlist_comment_error
            else R.string.network_loading_error,
            Toast.LENGTH_SHORT)
            .show()
      }

      // Finish activity
      setResult(Activity.RESULT_CANCELED)
      finish()
    }
  }

  /**
   * message.code is passed to Toast as a string resource id.
   */
  private fun handleMessage(message: ViewModelMessage){
    Toast.makeText(this, message.code, Toast.LENGTH_SHORT).show()
  }

  private fun handleState(state: ViewModelState?){
    // LOADING shows progress, and ERROR cancels the screen just as handleCreateError does. IDLE,
    // null and any other value only hide progress.
    when (state){
      ViewModelState.LOADING -> showProgress()
      ViewModelState.ERROR -> {
        hideProgress()
        if (isActive) {
          if (isModifyAction) {
            // Inform user abount error
            Toast.makeText(this, R.string.depot_txt_edit_watchlist_comment_error, Toast.LENGTH_SHORT).show()
          }
          else {
            // Inform user about error
            Toast.makeText(this, R.string.depot_txt_add_watchlist_comment_error, Toast.LENGTH_SHORT).show()
          }

          // Finish activity
          setResult(Activity.RESULT_CANCELED)
          finish()
        }
      }
      else -> hideProgress()
    }
  }

  /**
   * The text argument is not read, because the arrival of a value is itself the success signal.
   */
  private fun handleChangeCommentSuccess(text: String) {
    if (isActive) {
      if (isModifyAction) {
        // Inform user about success
        Toast.makeText(this, R.string.depot_txt_edit_watchlist_comment_success, Toast.LENGTH_SHORT).show()
      }
      else {
        // Inform user about success
        Toast.makeText(this, R.string.depot_txt_add_watchlist_comment_success, Toast.LENGTH_SHORT).show()
      }

      // Finish activity
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun getContentViewResId(): Int {
    return R.layout.activity_nd
  }

  override fun getActionBarTitleResId(): Int {
    return R.string.ab_title_watchlist
  }

  /**
   * The flags are combined with a bitwise or into one configuration int for the base activity.
   */
  override fun getActivityConfig(): Int {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
        ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
        ActivityConfig.MENU_NETWORK_INDICATOR or
        ActivityConfig.ACTIONBAR_UP_TO_FINISH
  }

  override fun getNavigationItem(): NavigationItem {
    return NavigationItem.WATCHLIST
  }

  public override fun onResume() {
    super.onResume()

    // Tracking runs on every resume, so returning to this screen records another page view.
    TealiumDataLayer.buildPageView(intent)
        .pageLevel1(TealiumPL.WATCHLIST)
        .pageLevel2(TealiumPL2.ADD_COMMENT)
        .track()
  }

  /**
   * Only the identifier's string value is forwarded. A null comment, or one without idPosition,
   * makes the view model create a new comment instead of editing.
   */
  override fun onWatchlistAddCommentIO(watchlist: Identifier, comment: DepotCommentModel?, text: String?) {
    if (isActive) {
      val watchlistId = watchlist.value

      viewModel.changeComment(watchlistId, comment, text)
    }
  }

  override fun onWatchlistAddCommentCanceled() {
    if (isActive) {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }
  }
}
