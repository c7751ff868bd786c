/*
 * Shows its content only after a login, driving the login flow from lifecycle resumes. A local
 * logged-in flag starts from Auth0Utils.isLoggedIn() and changes only through the login callback.
 * A saveable flag records that login was started, so a later resume without a login leaves for the
 * overview instead of reopening it.
 */
package de.pelreza.compose.components.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.navigation.findNavController

import de.pelreza.R
import de.pelreza.compose.util.findActivity
import de.pelreza.fragment.auth.LoginCarouselType
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.navigation.navigateSafely

@Composable
fun AuthorizedContent(type: LoginCarouselType = LoginCarouselType.DEFAULT, content: @Composable () -> Unit) {
    val activity = LocalContext.current.findActivity()
    val lifecycleListener = LocalLifecycleOwner.current
    val lifecycleState by lifecycleListener.lifecycle.currentStateAsState()
    // Plain remember, so after recreation this flag is read again from Auth0Utils rather than
    // restored.
    val isLoggedInState = remember { mutableStateOf(Auth0Utils.isLoggedIn()) }

    val userHasAlreadySeenLoginScreen = rememberSaveable { mutableStateOf(false) }

    val startLoginProcess = remember(userHasAlreadySeenLoginScreen, activity, type) {
        {
            // Set before login starts, so returning to RESUMED still logged out, for example after
            // dismissing login, takes the navigation branch.
            userHasAlreadySeenLoginScreen.value = true
            Auth0Utils.startLoginProcess(activity, false, type) { loggedIn -> isLoggedInState.value = loggedIn }
        }
    }

    // On resume without a login: leave to the overview if the login screen was already shown, otherwise show it
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED && !Auth0Utils.isLoggedIn()) {
            if (userHasAlreadySeenLoginScreen.value) {
                // Any failure in finding the nav controller or navigating is caught and dropped,
                // leaving the screen as it is.
                runCatching {
                    activity
                        .findNavController(R.id.nav_host_fragment)
                        .navigateSafely(R.id.action_global_mainOverviewNavigation)
                }
            } else {
                startLoginProcess()
            }
        }
    }

    if (isLoggedInState.value) content()
}
