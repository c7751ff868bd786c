/*
 * Renders the header item of a lazy watchlist-position list: a scrollable row of filter chips, a
 * details switch and a sort-order dropdown. All state comes in through constructor parameters.
 * Chip changes go straight to onChipFilterSelected. The switch and the dropdown first write their
 * new value into delegate-backed or mutable state and then call applySortingAndFilters, so that
 * callback sees the updated value.
 */
package de.pelreza.compose.components.watchlist.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.compose.components.FilterChip
import de.pelreza.compose.components.FilterChipState
import de.pelreza.compose.components.ScrollableChipsRow
import de.pelreza.compose.components.TextDropDownMenu
import de.pelreza.compose.components.rememberFilterChipState
import de.pelreza.compose.components.watchlist.WatchlistScreenType
import de.pelreza.compose.theme.TextXS
import de.pelreza.enums.DepotPositionType
import de.pelreza.fragment.watchlist.WatchlistPositionFragment
import de.pelreza.utils.SharedPreferenceDelegate
import de.pelreza.utils.SharedPreferenceDelegateEnum

internal class WatchlistPositionScreenItem(
    private val positionListTypes: Map<String, String>?,
    private val selectedFilters: Set<String>,
    private val onChipFilterSelected: (selected: FilterChipState.Value, isSelected: Boolean) -> Unit,
    private val showCommentFilter: MutableState<Boolean>,
    private val selectedOrder: SharedPreferenceDelegateEnum<WatchlistPositionFragment.PositionOrder>,
    private val applySortingAndFilters: () -> Unit,
    private val watchlistScreenType: WatchlistScreenType,
    private val detailsEnabled: SharedPreferenceDelegate<Boolean?>,
    private val detailsSwitchEnabled: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // These are delegated locals, so assigning them calls the preference delegates' setters
        // rather than changing a plain local.
        var selectedOrderValue by selectedOrder
        var detailsEnabledValue by detailsEnabled
        with(scope) {

            ScrollableChipsRow {
                // Chips appear only when there are at least two to choose from. Two position types
                // without the comment filter give 2 > 1, so both chips show. One type without the
                // comment filter gives 1, so no chips show. A null map counts as zero.
                if (((positionListTypes?.size ?: 0) + (if (showCommentFilter.value) 1 else 0)) > 1) {
                    positionListTypes?.forEach { type ->
                        FilterChip(
                            state = rememberFilterChipState(
                                value = FilterChipState.Value(
                                    name = type.value,
                                    id = type.key,
                                ),
                                startSelected = selectedFilters.contains(type.key),
                            ),
                            onSelectedChange = onChipFilterSelected,
                        )
                    }

                    // The comment chip uses DepotPositionType.COMMENT.value as its id, so it is
                    // toggled through the same selectedFilters set and callback as the type chips.
                    if (showCommentFilter.value) {
                        FilterChip(
                            state = rememberFilterChipState(
                                value = FilterChipState.Value(
                                    name = stringResource(id = R.string.comments),
                                    id = DepotPositionType.COMMENT.value,
                                ),
                                startSelected = selectedFilters.contains(
                                    DepotPositionType.COMMENT.value,
                                ),
                            ),
                            onSelectedChange = onChipFilterSelected,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(
                        checked = detailsSwitchEnabled.value,
                        onCheckedChange = { isChecked ->
                            if (watchlistScreenType !is WatchlistScreenType.ToCloneByExpert) {
                                detailsEnabledValue = isChecked
                            }
                            detailsSwitchEnabled.value = isChecked
                            applySortingAndFilters()
                        },
                    )

                    Text(
                        text = stringResource(R.string.show_details),
                        style = TextXS,
                    )
                }

                TextDropDownMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    items = WatchlistPositionFragment.PositionOrder.entries.toList(),
                    textForItem = { stringResource(id = it.resourceId) },
                    initialIndex = WatchlistPositionFragment.PositionOrder.entries.indexOf(selectedOrderValue),
                ) {
                    // The new order is stored first, so applySortingAndFilters reads it when
                    // re-sorting.
                    selectedOrderValue = it
                    applySortingAndFilters()
                }
            }
        }
    }
}
