/*
 * Hosts the stockreport info screen: the activity locks itself to portrait and adds a
 * StockreportInfoFragment into R.id.content on first creation only. It answers the base class's
 * queries with a set of action bar and menu flags, a navigation item, a title string and a layout.
 */
package de.pelreza.activity.premium

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.premium.StockreportInfoFragment

class StockreportInfoActivity : AbstractRootActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only when savedInstanceState is null keeps a second copy from being stacked on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.content, StockreportInfoFragment())
                commit()
            }
        }
    }

    /**
     * The constants are combined with bitwise or, so each one stays a separate flag the base class
     * can test.
     */
    override fun getActivityConfig() = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_PARENT or
            ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
            ActivityConfig.MENU_SEARCH or
            ActivityConfig.MENU_NETWORK_INDICATOR or
            ActivityConfig.MENU_PREMIUM or
            ActivityConfig.MENU_SUBSCRIBE or
            ActivityConfig.MENU_PROBLEM

    override fun getNavigationItem() = NavigationItem.PREMIUM
    override fun getActionBarTitleResId() = R.string.premium_title_stockreport_info
    override fun getContentViewResId() = R.layout.activity_simple_stockreport

}
