/*
 * Shows the trading place screen. On first creation it builds TradingPlaceFragment with the
 * pick-marketplace flag, which defaults to false, and hands the intent's "identifier" parcelable
 * to it as its argument Bundle. The action bar title comes from a fixed string resource, and up
 * finishes the activity.
 */
package de.pelreza.activity.dossier

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.dossier.trading.TradingPlaceFragment

class TradingPlaceActivity : AbstractRootActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (savedInstanceState == null) {
			val bPickMarketplace = intent.getBooleanExtra("de.pelreza.key.extra.KEY_EXTRA_PICK_MARKETPLACE", false)
			val tpFragment = TradingPlaceFragment.create(bPickMarketplace)
			val args = Bundle().apply {
				// Passed on under the same "identifier" key; if the intent lacks it, the stored
				// value is null.
				putParcelable("identifier", intent.getParcelableExtra("identifier"))
			}
			tpFragment.arguments = args
			// Guarded by the savedInstanceState check so a recreation does not add a second
			// fragment.
			supportFragmentManager.beginTransaction().add(R.id.pane_placeholder, tpFragment).commit()
		}
	}

	override fun getActivityConfig(): Int {
		// ACTIONBAR_TITLE_BY_RES_ID goes together with getActionBarTitleResId below.
		return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.MENU_NETWORK_INDICATOR
	}

	override fun getActionBarTitleResId() = R.string.ab_title_grid_trading_place
	override fun getContentViewResId() = R.layout.activity_nd
}
