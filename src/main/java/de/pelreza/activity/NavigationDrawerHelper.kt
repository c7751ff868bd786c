/*
 * Drives the navigation drawer of an AbstractRootActivity. It routes the NavigationView's
 * selections to the activity, can attach an action-bar toggle, and keeps menu items in step with
 * login state, owned premium products, a lottery game and remote-config flags. When registered as
 * a lifecycle observer, its ON_RESUME handler refreshes those items, and any change to the premium
 * live configuration refreshes the premium section again. onNavigationItemSelected either launches
 * an intent after a short delay through onNavItemClicked or starts login, logout or a profile tab,
 * and then closes the drawer. Premium logos load off the main thread, with one subscription kept
 * per menu item id.
 */
package de.pelreza.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.comparison.FinanceComparisonActivity
import de.pelreza.activity.geek.GeekToolsActivity
import de.pelreza.activity.special.HelpActivity
import de.pelreza.activity.special.SettingsActivity
import de.pelreza.repository.game.LotteryGameSharedPrefs
import de.pelreza.resources.Configuration
import de.pelreza.resources.Constants
import de.pelreza.storemanager.StoreServiceManager
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.askConfirmationAndLogout
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.premium.PremiumConfiguration
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.view.cards.Auth0LoginInfoCard
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NavigationDrawerHelper(private val activity: AbstractRootActivity, showNavDrawIconInActionBar: Boolean) :
    Constants, LifecycleObserver {
    /**
     * Null when the layout has no R.id.nav_view; every menu method then returns early and no
     * handler is created.
     */
    private var navigationView: NavigationView?
    private var navItemHandler: Handler? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Holds, per menu item id, the subscription of the latest logo load, so a newer load can
     * dispose of the older one.
     */
    private val productMap = SparseArray<Disposable>()

    init {
        requireNotNull(activity) { "activity must not be null" }
        navigationView = activity.findViewById(R.id.nav_view)
        if (navigationView != null) {
            navigationView!!.setNavigationItemSelectedListener(activity)
            // Built on the looper of the constructing thread, which later runs the delayed
            // navigation of onNavItemClicked.
            navItemHandler = Handler()
            drawerLayout = activity.findViewById(R.id.drawer_layout)
            if (drawerLayout != null) {
                // Without a toggle, syncState and onConfigurationChanged do nothing.
                if (showNavDrawIconInActionBar) {
                    val toolbar = activity.toolBarHelper.toolbar
                    drawerToggle = object : ActionBarDrawerToggle(
                        activity,
                        drawerLayout,
                        toolbar,
                        R.string.drawer_open,
                        R.string.drawer_close
                    ) {
                        // Runs on every drawer state change (dragging, settling, idle), hiding any
                        // soft keyboard so it does not stay over the drawer.
                        override fun onDrawerStateChanged(newState: Int) {
                            super.onDrawerStateChanged(newState)
                            if (activity.currentFocus != null) {
                                val imm =
                                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                            }
                        }
                    }
                    drawerLayout!!.addDrawerListener(drawerToggle!!)
                    // Matches the toolbar icon to whether the drawer is currently open.
                    drawerToggle!!.syncState()
                }
            }
        }
        // Tied to the activity's lifecycle, so the premium section is rebuilt only while the
        // activity is active, and the observer goes away when the activity is destroyed.
        PremiumConfiguration.getInstance().liveConfigurations.observe(activity, { setPremiumNavItems() })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        setPremiumNavItems()
        setLoggedUserButtons()
        setLotteryGameNavItems()
        setNewLoginInfoNavItems()
    }

    private fun setLoggedUserButtons() {
        if (navigationView == null) {
            return
        }
        val isLoggedIn = Auth0Utils.isLoggedIn
        val user = Auth0Utils.user
        // Empty when nobody is signed in or the user has no email.
        val username: String = if (user != null) user.email.orEmpty() else ""
        StoreServiceManager.showLoginButton(isLoggedIn, navigationView!!)
        StoreServiceManager.showUserProfileButton(isLoggedIn, navigationView!!, username)
        StoreServiceManager.showLogoutButton(isLoggedIn, navigationView!!)
    }

    private fun setPremiumNavItems() {
        if (navigationView != null) {
            StoreServiceManager.showPremiumSection(navigationView!!)
            val navPremiumSubMenu = navigationView!!.menu.findItem(R.id.nav_item_premium).subMenu
            if (navPremiumSubMenu != null) {
                // Walks backwards so removals do not shift the indices still to be visited; index
                // 0 is never checked, so with 4 items only 3, 2 and 1 may be removed.
                for (i in navPremiumSubMenu.size() - 1 downTo 1) {
                    val item = navPremiumSubMenu.getItem(i)
                    if (item.itemId != R.id.nav_item_premium) {
                        var removeItem = true
                        // An entry stays only while its id is the id of an owned product.
                        if (PremiumHelper.isOwned(item.itemId.toLong())) {
                            removeItem = false
                        }
                        if (removeItem) {
                            navPremiumSubMenu.removeItem(item.itemId)
                        }
                    }
                }

                // Second pass: adds each owned, active product that has a product page, using its
                // id as both item id and sort order.
                for (configuration in PremiumHelper.getOwnedProducts()) {
                    if (configuration.hasProductPage()) {
                        if (configuration.isActive) {
                            // Skips products already listed, so repeated refreshes neither
                            // duplicate the item nor reload its logo.
                            if (navPremiumSubMenu.findItem(configuration.id!!.toInt()) == null) {
                                val navItem = navPremiumSubMenu.add(
                                    R.id.nav_group_premium, configuration.id!!.toInt(), configuration.id!!.toInt(),
                                    configuration.productName
                                )
                                navItem.intent = PremiumHelper.createOverviewIntent(configuration)

                                val logoUrl = configuration.logoUrl
                                loadImageForProduct(navItem, logoUrl)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setNewLoginInfoNavItems() {
        if (navigationView == null) {
            return
        }
        val showAuth0Info = RemoteConfig.getBoolean(R.string.remote_config_auth0_communication_enabled)
        StoreServiceManager.showNewLoginInfoButton(showAuth0Info, navigationView!!)
    }

    private fun setLotteryGameNavItems() {
        if (navigationView == null) {
            return
        }
        val lotteryGame =
            LotteryGameSharedPrefs.get(F100Application.getInstance(), "XMAS_LOTTERY")
        // A missing game, or one not won, hides the button.
        val showLotteryGameButton = lotteryGame?.hasWon()?: false
        val lotteryEndDate = lotteryGame?.couponValidTo?: ""
        StoreServiceManager.showLotteryGameButton(showLotteryGameButton, navigationView!!)
        val lotteryNavItem = navigationView!!.menu.findItem(R.id.nav_item_lottery_game)
        // With no game the title ends in a space and no date.
        lotteryNavItem.title = "${activity.getString(R.string.nav_drawer_lottery_game)} $lotteryEndDate"
    }

    private fun loadImageForProduct(menuItem: MenuItem, imageUrl: String) {
        // A transparent placeholder holds the icon slot until the bitmap arrives or the load
        // fails.
        menuItem.setIcon(
            ColorDrawable(
                ContextCompat.getColor(
                    F100Application.getInstance(),
                    android.R.color.transparent
                )
            )
        )

        val logoDisposable = productMap[menuItem.itemId]
        // Cancels an earlier load for the same item so that a late result cannot overwrite the
        // newer logo.
        logoDisposable?.dispose()

        productMap.put(
            menuItem.itemId, Single.fromCallable {
                // submit().get() blocks until the bitmap is ready, which is why this runs on the
                // io scheduler and the result is delivered on the main thread.
                return@fromCallable Glide
                    .with(this.activity)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    menuItem.icon = BitmapDrawable(F100Application.getInstance().resources, it)
                }, {
                    // The transparent placeholder stays when the logo cannot be loaded.
                })
        )
    }

    /**
     * Marks the current destination, shows geek tools by configuration and finance comparison by
     * remote config when that item exists, and then resyncs the toggle icon.
     */
    fun update(activity: AbstractRootActivity) {
        setSelectedNavItem(activity)
        if (navigationView != null) {
            val geekMenuItem = navigationView!!.menu.findItem(R.id.nav_item_geek_tools)
            geekMenuItem.isVisible = Configuration.isGeekEnabled()
        }
        if (navigationView?.menu?.findItem(R.id.nav_item_finance_comparison) != null) {
            navigationView?.menu?.findItem(R.id.nav_item_finance_comparison)?.isVisible =
                RemoteConfig.getBoolean(R.string.remote_config_finance_comparison_enabled)
        }
        syncState()
    }

    fun syncState() {
        if (drawerToggle != null) {
            drawerToggle!!.syncState()
        }
    }

    fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        if (drawerToggle != null) {
            drawerToggle!!.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Locked closed, the drawer cannot be opened by swipe or toggle.
     */
    fun diableDrawerLayout() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun enableDrawerLayout() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Call this method when clicking on a navigation item  to allow the drawer
     * to close gracefully and to avoid stutter.
     */
    fun onNavItemClicked(activity: Activity, intent: Intent, withAnimation: Boolean) {
        // Drops any navigation still pending, so several quick taps start only the last one.
        if (navItemHandler != null) {
            navItemHandler!!.removeCallbacksAndMessages(null)
            // check if we can start an activity
            navItemHandler!!.postDelayed({
                if (!withAnimation) {
                    // Assignment replaces any flags the intent already had.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
                // Starts only if some activity resolves the intent; CLEAR_TOP reuses an existing
                // instance and finishes the activities above it.
                if (IntentUtils.isAvailable(activity, intent)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                }
                if (!withAnimation) {
                    activity.overridePendingTransition(0, 0)
                }
            }, activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
        // The drawer closes at once, while the delayed start follows after the handler's timeout.
        if (drawerLayout != null) {
            drawerLayout!!.closeDrawers()
        }
    }

    fun onNavigationItemSelected(
        activity: Activity,
        item: MenuItem
    ): Boolean {
        // Premium product items carry their overview intent from setPremiumNavItems and go
        // straight to it.
        if (item.intent != null) {
            onNavItemClicked(activity, item.intent!!, false)
        } else {
            // Ids not listed here do nothing, but the drawer is still closed and the item is still
            // reported as handled.
            when (item.itemId) {
                R.id.nav_item_finance_comparison -> {
                    onNavItemClicked(activity, Intent(activity, FinanceComparisonActivity::class.java), false)
                }
                R.id.nav_item_premium_overview -> {
                    onNavItemClicked(activity, IntentUtils.create(activity, R.string.intent_uri_path_premium)!!, false)
                }
                // The login info link opens at once, without the delayed navigation.
                R.id.nav_item_auth0_login -> Auth0LoginInfoCard.callAuth0InfoUrlLink(activity.applicationContext)
                R.id.nav_item_research -> {
                    onNavItemClicked(activity, IntentUtils.create(activity, R.string.intent_uri_path_research)!!, false)
                }
                R.id.nav_item_markets -> {
                    onNavItemClicked(activity, IntentUtils.create(activity, R.string.intent_uri_path_market)!!, false)
                }
                R.id.nav_item_login_button -> {
                    Auth0Utils.startLoginProcess(activity)
                }
                R.id.nav_item_logout_button -> {
                    Auth0Utils.askConfirmationAndLogout(activity)
                }
                R.id.nav_item_user_detail_button -> {
                    openCustomTab(activity)
                }
                R.id.nav_item_geek_tools -> {
                    onNavItemClicked(activity, Intent(activity, GeekToolsActivity::class.java), true)
                }
                R.id.nav_item_help -> {
                    onNavItemClicked(activity, Intent(activity, HelpActivity::class.java), true)
                }
                R.id.nav_item_settings -> {
                    onNavItemClicked(activity, Intent(activity, SettingsActivity::class.java), true)
                }
            }
        }
        (activity.findViewById(R.id.drawer_layout) as DrawerLayout).closeDrawer(GravityCompat.START)
        // Returning true marks the selection as handled.
        return true
    }

    /**
     * Unchecks the menu and then checks the entry for the activity's destination, or for its
     * premium product when it has one.
     */
    private fun setSelectedNavItem(activity: AbstractRootActivity) {
        if (navigationView == null) {
            return
        }
        val navItem: NavigationItem? = activity.navigationItem
        if (navItem == null) {
            return
        }
        val premiumConfig = activity.premiumConfiguration

        val itemCount = navigationView!!.menu.size()
        for (i in 0 until itemCount) {
            // Menu.getItem reaches only top-level items, so items inside submenus are not
            // unchecked here.
            navigationView!!.menu.getItem(i).isChecked = false
        }
        // Without a premium configuration, the standard item is looked up by NavigationItem.id.
        if (premiumConfig == null) {
            val item = navigationView!!.menu.findItem(navItem.id)
            if (item != null) {
                item.isCheckable = true
                item.isChecked = true
            }
        } else {
            val navPremiumSubMenu = navigationView!!.menu.findItem(R.id.nav_item_premium).subMenu
            // Premium product items use the product id as their item id, matching how
            // setPremiumNavItems adds them.
            val item = navPremiumSubMenu?.findItem(premiumConfig.id!!.toInt())
            if (item != null) {
                item.isCheckable = true
                item.isChecked = true
            }
        }
    }

    private fun openCustomTab(activity: Activity) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        val profileUrl = Configuration.getProfileUrl()
        // The sandbox login address is used when the configuration has no profile URL.
        customTabsIntent.launchUrl(activity, Uri.parse(profileUrl ?: "https://login-sandbox.example/"))
    }
}
