/*
 * Hosts a developer-tools screen with three bottom tabs that share one navigation controller. The
 * top bar title follows the label of the current destination. The back action closes the activity
 * when a tab root is showing and goes up one level otherwise. Tab switches, and the optional first
 * jump to the network tab, pop back to the graph start with state saved and restored, so each tab
 * keeps its own stack. Screens receive snackbar and navigation lambdas bound to the shared
 * scaffold state, coroutine scope and controller.
 */
package de.pelreza.compose.components.geek

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.util.findActivity
import de.pelreza.compose.components.geek.analytics.GeekAnalyticsScreen
import de.pelreza.compose.components.geek.main.settings.GeekAdsComposeExamplesScreen
import de.pelreza.compose.components.geek.main.settings.GeekCompanyLogoSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekExpertsSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekFirebaseRemoteConfigScreen
import de.pelreza.compose.components.geek.main.settings.GeekFirebaseSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekGameToolsSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekMainSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekNetworkSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekPremiumSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekTealiumSettingsScreen
import de.pelreza.compose.components.geek.main.settings.GeekTrendsSettingsScreen
import de.pelreza.compose.components.geek.main.settings.ShowVideoById
import de.pelreza.compose.components.geek.network.GeekNetworkScreen
import kotlinx.coroutines.launch

/**
 * The order of this list sets the order of the bottom bar items. Only these three root routes
 * count as top level, where the bar shows a close icon instead of going up.
 */
private val geekTabs = listOf(GeekTab.Main, GeekTab.Network, GeekTab.Analytics)

/**
 * When goToNetworkTab is true, the screen switches to the network tab once per change of that
 * flag. Otherwise it opens on the Main tab.
 */
