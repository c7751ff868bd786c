/*
 * Builds a two-item floating action menu for the watchlist and routes each selection to an
 * activity launch. Items are identified by their string resource ids, and the selection handler
 * dispatches on those same ids, so the item list and the when branches must stay in sync. Adding a
 * comment launches through the reload-list launcher with the watchlist's identifier as an extra;
 * adding a position launches an instrument search through the add-position launcher.
 */
package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistAddCommentActivity
import de.pelreza.model.Identifier
import de.pelreza.utils.IntentUtils

internal class WatchlistFabContent(
    private val activityLauncherAndReloadList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val stateDelegate: State<WatchlistScreenState>,
    private val activityLauncherAndAddPosition: ManagedActivityResultLauncher<Intent, ActivityResult>
) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A new item list is created on each recomposition, unlike the remembered handler below.
        val persistentListOf = listOf(
            FabMenuItem(
                R.string.menu_fab_comment,
                R.drawable.ic_fab_comment_48
            ),
            FabMenuItem(
                R.string.menu_fab_position,
                R.drawable.ic_fab_chart_48
            )
        )
        // The handler is rebuilt only when a captured value changed; otherwise the remembered
        // instance is reused, so FabMenu receives a stable callback.
        val onItemSelected = remember(
            activityLauncherAndReloadList,
            context,
            stateDelegate,
            activityLauncherAndAddPosition
        ) {
            // The state is read inside invoke, so a click uses the watchlist current at that
            // moment, even though the handler instance is kept across recompositions.
            object : Function1<FabMenuItem, Unit> {
                override operator fun invoke(menuItem: FabMenuItem) {
                    // Dispatch is on the item's text resource id; an item whose id matches neither
                    // case is ignored.
                    when (menuItem.text) {
                        R.string.menu_fab_comment -> {
                            // A fresh Identifier is built from the watchlist identifier's entity
                            // type and value and sent under the depot extra key; the result
                            // returns to the reload-list launcher's callback.
                            activityLauncherAndReloadList.launch(
                                Intent(
                                    context,
                                    WatchlistAddCommentActivity::class.java
                                ).putExtra(
                                    "de.pelreza.key.extra.DEPOT",
                                    Identifier.create(
                                        stateDelegate.value.watchlist.identifier.entityType,
                                        stateDelegate.value.watchlist.identifier.entityValue
                                    )
                                )
                            )
                        }

                        R.string.menu_fab_position -> {
                            activityLauncherAndAddPosition.launch(
                                IntentUtils.create(
                                    context,
                                    R.string.intent_uri_path_instrument_search
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
        FabMenu(
            persistentListOf,
            R.drawable.ic_add_white_24dp,
            onItemSelected
        )
    }
}
