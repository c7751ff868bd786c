/*
 * Shows the user's cloned watchlists as a sortable list with ad banners mixed in, or an
 * empty-state screen when there are none. The chosen sort order is stored through a
 * shared-preference delegate and applied to a remembered state list. That list feeds the ad-list
 * builder, which produces the rows of the LazyColumn. Rename and delete menu actions open separate
 * activities through one result launcher, and a RESULT_OK from either calls onWatchlistInfoChanged
 * so the caller can reload the data.
 */
package de.pelreza.compose.components.watchlist.info

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistDeleteActivity
import de.pelreza.activity.watchlist.WatchlistRenameActivity
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.NexusAdStateListItem
import de.pelreza.ads.nexus.compose.rememberNexusAdStateList
import de.pelreza.compose.components.TextDropDownMenu
import de.pelreza.compose.components.watchlist.WatchlistEmptyScreen
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.models.webapi.model.v1.depot.watchlist.ClonedWatchlistInfoModel
import de.pelreza.utils.SharedPreferenceDelegateEnum
import org.parceler.Parcels

@Composable
fun PublicWatchlistScreen(
    watchlists: List<ClonedWatchlistInfoModel>?,
    onWatchlistInfoChanged: () -> Unit,
    onWatchlistClicked: (watchlist: ClonedWatchlistInfoModel) -> Unit,
) {
    val context = LocalContext.current

    // One launcher serves both the rename and the delete activity. Any result code other than
    // RESULT_OK, such as a cancel, is ignored and triggers no refresh.
    val activityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onWatchlistInfoChanged()
            }
        }

    // Reads and writes go through the delegate under the given preference key, with STANDARD
    // passed as the default. The choice therefore persists beyond this composition.
    var selectedSorting by SharedPreferenceDelegateEnum(
        prefKeyStringRes = R.string.prefs_key_watchlist_info_sorting,
        defaultValue = WatchlistInfoSorting.STANDARD,
        cls = WatchlistInfoSorting::class.java,
        context = context,
    )
    // Starts empty and is filled only by applySortingAndFilters. On the first composition with
    // data, the ad list is built from this empty list until the LaunchedEffect has run.
    val state = remember { mutableStateOf<List<ClonedWatchlistInfoModel>>(emptyList()) }
    // Always sorts the raw watchlists parameter, not the current state, so picking STANDARD again
    // restores the incoming order. For example, names b, a, c give a, b, c for A_Z, c, b, a for
    // Z_A, and b, a, c for STANDARD. A null list yields an empty list in every branch.
    val applySortingAndFilters = {
        state.value = when (selectedSorting) {
            WatchlistInfoSorting.STANDARD -> watchlists.orEmpty()
            WatchlistInfoSorting.ALPHABETICALLY_A_Z -> watchlists?.sortedBy { it.name }.orEmpty()
            WatchlistInfoSorting.ALPHABETICALLY_Z_A -> watchlists?.sortedByDescending { it.name }
                .orEmpty()
        }
    }

    // A null list and an empty list both lead to the empty screen in the else branch.
    if (!watchlists.isNullOrEmpty()) {
        // Keyed on watchlists, so the sorting is reapplied whenever the caller passes a different
        // list value.
        LaunchedEffect(watchlists) {
            applySortingAndFilters()
        }
        val watchlistListAdUnit = AdUnit.BANNER_WATCHLIST_LIST
        // Gets the sorted state list, so banner placement and item rows follow the chosen order.
        val adListItems = rememberNexusAdStateList(
            showingLogic = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
                remoteConfig = RemoteAdsConf.getDynamicListConfigBy(watchlistListAdUnit),
                list = state.value,
            ),
            adUnit = watchlistListAdUnit,
        )
        LazyColumn(
            modifier = Modifier
                .background(
                    color = if (isSystemInDarkTheme()) {
                        darkModeBackground
                    } else {
                        grey10
                    },
                )
                .padding(
                    start = dist1x,
                    top = dist05x,
                    end = dist1x,
                )
                .fillMaxSize(),
        ) {
            // A single header item above the rows holds the sort dropdown.
            item {
                SpacerXS()

                // The initial index is the position of the stored sorting among the enum entries.
                // On selection, the preference is written before the list is re-sorted, because
                // applySortingAndFilters reads selectedSorting.
                TextDropDownMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    items = WatchlistInfoSorting.entries.toList(),
                    initialIndex = WatchlistInfoSorting.entries.indexOf(selectedSorting),
                    textForItem = { stringResource(it.resourceId) },
                    onItemSelected = {
                        selectedSorting = it
                        applySortingAndFilters()
                    },
                )

                SpacerSM()
            }

            // Keys are list positions. After a re-sort, each slot keeps its key while its content
            // changes.
            itemsIndexed(
                items = adListItems,
                key = { index, _ -> index },
            ) { _, adListItem ->
                when (adListItem) {
                    is NexusAdStateListItem.Banner -> {
                        // A banner whose state has no type yet renders nothing.
                        adListItem.nexusAdState.type?.let {
                            NexusAdComposable(
                                nexusAdStateType = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = dist1x),
                            )
                        }
                    }

                    is NexusAdStateListItem.Item<*> -> {
                        // Every non-banner item comes from state.value, which holds only
                        // ClonedWatchlistInfoModel values.
                        val watchlist = adListItem.item as ClonedWatchlistInfoModel
                        PublicWatchlistCard(
                            watchlist = watchlist,
                            onMenuItemSelected = {
                                when (it) {
                                    PublicWatchlistMenuItem.WATCHLIST_RENAME -> {
                                        val intent = Intent(
                                            context,
                                            WatchlistRenameActivity::class.java,
                                        )
                                        // The rename and delete activities receive the same
                                        // converted, Parcels-wrapped model under the same extra
                                        // key.
                                        intent.putExtra(
                                            "de.pelreza.key.extra.DEPOT",
                                            Parcels.wrap(convertToWrapperModel(watchlist)),
                                        )
                                        // Launched through the shared launcher, so a successful
                                        // rename reports back via onWatchlistInfoChanged.
                                        activityResultLauncher.launch(intent)
                                    }

                                    PublicWatchlistMenuItem.WATCHLIST_DELETE -> {
                                        val intent = Intent(
                                            context,
                                            WatchlistDeleteActivity::class.java,
                                        )
                                        intent.putExtra(
                                            "de.pelreza.key.extra.DEPOT",
                                            Parcels.wrap(convertToWrapperModel(watchlist)),
                                        )
                                        // A confirmed delete likewise returns RESULT_OK and makes
                                        // the caller reload the watchlists.
                                        activityResultLauncher.launch(intent)
                                    }
                                }
                            },
                            onClick = { onWatchlistClicked(watchlist) },
                        )
                    }
                }
            }
        }
    } else {
        WatchlistEmptyScreen(messageRes = R.string.clone_watchlist_empty_message)
    }
}
