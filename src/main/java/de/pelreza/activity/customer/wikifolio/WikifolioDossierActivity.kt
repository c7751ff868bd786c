/*
 * Shows a wikifolio dossier as swipeable tabs, one page per entry of fragmentTypes, and reports a
 * page view for the visible page. onCreate wires the ViewPager2 to a FragmentAdapter and a
 * TabLayoutMediator. onResume tracks once and registers the page-change tracker; onPause removes
 * it, so the callback is live only while the activity is resumed. track combines the identifier
 * with data from the current page's fragment.
 */
package de.pelreza.activity.customer.wikifolio

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.FragmentAdapter
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL

/**
 * Dossier Ansicht für ein Wikifolio
 */
open class WikifolioDossierActivity : AbstractWikifolioActivity(), AbstractRootActivity.Trackable {

    /**
     * Assigned in onCreate. onResume and onPause rely on it, and the lifecycle order guarantees
     * they run after onCreate.
     */
    private lateinit var pager: ViewPager2
    private val pageChangeTracker = AbstractRootActivity.PageChangeTracker2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = findViewById(R.id.pager)
        val fragmentTypes = fragmentTypes
        val adapter = FragmentAdapter(this, fragmentTypes)

        adapter.let {
            pager.adapter = it
            // With the four default types this is 3, so every page stays alive. With no types it
            // is -1, ViewPager2's default.
            pager.offscreenPageLimit = it.itemCount - 1
            pager.currentItem = 0
        }

        findViewById<TabLayout>(R.id.sliding_tabs).apply {
            setSelectedTabIndicatorColor(ContextCompat.getColor(this@WikifolioDossierActivity, R.color.white))
            setBackgroundColor(ContextCompat.getColor(this@WikifolioDossierActivity, R.color.wikifolio_green))

            tabMode = TabLayout.MODE_SCROLLABLE
            tabGravity = TabLayout.GRAVITY_START
            // Selected and unselected text share one colour, so only the indicator marks the
            // current tab.
            setTabTextColors(
                ContextCompat.getColor(this@WikifolioDossierActivity, R.color.white),
                ContextCompat.getColor(this@WikifolioDossierActivity, R.color.white)
            )
            val tabLayoutMediator = TabLayoutMediator(this, pager, { tab, position ->
                tab.text = adapter.getTitle(position)
            })
            tabLayoutMediator.attach()
        }
    }

    override fun onResume() {
        super.onResume()
        track()
        // This registration pairs with the unregister in onPause, so repeated resumes never stack
        // callbacks.
        pager.registerOnPageChangeCallback(pageChangeTracker)
    }

    override fun onPause() {
        super.onPause()
        pager.unregisterOnPageChangeCallback(pageChangeTracker)
    }

    override fun track() {
        val identifier = this.identifier
        val fragment = getCurrentFragment(R.id.pager)

        // With no identifier, or no fragment yet in the pager, no page view is sent.
        if (identifier != null && fragment != null) {

            val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
            dataLayer.pageLevel1(TealiumPL.DOSSIER)
            // The fragment adds its own data after level 1 and before the dossier level 3 is set.
            fragment.addDataLayerData(dataLayer)
            dataLayer.pageLevel3(dataLayer.getDossierPageData(identifier))
            dataLayer.track()
        }
    }

    override fun getActivityConfig() =
            super.getActivityConfig() or
                    /**
                     * ACTIONBAR_UP_TO_PARENT is already in the inherited set, so OR-ing it again
                     * changes nothing.
                     */
                    ActivityConfig.ACTIONBAR_UP_TO_PARENT or
                    ActivityConfig.MENU_IDENTIFIER

    open val fragmentTypes: List<FragmentAdapter.FragmentTypes>
        get() {
            val types = ArrayList<FragmentAdapter.FragmentTypes>()
            // Without an identifier the list stays empty, giving an adapter with no pages and no
            // tabs.
            identifier?.let {
                types.add(FragmentAdapter.FragmentTypes.WIKIFOLIO_OVERVIEW)
                types.add(FragmentAdapter.FragmentTypes.WIKIFOLIO_DEPOT)
                types.add(FragmentAdapter.FragmentTypes.WIKIFOLIO_ACTIONS)
                types.add(FragmentAdapter.FragmentTypes.WIKIFOLIO_PROFILE)
            }
            return types
        }

    override fun getContentViewResId(): Int {
        return R.layout.activity_nd_pager2
    }
}
