package de.pelreza.compose.components.watchlist

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRowKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import de.pelreza.compose.components.F100TopAppBarKt
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.theme.ColorKt
import kotlinx.coroutines.CoroutineScope

/**
 * Top area of the watchlist screen: a column with the app bar, plus a scrollable tab row tied to
 * the pager once data has loaded.
 */
internal class WatchlistScreenTopContent(
    private val pagerState: PagerState,
    private val stateDelegate: State<WatchlistScreenState>,
    private val activityLauncherAndBackToList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val activityLauncherAndReloadList: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val tabs: List<WatchlistTab>,
    private val coroutineScope: CoroutineScope
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the caller reports unchanged inputs and the composer allows
        // skipping; otherwise the whole group is skipped.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1481536504,
                    changed,
                    -1,
                    "de.pelreza.compose.components.watchlist.WatchlistScreen.<anonymous>.<anonymous> (WatchlistScreen.kt:223)"
                )
            }
            // Column holding the top app bar and, once loaded, the tab row
            val measurePolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = ComposedModifierKt.materializeModifier(composer, Modifier)
            val constructor = ComposeUiNode.Constructor
            // The column node can only be emitted into a UI-node applier; any other applier is an
            // error.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first insertion only; recompositions reuse the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only when it differs from the remembered one, so
            // recompositions don't repeat the write.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            updater.set(modifier, ComposeUiNode.SetModifier)
            F100TopAppBarKt.F100TopAppBar(
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    783858046,
                    true,
                    WatchlistScreenTitle(stateDelegate),
                    composer,
                    54
                ),
                `ComposableSingletons$WatchlistScreenKt`.INSTANCE.`getLambda_1$app_f100LiveSecureGoogleRelease`(),
                ComposableLambdaKt.rememberComposableLambda(
                    481251988,
                    true,
                    WatchlistScreenActions(
                        activityLauncherAndBackToList,
                        context,
                        stateDelegate,
                        activityLauncherAndReloadList
                    ),
                    composer,
                    54
                ),
                composer,
                3504,
                1
            )
            // The conditional tab row gets its own group, so showing or hiding it does not shift
            // the slots of later content.
            composer.startReplaceGroup(102301913)
            // Tabs stay hidden while the data is loading, empty or failed. The selected tab
            // follows pagerState.currentPage, so tabs and pager stay in step.
            if (stateDelegate.watchlistScreenState().dataState is NetworkDataState.Success) {
                TabRowKt.ScrollableTabRow_sKfQg0A(
                    pagerState.currentPage,
                    null,
                    ColorKt.blueRegular,
                    0L,
                    Dp(0f),
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                        758436585,
                        true,
                        WatchlistScreenTabs(
                            tabs,
                            pagerState,
                            coroutineScope,
                            stateDelegate
                        ),
                        composer,
                        54
                    ),
                    composer,
                    12607872,
                    106
                )
            }
            composer.endReplaceGroup()
            // Closes the column node opened by startReusableNode; it must come after
            // endReplaceGroup.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
