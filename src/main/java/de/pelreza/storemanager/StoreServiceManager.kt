/*
 * Wraps Google Play services checks, Google Analytics campaign tracking, advertising ID lookup and
 * navigation-drawer item visibility behind companion functions. The two availability checks show
 * the platform's resolution dialog only when the error is user-resolvable and the context is an
 * Activity. trackUtmLink reads a link from an Intent and, if it carries utm_source, sends a screen
 * view through the one Tracker that getUtmTracker creates lazily and caches in utmTracker. Each
 * show function toggles one menu item or group of a NavigationView from its arguments.
 */
package de.pelreza.storemanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.navigation.NavigationView

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.utils.StringUtils

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.util.Locale

class StoreServiceManager {
    companion object{

        /**
         * Cached Analytics tracker. It is null until getUtmTracker first runs, then reused for
         * every later hit.
         */
        private var utmTracker: Tracker? = null

        private val compositeDisposable: CompositeDisposable = CompositeDisposable()
        private var pushToken : String = ""

        /**
         * Returns nothing, so callers can't tell whether services are usable. Non-Activity
         * contexts or unresolvable errors only produce a log line.
         */
        fun ensureServicesAvailability(context: Context) {
            val statusCode = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context)
            if (statusCode != ConnectionResult.SUCCESS) {
                if (GoogleApiAvailability.getInstance()
                                .isUserResolvableError(
                                        statusCode
                                ) &&
                        context is Activity
                ) {
                    // showErrorDialogFragment needs an Activity, which the is-check above
                    // guarantees. 9000 is the request code the dialog's result comes back with.
                    GoogleApiAvailability.getInstance()
                            .showErrorDialogFragment(
                                    context,
                                    statusCode,
                                    9000
                            )
                } else {
                    Log.i("F100Dfp", "this device is not supported")
                }
            }
        }

        /**
         * Same check as ensureServicesAvailability, but it reports the outcome: true only for
         * SUCCESS, and false for every other status, whether or not a dialog was shown.
         */
        fun storeServicesAvailable(context: Context): Boolean {
            val statusCode = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context)
            if (statusCode != ConnectionResult.SUCCESS) {
                if (GoogleApiAvailability.getInstance()
                                .isUserResolvableError(
                                        statusCode
                                ) &&
                        context is Activity
                ) {
                    // getErrorDialog can return null, hence the safe call. The function returns
                    // false either way.
                    GoogleApiAvailability.getInstance()
                            .getErrorDialog(
                                    context,
                                    statusCode,
                                    9000
                            )?.show()
                }
                return false
            }
            return true
        }

        /**
         * Returns true only when it finds a link with a non-empty utm_source and hands a hit to
         * the tracker. A null intent, a missing link or a missing utm_source gives false and sends
         * nothing.
         */
        fun trackUtmLink(intent: Intent?, activityLable : String, context : Context) : Boolean {
            if (intent != null)
            {
                var link: String? = null
                // An originalUrl extra takes priority over the intent's data URI.
                if (intent.hasExtra("originalUrl")) {
                    link = intent.getStringExtra("originalUrl")
                } else {
                    if (intent != null && intent.data != null) {
                        link = intent.data.toString()
                    }
                }

                if (link != null)
                {
                    // Lowercasing makes the utm_source lookup case-insensitive, so UTM_SOURCE=News
                    // matches. The hit below still reads its campaign parameters from the
                    // unmodified link.
                    val uri = Uri.parse(link.lowercase(Locale.getDefault()))
                    if (StringUtils.isFilled(uri.getQueryParameter("utm_source")))
                    {
                        utmTracker = getUtmTracker(context)
                        // An empty label leaves the tracker's previous screen name in place, so
                        // the hit carries whichever screen was set last.
                        if (StringUtils.isFilled(activityLable) && utmTracker != null) {
                            utmTracker!!.setScreenName(activityLable)
                        }
                        utmTracker?.send(HitBuilders.ScreenViewBuilder()
                                .setCampaignParamsFromUrl(link)
                                .build())
                        return true
                    }
                }
            }
            return false
        }
        /**
         * Synchronized so that concurrent first calls don't each create a tracker. The result is
         * stored in utmTracker, so trackUtmLink and later calls share one instance.
         */
        @Synchronized fun getUtmTracker(context : Context) : Tracker? {
            var result = utmTracker
            if (result == null)
            {
                val analytics = GoogleAnalytics.getInstance(context)
                result = analytics.newTracker("UA-55246560-1")
                utmTracker = result
            }
            return result
        }

        fun showPremiumSection(navigationView: NavigationView) {
            val navMenu = navigationView.menu
            navMenu.setGroupVisible(R.id.nav_group_premium_section, true)
        }

        fun showLotteryGameButton(lotteryGameIsWon : Boolean, navigationView: NavigationView) {
            val navMenu = navigationView.menu
            val lotteryGameButton = navMenu.findItem(R.id.nav_item_lottery_game)
            lotteryGameButton.isVisible = lotteryGameIsWon
        }

        fun showLoginButton(isLoggedIn : Boolean, navigationView: NavigationView) {
            val navMenu = navigationView.menu
            val loginButton = navMenu.findItem(R.id.nav_item_login_button)
            loginButton.isVisible = !isLoggedIn
        }


        fun showLogoutButton(isLoggedIn : Boolean, navigationView: NavigationView) {
            val navMenu = navigationView.menu
            val logoutButton = navMenu.findItem(R.id.nav_item_logout_button)
            logoutButton.isVisible = isLoggedIn
        }

        fun showUserProfileButton(isLoggedIn: Boolean, navigationView: NavigationView, userEmail: String) {
            val navMenu = navigationView.menu
            val userDetailButton = navMenu.findItem(R.id.nav_item_user_detail_button)

            val actionView = userDetailButton.actionView

            // The item and its action view are shown or hidden together. The email text below is
            // still updated when logged out.
            userDetailButton.isVisible = isLoggedIn
            actionView?.visibility = if(isLoggedIn) View.VISIBLE else View.GONE

            val userNameTextView = actionView?.findViewById<TextView>(R.id.menu_user_name)
            if (userNameTextView != null) {
                // Emails longer than 31 characters are cut to their first 31 plus an ellipsis, so
                // a 40-character address shows as 32 characters. An email of exactly 31 characters
                // is shown whole.
                if (userEmail.length > 31) {
                    val truncated = userEmail.substring(0, 31)
                    userNameTextView.text = "$truncated…"
                } else
                    userNameTextView.text = userEmail
            }
        }

        fun showNewLoginInfoButton(enabled : Boolean, navigationView: NavigationView) {
            val navMenu = navigationView.menu
            val loginInfoButton = navMenu.findItem(R.id.nav_item_auth0_login)
            loginInfoButton.isVisible = enabled
        }

        @Throws(
                GooglePlayServicesNotAvailableException::class,
                GooglePlayServicesRepairableException::class,
                IOException::class
        )
        /**
         * Looks up the device's advertising ID through the application instance, and the declared
         * exceptions propagate to the caller. The lookup blocks, so it belongs off the main
         * thread.
         */
        public fun getAdvertismentId(): String? {

            return AdvertisingIdClient.getAdvertisingIdInfo(F100Application.getInstance()).id
        }

        fun getPrefPushTokenTitle(context: Context) : String {
            return context.getString(R.string.prefs_title_geek_gcm_id)
        }
    }
}
