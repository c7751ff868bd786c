/*
 * Shows the expert list as a Compose screen inside the app theme, and needs no input from its
 * intent.
 */
package de.pelreza.activity.experts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.compose.components.experts.find.ExpertsListScreen
import de.pelreza.compose.theme.Finanzen100Theme

@AndroidEntryPoint
class ExpertsListActivity: Hilt_ExpertsListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Finanzen100Theme {
                ExpertsListScreen()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, because ExpertsListScreen takes no arguments.
         */
        fun createIntent(context: Context) = Intent(context, ExpertsListActivity::class.java)
    }
}
