/*
 * Shows one expert's profile as a Compose screen inside the app theme. createIntent writes the
 * profile id under the same extra key that onCreate reads.
 */
package de.pelreza.activity.experts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.compose.components.experts.detail.ExpertDetailScreen
import de.pelreza.compose.theme.Finanzen100Theme

@AndroidEntryPoint
class ExpertDetailActivity: Hilt_ExpertDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra turns into an empty string, so ExpertDetailScreen always gets a non-null
        // id.
        val idProfile = intent.getStringExtra("de.pelreza.key.extra.EXPERT_PROFILE_ID").orEmpty()
        setContent {
            Finanzen100Theme {
                ExpertDetailScreen(idProfile)
            }
        }
    }

    companion object {
        /**
         * Build launch intents here so the extra key matches the one read in onCreate.
         */
        fun createIntent(context: Context, idProfile: String) = Intent(context, ExpertDetailActivity::class.java).apply {
            putExtra("de.pelreza.key.extra.EXPERT_PROFILE_ID", idProfile)
        }
    }

}
