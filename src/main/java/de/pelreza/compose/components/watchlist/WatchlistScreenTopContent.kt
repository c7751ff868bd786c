/*
 * Composes the watchlist screen's header: a top app bar with the watchlist name, a back icon and
 * action buttons, followed by a scrollable tab row. The title, actions and tabs slots are each
 * filled by constructing a component and invoking it at once, passing along the shared state,
 * launchers, context and coroutine scope. The tab row and the pager share pagerState, so the
 * selected tab index tracks the pager's current page.
 */
package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import de.pelreza.compose.components.F100TopAppBar
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.theme.blueRegular
import kotlinx.coroutines.CoroutineScope

internal class WatchlistScreenTopContent(
    private val pagerState: PagerState,
    private val stateDelegate: State<WatchlistScreenState>,
    private val activityLauncherAndBackToList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val activityLauncherAndReloadList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val tabs: List<WatchlistTab>,
    private val coroutineScope: CoroutineScope
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Column holding the top app bar and, once loaded, the tab row
        Column {
            F100TopAppBar(
                // Classes of a composable function type are called, not passed: the compiler gives
                // them no bridge for the function type's own invoke.
                title = { WatchlistNameText(stateDelegate)() },
                navigationIcon = backNavigationIcon,
                actions = {
                    WatchlistTopAppBarActions(
                        activityLauncherAndBackToList,
                        context,
                        stateDelegate,
                        activityLauncherAndReloadList
                    )(this)
                },
            )
            // The tab row appears only while the data state is Success, so Empty or any other
            // state shows the app bar alone.
            if (stateDelegate.value.dataState is NetworkDataState.Success) {
                // The highlighted index is read from pagerState.currentPage on each recomposition,
                // so the indicator follows the pager's page changes.
                ScrollableTabRow(
                    pagerState.currentPage,
                    backgroundColor = blueRegular,
                    edgePadding = 0.dp,
                    tabs = { WatchlistTabs(tabs, pagerState, coroutineScope, stateDelegate)() },
                )
            }
        }
    }
}
