/*
 * Supplies the action buttons for the watchlist top app bar, reading the watchlist, the data state
 * and the setting mode from the shared screen state on each recomposition. A share button appears
 * only when the watchlist has a shareable link. The search button and an overflow menu appear only
 * after the data has loaded successfully in EDITABLE mode. A menu choice goes to
 * onMenuItemSelected, which starts an activity through one of the two launchers the caller passes
 * in. The caller handles the results of those launches.
 */
package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.pelreza.activity.depot.DepotSortActivity
import de.pelreza.activity.watchlist.WatchlistCreateActivity
import de.pelreza.activity.watchlist.WatchlistDeleteActivity
import de.pelreza.activity.watchlist.WatchlistRenameActivity
import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.components.SearchAppBarButton
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.WebapiModel
import org.parceler.Parcels

internal class WatchlistTopAppBarActions(
    private val activityLauncherAndBackToList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val state: State<WatchlistScreenState>,
    private val activityLauncherAndReloadList: ManagedActivityResultLauncher<Intent, ActivityResult>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // A null link skips the share button entirely, so it is not shown for watchlists without a
        // link.
        state.value.watchlist.shareableLink?.let { link ->
            IconButton(
                onClick = remember(context, link) {
                    {
                        // Builds a plain-text ACTION_SEND intent and wraps it in a system chooser
                        // with no title, so the user picks the target app each time.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, link)
                            type = "text/plain"
                        }
                        context.startActivity(Intent.createChooser(sendIntent, null))
                    }
                },
                content = {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                }
            )
        }
        // Both conditions must hold: a failed or still-loading data state, or any mode other than
        // EDITABLE, hides the search button and the menu.
        if (state.value.dataState == NetworkDataState.Success &&
            state.value.watchlistSetting.mode == WatchlistSetting.Mode.EDITABLE
        ) {
            SearchAppBarButton()
            // The bound function reference reads state.value only when it runs, so a selection
            // acts on the watchlist current at click time rather than at composition.
            IconButtonDropDownMenu(
                items = WatchlistTopAppBarMenu.entries,
                textForItem = { stringResource(it.resId) },
                onItemSelected = remember(
                    activityLauncherAndBackToList,
                    context,
                    state,
                    activityLauncherAndReloadList
                ) { ::onMenuItemSelected }
            )
        }
    }

    /**
     * Chooses the target activity and the launcher for each menu entry. Create, rename and delete
     * use the back-to-list launcher.
     */
    private fun onMenuItemSelected(menuItem: WatchlistTopAppBarMenu) {
        when (menuItem) {
            WatchlistTopAppBarMenu.CREATE_NEW_WATCHLIST -> {
                activityLauncherAndBackToList.launch(
                    Intent(
                        context,
                        WatchlistCreateActivity::class.java
                    )
                )
            }

            WatchlistTopAppBarMenu.RENAME_WATCHLIST -> {
                // Rename and delete both pass the whole watchlist, wrapped with Parceler, under
                // the same DEPOT extra key.
                activityLauncherAndBackToList.launch(
                    Intent(
                        context,
                        WatchlistRenameActivity::class.java
                    ).putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(state.value.watchlist))
                )
            }

            WatchlistTopAppBarMenu.SORT_WATCHLIST -> {
                // Sorting is the only case that uses the reload launcher. It sends just the
                // position list, cast to a list of WebapiModel so that Parceler can wrap it.
                activityLauncherAndReloadList.launch(
                    Intent(
                        context,
                        DepotSortActivity::class.java
                    ).putExtra(
                        "de.pelreza.key.extra.WATCHLIST_POSITION_LIST",
                        Parcels.wrap(state.value.watchlist.positionList as List<WebapiModel>)
                    )
                )
            }

            WatchlistTopAppBarMenu.DELETE_WATCHLIST -> {
                activityLauncherAndBackToList.launch(
                    Intent(
                        context,
                        WatchlistDeleteActivity::class.java
                    ).putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(state.value.watchlist))
                )
            }
        }
    }
}
