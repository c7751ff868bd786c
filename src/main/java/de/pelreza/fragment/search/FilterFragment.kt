/*
 * Shows a searchable, single-choice list of the values given to create and returns the chosen name
 * to the calling activity. create stores a label and the value list in the arguments. After the
 * view exists, loadList sorts the values by name, wraps each one in a cocoon numbered 0, 1, 2… and
 * puts an "all items" entry with id -1 in front of them. While the host is a FilterActivity, typed
 * text is passed to the adapter's filter. A selection either goes back (-1) or sets RESULT_OK with
 * the item's name and finishes the activity.
 */
package de.pelreza.fragment.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import de.pelreza.activity.filter.FilterActivity
import de.pelreza.adapter.FilterContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentFilterBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.portfolio.item.PortfolioTransactionFilterItem
import de.pelreza.model.Identifier
import de.pelreza.model.filter.FilterItemData
import de.pelreza.model.search.OnSearchResultSelectedListener
import de.pelreza.resources.Constants
import de.pelreza.view.list.search.FilterSearchResultListItem

import org.parceler.Parcels

import java.util.Locale

/**
 * Each list entry gets this fragment as its selection listener, so taps come back through
 * onSearchResultSelected.
 */
class FilterFragment : AbstractFragment(), Constants, FilterActivity.QueryTextListener, OnSearchResultSelectedListener {
    private var _binding: FragmentFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws through the !!.
     */
    private val binding: FragmentFilterBinding get() = _binding!!
    companion object {
        /**
         * Both are passed through the arguments Bundle so that they are still there when the
         * fragment is re-created.
         */
        fun create(allItemsLabel: String, fullList: List<Any>) = FilterFragment().apply {
            // These keys must match the ones read by the allItemsLabel and fullList getters.
            arguments = Bundle().apply {
                putString("de.pelreza.key.extra.KEY_EXTRA_ALL_ITEMS_LABEL", allItemsLabel)
                // Parceler wraps the list as a whole, so every element must be a type Parceler can
                // write.
                putParcelable("de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS", Parcels.wrap(List::class.java, fullList))
            }
        }
    }

    private lateinit var adapter: FilterContainerAdapter
    /**
     * Read from the arguments on each access; throws if the fragment was built without create.
     */
    private val allItemsLabel: String get() = requireArguments().getString("de.pelreza.key.extra.KEY_EXTRA_ALL_ITEMS_LABEL")!!
    private val fullList: List<Any> get() = Parcels.unwrap(requireArguments().getParcelable("de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS"))
    /**
     * One of the three element kinds whose name loadList can read;
     * FilterFragment$FilterItem$$Parcelable writes it to a Parcel and reads it back.
     */
    data class FilterItem(val name: String? = null,
                          val id: String? = null,
    )

    /**
     * setSelectedItem re-runs the adapter filter with this text after each selection.
     */
    private val query: String = ""
    private val list: MutableList<Container<out ContainerView>> = mutableListOf<Container<out ContainerView>>()
    /**
     * -1 stands for the "all items" entry, which is also the initial choice.
     */
    private var selectedItem = -1

    /**
     * Marks only the entry whose internalId equals value. The cast holds because loadList adds
     * nothing but cocoons.
     */
    private fun setSelectedItem(value: Int) {
        selectedItem = value
        for (container in list) {
            val cocoon = container as FilterSearchResultListItem.FilterSearchResultListItemCocoon
            cocoon.data.selected = cocoon.data.internalId == value
        }
        adapter.filter.filter(query)
    }

    /**
     * The adapter has to exist here, because onViewCreated then calls loadList, which hands items
     * to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFilterBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        adapter = FilterContainerAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers for query text only when the host is a FilterActivity; other hosts never send
        // text.
        if (context is FilterActivity) {
            context.setQueryTextListener(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters so the activity no longer calls this fragment after it is detached.
        if (requireActivity() is FilterActivity) {
            (requireActivity() as FilterActivity).setQueryTextListener(null)
        }
    }

    override fun onQueryTextChanged(newText: String) {
        adapter.filter.filter(newText)
    }

    /**
     * Selecting -1 navigates back without setting a result. Otherwise entry id n lives at list[n +
     * 1]. Example: values "apple" and "Banana" get ids 0 and 1, so list is [all, apple, Banana]
     * and id 1 returns "Banana".
     */
    override fun onSearchResultSelected(id: Int) {
        setSelectedItem(id)
        if (id == -1) {
            requireActivity().onBackPressed()
            return
        }
        // index 0 holds the "all items" entry, so item ids are shifted by one
        list[selectedItem + 1].let { container ->
            val cocoon = container as FilterSearchResultListItem.FilterSearchResultListItemCocoon
            // The result carries the display name, not the wkn stored as the entry's id.
            val selected = cocoon.data.name
            val intent = Intent()
            intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM", selected)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    /**
     * Selections by Identifier are ignored here.
     */
    override fun onSearchResultSelected(identifier: Identifier) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadList()
    }

    private fun loadList() {
        // With no values the list stays empty, so not even the "all items" entry is shown.
        if (fullList.isEmpty()) {
            return
        }
        // Names are compared in lowercase under the German locale. Unknown types and null names
        // count as null, which compareValues puts first. Example: [5, "b", "A"] sorts to 5, "A",
        // "b".
        val sorted = fullList.sortedWith(object : Comparator<Any> {
            override fun compare(o1: Any?, o2: Any?): Int {
                val o1Name: String? = when (o1) {
                    is String -> o1.lowercase(Locale.GERMAN)
                    is PortfolioTransactionFilterItem -> o1.name?.lowercase(Locale.GERMAN)
                    is FilterItem -> o1.name?.lowercase(Locale.GERMAN)
                    else -> null
                }
                val o2Name: String? = when (o2) {
                    is String -> o2.lowercase(Locale.GERMAN)
                    is PortfolioTransactionFilterItem -> o2.name?.lowercase(Locale.GERMAN)
                    is FilterItem -> o2.name?.lowercase(Locale.GERMAN)
                    else -> null
                }
                return compareValues(o1Name, o2Name)
            }
        }).toSet()
        // toSet drops equal elements and keeps the sorted order, because Kotlin's toSet returns an
        // insertion-ordered set.
        for ((i, o) in sorted.withIndex()) {
            // Mirrors the comparator's name lookup but keeps the original case for display.
            val name = when (o) {
                is String -> o
                is PortfolioTransactionFilterItem -> o.name
                is FilterItem -> o.name
                else -> null
            }
            // Only PortfolioTransactionFilterItem supplies an id (its wkn); every other kind gets
            // null.
            val id = when (o) {
                is PortfolioTransactionFilterItem -> o.wkn
                else -> null
            }
            // list.size before the add gives each entry its id; when list starts empty, this
            // equals i.
            val item = FilterItemData(list.size, name, null, id, null, i == selectedItem, this)
            list.add(FilterSearchResultListItem.FilterSearchResultListItemCocoon(item))
        }
        val allItems = FilterItemData(-1, allItemsLabel, null, selected = -1 == selectedItem, onSearchResultSelectedListener = this)
        // The entry is inserted at the front after the loop, so the ids already assigned stay
        // unchanged; that is why onSearchResultSelected looks up id + 1.
        list.add(0, FilterSearchResultListItem.FilterSearchResultListItemCocoon(allItems))
        adapter.setItems(list)
    }
}
