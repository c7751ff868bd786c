/*
 * Hosts a FinanceComparisonFragment under a fixed title and records a page view on every resume.
 * Unlike the dossier screens, tracking needs no identifier: level 1 is WEBCONTAINER and level 2 is
 * a fixed comparison URL.
 */
package de.pelreza.activity.comparison

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.comparison.FinanceComparisonFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL

class FinanceComparisonActivity : AbstractRootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val supportFragmentManager = supportFragmentManager

        // After recreation the FragmentManager restores the fragment itself, so adding it only on
        // a fresh start keeps a single instance in the pane.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.pane_placeholder, FinanceComparisonFragment())
                    .commit()
        }
    }

    override fun getNavigationItem(): NavigationItem? = null

    override fun getActionBarTitleResId() =
            R.string.ab_title_financial_comaprison

    /**
     * Unlike BrokingActivity, no MENU_ flags are combined here.
     */
    override fun getActivityConfig() = (
            ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                    or ActivityConfig.ACTIONBAR_UP_TO_FINISH
                    or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID)

    override fun getContentViewResId() = R.layout.activity_nd

    override fun onResume() {
        super.onResume()

        // track the go to finance comparison event
        val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
        dataLayer.pageLevel1(TealiumPL.WEBCONTAINER)
        // The same string is sent whatever the intent holds; only buildPageView reads the intent.
        dataLayer.pageLevel2("https://www.finance-portal.example/finanzvergleiche?_view=webview")
        dataLayer.track()
    }
}
