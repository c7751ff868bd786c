/*
 * Configures a wikifolio dossier screen that shows tabs for underlying matches, trades and
 * comments, and sends a page-view event for the current tab.
 */
package de.pelreza.activity.customer.wikifolio

import de.pelreza.R
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.FragmentAdapter.FragmentTypes
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode.NON_INTERACTIVE
import de.pelreza.tracking.tealium.pl.TealiumPL.WIKIFOLIO

class WikifolioUnderlyingActivity : WikifolioDossierActivity() {

    /**
     * Keeps the parent configuration, adds up-to-parent navigation and clears the identifier menu
     * bit, so that flag is off whatever the parent sets.
     */
    override fun getActivityConfig(): Int =
        (super.getActivityConfig() or ActivityConfig.ACTIONBAR_UP_TO_PARENT) and ActivityConfig.MENU_IDENTIFIER.inv()

    override val fragmentTypes: List<FragmentTypes>
        get() = if (identifier != null) listOf(
            FragmentTypes.WIKIFOLIO_UNDERLYING_MATCHES,
            FragmentTypes.WIKIFOLIO_UNDERLYING_TRADES,
            FragmentTypes.WIKIFOLIO_UNDERLYING_COMMENTS
        ) else emptyList()

    override fun track() {
        val identifier = identifier ?: return
        val fragment = getCurrentFragment(R.id.pager) ?: return

        val layer = TealiumDataLayer.buildPageView(intent, NON_INTERACTIVE)
        layer.pageLevel1(WIKIFOLIO)

        // The current fragment adds its own data before the dossier data for the identifier is set
        // as page level 3.
        fragment.addDataLayerData(layer)
        layer.pageLevel3(layer.getDossierPageData(identifier))
        layer.track()
    }

}
