/*
 * Shows general search results as two tabs, instruments and news, on a ViewPager2. A
 * TabLayoutMediator labels each tab with the adapter's title. The action bar title is the searched
 * text from the identifier, or the generic search name when the link carries none. Unlike the
 * dossier screen, it sends no page view of its own.
 */
package de.pelreza.activity.search

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.FragmentAdapter
import de.pelreza.fragment.FragmentAdapter.FragmentTypes

/**
 * Results of a general search for the SEARCH_VALUE identifier of the link (path /search): the
 * instruments grouped by asset class, and the news.
 */
class GlobalSearchActivity : AbstractRootActivity() {

    override fun getContentViewResId(): Int = R.layout.activity_nd_pager2

    override fun getActivityConfig(): Int = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_TEXT or
            ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR

    /**
     * The searched text, or the generic search title when the link carries none.
     */
    override fun getActionBarTitleText(): String =
        identifier?.value ?: getString(R.string.identifier_search_singular_name)

    /**
     * Returns null, so no navigation item is tied to this screen.
     */
    override fun getNavigationItem(): NavigationItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pager = findViewById<ViewPager2>(R.id.pager)
        // Instruments come first and news second; the tab order follows this list.
        val fragmentAdapter = FragmentAdapter(this, listOf(FragmentTypes.SEARCH_INSTRUMENT, FragmentTypes.SEARCH_NEWS))
        pager.adapter = fragmentAdapter
        // With two pages the limit is 1, so the page not shown stays alive and keeps its state
        // while the user switches tabs.
        pager.offscreenPageLimit = fragmentAdapter.itemCount - 1

        val tabLayout = findViewById<TabLayout>(R.id.sliding_tabs)
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white))
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_regular))
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white))

        // attach has to come after the adapter is set: the mediator then builds one tab per
        // adapter page, and it throws if the pager has no adapter.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = fragmentAdapter.getTitle(position)
        }.attach()
    }
}
