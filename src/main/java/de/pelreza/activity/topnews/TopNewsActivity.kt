/*
 * Hosts a TopNewsFragment whose list kind (article, video article or video teasers) comes from the
 * intent's list-type extra. That one ModelType also picks the page-view tracking sent on every
 * resume, the action bar title and whether the sort menu item shows. The sort item opens
 * TopNewsSortDialogFragment, and refreshList reloads the fragment's view model. The selected
 * position lives in the companion object, so every instance reads and writes the same value.
 */
package de.pelreza.activity.topnews

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.topnews.TopNewsFragment
import de.pelreza.fragment.topnews.TopNewsSortDialogFragment
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.ModelType.ARTICLE_TEASER
import de.pelreza.models.webapi.model.ModelType.VIDEO_ARTICLE_TEASER
import de.pelreza.models.webapi.model.ModelType.VIDEO_TEASER
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL

class TopNewsActivity : AbstractRootActivity() {

  /**
   * Stays ARTICLE_TEASER when the intent carries no list-type extra.
   */
  private var listModelType: ModelType = ModelType.ARTICLE_TEASER
  private var topNewsFragment: TopNewsFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment is only created on a fresh start. After recreation the fragment manager
    // restores it, so it is looked up by tag instead; adding it again would stack a second list in
    // the pane.
    if (savedInstanceState == null) {
      val args = Bundle()
      // The enum is passed by name so the fragment can rebuild it from its arguments.
      args.putString("de.pelreza.key.extra.KEY_LIST_TYPE", listModelType.name)
      val fragment = TopNewsFragment()
      fragment.arguments = args
      supportFragmentManager.beginTransaction()
        .add(
          de.pelreza.R.id.pane_placeholder,
          fragment,
          TopNewsFragment::class.java.name
        )
        .commit()
      topNewsFragment = fragment
    } else {
      topNewsFragment = supportFragmentManager
        .findFragmentByTag(TopNewsFragment::class.java.name) as TopNewsFragment?
    }
  }

  override fun onPreInit(intent: Intent?) {
    if (intent != null) {
      if (intent.hasExtra("de.pelreza.key.extra.KEY_LIST_TYPE")) {
        val listModelTypeValue = intent.getStringExtra("de.pelreza.key.extra.KEY_LIST_TYPE")
        // valueOf throws IllegalArgumentException for a name not in ModelType, while a null extra
        // falls back to ARTICLE_TEASER. For example, "VIDEO_TEASER" maps to VIDEO_TEASER.
        listModelType = ModelType.valueOf(listModelTypeValue ?: ModelType.ARTICLE_TEASER.name)
      }
    }
  }

  override fun getNavigationItem(): NavigationItem? {
    return null
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so returning to the screen tracks another page view. Model types
    // other than the three listed track nothing.
    when (listModelType) {
      ARTICLE_TEASER -> {
        val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.INTERACTIVE)
        dataLayer.pageLevel1(TealiumPL.NEWSLIST)
        dataLayer.track()
      }
      VIDEO_ARTICLE_TEASER -> {
        val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.INTERACTIVE)
        dataLayer.pageLevel1(TealiumPL.VIDEO_NEWS_LIST)
        dataLayer.track()
      }
      VIDEO_TEASER -> {
        val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.INTERACTIVE)
        dataLayer.pageLevel1(TealiumPL.VIDEOLIST)
        dataLayer.track()
      }
      else -> {
      }
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    menu?.findItem(de.pelreza.R.id.menu_sort_top_news)?.let {
      // The sort item is shown for article and video lists, but hidden for video article lists.
      it.isVisible =
        listModelType == ARTICLE_TEASER || listModelType == VIDEO_TEASER
    }
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == de.pelreza.R.id.menu_sort_top_news) {
      TopNewsSortDialogFragment().show(supportFragmentManager, TopNewsSortDialogFragment::class.java.name)
      // Returning true marks the selection as handled, so the base class does not process it too.
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun getActionBarTitleResId(): Int {
    // Any other ModelType falls back to the top news title.
    return when (listModelType) {
      ARTICLE_TEASER -> de.pelreza.R.string.ab_title_top_news
      VIDEO_ARTICLE_TEASER -> de.pelreza.R.string.ab_title_top_video_news
      VIDEO_TEASER -> de.pelreza.R.string.ab_title_videos
      else -> de.pelreza.R.string.ab_title_top_news
    }
  }

  override fun getActivityConfig(): Int {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
      ActivityConfig.ACTIONBAR_UP_TO_FINISH or
      ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
      ActivityConfig.MENU_NETWORK_INDICATOR or
      ActivityConfig.MENU_SORT_TOP_NEWS
  }

  /**
   * Backed by the companion field, so the value outlives any single activity instance.
   */
  var selectedItem: Int
    get() = selectedPosition
    set(position) {
      selectedPosition = position
    }

  /**
   * Looks the fragment up by the same tag used in onCreate. The non-null cast throws if no
   * fragment with that tag is attached to the given activity.
   */
  fun refreshList(activity: TopNewsActivity) {
    val fragment = activity
      .supportFragmentManager
      .findFragmentByTag(TopNewsFragment::class.java.name) as TopNewsFragment
    fragment.viewModel.refresh()
  }

  override fun getContentViewResId() = de.pelreza.R.layout.activity_nd

  companion object {
    // Shared by all instances of the activity
    private var selectedPosition = 0
  }
}
