package de.pelreza.compose.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

open class FilterChipState(
    value: Value,
    private val unselectedValue: Value,
    val startSelected: Boolean
) {
    /**
     * A plain property, so only selected is observed by Compose.
     */
    var value = value

    var selected by mutableStateOf(startSelected)

    /**
     * Only value changes; selected keeps its current state.
     */
    fun resetToUnselectedValue() {
        value = unselectedValue
    }

    /**
     * Two values are equal only if both name and id match; id defaults to the name.
     */
    data class Value(
        val name: String,
        val id: String = name
    )
}
