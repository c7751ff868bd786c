/*
 * Shows a watchlist's price limits as a lazy list, sorted by an order kept in shared preferences.
 * Positions of the WATCHLIST type are split into those with an upper or lower alert and those
 * without, and ad banners are placed among them. WatchlistLimitScreen holds the sort options and
 * both lists and rebuilds them through applyFilters. rememberNexusAdStateListForLimits turns the
 * two lists into typed rows in display order. launchLimitEditor opens the edit activity, and an OK
 * result calls onLimitsChanged so the caller can reload; deleting goes straight to the caller's
 * deleteLimitForPosition.
 */
package de.pelreza.compose.components.watchlist.limit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistItemLimitsActivity
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.compose.components.TextDropDownMenu
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.headlineNoLimits
import de.pelreza.compose.util.findActivity
import de.pelreza.enums.DepotPositionType
import de.pelreza.enums.WatchlistSetting
import de.pelreza.fragment.watchlist.WatchlistLimitsFragment
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.utils.SharedPreferenceDelegateEnum
import org.parceler.Parcels

/**
 * Draws a sort dropdown header and then one row per LimitsListItem. The rows come from the limits
 * and noLimits state, which applyFilters fills. Editing a limit from a limit card or a no-limit
 * card goes through openEditor. Deleting is handed to deleteLimitForPosition, and this screen does
 * not touch its own lists on delete.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WatchlistLimitScreen(
    watchlist: WatchlistWrapperModel,
    watchlistSetting: WatchlistSetting,
    deleteLimitForPosition: (item: WatchlistPositionModel) -> Unit,
    onLimitsChanged: () -> Unit,
) {
    val context = LocalContext.current
    // Only RESULT_OK calls onLimitsChanged, so a cancelled or failed edit in the limits activity
    // leaves the screen unchanged.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                onLimitsChanged()
            }
        }

    // Stores the chosen LimitsOrder under the watchlist limit sorting key. When nothing is stored
    // yet, ALPHABETICALLY_A_Z is used.
    val spde = SharedPreferenceDelegateEnum<WatchlistLimitsFragment.LimitsOrder>(
        R.string.prefs_key_watchlist_limit_sorting,
        WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_A_Z,
        WatchlistLimitsFragment.LimitsOrder::class.java,
        context
    )
    // Reads and writes of selectedOrder go through the preference delegate on each access, so a
    // choice persists beyond this screen.
    var selectedOrder by spde
    // Holds the options offered in the dropdown. It is set in applyFilters from whether any
    // position has a limit, not from selectedOrder.
    val sortingItems: MutableState<List<WatchlistLimitsFragment.LimitsOrder>> =
        remember { mutableStateOf(listOf()) }
    val limits: MutableState<List<WebapiModel>> = remember { mutableStateOf(listOf()) }
    val noLimits: MutableState<List<WebapiModel>> = remember { mutableStateOf(listOf()) }


    // Recomputes the sort options and both lists from the current watchlist and the stored order.
    // All results are written to MutableState, so recomposition picks them up.
    val applyFilters = remember(spde, watchlist) {
        {
            // The order is read once, so the whole sort uses one value even if the preference
            // changes during the run.
            val order = selectedOrder

            // Only WATCHLIST positions are kept. The WatchlistPositionModel casts below and in the
            // rows rely on this filter.
            val filteredPositions =
                watchlist.positionList.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST }

            val sortedList = when (order) {
                WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_A_Z -> {
                    filteredPositions.sortedBy { (it as WatchlistPositionModel).name.lowercase() }
                }
                WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_Z_A -> {
                    filteredPositions.sortedByDescending { (it as WatchlistPositionModel).name.lowercase() }
                }
                // Sorts ascending by distance to the upper limit, with nulls last. For example,
                // 2.0, null and -1.5 become -1.5, 2.0, null.
                WatchlistLimitsFragment.LimitsOrder.UPPER_LIMIT -> {
                    filteredPositions.sortedWith(compareBy(nullsLast(naturalOrder())) {
                        (it as WatchlistPositionModel).differenceUpperLimitPctValue
                    })
                }
                // Descending with nullsFirst still places nulls last, because the whole comparison
                // is reversed. For example, 1.0, null and 3.0 become 3.0, 1.0, null.
                WatchlistLimitsFragment.LimitsOrder.LOWER_LIMIT -> {
                    filteredPositions.sortedWith(compareByDescending(nullsFirst(naturalOrder())) {
                        (it as WatchlistPositionModel).differenceLowerLimitPctValue
                    })
                }
            }

            // Partition keeps the sorted order inside each part. A position counts as limited when
            // either alert string is non-blank, so a lower alert alone is enough.
            val (firstList: List<WebapiModel>, secondList: List<WebapiModel>) = sortedList
                .partition { it as WatchlistPositionModel; it.upperPriceAlerting.isNotBlank() || it.lowerPriceAlerting.isNotBlank() }

            // With no limited position, only the two alphabetical orders are offered, since the
            // limit-distance orders would have nothing to rank.
            sortingItems.value = when (firstList.isEmpty()) {
                true -> {
                    listOf(
                        WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_A_Z,
                        WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_Z_A
                    )
                }
                else -> {
                    listOf(
                        WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_A_Z,
                        WatchlistLimitsFragment.LimitsOrder.ALPHABETICALLY_Z_A,
                        WatchlistLimitsFragment.LimitsOrder.UPPER_LIMIT,
                        WatchlistLimitsFragment.LimitsOrder.LOWER_LIMIT
                    )
                }
            }
            // Assigning both lists changes the input of rememberNexusAdStateListForLimits on the
            // next composition, and that rebuilds the rows.
            limits.value = firstList
            noLimits.value = secondList
        }
    }

    // Keyed on launcher and context, so cards receive the same lambda across recompositions while
    // these stay unchanged.
    val openEditor = remember(launcher, context) {
        { position: WatchlistPositionModel -> launchLimitEditor(launcher, context, position) }
    }

    // This fills the lists when the screen enters composition and again whenever the watchlist
    // changes. Until then both lists are empty and only the header item is shown.
    LaunchedEffect(watchlist) {
        applyFilters()
    }

    // Built on every composition from the current lists. Banners and cards come back in the order
    // they will be drawn.
    val list = rememberNexusAdStateListForLimits(limits.value, noLimits.value)

    LazyColumn(
        modifier = Modifier
            .background(
                color = when {
                    isSystemInDarkTheme() -> darkModeBackground
                    else -> grey10
                }
            )
            .padding(
                start = dist1x,
                top = dist05x,
                end = dist1x,
                bottom = 0.dp
            )
            .fillMaxSize()

    ) {
        // The header is always the first item, even while both lists are still empty.
        item {
            // The order is written before applyFilters runs, because applyFilters reads
            // selectedOrder. Reversing the two steps would sort by the previous choice.
            val onItemSelected = remember(spde, applyFilters) {
                { order: WatchlistLimitsFragment.LimitsOrder ->
                    selectedOrder = order
                    applyFilters()
                }
            }
            SpacerSM()

            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Items come from sortingItems, so the limit-distance choices appear only once
                    // some limit exists.
                    TextDropDownMenu(
                        items = sortingItems.value,
                        textForItem = { stringResource(it.resourceId) },
                        onItemSelected = onItemSelected,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.End),
                    )
                }
            }
            SpacerSM()
        }
        // Each row kind draws its own composable. Card rows whose model is not WATCHLIST draw
        // nothing.
        items(list.size) { idx ->
            when (val it = list[idx]) {
                is LimitsListItem.Banner -> {
                    // A banner whose ad state has no type yet takes up its slot but draws nothing.
                    it.nexusAdState.type?.let { adViewType ->
                        NexusAdComposable(
                            nexusAdStateType = adViewType,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dist1x)
                        )
                    }
                }
                is LimitsListItem.LimitCard -> {
                    val model = DepotPositionType.getBy(it.item.modelType)
                    if (model == DepotPositionType.WATCHLIST) {
                        val item = it.item as WatchlistPositionModel
                        // Maps the card menu to actions. EDIT opens the limit editor for that
                        // position, and DELETE hands the position to the caller.
                        val onMenuItemClick = remember(openEditor, deleteLimitForPosition) {
                            { menuItem: LimitCardMenuItem, position: WatchlistPositionModel ->
                                when (menuItem) {
                                    LimitCardMenuItem.EDIT -> openEditor(position)
                                    LimitCardMenuItem.DELETE -> deleteLimitForPosition(position)
                                }
                            }
                        }

                        LimitCard(
                            position = item,
                            watchlistSettings = watchlistSetting,
                            onMenuItemSelected = onMenuItemClick
                        )
                    }
                }
                is LimitsListItem.NoLimitCard -> {
                    val model = DepotPositionType.getBy(it.item.modelType)
                    if (model == DepotPositionType.WATCHLIST) {
                        val item = it.item as WatchlistPositionModel
                        val onSetLimit = remember(openEditor, item) { { openEditor(item) } }

                        NoLimitCard(
                            position = item,
                            watchlistSettings = watchlistSetting,
                            onClickSetLimits = onSetLimit
                        )
                    }
                }
                is LimitsListItem.NoLimitCardWithHeader -> {
                    // The same card as NoLimitCard, preceded by the "no limits" heading and
                    // spacing. Only the first position without limits gets this row type.
                    val model = DepotPositionType.getBy(it.item.modelType)
                    if (model == DepotPositionType.WATCHLIST) {
                        val item = it.item as WatchlistPositionModel
                        SpacerSD()
                        Text(
                            text = stringResource(id = R.string.no_limits_title),
                            style = headlineNoLimits
                        )
                        SpacerSM()
                        val onSetLimit = remember(openEditor, item) { { openEditor(item) } }
                        NoLimitCard(position = item, watchlistSettings = watchlistSetting, onClickSetLimits = onSetLimit)
                    }
                }
            }


        }
    }
}

/**
 * Joins limitList and noLimitList in that order and lets the remote dynamic-list config for
 * BANNER_WATCHLIST_DETAIL decide where ad slots fall between positions. The result is a new list
 * on each call. Ad states come from rememberNexusAdState, which is why this function is
 * composable.
 */
