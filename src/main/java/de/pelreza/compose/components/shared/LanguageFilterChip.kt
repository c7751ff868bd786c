/*
 * Builds the language filter chip. Its starting state comes from the stored default news language.
 * Each choice made through the multi-value chip is saved as the new default before the caller is
 * told.
 */
package de.pelreza.compose.components.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.pelreza.R
import de.pelreza.compose.components.FilterChipState
import de.pelreza.compose.components.rememberFilterChipState
import de.pelreza.resources.Configuration

@Composable
fun rememberLanguageFilterChipState(): FilterChipState {
    val default = Configuration.getDefaultNewsLanguage()
    // The chip starts selected only when a stored default exists and is not "ALL"; with no stored
    // default it starts unselected, showing the all-items label with value "ALL".
    val selected = default != null && default.lang != "ALL"
    val value = default?.lang ?: "ALL"
    val name = default?.label ?: stringResource(R.string.select_news_language_all_items)
    return rememberFilterChipState(
        value = FilterChipState.Value(name, value),
        unselectedValue = FilterChipState.Value(stringResource(R.string.select_news_language_all_items), "ALL"),
        startSelected = selected
    )
}

@Composable
fun LanguageFilterChip(
    state: FilterChipState,
    onValueSelected: (FilterChipState.Value, onOff: Boolean) -> Unit
) {
    // Renders nothing when no allowed language list is available.
    val languages = Configuration.getAllowedNewsLanguages() ?: return
    val valuesToSelect = languages.map {
        FilterChipState.Value(
            it.label,
            it.lang
        )
    }
    // Saves the id for the "ALL" option and the label for any other language, then passes the
    // choice on.
    MultipleValuesFilterChip(
        state = state,
        valuesToSelect = valuesToSelect,
        onValueSelected = { value, selected ->
            Configuration.setDefaultNewsLanguage(
                if (value.id == "ALL") value.id else value.name
            )
            onValueSelected(value, selected)
        })
}
