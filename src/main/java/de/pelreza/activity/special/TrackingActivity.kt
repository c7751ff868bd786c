/*
 * Hosts a TrackingFragment in the pane placeholder of the activity layout. The fragment is added
 * without a tag, and no reference to it is kept. The up button finishes the activity, and no
 * navigation item is returned.
 */
package de.pelreza.activity.special

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.special.TrackingFragment

class TrackingActivity : AbstractRootActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment, so skipping the add
        // prevents a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.pane_placeholder, TrackingFragment())
                    .commit()
        }
    }

    override fun getActivityConfig(): Int =
        (ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                or ActivityConfig.ACTIONBAR_UP_TO_FINISH
                or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
                or ActivityConfig.MENU_NETWORK_INDICATOR)

    override fun getContentViewResId(): Int =
        R.layout.activity

    override fun getActionBarTitleResId(): Int =
        R.string.ab_title_tracking

    override fun getNavigationItem(): NavigationItem? =
        null
}