@Composable
fun rememberNexusAdStateListForLimits(
    limitList: List<WebapiModel>,
    noLimitList: List<WebapiModel>
): List<LimitsListItem> {
    val context = LocalContext.current
    val activity = context.findActivity()
    val nexusAdStateList = mutableListOf<LimitsListItem>()

    DynamicAdsShowingLogic.Builder
        .buildByRemoteConfig(
            RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_WATCHLIST_DETAIL),
            (limitList + noLimitList)
        )
        .ForEach { itemType ->
            when (itemType) {
                is DynamicAdsShowingLogic.ItemType.AD -> {
                    // An ad slot is dropped, with no placeholder, when its position has no
                    // AdPosition or when the DFP check for ordered card ads fails.
                    AdPosition.getValue(itemType.position)?.let { adPosition ->
                        if (DfpUtils.checkDfpOrderedCardAd(context)) {
                            val nexusAdState = rememberNexusAdState(
                                activity = activity,
                                config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_WATCHLIST_DETAIL, adPosition)
                            )
                            nexusAdStateList += LimitsListItem.Banner(nexusAdState = nexusAdState)
                        }
                    }
                }
                is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                    // The items passed in were WebapiModel, so this cast restores their type.
                    val webAPiModel = itemType.value as WebapiModel
                    // The first position after all limit positions carries the "no limits" header
                    when {
                        // The number of non-banner rows so far is this position's index in
                        // limitList + noLimitList. With two limits, indices 0 and 1 become
                        // LimitCard, index 2 gets the header, and index 3 onward becomes
                        // NoLimitCard. An empty limitList puts the header on the first position,
                        // and an empty noLimitList means no header at all.
                        nexusAdStateList.count { item -> item !is LimitsListItem.Banner } < limitList.count() -> {
                            nexusAdStateList += LimitsListItem.LimitCard(item = webAPiModel)
                        }
                        nexusAdStateList.count { item -> item !is LimitsListItem.Banner } == limitList.count() -> {
                            nexusAdStateList += LimitsListItem.NoLimitCardWithHeader(item = webAPiModel)
                        }
                        else -> {
                            nexusAdStateList += LimitsListItem.NoLimitCard(item = webAPiModel)
                        }
                    }
                }
            }
        }

    return nexusAdStateList
}

/**
 * Wraps the position with Parceler under the extra key that the limits activity reads. The
 * activity's result comes back through the launcher's callback in WatchlistLimitScreen.
 */
private fun launchLimitEditor(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    position: WatchlistPositionModel,
) {
    val intent = Intent(context, WatchlistItemLimitsActivity::class.java)
        .putExtra(
            "de.pelreza.key.extra.WATCHLIST_POSITION",
            Parcels.wrap(position)
        )
    launcher.launch(intent)
}
