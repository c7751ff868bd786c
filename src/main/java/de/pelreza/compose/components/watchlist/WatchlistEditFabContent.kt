/*
 * Wraps the watchlist's floating action menu in a fade-in and fade-out visibility animation driven
 * by the screen state and the pager. The visibility condition is reread on every recomposition
 * from stateDelegate and pagerState.currentPage, so a change in mode, data state or page toggles
 * the menu. The menu itself is built by WatchlistFabContent, which receives the same launchers,
 * context and state.
 */
package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tab lookup indexes tabs by the pager's current page, so tabs needs an entry for
        // every page the pager can show. Any data state other than Success or Empty hides the
        // menu, even in editable mode.
        AnimatedVisibility(
            stateDelegate.value.watchlistSetting.mode == WatchlistSetting.Mode.EDITABLE
                    && (
                    stateDelegate.value.dataState == NetworkDataState.Success || stateDelegate.value.dataState == NetworkDataState.Empty
                    ) && tabs[pagerState.currentPage] == WatchlistTab.POSITIONS,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                WatchlistFabContent(
                    activityLauncherAndReloadList,
                    context,
                    stateDelegate,
                    activityLauncherAndAddPosition
                )(this)
            },
        )
    }
}
