/*
 * Shows the remote config screen: the flags ask for orientation by resource, up navigation to the
 * parent and a title from a string resource, and the first creation adds the fragment to the pane
 * placeholder.
 */
package de.pelreza.activity.geek

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.geek.RemoteConfigFragment

/**
 * This is the Activity for displaying the remote config.
 */
class RemoteConfigActivity : AbstractGeekRootActivity() {

    override fun getActivityConfig(): Int = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_UP_TO_PARENT or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID

    override fun getActionBarTitleResId(): Int = R.string.activity_label_remote_config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.pane_placeholder, RemoteConfigFragment()).commit()
        }
    }
}
