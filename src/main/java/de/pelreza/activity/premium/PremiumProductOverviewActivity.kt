/*
 * Shows the premium product overview by placing a PremiumProductOverviewFragment into the pane
 * placeholder of the activity_nd layout. The base activity reads the config flags, title and
 * navigation item from the overrides below.
 */
package de.pelreza.activity.premium

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.premium.PremiumProductOverviewFragment

/**
 * Activity for overview of Premium products.
 */
class PremiumProductOverviewActivity : AbstractPremiumActivity() {

    /**
     * Set in onCreate to the newly added fragment, or to the one restored under the class-name
     * tag. It stays null if the tag lookup finds nothing.
     */
    private var overviewFragment: PremiumProductOverviewFragment? = null

    /**
     * The flags are combined with bitwise or, so each one is a separate bit that the base class
     * can test on its own.
     */
    override fun getActivityConfig(): Int =
        (ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                or ActivityConfig.ACTIONBAR_UP_TO_PARENT
                or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
                or ActivityConfig.MENU_NETWORK_INDICATOR
                or ActivityConfig.BACKPRESS_TO_OVERVIEW)

    override fun getContentViewResId(): Int =
        R.layout.activity_nd

    override fun getActionBarTitleResId(): Int =
        R.string.activity_label_premium

    override fun getNavigationItem(): NavigationItem =
        NavigationItem.PREMIUM

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it itself, and adding it again would stack a second copy in the placeholder.
        if (savedInstanceState == null) {
            val fragment = PremiumProductOverviewFragment()
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.pane_placeholder, fragment, PremiumProductOverviewFragment::class.java.name)
                    .commit()
            overviewFragment = fragment
        } else {
            overviewFragment = supportFragmentManager.findFragmentByTag(PremiumProductOverviewFragment::class.java.name) as PremiumProductOverviewFragment?
        }
    }
}
