/*
 * Hosts VideoFragment in the pane placeholder. It keeps the screen on for as long as the activity
 * lives: the window flag is set in onCreate and cleared in onDestroy.
 */
package de.pelreza.activity.dossier

import android.os.Bundle
import android.view.WindowManager
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.dossier.video.VideoFragment

class VideoActivity : AbstractRootActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction().add(R.id.pane_placeholder, VideoFragment()).commit()
		}
		// Outside the savedInstanceState check, so a recreated activity's window gets the flag
		// again too.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	override fun getActivityConfig(): Int {
		// Unlike the other dossier activities, this one leaves out ORIENTATION_CHECK_BY_RESOURCE.
		return ActivityConfig.ACTIONBAR_UP_TO_PARENT or ActivityConfig.THEME_BY_RES_ID or ActivityConfig.ACTIONBAR_TITLE_BY_IDENTIFIER or ActivityConfig.MENU_IDENTIFIER or ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR
	}

	override fun onDestroy() {
		super.onDestroy()
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}
	override fun getContentViewResId() = R.layout.activity_nd
}
