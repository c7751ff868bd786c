/*
 * Shows one watchlist as a lazy list that the user can sort and filter, with ads mixed in, and
 * confirmation dialogs for deleting comments, deleting positions and stopping watching. Raw
 * positions come in through `watchlist`. `applySortingAndFilters` turns them into
 * `currentWatchlist`, and the ad state list and row items are built from that. Row actions do not
 * call the delete callbacks directly. They set one of three nullable request states, and a set
 * state shows its dialog below the list. Only a button in that dialog clears the request and calls
 * the matching callback.
 */
package de.pelreza.compose.components.watchlist.position

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.ads.nexus.compose.rememberNexusAdStateList
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.components.FilterChipState
import de.pelreza.compose.components.TooltipCard
import de.pelreza.compose.components.watchlist.WatchlistScreenType
import de.pelreza.compose.theme.F100
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist3x
import de.pelreza.compose.util.findActivity
import de.pelreza.enums.DepotPositionType
import de.pelreza.enums.Tooltip
import de.pelreza.enums.WatchlistSetting
import de.pelreza.fragment.watchlist.WatchlistPositionFragment.PositionOrder
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.resources.TooltipHelper
import de.pelreza.utils.SharedPreferenceDelegate
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.models.extractIdentifierTypeToLocalizedNameFromPositionList

/**
 * Sorting and details settings are read from shared preferences through delegates that are handed
 * down to the header item. The filter chip selection is kept only in this composition's saved
 * state.
 */
