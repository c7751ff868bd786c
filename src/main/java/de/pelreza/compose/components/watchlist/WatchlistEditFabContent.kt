package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.enums.WatchlistSetting

/**
 * Shows the FAB menu while the watchlist is editable, loaded (or empty) and the positions tab is selected.
 */
internal class WatchlistEditFabContent(
    private val tabs: List<WatchlistTab>,
    private val pagerState: PagerState,
    private val stateDelegate: State<WatchlistScreenState>,
    private val activityLauncherAndReloadList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val activityLauncherAndAddPosition: ManagedActivityResultLauncher<Intent, ActivityResult>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1041756795,
                    changed,
                    -1,
                    "de.pelreza.compose.components.watchlist.WatchlistScreen.<anonymous>.<anonymous> (WatchlistScreen.kt:342)"
                )
            }
            // The FAB shows only in EDITABLE mode, with data in Success or Empty (so an empty list
            // can still get its first entry), on the POSITIONS tab. tabs needs an entry for every
            // pager page, or the index throws.
            AnimatedVisibilityKt.AnimatedVisibility(
                stateDelegate.watchlistScreenState().watchlistSetting.mode == WatchlistSetting.Mode.EDITABLE
                        && (
                        stateDelegate.watchlistScreenState().dataState == NetworkDataState.Success || stateDelegate.watchlistScreenState().dataState == NetworkDataState.Empty
                        ) && tabs[pagerState.currentPage] == WatchlistTab.POSITIONS,
                null,
                fadeIn(),
                fadeOut(),
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    1176784211,
                    true,
                    WatchlistFabContent(
                        activityLauncherAndReloadList,
                        context,
                        stateDelegate,
                        activityLauncherAndAddPosition
                    ),
                    composer,
                    54
                ),
                composer,
                200064,
                18
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
