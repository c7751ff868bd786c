/*
 * Shows an instrument's dossier as swipeable tabs. onCreate asks getFragmentTypes which pages the
 * current identifier's type has and gives them to a FragmentAdapter on a ViewPager2. A
 * TabLayoutMediator then labels the tabs with the adapter's titles. While the activity is resumed,
 * a page-change tracker is registered on the pager, and each resume also sends a page view for the
 * page then shown. track builds that page view from the launching intent, the current fragment's
 * own data and the identifier's dossier page data.
 */
package de.pelreza.activity.dossier

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.FragmentAdapter
import de.pelreza.fragment.FragmentAdapter.FragmentTypes
import de.pelreza.model.Identifier
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.utils.isCryptoProduct

/**
 * Dossier of an instrument (the links /stock, /index, /fund, /etf, /certificate_*, ...): one tab
 * per page of the identifier's type. The pages read the identifier from this activity.
 */
class InstrumentActivity : AbstractRootActivity(), AbstractRootActivity.Trackable {

    private lateinit var pager: ViewPager2
    /**
     * Created with the activity but registered only between onResume and onPause, so page changes
     * are not reported while the activity is in the background.
     */
    private val pageChangeTracker = PageChangeTracker2(this)

    override fun getContentViewResId() = R.layout.activity_nd_pager2

    override fun getActivityConfig() = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_PARENT or
            ActivityConfig.ACTIONBAR_TITLE_BY_IDENTIFIER or ActivityConfig.MENU_IDENTIFIER or ActivityConfig.MENU_SEARCH or
            ActivityConfig.MENU_NETWORK_INDICATOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = findViewById(R.id.pager)!!
        // The pager gets one page per entry of getFragmentTypes. For a stock that is five pages,
        // so the limit set below is 4 and all five are kept.
        val adapter = FragmentAdapter(this, getFragmentTypes(identifier))
        pager.adapter = adapter
        // Every page stays alive, as in the other pager screens; each type has at least two pages.
        pager.offscreenPageLimit = adapter.itemCount - 1

        val tabLayout = findViewById<TabLayout>(R.id.sliding_tabs)!!
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white))
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_regular))
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white))
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_START
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends a page view for the page currently shown, so returning to the screen
        // counts again; swipes after that are reported by the registered tracker.
        track()
        pager.registerOnPageChangeCallback(pageChangeTracker)
    }

    override fun onPause() {
        super.onPause()
        pager.unregisterOnPageChangeCallback(pageChangeTracker)
    }

    override fun track() {
        val identifier = this.identifier
        // Nothing is sent unless both an identifier and a current pager fragment exist.
        val fragment = getCurrentFragment(R.id.pager)
        if (identifier != null && fragment != null) {
            val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
            dataLayer.pageLevel1(TealiumPL.DOSSIER)
            fragment.addDataLayerData(dataLayer)
            // The fragment adds its own fields first; the identifier's dossier data is set as page
            // level 3 afterwards, just before the event is sent.
            dataLayer.pageLevel3(dataLayer.getDossierPageData(identifier))
            dataLayer.track()
        }
    }

    companion object {
        /**
         * The pages of the identifier's type in tab order; none without an identifier or for a type
         * that has no dossier.
         */
        fun getFragmentTypes(identifier: Identifier?): List<FragmentTypes> = when (identifier?.type) {
            // Stocks and most-traded stocks share the same five pages, with the overview first.
            Identifier.Type.STOCK, Identifier.Type.MOST_TRADED_STOCK -> listOf(FragmentTypes.STOCK_OVERVIEW,
                FragmentTypes.ARTICLE_TEASER_LIST, FragmentTypes.KEY_FIGURES, FragmentTypes.PROFILE, FragmentTypes.INSTRUMENT_PRODUCTS)
            Identifier.Type.INDEX -> listOf(FragmentTypes.INDEX_OVERVIEW, FragmentTypes.ARTICLE_TEASER_LIST,
                FragmentTypes.INDEX_CONSTITUENT, FragmentTypes.INSTRUMENT_PRODUCTS)
            Identifier.Type.FUND, Identifier.Type.ETF -> listOf(FragmentTypes.FUND_OVERVIEW, FragmentTypes.ARTICLE_TEASER_LIST,
                FragmentTypes.FUND_PROFILE)
            // The crypto provider article is added as a fourth page only when isCryptoProduct is
            // true. The identifier cannot be null in this branch, because its type matched.
            Identifier.Type.EXCHANGE_RATE -> listOf(FragmentTypes.EXCHANGE_RATE_OVERVIEW, FragmentTypes.ARTICLE_TEASER_LIST,
                FragmentTypes.INSTRUMENT_PRODUCTS) + if (identifier?.isCryptoProduct() == true) listOf(FragmentTypes.CRYPTO_PROVIDER_ARTICLE) else emptyList()
            Identifier.Type.COMMODITY, Identifier.Type.PRECIOUS_METAL -> listOf(FragmentTypes.INSTRUMENT_OVERVIEW,
                FragmentTypes.ARTICLE_TEASER_LIST, FragmentTypes.INSTRUMENT_PRODUCTS)
            // The when checks its branches in order, so every type above is matched before the
            // instrumentTypes check below, whether or not that set also contains it.
            Identifier.Type.BOND, Identifier.Type.FUTURE -> listOf(FragmentTypes.INSTRUMENT_OVERVIEW, FragmentTypes.ARTICLE_TEASER_LIST)
            // The remaining instrument types are the certificates and warrants.
            in Identifier.instrumentTypes -> listOf(FragmentTypes.DERIVATIVE_OVERVIEW, FragmentTypes.DERIVATIVE_PROFILE)
            else -> emptyList()
        }
    }
}
