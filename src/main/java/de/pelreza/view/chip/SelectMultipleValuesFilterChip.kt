/*
 * A filter chip with two states: AllItems shows allValuesLabel with a grey down arrow, and
 * Selected shows the chosen value with the original close icon. Tapping the chip or its close icon
 * while in AllItems starts the filter activity for a result on the hosting fragment, and in
 * Selected the close icon resets the chip to AllItems. Every state assignment, including the one
 * made during construction, restyles the chip and then reports the new state to onStateChanged.
 */
package de.pelreza.view.chip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

import de.pelreza.R
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.utils.IntentUtils

import org.parceler.Parcels

/**
 * ViewGroup (Chip) which implements filter behaviour.
 * On click, or on close while no value is selected, an activity is opened with the list of values.
 * The selected value is presented in the chip.
 */
@SuppressLint("ViewConstructor")
class SelectMultipleValuesFilterChip(
    private val fragment: Fragment,
    private val toolbarTitle: String,
    private val allValuesLabel: String,
    private val values: List<FilterFragment.FilterItem>,
    private val intentRequestCode: Int,
    defaultState: State = State.AllItems,
    private val onStateChanged: (state: State) -> Unit
) : Chip(
    fragment.requireContext()
) {

    sealed class State {
        object AllItems : State()
        class Selected(val selectedValue: String) : State()
    }

    /**
     * Holds the close icon of the chip drawable that exists before init replaces it, so Selected
     * can restore it after AllItems has set the arrow.
     */
    private var defaultCloseIconDrawable: Drawable? = null

    var state: State = State.AllItems
        set(value) {
            when (value) {
                State.AllItems -> {
                    text = allValuesLabel
                    setCloseIconResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                    closeIconTint = ContextCompat.getColorStateList(context, R.color.grey_40)
                    isChecked = false
                    isCheckable = false
                    isClickable = true
                }
                is State.Selected -> {
                    value.selectedValue.let {
                        // A 35-character value shows as its first 30 characters plus an ellipsis,
                        // and a value of 30 or fewer characters is shown unchanged.
                        text = if (value.selectedValue.length > 30) {
                            it.take(30) + "\u2026"
                        } else {
                            it
                        }
                    }
                    this@SelectMultipleValuesFilterChip.closeIcon =
                        this@SelectMultipleValuesFilterChip.defaultCloseIconDrawable
                    this@SelectMultipleValuesFilterChip.closeIconTint =
                        ContextCompat.getColorStateList(context, R.color.white)
                    isCheckable = true
                    isChecked = true
                    // Body clicks are disabled while a value is selected, so tapping the chip
                    // cannot reopen the list.
                    isClickable = false
                }
            }
            // The field is written after the views change but before the callback, so
            // onStateChanged already sees the updated state.
            field = value
            onStateChanged.invoke(value)
        }

    init {
        // Must run before setChipDrawable, which swaps in the FilterChip drawable along with its
        // close icon.
        defaultCloseIconDrawable = closeIcon

        setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.FilterChip))
        setTextAppearance(R.style.FilterChipTextAppearance)
        isCloseIconVisible = true
        this@SelectMultipleValuesFilterChip.setOnClickListener { onClick() }
        this@SelectMultipleValuesFilterChip.setOnCloseIconClickListener {
            if (state == State.AllItems) {
                onClick()
            } else {
                state = State.AllItems
            }
        }

        // The initializer set the field without going through the setter, so this assignment
        // applies the styling and fires onStateChanged from inside the constructor.
        state = defaultState
    }

    private fun onClick() {
        when (state) {
            is State.AllItems -> {
                val intent = IntentUtils.create(context, R.string.intent_uri_path_filter)
                intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS", Parcels.wrap(values))
                intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_SEARCH_BAR_PLACEHOLDER", toolbarTitle)
                intent.putExtra("KEY_EXTRA_ALL_ITEMS_LABEL", allValuesLabel)
                // The chosen result arrives in the fragment's onActivityResult under
                // intentRequestCode.
                fragment.startActivityForResult(intent, intentRequestCode)
            }
            is State.Selected -> Unit
        }
    }
}
