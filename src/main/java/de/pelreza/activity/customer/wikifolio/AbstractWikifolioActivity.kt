/*
 * Shared base for the wikifolio screens. It applies the WIKIFOLIO customer theme and toolbar logo,
 * reports no navigation item and uses the activity_nd layout. Subclasses inherit its flag set, and
 * WikifolioDossierActivity extends it through super.getActivityConfig().
 */
package de.pelreza.activity.customer.wikifolio

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.enums.Customer

/**
 * Abstract Activity having wikifolio specific elements
 */
abstract class AbstractWikifolioActivity : AbstractRootActivity() {

    override fun getNavigationItem(): NavigationItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate, so the base class setup has already run when the logo is
        // set.
        toolBarHelper.setLogo(Customer.WIKIFOLIO.actionBarLogoResId)
    }

    override fun getThemeResId() = Customer.WIKIFOLIO.themeResId

    override fun getActivityConfig() =
            ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
                    ActivityConfig.ACTIONBAR_UP_TO_PARENT or
                    ActivityConfig.THEME_BY_RES_ID or
                    ActivityConfig.MENU_REFRESH or
                    ActivityConfig.MENU_SEARCH or
                    ActivityConfig.MENU_NETWORK_INDICATOR

    override fun getContentViewResId() = R.layout.activity_nd
}
