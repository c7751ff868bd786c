/*
 * Builds an analytics screen with a search field, a tracking-type filter menu and a clear button
 * above a scrolling list of journal entries. GeekAnalyticsScreen reads the search text, the
 * selected types and the journal list as state from GeekAnalyticsViewModel, so each new value the
 * model emits redraws the screen. User input goes back through the model: typed text goes to
 * onSearchTextChanged, and the filter menu reports the whole selected set to
 * onTrackingTypeSelectionChanged. FilterDropdown works with any option type. It keeps its own open
 * flag and one checked flag per option, and it changes the set it is given.
 */
package de.pelreza.compose.components.geek.analytics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.R
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.blueDark
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey40
import de.pelreza.utils.Journal

@Composable
fun GeekAnalyticsScreen() {
    val context = LocalContext.current
    // viewModel returns the instance scoped to the hosting ViewModelStoreOwner, so the model and
    // its state outlive recompositions and configuration changes.
    val model = viewModel<GeekAnalyticsViewModel>()
    // collectAsState subscribes to each model flow, and every emission triggers recomposition of
    // this function.
    val searchText by model.searchText.collectAsState()
    val selectedTrackingTypes by model.selectedTrackingTypes.collectAsState()
    val analyticsJournals by model.analyticsJournals.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
            ) {
            TextField(
                value = searchText,
                onValueChange = model::onSearchTextChanged,
                modifier = Modifier
                    .width(250.dp),
                placeholder = { Text(text = context.getString(R.string.geek_tools_search_hint)) },
                trailingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White,
                    focusedIndicatorColor = blueRegular,
                    unfocusedIndicatorColor = grey40
                )
            )
            // This spacer and the one after the dropdown have equal weight, so they split the
            // leftover row width evenly and the filter icon sits midway between the search field
            // and the clear icon.
            Spacer(modifier = Modifier
                .weight(1f, true)
            )

            // toMutableSet makes a new copy on each recomposition, so the add and remove calls in
            // FilterDropdown change only this copy, and the model sees a change only through
            // onFilterChange.
            FilterDropdown(
                filterOptions = model.allTrackingTypes.toList(),
                selectedFilters = selectedTrackingTypes.toMutableSet(),
                onFilterChange = { model.onTrackingTypeSelectionChanged(it) },
                textForOption = { context.getString(it.labelResId) }
            )

            Spacer(modifier = Modifier
                .weight(1f, true)
            )

            // Tapping calls Journal.clearTrackingEvents directly instead of going through the
            // model.
            Image(
                painter = painterResource(id = R.drawable.ic_clear_all_white_24dp),
                contentDescription = context.getString(R.string.menu_delete),
                modifier = Modifier
                    .clickable { Journal.clearTrackingEvents() }
                    .padding(start = dist1x, top = dist15x, end = dist1x, bottom = dist1x),
                colorFilter = ColorFilter.tint(blueDark)
            )

        }
        SpacerXS()

        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Items are produced by count and index with no keys, so each entry is identified only
            // by its position in the list.
            items(analyticsJournals.size) { index ->
                AnalyticsCardItem(analyticsJournalEntry = analyticsJournals[index])
            }
        }
    }
}
    
@Composable
fun <T> FilterDropdown(
    filterOptions: List<T>,
    selectedFilters: MutableSet<T>,
    onFilterChange: (Set<T>) -> Unit,
    textForOption: (T) -> String = { it.toString() }
) {
    Box(modifier = Modifier.wrapContentSize()) {
        // The remembered flag survives recomposition but resets to closed when FilterDropdown
        // leaves composition.
        var expanded by remember { mutableStateOf(false) }
        Image(painter = painterResource(id = R.drawable.ic_baseline_filter_list_24),
            contentDescription = "",
            modifier = Modifier
                .clickable { expanded = true }
                .padding(start = dist1x, top = dist15x, end = dist1x, bottom = dist1x),
            colorFilter = ColorFilter.tint(blueDark)
        )
        // Only onDismissRequest closes the menu, on an outside tap or back press, so several
        // options can be toggled in one opening.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isSystemInDarkTheme()) Color.DarkGray else Color.White)
        ) {
            filterOptions.forEach { option ->
                val checkedState = remember { mutableStateOf(selectedFilters.contains(option)) }
                // Tapping the row flips the flag, adds or removes the option and reports the whole
                // set. For example, with options A, B and C and selection {A}, tapping B reports
                // {A, B}, and tapping A after that reports {B}.
                DropdownMenuItem(
                    onClick = {
                        checkedState.value = !checkedState.value
                        if (checkedState.value) {
                            selectedFilters.add(option)
                        } else {
                            selectedFilters.remove(option)
                        }
                        onFilterChange(selectedFilters)
                    }
                ) {
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike the row click, onCheckedChange is given the new value and assigns
                        // it rather than flipping the flag, but it then updates and reports the
                        // set the same way.
                        Checkbox(
                            checked = checkedState.value,
                            onCheckedChange = {
                                checkedState.value = it
                                if (it) {
                                    selectedFilters.add(option)
                                } else {
                                    selectedFilters.remove(option)
                                }
                                onFilterChange(selectedFilters)
                            },
                            modifier = Modifier
                                .padding(8.dp)
                        )
                        // textForOption defaults to toString, and the screen passes a lookup of
                        // each option's labelResId string.
                        Text(
                            text = textForOption(option),
                            modifier = Modifier
                                .padding(start = 8.dp)
                        )
                    }
                }

            }
        }
    }

}