@Composable
fun GeekToolsMainNavigation(goToNetworkTab: Boolean) {
    val geekNavController = rememberNavController()
    // Observing the back stack as state makes the screen recompose after each navigation, so the
    // title, the close icon and the selected tab follow the top entry. The entry is null until the
    // graph has a destination, and then the title falls back to the fixed text.
    val navBackStackEntry by geekNavController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    val context = LocalContext.current
    // The back action uses this activity on a top-level tab to finish it.
    val appActivity = context.findActivity()

    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    // A plain navigate pushes onto the current stack, so sub-screens open above their tab root,
    // unlike the tab switches below.
    val navigate: (String) -> Unit = { geekNavController.navigate(it) }
    // showSnackbar suspends until the message is dismissed, so it runs in the remembered scope and
    // callers need not be suspending. The scope is tied to this composition.
    val showSnackBar: (String) -> Unit = { coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar(it) } }

    // Keyed on the flag, the effect reruns only when the value changes. A recomposition that still
    // passes true does not navigate again.
    LaunchedEffect(goToNetworkTab) {
        if (goToNetworkTab) {
            geekNavController.navigate(GeekRoute.Network.dest) {
                // saveState keeps the stack being left, for example Main then Firebase, instead of
                // discarding it, so it can be restored later.
                popUpTo(geekNavController.graph.findStartDestination().id) {
                    saveState = true
                }
                // launchSingleTop avoids a second copy of the tab root when it is already on top.
                // restoreState brings back the tab's saved stack if it was visited before.
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            val routesWithoutBackButton = geekTabs.map { it.route.dest }
            val isTopLevelTab = routesWithoutBackButton.contains(currentRoute)
            GeekTopAppBar(
                title = navBackStackEntry?.destination?.label?.toString() ?: "Geek Tools",
                showCloseIcon = isTopLevelTab,
                onBack = {
                    if (isTopLevelTab) {
                        appActivity.finish()
                    } else {
                        // Off the tab roots, this pops to the parent destination, for example from
                        // Firebase RemoteConfig back to Firebase.
                        geekNavController.navigateUp()
                    }
                    true
                }
            )
        },
        bottomBar = {
            BottomNavigation {
                // Selection uses exact route equality, so an item is highlighted only while the
                // top destination's route equals that tab's root route.
                geekTabs.forEach { tab ->
                    BottomNavigationItem(
                        selected = currentRoute == tab.route.dest,
                        onClick = {
                            geekNavController.navigate(tab.route.dest) {
                                // Same rule as the network jump. For example, from Main then
                                // Firebase, tapping Network saves that stack, and tapping Main
                                // again restores Firebase on top.
                                popUpTo(geekNavController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = {
                            Icon(
                                painter = painterResource(id = tab.icon),
                                contentDescription = null,
                            )
                        },
                    )
                }
            }
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // Padding is layered: the scaffold's inner padding keeps content clear of the
                // bars, and this padding adds horizontal and vertical margins around every screen.
                NavHost(
                    navController = geekNavController,
                    startDestination = GeekRoute.Main.dest,
                    modifier = Modifier.padding(
                        start = dist1x,
                        top = dist05x,
                        end = dist1x,
                        bottom = dist05x,
                    )
                ) {
                    // Main Tab
                    composable(route = GeekRoute.Main) { GeekMainSettingsScreen(onNavigate = navigate) }
                    // Each sub-route is registered flat in one graph. Its parent is set only by
                    // the navigate call that opened it, which is what navigateUp returns to.
                    composable(route = GeekRoute.Main.Network) { GeekNetworkSettingsScreen() }
                    // Firebase settings gets both lambdas, so it can report with a snackbar and
                    // open RemoteConfig.
                    composable(route = GeekRoute.Main.Firebase) { GeekFirebaseSettingsScreen(showSnackBar, navigate) }
                    composable(route = GeekRoute.Main.Firebase.RemoteConfig) { GeekFirebaseRemoteConfigScreen() }
                    composable(route = GeekRoute.Main.Tealium) { GeekTealiumSettingsScreen(showSnackBar) }
                    // Unlike the screens, the route wrappers get the scope and scaffold state to
                    // show snackbars themselves, plus the lambda's argument. This one also gets
                    // the controller.
                    composable(route = GeekRoute.Main.AdsSettings) { GeekAdsSettingsRoute(geekNavController, coroutineScope, scaffoldState, it) }
                    composable(route = GeekRoute.Main.AdsSettings.AdsComposeExamples) { GeekAdsComposeExamplesScreen() }
                    // CleverPush gets no navigation lambda, so its route leads nowhere further
                    // from here.
                    composable(route = GeekRoute.Main.CleverPush) { GeekCleverPushSettingsRoute(coroutineScope, scaffoldState, it) }
                    composable(route = GeekRoute.Main.Premium) { GeekPremiumSettingsScreen() }
                    composable(route = GeekRoute.Main.LoginSettings) { GeekLoginSettingsRoute(coroutineScope, scaffoldState, it) }
                    composable(route = GeekRoute.Main.SourcePoint) { GeekSourcePointSettingsRoute(coroutineScope, scaffoldState, it) }
                    composable(route = GeekRoute.Main.GameTools) { GeekGameToolsSettingsScreen() }
                    composable(route = GeekRoute.Main.CompanyLogoSettings) { GeekCompanyLogoSettingsScreen() }
                    composable(route = GeekRoute.Main.Trends) { GeekTrendsSettingsScreen() }
                    composable(route = GeekRoute.Main.Experts) { GeekExpertsSettingsScreen() }
                    // Article tools gets the controller, and ShowVideoByID below is registered as
                    // its sub-route.
                    composable(route = GeekRoute.Main.ArticleTools) { GeekArticleToolsRoute(geekNavController, it) }
                    composable(route = GeekRoute.Main.ArticleTools.ShowVideoByID) { ShowVideoById() }

                    // Network tab
                    composable(route = GeekRoute.Network) { GeekNetworkScreen() }

                    // Analytics Tab
                    composable(route = GeekRoute.Analytics) { GeekAnalyticsScreen() }
                }
            }
        },
    )
}
