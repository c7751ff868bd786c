/*
 * Finds the hosting AppCompatActivity's navigation host fragment from inside a composable and
 * returns its NavController.
 */
package de.pelreza.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import de.pelreza.R

@Composable
fun rememberMainActivityNavController(): NavController {
    val context = LocalContext.current
    val activity = context.findAppCompatActivity()
    // The cast throws if no fragment has this id or it is not a NavHostFragment; remember keeps
    // the first controller across recompositions.
    val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return remember { navHostFragment.navController }
}
