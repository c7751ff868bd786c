package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistAddCommentActivity
import de.pelreza.model.Identifier
import de.pelreza.utils.IntentUtils

/**
 * FAB menu content shown inside AnimatedVisibility, with entries for adding a comment or a
 * position.
 */
internal class WatchlistFabContent(
    private val activityLauncherAndReloadList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val stateDelegate: State<WatchlistScreenState>,
    private val activityLauncherAndAddPosition: ManagedActivityResultLauncher<Intent, ActivityResult>
) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1176784211,
                i,
                -1,
                "de.pelreza.compose.components.watchlist.WatchlistScreen.<anonymous>.<anonymous>.<anonymous> (WatchlistScreen.kt:349)"
            )
        }
        // The item text ids are also the keys in the selection handler below. An item without a
        // matching branch does nothing when tapped.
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
        composer.startReplaceGroup(102375055)
        // Non-short-circuit `or` makes every changed check run on each pass. Short-circuiting
        // would skip slot reads and desynchronise the remembered values.
        val changedInstance: Boolean =
            composer.changedInstance(activityLauncherAndReloadList) or composer.changedInstance(
                context
            ) or composer.changed(
                stateDelegate
            ) or
                    composer.changedInstance(activityLauncherAndAddPosition)
        val activityLauncherAndReloadList = activityLauncherAndReloadList
        val context = context
        val activityLauncherAndAddPosition = activityLauncherAndAddPosition
        val stateDelegate = stateDelegate
        val rememberedValue: Any? = composer.rememberedValue()
        // The handler is rebuilt only when a captured value changed or nothing is remembered yet.
        // Otherwise the cached instance is reused, so FabMenu receives a stable callback.
        val onItemSelected: Any? = if (changedInstance || rememberedValue === Composer.Empty) {
            val value: Any = object : Function1<FabMenuItem, Unit> {
                override operator fun invoke(menuItem: FabMenuItem) {
                    when (menuItem.text) {
                        R.string.menu_fab_comment -> {
                            // The identifier is read from stateDelegate at click time, not at
                            // composition, so it always matches the current watchlist. The result
                            // comes back through the reload launcher.
                            activityLauncherAndReloadList.launch(
                                Intent(
                                    context,
                                    WatchlistAddCommentActivity::class.java
                                ).putExtra(
                                    "de.pelreza.key.extra.DEPOT",
                                    Identifier.create(
                                        stateDelegate.watchlistScreenState().watchlist.identifier.entityType,
                                        stateDelegate.watchlistScreenState().watchlist.identifier.entityValue
                                    )
                                )
                            )
                        }

                        R.string.menu_fab_position -> {
                            // Instrument search is opened through the add-position launcher, not
                            // the reload launcher.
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
            composer.updateRememberedValue(value)
            value
        } else {
            rememberedValue
        }
        composer.endReplaceGroup()
        // The cast holds because this slot only ever stores the handler built above.
        FabMenu(
            persistentListOf,
            R.drawable.ic_add_white_24dp,
            onItemSelected as Function1<FabMenuItem, Unit>,
            composer,
            48
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
