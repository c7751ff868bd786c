/*
 * Shows WatchlistScreen in ToCloneByExpert mode for one expert depot. The profile and depot ids
 * are written to extras by createIntent and read back in onCreate under the same keys.
 */
package de.pelreza.activity.experts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.compose.components.watchlist.WatchlistScreen
import de.pelreza.compose.components.watchlist.WatchlistScreenType
import de.pelreza.compose.theme.Finanzen100Theme

@AndroidEntryPoint
class ExpertWatchlistActivity : Hilt_ExpertWatchlistActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both ids fall back to an empty string when the extra is absent or null.
        val profileId = intent.getStringExtra("de.pelreza.key.extra.EXPERT_PROFILE_ID").orEmpty()
        val depotId = intent.getStringExtra("de.pelreza.key.extra.EXPERT_DEPOT_ID").orEmpty()
        setContent {
            Finanzen100Theme {
                // ToCloneByExpert takes depotId first and profileId second, the reverse of the
                // order in which they are read.
                WatchlistScreen(watchlistScreenType = WatchlistScreenType.ToCloneByExpert(depotId, profileId))
            }
        }
    }

    companion object {
        /**
         * Null ids are still put into the intent; getStringExtra then returns null, and orEmpty
         * turns that into an empty string.
         */
        fun createIntent(context: Context, profileId: String?, depotId: String?) = Intent(context, ExpertWatchlistActivity::class.java).apply {
            putExtra("de.pelreza.key.extra.EXPERT_PROFILE_ID", profileId)
            putExtra("de.pelreza.key.extra.EXPERT_DEPOT_ID", depotId)
        }
    }
}
