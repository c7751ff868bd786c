/*
 * Shows a filter chip that opens a filter screen listing the given values while unselected, and
 * clears itself when tapped while selected. The screen's result is matched back to a value by
 * name, written into the shared FilterChipState and reported with true. Clearing reports the reset
 * value with false.
 */
package de.pelreza.compose.components.shared

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import de.pelreza.R
import de.pelreza.compose.components.FilterChip
import de.pelreza.compose.components.FilterChipState
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.utils.IntentUtils

import org.parceler.Parcels

/**
 * A custom filter chip that handles its own activities and setting state.
 */
@Composable
fun MultipleValuesFilterChip(
    @StringRes title: Int = R.string.dialog_title_choose,
    state: FilterChipState,
    valuesToSelect: List<FilterChipState.Value>,
    onValueSelected: (FilterChipState.Value, onOff: Boolean) -> Unit
) {
    val context = LocalContext.current
    // The result is ignored unless it is RESULT_OK.
    val result = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Matches by display name against the returned extra; if the extra is missing or names
            // no listed value, the state stays as it was and no callback runs.
            val valueSelected = valuesToSelect.find { element ->
                element.name == it.data?.getStringExtra(
                    "de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM"
                )
            } ?: return@rememberLauncherForActivityResult
            state.value = valueSelected
            state.selected = true
            onValueSelected(valueSelected, true)
        }
    }

    // The current value's name is sent as the all-items label, and each value is sent as a name/id
    // pair wrapped with Parceler.
    val openFilter = {
        val items = valuesToSelect.map { FilterFragment.FilterItem(it.name, it.id) }
        val intent = IntentUtils.create(context, R.string.intent_uri_path_filter)
        intent.putExtra("KEY_EXTRA_ALL_ITEMS_LABEL", state.value.name)
        intent.putExtra(
            "de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS",
            Parcels.wrap(items)
        )
        intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_SEARCH_BAR_PLACEHOLDER", context.getString(title))

        result.launch(intent)
    }
    FilterChip(
        state = state,
        true,
        onClick = {
            if (state.selected) {
                state.selected = false
                state.resetToUnselectedValue()
                // Runs after the reset, so the callback receives the unselected value rather than
                // the one just cleared.
                onValueSelected(state.value, false)
            } else {
                openFilter()
            }
        })
}
