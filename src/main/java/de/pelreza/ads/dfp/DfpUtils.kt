/*
 * Decides whether a DFP banner ad may be shown in the ordered or the shuffled card layout. Both
 * public checks pass only if the shared gate in checkDfpAds and the banner-enabled flag both allow
 * the ad. The gate runs in a fixed order. Forced test ads win outright. Otherwise a null context,
 * a won XMAS_LOTTERY, the ad-free premium product or disabled DFP each block the ad. After that,
 * the layout's boolean resource and an install-age delay from remote config decide. Every outcome
 * is logged under one tag.
 */
package de.pelreza.ads.dfp

import android.content.Context
import android.util.Log
import androidx.annotation.BoolRes
import de.pelreza.R
import de.pelreza.repository.game.LotteryGameSharedPrefs
import de.pelreza.resources.Configuration
import de.pelreza.resources.Constants
import de.pelreza.storemanager.StoreServiceManager
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.premium.PremiumHelper

@SuppressWarnings("WeakerAccess")
class DfpUtils  : Constants {
    companion object {

        fun ensureServicesAvailability(context: Context) {
            StoreServiceManager.ensureServicesAvailability(context)
        }

        fun checkDfpOrderedCardAd(context: Context?): Boolean {
            // If checkDfpAds passes, even because test ads are forced, the banner flag can still
            // block the ad.
            return checkDfpAds(context, R.bool.AD_DFP_ORDERED_CARD_ENABLED) && Configuration.isDfpBannerEnabled()
        }

        fun checkDfpShuffledCardAd(context: Context?): Boolean {
            return checkDfpAds(context, R.bool.AD_DFP_SHUFFLED_CARD_ENABLED) && Configuration.isDfpBannerEnabled()
        }

        private fun checkDfpAds(context: Context?, @BoolRes rAdForm: Int): Boolean {
            // This runs before the null-context check, so forced test ads show even without a
            // Context.
            if (Configuration.isDfpForcedTestAdsEnabled()) {
                Log.d("F100Dfp", "Showing ad, test-ads are forced")
                return true
            }
            if (context == null) {
                Log.e("F100Dfp", "No ad, Context is null")
                return false
            }

            // A missing lottery entry counts as not won.
            val xmasLottery = LotteryGameSharedPrefs.get(context, "XMAS_LOTTERY")
            if (xmasLottery != null && xmasLottery.hasWon()) {
                Log.d("F100Dfp", "No ad, XMAS_LOTTERY winner")
                return false
            }

            if (PremiumHelper.isAdfreeOwned()) {
                Log.d("F100Dfp", "No ad, Premium product owned")
                return false
            }

            if (!Configuration.isDfpEnabled()) {
                Log.d("F100Dfp", "No ad, DFP disabled")
                return false
            }

            // milliseconds per day
            val firstLaunchAdDelayDays = RemoteConfig.getLong(R.string.remote_config_install_adfree_duration_ms) / 86400000L

            // The layout's boolean resource must be true. If it is, the test-ad setting skips the
            // install-age check.
            if (context.resources.getBoolean(rAdForm)) {
                if (Configuration.isDfpTestAdsEnabled()) {
                    Log.d("F100Dfp", "Showing ad, test ads enabled")
                    return true
                }
                // The remote value is in milliseconds and is divided down to whole days, so
                // fractions are cut off. For example, 100000000 ms becomes 1 day, and anything
                // under one day becomes 0, which a distance of 0 already meets.
                if (Configuration.getFirstLaunchDistanceInDays() >= firstLaunchAdDelayDays) {
                    Log.d("F100Dfp", "Showing ad, app installed for $firstLaunchAdDelayDays or more days")
                    return true
                }
                Log.d("F100Dfp", "No ad, app installed for less than $firstLaunchAdDelayDays days")
                return false
            } else {
                // Execution then falls through to the shared false return below.
                Log.d("F100Dfp", "No ad, wrong screen configuration")
            }
            return false
        }
    }

}
