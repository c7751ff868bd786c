/*
 * Shows a depot's transactions as a filterable, sortable list with banner ads mixed in. The view
 * model loads transactions on first composition and whenever positionList changes. Each change to
 * state.transactions, to the type or instrument chips, or to the sort menu runs
 * applySortingAndFilters, which rebuilds filteredTransactions from the full list. That filtered
 * list feeds the ad list builder, and the LazyColumn renders its mixed transaction and banner
 * entries. The sort order is read and written through a shared-preference delegate, and the chosen
 * types live in a saveable set.
 */
package de.pelreza.compose.components.watchlist.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.R
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.NexusAdStateListItem
import de.pelreza.ads.nexus.compose.rememberNexusAdStateList
import de.pelreza.compose.components.FilterChip
import de.pelreza.compose.components.FilterChipState
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.ScrollableChipsRow
import de.pelreza.compose.components.TextDropDownMenu
import de.pelreza.compose.components.rememberFilterChipState
import de.pelreza.compose.components.shared.MultipleValuesFilterChip
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.models.extractTransactionTypeToLocalizedNameFromTransactionList

@Composable
fun WatchlistTransactionsScreen(
    model: WatchlistTransactionsViewModel = viewModel(),
    idDepot: String,
    filterId: String?,
    positionList: List<WebapiModel>
) {
    val context = LocalContext.current

    val state by model.state.collectAsState()

    // Reloads for the same idDepot and filterId, both from the effect below and as the retry
    // action of NetworkDataStateBox.
    val onReload = {
        model.reloadData(idDepot, filterId)
    }
    // The instrument chip starts labelled "all securities"; its chosen values arrive through
    // onChipFilterByInstrumentSelected.
    val filterByInstrumentChipState = rememberFilterChipState(
        value = FilterChipState.Value(
            name = stringResource(R.string.all_securities)
        )
    )
    // The only list the rendered rows derive from; it is written only by applySortingAndFilters,
    // never directly from state.
    val filteredTransactions = remember { mutableStateOf(emptyList<PortfolioTransactionModel>()) }
    val selectedInstrumentId = remember { mutableStateOf<String?>(null) }
    // A plain set, so adding or removing ids does not recompose by itself; each change is followed
    // by applySortingAndFilters, which writes the observed filteredTransactions.
    val selectedFilters = rememberSaveable { mutableSetOf<String>() }

    // Uses the prefs key R.string.prefs_key_portfolio_transaction_sorting and falls back to
    // LATEST_TRANSACTION_FIRST when nothing is stored.
    var selectedOrder by SharedPreferenceDelegateEnum(
        R.string.prefs_key_portfolio_transaction_sorting,
        WatchlistTransactionsSorting.LATEST_TRANSACTION_FIRST,
        WatchlistTransactionsSorting::class.java,
        context
    )

    // Rebuilt on every composition from the loaded transactions: the key is the chip id matched
    // against idTypeTransaction, and the value is the chip label.
    val availableFilters: Map<String, String> =
        extractTransactionTypeToLocalizedNameFromTransactionList(
            context,
            state.transactions
        ).toMap()

    // Sorts by the selected order, then keeps only the selected transaction types and instrument
    val applySortingAndFilters = { ->
        val sorted = when (selectedOrder) {
            WatchlistTransactionsSorting.LATEST_TRANSACTION_FIRST -> {
                state.transactions.sortedWith(DateDescendingComparator())
            }
            WatchlistTransactionsSorting.ALPHABETICALLY_A_Z -> {
                state.transactions.sortedWith(NameAscendingComparator())
            }
            WatchlistTransactionsSorting.ALPHABETICALLY_Z_A -> {
                state.transactions.sortedWith(NameDescendingComparator())
            }
        }

        val ft = if (selectedFilters.isNotEmpty()) {
            // An empty selection means no type filter. With types {A, B} selected, only
            // transactions whose idTypeTransaction is A or B remain.
            sorted.filter {
                selectedFilters.contains(it.idTypeTransaction)
            }
        } else sorted

        val fi = if (selectedInstrumentId.value != null) {
            // Instrument chip ids are idNotation values, so at most one instrument is kept at a
            // time.
            ft.filter { it.idNotation == selectedInstrumentId.value }
        } else ft

        filteredTransactions.value = fi
    }

    // Type chips combine: each toggle adds or removes one id, then the whole pipeline reruns from
    // state.transactions.
    val onChipFilterSelected = { value: FilterChipState.Value, selected: Boolean ->
        if (selected) selectedFilters.add(value.id) else selectedFilters.remove(value.id)
        applySortingAndFilters()
    }

    // Deselecting sets the id back to null, which turns the instrument filter off entirely.
    val onChipFilterByInstrumentSelected = { value: FilterChipState.Value, selected: Boolean ->
        selectedInstrumentId.value = if (selected) value.id else null
        applySortingAndFilters()
    }

    // Runs on first composition and again whenever positionList is no longer equal to the previous
    // one.
    LaunchedEffect(key1 = positionList) { onReload() }
    // Re-applies the current order and selections to newly loaded data, so the chips keep their
    // meaning across reloads.
    LaunchedEffect(key1 = state.transactions, block = { applySortingAndFilters() })

    // Built from the filtered list and the remote config for BANNER_WATCHLIST_DETAIL, so its
    // entries interleave transaction items with banner slots.
    val dynamicAdCacheMap = rememberNexusAdStateList(
        showingLogic = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
            remoteConfig = RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_WATCHLIST_DETAIL),
            list = filteredTransactions.value
        ),
        adUnit = AdUnit.BANNER_WATCHLIST_DETAIL
    )

    NetworkDataStateBox(
        dataState = state.dataState,
        onReload = onReload
    ) {
        LazyColumn(
            modifier = Modifier
                .background(if (isSystemInDarkTheme()) darkModeBackground else grey10)
                .padding(start = dist1x, top = dist05x, end = dist1x)
                .fillMaxSize()
        ) {
            // The chips and the sort menu sit in the first lazy item, so they scroll away with the
            // list.
            item {
                ScrollableChipsRow {
                    MultipleValuesFilterChip(
                        valuesToSelect = state.transactions.distinctBy { it.idNotation }.map {
                            FilterChipState.Value(
                                name = it.nameInstrument,
                                id = it.idNotation
                            )
                        },
                        state = filterByInstrumentChipState,
                        onValueSelected = onChipFilterByInstrumentSelected
                    )
                    // startSelected reads the saveable set, so a chip shows as selected when its
                    // key is already chosen.
                    availableFilters.forEach { (key, value) ->
                        FilterChip(
                            state = rememberFilterChipState(
                                value = FilterChipState.Value(id = key, name = value),
                                startSelected = selectedFilters.contains(key)
                            ),
                            onSelectedChange = onChipFilterSelected
                        )
                    }
                }
                // initialIndex points at the stored order, and picking an item stores the new
                // order before re-sorting.
                TextDropDownMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    items = WatchlistTransactionsSorting.entries.toList(),
                    textForItem = { stringResource(it.resourceId) },
                    onItemSelected = {
                        selectedOrder = it
                        applySortingAndFilters()
                    },
                    initialIndex = WatchlistTransactionsSorting.entries.indexOf(
                        selectedOrder
                    )
                )
                SpacerSM()
            }

            // Each entry is either a transaction, cast back to PortfolioTransactionModel for
            // TransactionCard, or a banner slot.
            items(dynamicAdCacheMap.size) { index ->
                when (val cacheMapItem = dynamicAdCacheMap[index]) {
                    is NexusAdStateListItem.Item<*> -> TransactionCard(transaction = cacheMapItem.item as PortfolioTransactionModel)
                    is NexusAdStateListItem.Banner -> {
                        // A banner whose state has no type yet draws nothing, so the slot takes no
                        // space.
                        cacheMapItem.nexusAdState.type?.let {
                            NexusAdComposable(
                                nexusAdStateType = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = dist1x)
                            )
                        }
                    }
                }
            }
        }
    }
}
