/*
 * Decides whether ads may load. It combines the premium ad-free purchase with a remotely
 * configured ad-free period counted from the first launch.
 */
package de.pelreza.utils

import de.pelreza.R
import de.pelreza.resources.Configuration
import de.pelreza.utils.premium.PremiumHelper

class AdUtils {

    companion object {

        private const val MILLISECONDS_PER_DAY = 1000 * 60 * 60 * 24

        /**
         * Ads are not loaded during the remotely configured ad-free period after install
         */
        fun adsEnabled(): Boolean {
            val durationMillis = RemoteConfig.getLong(R.string.remote_config_install_adfree_duration_ms)
            // Integer division truncates, so 129600000 ms (1.5 days) gives 1 day.
            val days = durationMillis / MILLISECONDS_PER_DAY

            // With days at 0, ads show from the first day unless ad-free is owned.
            return !PremiumHelper.isAdfreeOwned() && Configuration.getFirstLaunchDistanceInDays() >= days
        }
    }
}
