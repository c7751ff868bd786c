/*
 * Shows a list of containers in a RecyclerView and narrows it with a text filter. The base
 * adapter's items remain the full list, while every count, view type and bind call reads
 * filteredItems, which starts out as that same list. The filter's performFiltering step picks the
 * matching search results. Its publishResults step then swaps filteredItems and refreshes the
 * whole list.
 */
package de.pelreza.adapter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.view.list.search.FilterSearchResultListItem

class FilterContainerAdapter(context: Context) : ContainerAdapter(context, arrayListOf(), false),
    Filterable {

    private var filteredItems: ArrayList<Container<out ContainerView>> = items

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return filteredItems[position].type.ordinal
    }

    override fun getItemId(position: Int): Long {
        return filteredItems[position].type.ordinal.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        filteredItems[position].bindToAdapter(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The holder's position can be NO_POSITION (-1), or it can lie past the end once
        // filteredItems has been swapped for a shorter list. So unbind is only called when the
        // position indexes a current entry.
        if (holder.adapterPosition >= 0 && holder.adapterPosition < filteredItems.size)
            filteredItems[holder.adapterPosition].unbind()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null or blank query restores the full list.
                if (charSequence == null || charSequence.isBlank()) {
                    results.values = items
                    results.count = items.size
                } else {
                    // Only FilterSearchResultListItemCocoon entries can match, so every other
                    // container is dropped for a non-blank query.
                    val filtered = items.filterIsInstance<FilterSearchResultListItem.FilterSearchResultListItemCocoon>()
                        .filter {
                            val name = it.data.name
                            // This is a case-insensitive substring test: the query "AB" matches
                            // the name "Alphabet". A null or blank name never matches.
                            val nameMatch = if (name == null || name.isBlank()) false else name.contains(charSequence, true)

                            val wkn = it.data.wkn
                            val wknMatch = if (wkn == null || wkn.isBlank()) false else wkn.contains(charSequence, true)

                            // An entry is kept when either its name or its wkn matches.
                            nameMatch || wknMatch
                        }
                    results.values = filtered
                    results.count = filtered.size
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                // Runs after performFiltering and replaces the list that getItemCount and
                // onBindViewHolder read.
                filteredItems = results.values as ArrayList<Container<out ContainerView>>
                notifyDataSetChanged()
            }
        }
    }
}
