/*
 * Base fragment that attaches its layout's toolbar to the navigation controller and the host's
 * drawer, and swaps the navigation icon between account and back. It routes toolbar menu setup and
 * clicks through subclass hooks and on to the root activity. onViewCreated finds the views, builds
 * the toolbar helper, resolves the controller and calls setupNavComponentToolbar. onResume
 * refreshes the helper, and onDestroy detaches the destination listener. It also tracks an opening
 * referrer once per instance and finds the fragment shown by a ViewPager2.
 */
package de.pelreza.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ToolbarNavComponentHelper
import de.pelreza.model.Identifier
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.StringUtils

abstract class AbstractNavComponentFragment: AbstractFragment {

    /**
     * Set by the first trackReferrer call whatever its outcome, so every later call returns false.
     */
    private var didTrackReferrer: Boolean = false
    var toolbar: Toolbar? = null
        private set
    /**
     * Public to read but set only here; stays null before onViewCreated or when the layout lacks
     * the id.
     */
    var toolbarShadow: FrameLayout? = null
        private set
    protected var toolBarNavComponentHelper: ToolbarNavComponentHelper? = null
        private set
    private var identifierModel: Identifier? = null
    private var drawerLayout: DrawerLayout? = null
    var navController: NavController? = null
    /**
     * Destinations treated as top level, where the toolbar shows the account icon and opens the
     * drawer instead of going up.
     */
    private val topLevelDestinations = setOf(
        R.id.mainOverviewFragment,
        R.id.favoritesFragment,
        R.id.portfolioInfoFragment,
        R.id.portfolioMainFragment,
        R.id.watchlistInfoFragment,
        R.id.trendsFragment
    )

    /**
     * Registered after setupWithNavController so its icon replaces the one that call sets. For
     * example, moving to favoritesFragment shows ic_account, and any other id shows the back
     * arrow.
     */
    private val navControllerDestinationChangedListener = NavController.OnDestinationChangedListener { _, navDestination: NavDestination, _ ->
        toolbar?.setNavigationIcon(
            if (topLevelDestinations.contains(navDestination.id)) {
                R.drawable.ic_account
            } else {
                R.drawable.abc_ic_ab_back_material
            }
        )
    }

    constructor(): super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    protected val isActive: Boolean
        get() {
            // False when the fragment is detached or when the host is not an AbstractRootActivity.
            return activity != null && activity is AbstractRootActivity && (activity as AbstractRootActivity).isActive
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        toolbarShadow = view.findViewById(R.id.toolbar_shadow)
        drawerLayout = activity?.findViewById(R.id.drawer_layout)
        toolBarNavComponentHelper = ToolbarNavComponentHelper(requireActivity(), toolbar, toolbarShadow)
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHost; null then makes setupNavComponentToolbar do nothing.
        navController = try {
            findNavController()
        } catch (ex: IllegalStateException) {
            null
        }
        setupNavComponentToolbar()
    }

    override fun onResume() {
        super.onResume()
        toolBarNavComponentHelper?.update()
    }

    private fun setupNavComponentToolbar() {
        // Toolbar wiring and both menus need a drawer, a toolbar and a controller; if any is
        // missing the method returns without changing the toolbar.
        val drawerLayout = drawerLayout ?: return
        val toolbar = toolbar ?: return
        val navController = navController ?: return

        // Set up Controller
        toolbar.setupWithNavController(
            navController,
            AppBarConfiguration.Builder(this.topLevelDestinations)
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        )
        navController.addOnDestinationChangedListener(navControllerDestinationChangedListener)

        // Set up Menu
        if (toolbarMenuIdRes() != -1) {
            // -1 means no fragment menu. The fragment's items are inflated and prepared before the
            // activity adds its own, so onPrepareToolbarMenu sees only the fragment's items.
            toolbar.inflateMenu(toolbarMenuIdRes()) // top toolbar menu
            onPrepareToolbarMenu(toolbar.menu)
        }
        abstractRootActivity()?.onCreateOptionsMenu(toolbar.menu) // toolbar menu

        // Clicks go to the overridable handler, which by default forwards them to the activity.
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick)
    }

    //region Methods

    private fun abstractRootActivity(): AbstractRootActivity? {
        return if (activity is AbstractRootActivity) activity as AbstractRootActivity else null
    }

    open fun isFragmentPresent(frgName: String?): Boolean {
        return abstractRootActivity()?.isFragmentPresent(frgName) ?: false
    }

    open fun refreshIdentifier(identifier: Identifier?) {
        identifierModel = identifier
    }

    /**
     * Returns true only when the intent's data URI has a REFERRER query parameter that
     * StringUtils.isFilled accepts, after the event is sent.
     */
    open fun trackReferrer(intent: Intent?): Boolean {
        if (!didTrackReferrer) {
            didTrackReferrer = true
            intent?.data?.let {
                val referrer = it.getQueryParameter("REFERRER")
                if (StringUtils.isFilled(referrer)) {
                    if ("GCM" == referrer && identifier != null) {
                        when (identifier?.type) {
                            Identifier.Type.ARTICLE -> {}
                            Identifier.Type.NEWS -> {}
                            Identifier.Type.WATCHLIST -> {}
                            Identifier.Type.PORTFOLIO -> {}
                            else -> {}
                        }
                    }
                    // Sent as a non-interactive APP event carrying the referrer value.
                    TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                        .eventCategory(TealiumEventCategory.APP)
                        .eventPageElementName(TealiumEventAction.OPEN_BY_REFERRER)
                        .eventProperty(referrer)
                        .track()
                    return true
                }
            }
        }
        return false
    }

    //endregion

    //region ViewPager Stuff

    /**
     * @return the AbstractFragment being displayed by a [ViewPager2] by its id.
     */
    protected fun getCurrentFragment(@IdRes viewPagerResId: Int): AbstractFragment? {
        (view?.findViewById<View>(viewPagerResId) as? ViewPager2)
            ?.let { viewPager ->
                val adapter = viewPager.adapter
                // Null when the view is gone, the id is not a ViewPager2 or the adapter is not a
                // FragmentAdapter. Otherwise returns the fragment at currentItem, looked up in
                // childFragmentManager and cast to AbstractFragment.
                return if (adapter is FragmentAdapter) {
                    adapter.findFragmentAtPosition(childFragmentManager, viewPager.currentItem) as? AbstractFragment
                } else {
                    null
                }
            } ?: run {
            return null
        }
    }

    //endregion

    //region Toolbar Menu Methods
    @IdRes
    @MenuRes
    open fun toolbarMenuIdRes(): Int {
        return -1 // override this method when fragment has a toolbar menu.
    }

    open fun onPrepareToolbarMenu(menu: Menu) {}

    open fun onToolbarMenuItemClick(menuItem: MenuItem?): Boolean {
        // A null item or a host that is not an AbstractRootActivity yields false.
        return menuItem?.let {
            abstractRootActivity()?.onOptionsItemSelected(it) ?: false
        } ?: false
    }

    //endregion

    //region Lifecycle methods

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener added in setupNavComponentToolbar so the controller stops calling
        // it.
        navController?.removeOnDestinationChangedListener(navControllerDestinationChangedListener)
    }

    //endregion

}
