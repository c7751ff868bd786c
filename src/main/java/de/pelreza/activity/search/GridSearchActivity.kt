/*
 * Sets up a two-page pager with tabs: GridSearchPagerAdapter supplies the pages, and
 * TabLayoutMediator labels them search and portfolio. A page-change callback keeps the portfolio
 * page behind login. Selecting page 1 while logged out starts the login flow. On success the
 * portfolio fragment's list is refreshed, and on failure the pager returns to page 0. The result
 * starts as cancelled, and no other code here changes it.
 */
package de.pelreza.activity.search

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.adapter.GridSearchPagerAdapter
import de.pelreza.fragment.search.GridSearchPortfolioFragment
import de.pelreza.utils.Auth0Callback
import de.pelreza.utils.Auth0Utils

/**
 * Activity for 'mega' grid search and portfolio mode
 * Displays two full screen fragments in ViewPager2 selectable by TabLayout
 */
class GridSearchActivity : AbstractRootActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pager = findViewById<ViewPager2>(R.id.pager)
        // The caller receives a cancelled result unless something later sets a different one.
        setResult(Activity.RESULT_CANCELED)

        pager.adapter = GridSearchPagerAdapter(this)

        val slidingTabs = findViewById<TabLayout>(R.id.sliding_tabs)

        slidingTabs.setSelectedTabIndicatorColor(
                ContextCompat.getColor(this, R.color.white)
        )
        slidingTabs.setBackgroundColor(
                ContextCompat.getColor(this, R.color.blue_regular)
        )
        slidingTabs.tabMode = TabLayout.MODE_SCROLLABLE
        slidingTabs.tabGravity = TabLayout.GRAVITY_START
        // Selected and unselected text share one color, so only the indicator shows which tab is
        // active.
        slidingTabs.setTabTextColors(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white)
        )

        val activity = this
        // The label depends on position: 0 is search, 1 is portfolio, and any other position gets
        // string_empty. attach() links the tabs and the pager so that selecting one moves the
        // other.
        TabLayoutMediator(slidingTabs, pager) { tab: TabLayout.Tab, position ->
            tab.text =
                    if (position == 0)
                        activity.getString(R.string.mega_grid_search_tab_search)
                    else if (position == 1)
                        activity.getString(R.string.mega_grid_search_tab_portfolio)
                    else activity.getString(R.string.string_empty)
        }.attach()

        pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This runs on every selection of page 1 while logged out, so each visit starts a
                // new login attempt.
                if (position == 1 && !Auth0Utils.isLoggedIn) {
                    Auth0Utils.startLoginProcess(this@GridSearchActivity, true
                            , callback = object : Auth0Callback {
                        override fun onCompleted(success: Boolean) {
                            if (success) {
                                // The lookup expects the portfolio page under tag "f1". The safe
                                // cast gives null when no matching fragment exists, and the
                                // refresh is then skipped.
                                val fragment = supportFragmentManager.findFragmentByTag("f1") as? GridSearchPortfolioFragment
                                fragment?.refreshList()
                            } else {
                                // Moving back to page 0 fires onPageSelected(0), which starts no
                                // login.
                                pager.currentItem = 0
                            }
                        }
                    })
                }
            }
        })
    }

    override fun getActivityConfig(): Int =
        (ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                or ActivityConfig.MENU_NETWORK_INDICATOR
                or ActivityConfig.ACTIONBAR_UP_TO_FINISH
                or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID)

    override fun getActionBarTitleResId(): Int =
        R.string.ab_title_grid_search

    override fun getContentViewResId(): Int =
        R.layout.activity_nd_pager2

    override fun getNavigationItem(): NavigationItem? =
        null
}
