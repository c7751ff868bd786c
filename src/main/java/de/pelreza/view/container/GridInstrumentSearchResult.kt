/*
 * Builds a search-result row and fills it per entry with the entry's icon resource, instrument
 * name and ISIN, passing R.string.string_empty for each text. The nested container holds the entry
 * and the selection callback until it is bound, then forwards both to the view's bind, so a tap
 * reports the same entry the row shows.
 */
package de.pelreza.view.container

import android.content.Context
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewContainerGridSearchInstrumentResultBinding
import de.pelreza.model.GridSearchResultEntry
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

/**
 * Result row of the grid's instrument search: icon, name and ISIN; a tap hands the entry on.
 */
class GridInstrumentSearchResult(context: Context) : ContainerView(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes this container's child as soon as
     * the view is constructed.
     */
    private val binding = ViewContainerGridSearchInstrumentResultBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(entry: GridSearchResultEntry, onSelected: (GridSearchResultEntry) -> Unit) {
        binding.instrument.icon.setImageResource(entry.iconResId)
        TextViewUtils.setText(binding.instrument.name, entry.instrument.name, R.string.string_empty)
        TextViewUtils.setText(binding.instrument.isin, entry.instrument.isin, R.string.string_empty)
        // The lambda captures the entry of this bind call.
        ViewUtils.makeClickable(binding.root) { onSelected(entry) }
    }

    class GridSearchResultContainer(
        private val entry: GridSearchResultEntry,
        private val onSelected: (GridSearchResultEntry) -> Unit
    ) : Container<GridInstrumentSearchResult>(ContainerType.GRID_INSTRUMENT_SEARCH_RESULT) {

        override fun bind() {
            // While no view is attached the safe call skips binding.
            view?.bind(entry, onSelected)
        }
    }
}