@Composable
internal fun WatchlistPositionScreen(
    watchlist: WatchlistWrapperModel,
    watchlistSettings: WatchlistSetting,
    watchlistScreenType: WatchlistScreenType,
    showSnackBarDelegate: (String) -> Unit,
    onPositionListChanged: () -> Unit,
    deletePosition: (WatchlistPositionModel) -> Unit,
    deleteCommentForPosition: (comment: WatchlistPositionModel) -> Unit,
    stopWatchingPosition: (WatchlistPositionModel) -> Unit,
) {
    val context: Context = LocalContext.current
    val activity: Activity? = context.findActivity()
    val scope = rememberCoroutineScope()

    // Stays empty until the first `LaunchedEffect` run fills it, so the first frame shows no
    // position rows.
    val currentWatchlist = remember { mutableStateOf<List<WebapiModel>>(listOf()) }
    val detailsEnabledDelegate = SharedPreferenceDelegate<Boolean?>(
        R.string.prefs_key_are_watchlist_position_details_enabled,
        false,
        context
    )
    val detailsEnabled by detailsEnabledDelegate
    // `detailsEnabled` is a nullable Boolean, so `== true` treats a missing preference as
    // disabled. `remember` has no keys, so this value is set once, and later changes go through
    // the state, not through the preference read above.
    val areUiExtensionsEnabled =
        remember { mutableStateOf(watchlistScreenType is WatchlistScreenType.ToCloneByExpert || detailsEnabled == true) }
    // A plain mutable set is not snapshot state. Adding or removing an id does not recompose
    // anything by itself, so every change must be followed by `applySortingAndFilters` to push a
    // new list into `currentWatchlist`.
    val filterSet = rememberSaveable {
        mutableSetOf<String>()
    }
    val selectedOrderDelegate = SharedPreferenceDelegateEnum(
        R.string.prefs_key_watchlist_position_sorting,
        PositionOrder.CUSTOM,
        PositionOrder::class.java,
        context
    )
    val selectedOrder by selectedOrderDelegate
    val sortingKeyToLocalizedName =
        extractIdentifierTypeToLocalizedNameFromPositionList(context, watchlist.positionList, false)
    val chips = sortingKeyToLocalizedName?.toMap()
    val showDialog = remember { mutableStateOf(false) }
    // The order comes first, then the chip filter. Every non-custom order keeps only entries of
    // type WATCHLIST, which drops comments. CUSTOM keeps the server order with comments included.
    // The result replaces `currentWatchlist.value`, and that triggers recomposition.
    val applySortingAndFilters = {
        var list = when (selectedOrder) {
            PositionOrder.POSITION_PERFORMANCE_TODAY -> watchlist.positionList
                .filter { DepotPositionType.getBy(it.modelType) === DepotPositionType.WATCHLIST }
                .sortedWith(PerformanceDescendingComparator())

            PositionOrder.ALPHABETICALLY_A_Z -> watchlist.positionList
                .filter { DepotPositionType.getBy(it.modelType) === DepotPositionType.WATCHLIST }
                .sortedWith(NameAscendingComparator())

            PositionOrder.ALPHABETICALLY_Z_A -> watchlist.positionList
                .filter { DepotPositionType.getBy(it.modelType) === DepotPositionType.WATCHLIST }
                .sortedWith(NameDescendingComparator())

            PositionOrder.CUSTOM -> watchlist.positionList
        }
        showDialog.value = selectedOrder == PositionOrder.CUSTOM && thereAreComments(watchlist)
        if (filterSet.isNotEmpty()) {
            list = list.filter {
                // Positions match on their identifier's type and comments match on their own type.
                // Any other model is removed while a filter is active. For example, with one chip
                // id selected, only positions or comments whose type equals that id remain.
                if (it is WatchlistPositionModel) {
                    filterSet.contains(it.identifier.modelType)
                } else if (it is DepotCommentModel) {
                    filterSet.contains(it.modelType)
                } else {
                    false
                }
            }
        }
        currentWatchlist.value = list
    }
    // Chip ids are used as type keys in the filter set, so selecting the same chip twice leaves a
    // single entry.
    val onFilterChipClick = { value: FilterChipState.Value, selected: Boolean ->
        if (selected) {
            filterSet.add(value.id)
        } else {
            filterSet.remove(value.id)
        }
        applySortingAndFilters()
    }

    // The result is ignored, so returning from this screen never reloads the list.
    val getPositionDetails = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    // Only an OK result asks the caller to reload. A cancelled or failed return leaves the list as
    // it is.
    val getPositionDetailsAfterUpdate =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onPositionListChanged()
            }
        }
    // Each of these three states is a pending request. Non-null shows its dialog after the list,
    // and each dialog button sets it back to null.
    val commentToDelete = remember { mutableStateOf<WatchlistPositionModel?>(null) }
    val positionToStopWatching = remember { mutableStateOf<WatchlistPositionModel?>(null) }
    val positionToDelete = remember { mutableStateOf<WatchlistPositionModel?>(null) }

    // Keyed on the watchlist instance, so sorting and filters are applied again whenever the
    // caller passes a new wrapper. Equal data in the same instance does not trigger it.
    LaunchedEffect(key1 = watchlist) {
        applySortingAndFilters.invoke()
    }

    // Built from the already sorted and filtered list, so the places where ads appear follow what
    // the user actually sees.
    val adStateList = rememberNexusAdStateList(
        DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
            RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_WATCHLIST_DETAIL),
            currentWatchlist.value
        ),
        AdUnit.BANNER_WATCHLIST_DETAIL
    )

    LazyColumn(
        modifier = Modifier
            .background(
                if (isSystemInDarkTheme()) {
                    darkModeBackground
                } else {
                    grey10
                }
            )
            .padding(
                start = dist1x,
                top = dist05x,
                end = dist1x
            )
            .fillMaxSize()
    ) {
        item {
            // The header receives the delegates and `applySortingAndFilters`, so a sort change
            // made there can write the preference and rebuild the list with the same function.
            WatchlistPositionScreenItem(
                chips,
                filterSet,
                onFilterChipClick,
                showDialog,
                selectedOrderDelegate,
                applySortingAndFilters,
                watchlistScreenType,
                detailsEnabledDelegate,
                areUiExtensionsEnabled,
            )(this)
        }
        item {
            Spacer(modifier = Modifier.height(dist1x))
        }
        // This matches the case where the sorted list has dropped comments. The hint card also
        // needs its tooltip to be enabled.
        if (selectedOrder != PositionOrder.CUSTOM && thereAreComments(watchlist)) {
            if (TooltipHelper.isEnabled(Tooltip.DEPOT_COMMENT)) {
                item {
                    TooltipCard(tooltip = Tooltip.DEPOT_COMMENT)
                    Spacer(modifier = Modifier.height(dist1x))
                }
            }
        }
        // The count comes from the ad state list, not from `currentWatchlist`, so each index
        // covers either a position or comment entry or an ad slot.
        items(adStateList.size) { index ->
            WatchlistPositionItemContent(
                adStateList,
                watchlistSettings,
                getPositionDetailsAfterUpdate,
                context,
                scope,
                activity!!,
                showSnackBarDelegate,
                onPositionListChanged,
                getPositionDetails,
                areUiExtensionsEnabled,
                positionToDelete,
                positionToStopWatching,
                commentToDelete,
            )(this, index)
        }
        // This closing text appears only for a watchlist shown in `ToCloneByExpert` mode, and only
        // while the filtered list has entries.
        if (currentWatchlist.value.isNotEmpty() && watchlistScreenType is WatchlistScreenType.ToCloneByExpert) {
            item {
                Spacer(modifier = Modifier.height(dist3x))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(
                            R.string.expert_watchlist_detail_bottom_text_top
                        ),
                        style = F100.f100Typo.t01,
                        color = F100.f100Colors.grey80,
                    )
                }
                Spacer(modifier = Modifier.height(dist1x))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(
                            R.string.expert_watchlist_detail_bottom_text_bottom
                        ),
                        style = F100.f100Typo.t01,
                        color = F100.f100Colors.grey80,
                    )
                }
            }
        }
    }
    if (commentToDelete.value != null) {
        // Deleting is offered only for `ClonedByExpert` watchlists. Dismissing clears the request
        // state whether or not a delete happened.
        FullScreenCommentDialog(
            position = commentToDelete.value!!,
            watchlist = watchlist,
            permitsDelete = watchlistScreenType is WatchlistScreenType.ClonedByExpert,
            onCommentDelete = { deleteCommentForPosition(it) },
            onDismiss = { commentToDelete.value = null },
        )
    }
    // The request is cleared before the callback runs, so the dialog is gone in the next
    // composition whatever the callback does.
    positionToStopWatching.value?.let { position ->
        val saveButtonText =
            stringResource(id = R.string.watchlist_stop_watching_confirmation_dialog_ok_button)
        val text = stringResource(
            id = R.string.watchlist_stop_watching_confirmation_dialog_text
        )
        val discardButtonText = stringResource(id = R.string.btn_cancel)
        val stopWatchingText =
            stringResource(id = R.string.watchlist_stop_watching_confirmation_dialog_ok_button)
        F100AlertDialog(
            saveButtonText,
            text,
            stopWatchingText,
            {
                positionToStopWatching.value = null
                stopWatchingPosition.invoke(position)
            },
            discardButtonText,
            {
                positionToStopWatching.value = null
            }
        )
    }
    positionToDelete.value?.let { position ->
        val saveButtonText =
            stringResource(id = R.string.watchlist_delete_position_confirmation_dialog_title)
        val text = stringResource(
            id = R.string.watchlist_delete_position_confirmation_dialog_text
        )
        val discardButtonText = stringResource(id = R.string.btn_cancel)
        val stopWatchingText =
            stringResource(id = R.string.watchlist_stop_watching_confirmation_dialog_ok_button)
        val deletePositionText =
            stringResource(id = R.string.watchlist_delete_position_confirmation_dialog_ok_button)
        // This confirmation offers three exits. Delete the position, stop watching it through the
        // same callback as the dedicated dialog, or cancel. Each exit clears the request first.
        F100AlertDialog(
            saveButtonText,
            text,
            deletePositionText,
            {
                positionToDelete.value = null
                deletePosition.invoke(position)
            },
            stopWatchingText,
            {
                positionToDelete.value = null
                stopWatchingPosition.invoke(position)
            },
            discardButtonText,
            {
                positionToDelete.value = null
            }
        )
    }
}

/**
 * Whether the watchlist contains at least one comment.
 */
private fun thereAreComments(watchlist: WatchlistWrapperModel): Boolean =
    watchlist.positionList.any {
        // Checks the unfiltered `positionList`, so the active order and chip filters do not change
        // the result. An empty list gives false.
        DepotPositionType.getBy(it.modelType) === DepotPositionType.COMMENT
    }
