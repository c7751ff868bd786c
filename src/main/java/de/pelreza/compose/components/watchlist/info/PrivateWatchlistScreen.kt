/*
 * Shows the user's private watchlists as a scrollable list with a sorting dropdown and banner ads
 * placed between the entries, or an empty-state screen when there are none. The incoming list is
 * sorted into a remembered state. That state feeds the ad-placement logic, which builds the mixed
 * list of banners and watchlist items that the column renders. Rename and delete each start their
 * own activity through one shared result launcher. A RESULT_OK result calls
 * onWatchlistInfoChanged, so the caller can supply a new list, which is then sorted again.
 */
package de.pelreza.compose.components.watchlist.info

import android.app.Activity.RESULT_OK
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
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.NexusAdStateListItem
import de.pelreza.ads.nexus.compose.rememberNexusAdStateList
import de.pelreza.activity.watchlist.WatchlistDeleteActivity
import de.pelreza.activity.watchlist.WatchlistRenameActivity
import de.pelreza.compose.components.TextDropDownMenu
import de.pelreza.compose.components.watchlist.WatchlistEmptyScreen
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel
import de.pelreza.utils.SharedPreferenceDelegateEnum

import org.parceler.Parcels

@Composable
fun PrivateWatchlistScreen(
    list: List<WatchlistInfoModel>?,
    onWatchlistInfoChanged: () -> Unit,
    onWatchlistClicked: (WatchlistInfoModel) -> Unit,
) {
    val context = LocalContext.current
    // Only RESULT_OK triggers the callback; any other result code is ignored, so nothing is
    // reloaded when the opened activity ends without success.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            RESULT_OK -> {
                onWatchlistInfoChanged()
            }
        }
    }
    // A property delegate rather than Compose state, with STANDARD as the given default. The
    // dropdown handler assigns it and then recomputes state.value itself to update what is shown.
    var selectedSorting by SharedPreferenceDelegateEnum(
        prefKeyStringRes = R.string.prefs_key_watchlist_info_sorting,
        defaultValue = WatchlistInfoSorting.STANDARD,
        cls = WatchlistInfoSorting::class.java,
        context = context,
    )

    // Reads selectedSorting at call time and returns a new list, with null giving an empty list.
    // For names "b", "A", "c", STANDARD keeps that order, A_Z gives "A", "b", "c" (natural String
    // order puts uppercase first), and Z_A gives "c", "b", "A".
    fun applySortingAndFilters() =  when (selectedSorting) {
            WatchlistInfoSorting.STANDARD -> list ?: emptyList()
            WatchlistInfoSorting.ALPHABETICALLY_A_Z -> list?.sortedBy { it.name } ?: emptyList()
            WatchlistInfoSorting.ALPHABETICALLY_Z_A -> list?.sortedByDescending { it.name } ?: emptyList()
        }

    // Starts empty and is remembered across recompositions, so the first frame of a non-empty list
    // shows only the header until the effect below fills it.
    val state = remember { mutableStateOf(listOf<WatchlistInfoModel>()) }
    // Null and empty lists both end here. The launcher and state above are still remembered on
    // this path.
    if (list.isNullOrEmpty()) {
        WatchlistEmptyScreen(
            titleRes = R.string.depot_txt_no_watchlist_title,
            messageRes = R.string.depot_txt_no_watchlist_text
        )
        return
    }
    // Keyed on list, so each newly supplied list is sorted again with the current selection. The
    // sorting runs after composition rather than during it.
    LaunchedEffect(list) {
        state.value = applySortingAndFilters()
    }
    // Built from state.value, so ad placement follows the sorted order.
    val adState = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
        remoteConfig = RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_WATCHLIST_LIST),
        list = state.value
    )
    val adList = rememberNexusAdStateList(
        showingLogic = adState,
        adUnit = AdUnit.BANNER_WATCHLIST_LIST
    )
    LazyColumn(
        modifier = Modifier
            .background(if (isSystemInDarkTheme()) darkModeBackground else grey10)
            .padding(start = dist1x, top = dist05x, end = dist1x)
            .fillMaxSize()
    ) {
        item {
            SpacerXS()
            // The starting index is the current sorting's position in entries, and each selection
            // sorts the list again immediately.
            TextDropDownMenu(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.End),
                items = WatchlistInfoSorting.entries.toList(),
                textForItem = { stringResource(id = it.resourceId) },
                initialIndex = WatchlistInfoSorting.entries.indexOf(selectedSorting),
                onItemSelected = {
                    selectedSorting = it
                    state.value = applySortingAndFilters()
                }
            )
            SpacerSM()
        }
        // Keys are positions, so after re-sorting, Compose matches rows by index rather than by
        // watchlist.
        itemsIndexed(
            adList,
            key = { index, _ -> index }
        ) { _, item ->
            when (item) {
                is NexusAdStateListItem.Banner -> {
                    // A banner whose type is null renders nothing.
                    item.nexusAdState.type?.let { type ->
                        NexusAdComposable(
                            nexusAdStateType = type,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dist1x)
                        )
                    }
                }

                is NexusAdStateListItem.Item<*> -> {
                    val watchlist = (item.item as WatchlistInfoModel)
                    // Passes the watchlist, converted and wrapped with Parceler, under the same
                    // extra key that delete uses, and starts the activity through the shared
                    // launcher.
                    fun renameWatchlist() {
                        Intent(context, WatchlistRenameActivity::class.java).also {
                            it.putExtra(
                                "de.pelreza.key.extra.DEPOT",
                                Parcels.wrap(convertToWrapperModel(watchlist))
                            )
                            launcher.launch(it)
                        }
                    }
                    fun deleteWatchlist() {
                        Intent(context, WatchlistDeleteActivity::class.java).also {
                            it.putExtra(
                                "de.pelreza.key.extra.DEPOT",
                                Parcels.wrap(convertToWrapperModel(watchlist))
                            )
                            launcher.launch(it)
                        }
                    }
                    // Each menu entry maps to one of the two launchers above, while a plain click
                    // is forwarded unchanged to onWatchlistClicked.
                    PrivateWatchlistCard(
                        watchlist = watchlist,
                        onMenuItemSelected = {
                            when (it) {
                                PrivateWatchlistMenuItem.WATCHLIST_RENAME -> renameWatchlist()
                                PrivateWatchlistMenuItem.WATCHLIST_DELETE -> deleteWatchlist()
                            }
                        },
                        onClick = { onWatchlistClicked(watchlist); }
                    )
                }
            }
        }
    }
}
