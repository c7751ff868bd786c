/*
 * Shows one filter search result as a selectable row with a name, an optional WKN line and a radio
 * button. The cocoon holds a FilterItemData and, when the container framework calls bind, passes
 * it to handle on its attached view, if there is one. handle rebinds the row's visibility, texts,
 * check state, background and listeners from that data, so a reused view shows the latest item. A
 * tap on the row and checking the radio button both report the item's internalId to the data's
 * listener.
 */
package de.pelreza.view.list.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewItemFilterBinding
import de.pelreza.model.filter.FilterItemData
import de.pelreza.utils.TextViewUtils

class FilterSearchResultListItem(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    /**
     * Inflated with attachToParent false and then added in init, so the layout root sits inside
     * this view.
     */
    private val binding = ViewItemFilterBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun handle(data: FilterItemData?) {
        // The entry is recognised by comparing its name with a localized string, so the match
        // follows the current locale's text. With null data the row is made visible, but nothing
        // inside the let block below is rebound.
        if (data?.name == context.getString(R.string.select_news_no_all_items)) {
            // The "all items" entry is not shown as a search result
            binding.root.visibility = GONE
        } else {
            binding.root.visibility = VISIBLE
        }
        data?.let {
            TextViewUtils.setText(binding.name, data.name, R.string.string_empty)

            // Example: wkn "123456" shows the line "WKN 123456". A null or blank wkn hides the
            // line.
            if (!data.wkn.isNullOrBlank()) {
                binding.isin.text = "WKN ${data.wkn}"
                binding.isin.visibility = VISIBLE
            } else {
                binding.isin.visibility = GONE
            }

            // The old listener is removed before isChecked is set. Otherwise restoring the state
            // on a recycled row would fire the previous item's listener and report a selection the
            // user never made.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = data.selected
            // Unselected rows are set to transparent explicitly, so a recycled row drops an
            // earlier highlight.
            binding.container.setBackgroundColor(
                if (data.selected) MaterialColors.getColor(this, android.R.attr.colorFocusedHighlight)
                else ContextCompat.getColor(context, android.R.color.transparent)
            )
            // Only a change to checked reports a selection. Unchecking does nothing.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    data.onSearchResultSelectedListener.onSearchResultSelected(data.internalId)
                }
            }
            setOnClickListener {
                data.onSearchResultSelectedListener.onSearchResultSelected(data.internalId)
            }
        }
    }

    class FilterSearchResultListItemCocoon(val data: FilterItemData) :
        Container<FilterSearchResultListItem>(ContainerType.FILTER_SEARCH_RESULT_ITEM) {

        override fun bind() {
            view?.handle(data)
        }
    }
}
