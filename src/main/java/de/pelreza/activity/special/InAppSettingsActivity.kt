/*
 * Shows the user settings screen as Compose content wrapped in the app theme. setContent supplies
 * the whole view after the base onCreate, with no layout resource or fragment.
 */
package de.pelreza.activity.special

import android.os.Bundle
import androidx.activity.compose.setContent
import de.pelreza.activity.AbstractComposeActivity
import de.pelreza.compose.components.settings.UserSettingsScreen
import de.pelreza.compose.theme.Finanzen100Theme

class InAppSettingsActivity : AbstractComposeActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Finanzen100Theme {
                UserSettingsScreen()
            }
        }
    }
}
