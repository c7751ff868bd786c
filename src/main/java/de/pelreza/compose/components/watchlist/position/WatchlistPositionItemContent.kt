/*
 * Renders one row of a lazy watchlist, given its index into a list that mixes ad banners with data
 * items. A banner row shows an ad composable when its state carries a type. A data row goes by its
 * position type to either a comment card or a position card, and any other type draws nothing.
 * Each card's click handler is built through remember, so it survives recomposition and is rebuilt
 * only when one of its keys changes. The dialog and expanded-comment MutableState holders are
 * handed on to the position handlers, so those handlers and the code that created the holders
 * share the same state.
 */
package de.pelreza.compose.components.watchlist.position

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.pelreza.R
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.NexusAdStateListItem
import de.pelreza.compose.theme.dist1x
import de.pelreza.enums.DepotPositionType
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

import kotlinx.coroutines.CoroutineScope

/**
 * Items is only read by index. The other values are passed on to the cards or their click
 * handlers, except detailsSwitchEnabled, which is read for its current value.
 */
internal class WatchlistPositionItemContent(
    private val items: List<NexusAdStateListItem>,
    private val watchlistSettings: WatchlistSetting,
    private val modifyPositionListLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val activity: Activity,
    private val showSnackBarDelegate: (String) -> Unit,
    private val onPositionListChanged: () -> Unit,
    private val genericLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val detailsSwitchEnabled: MutableState<Boolean>,
    private val showDeletePositionConfirmationDialog: MutableState<WatchlistPositionModel?>,
    private val showStopWatchingConfirmationDialog: MutableState<WatchlistPositionModel?>,
    private val showPositionCommentExpanded: MutableState<WatchlistPositionModel?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is NexusAdStateListItem.Banner -> {
                val modifier = Modifier.fillMaxWidth().padding(bottom = dist1x)
                // A banner whose state has no type draws nothing and leaves an empty row.
                item.nexusAdState.type?.run {
                    NexusAdComposable(nexusAdStateType = this, modifier = modifier)
                }
            }

            is NexusAdStateListItem.Item<*> -> {
                // Every data item must be a WebapiModel; anything else fails this cast with
                // ClassCastException.
                val model = item.item as WebapiModel
                when (DepotPositionType.getBy(model.modelType)) {
                    DepotPositionType.COMMENT -> {
                        // stringResource is composable, so the texts are resolved here during
                        // composition and handed to the handler. Because they are remember keys, a
                        // change of language also rebuilds the handler.
                        val removeCommentTitle = stringResource(R.string.depot_txt_comment_removed)
                        val loadErrorTitle = stringResource(id = R.string.data_error)
                        CommentCard(
                            comment = model as DepotCommentModel,
                            watchlistSettings = watchlistSettings,
                            onMenuItemSelected = remember(
                                modifyPositionListLauncher,
                                context,
                                coroutineScope,
                                activity,
                                showSnackBarDelegate,
                                removeCommentTitle,
                                onPositionListChanged,
                                loadErrorTitle
                            ) {
                                // No comment model is among the keys, so this handler stays the
                                // same while the row shows different comments.
                                CommentMenuClickHandler(
                                    modifyPositionListLauncher,
                                    context,
                                    coroutineScope,
                                    activity,
                                    showSnackBarDelegate,
                                    removeCommentTitle,
                                    onPositionListChanged,
                                    loadErrorTitle
                                )
                            }
                        )
                    }

                    // The menu callback is also keyed on model, so a row reused for another
                    // position never acts on the previous one.
                    DepotPositionType.WATCHLIST -> {
                        // Reading detailsSwitchEnabled.value during composition subscribes this
                        // row to the switch, so toggling it recomposes the row with details shown
                        // or hidden.
                        PositionCard(
                            position = model as WatchlistPositionModel,
                            showDetails = detailsSwitchEnabled.value,
                            watchlistSettings = watchlistSettings,
                            onMenuItemSelected = remember(
                                genericLauncher,
                                context,
                                model,
                                modifyPositionListLauncher
                            ) {
                                // The three MutableState holders are passed as holders, not as
                                // their values, so whatever the handler sets from a click is seen
                                // by everything reading those holders.
                                PositionMenuClickHandler(
                                    genericLauncher,
                                    context,
                                    model,
                                    modifyPositionListLauncher,
                                    showDeletePositionConfirmationDialog,
                                    showStopWatchingConfirmationDialog
                                )
                            },
                            onClickExpandPositionComment = remember {
                                // Remembered with no keys, so one handler is created per row slot
                                // and kept for as long as that slot exists; it holds only the
                                // expanded-comment state holder.
                                PositionCommentExpandHandler(showPositionCommentExpanded)
                            }
                        )
                    }

                    // Other position types are not shown
                    else -> Unit
                }
            }
        }
    }


}
