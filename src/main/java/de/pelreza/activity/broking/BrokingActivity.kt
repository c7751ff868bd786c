/*
 * Hosts a BrokingFragment in the pane placeholder and reports a Tealium page view each time it
 * resumes. The page view is sent only when an identifier is present. Level 1 is BROKING and level
 * 2 is the identifier's dossier page data.
 */
package de.pelreza.activity.broking

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.broking.BrokingFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL

class BrokingActivity : AbstractRootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace runs on every onCreate, including recreation, so the pane always ends up holding
        // one fresh BrokingFragment.
        fragmentTransaction.replace(R.id.pane_placeholder, BrokingFragment())
        fragmentTransaction.commit()
    }

    override fun getNavigationItem(): NavigationItem? = null

    override fun getActionBarTitleResId(): Int {
        return R.string.ab_title_broking
    }

    override fun getContentViewResId() = R.layout.activity_nd

    override fun getActivityConfig() = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_PARENT or
            ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
            ActivityConfig.ACTIONBAR_COLOR_BY_IDENTIFIER or
            ActivityConfig.MENU_REFRESH or
            ActivityConfig.MENU_SEARCH or
            ActivityConfig.MENU_NETWORK_INDICATOR

    override fun onResume() {
        super.onResume()
        track()
    }

    /**
     * With a null identifier nothing is built or sent. Both levels are set before track() sends
     * them.
     */
    fun track() {
        this.identifier?.let {
            val tealiumDataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
            tealiumDataLayer.pageLevel1(TealiumPL.BROKING)
            tealiumDataLayer.pageLevel2(tealiumDataLayer.getDossierPageData(it))
            tealiumDataLayer.track()
        }
    }
}
