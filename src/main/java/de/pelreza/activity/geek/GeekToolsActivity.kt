package de.pelreza.activity.geek

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.compose.components.geek.GeekToolsMainNavigation
import de.pelreza.compose.theme.Finanzen100Theme

/**
 * The Activity for the geek tools.
 *
 * Via the boolean extra [DIRECT_ACCESS_TO_NETWORK_TAB] it can be requested that this activity
 * opens the "Networks" tab directly.
 */
@AndroidEntryPoint
class GeekToolsActivity : Hilt_GeekToolsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to false when the extra is absent, so no tab is forced.
        val openNetworkTabExtra = intent.getBooleanExtra(
            DIRECT_ACCESS_TO_NETWORK_TAB,
            false
        )

        // The flag is read again from the same intent on every create, including after recreation.
        setContent {
            Finanzen100Theme {
                GeekToolsMainNavigation(openNetworkTabExtra)
            }
        }
    }

    companion object {
        const val DIRECT_ACCESS_TO_NETWORK_TAB = "DIRECT_ACCESS_TO_NETWORK_TAB"
    }
}
