/*
 * Shows the tabs of one market segment in a ViewPager2, with a market-price tab and a market-news
 * tab. The segment is read once from the "MARKET" query parameter of the launching intent, falls
 * back to GERMANY, and is used both for the action-bar title and for fragments that read it
 * through MarketProvider. A page view is tracked on each resume. The page-change tracker is
 * attached to the pager only between onResume and onPause.
 */
package de.pelreza.activity.market

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.enums.MarketSegment
import de.pelreza.fragment.FragmentAdapter
import de.pelreza.fragment.FragmentAdapter.FragmentTypes
import de.pelreza.fragment.market.MarketProvider
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL

class MarketSegmentActivity : AbstractRootActivity(), MarketProvider, AbstractRootActivity.Trackable {

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd_pager2
    }

    override fun getActivityConfig(): Int = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_PARENT or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_REFRESH or ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR

    override fun getActionBarTitleResId(): Int {
        return marketSegment.nameResId
    }

    override fun getNavigationItem(): NavigationItem {
        return NavigationItem.MARKETS
    }

    private lateinit var pager: ViewPager2
    private var market: MarketSegment? = null
    /**
     * Built with this activity; onResume registers it and onPause unregisters it, so the calls
     * stay paired over the activity's lifecycle.
     */
    private val pageChangeTracker: PageChangeTracker2 = PageChangeTracker2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pager = findViewById(R.id.pager)!!

        val fragmentTypes = getFragmentTypes()
        val fragmentAdapter = FragmentAdapter(this, fragmentTypes)
        pager.adapter = fragmentAdapter
        // With the two fragment types this gives a limit of 1, so both pages stay alive.
        // ViewPager2 rejects a limit of 0, so getFragmentTypes must return at least two entries.
        pager.offscreenPageLimit = fragmentAdapter.itemCount - 1
        pager.currentItem = 0

        val tabLayout = findViewById<TabLayout>(R.id.sliding_tabs)!!
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white))
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_regular))
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white))
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_START

        // Tab titles come from the adapter by position, so tab order always follows the order of
        // getFragmentTypes.
        TabLayoutMediator(tabLayout, pager) {tab, position ->
            tab.text = fragmentAdapter.getTitle(position)
        }.attach()
    }

    /**
     * Resolved on first call and cached in market. A missing or unrecognised "MARKET" value makes
     * getBy return null and selects GERMANY, so this never returns null.
     */
    override fun getMarketSegment(): MarketSegment {
        if (market == null) {
            market = MarketSegment.getBy(intent.data?.getQueryParameter("MARKET"))
            if (market == null) {
                market = MarketSegment.GERMANY
            }
        }
        return market!!
    }

    override fun onResume() {
        super.onResume()
        track()
        pager.registerOnPageChangeCallback(pageChangeTracker)
    }

    override fun onPause() {
        super.onPause()
        pager.unregisterOnPageChangeCallback(pageChangeTracker)
    }

    override fun track() {
        // Tracks only when the pager has a current fragment; that fragment adds its own fields to
        // the builder before the market level is set.
        val fragment = getCurrentFragment(R.id.pager)
        if (fragment != null) {
            val builder = TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
            builder.pageLevel1(TealiumPL.MARKET)
            fragment.addDataLayerData(builder)

            // Reads the field, not getMarketSegment, so the page level is left out if the segment
            // has not been resolved yet; it fills level 3 from the segment's pL2 value.
            if (market != null) {
                builder.pageLevel3(market!!.pL2.value)
            }
            builder.track()
        }
    }

    /**
     * The list order sets the page and tab order: prices first, then news.
     */
    private fun getFragmentTypes(): List<FragmentTypes> {
        val fragmentTypes: MutableList<FragmentTypes> = ArrayList()
        fragmentTypes.add(FragmentTypes.MARKET_PRICE)
        fragmentTypes.add(FragmentTypes.MARKET_NEWS)
        return fragmentTypes
    }
}
