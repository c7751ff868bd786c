/*
 * Shows the tracking journal as a list of cards that can be filtered by tracking type and by
 * search text. Entries come from observing Journal.trackingJournal and are kept in
 * trackingJournalEntries. Every change of data, search text or type filter runs
 * updateTrackingJournalItems, which rebuilds the adapter's items from scratch. The visible types
 * live in VisibleTrackingTypes, created in onCreate before the observer. The filter submenu's
 * checkmarks are restored from it when the menu is prepared and toggled when an item is selected.
 */
package de.pelreza.fragment.geek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.FragmentRecyclerviewListBinding
import de.pelreza.model.geek.TrackingJournalEntry
import de.pelreza.model.geek.TrackingType
import de.pelreza.utils.Journal
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.geek.JournalTrackingEventCard

class TrackingJournalFragment : Fragment() {

    /**
     * Null until the journal's first emission; while null, updates and filter clicks return early.
     */
    private var trackingJournalEntries: List<TrackingJournalEntry>? = null
    /**
     * Result of the last filter pass; it is only assigned and read inside
     * updateTrackingJournalItems.
     */
    private lateinit var filteredTrackingJournalEntries: List<TrackingJournalEntry>
    private lateinit var visibleTrackingTypes: VisibleTrackingTypes
    private lateinit var binding: FragmentRecyclerviewListBinding
    /**
     * Latest search text from the SearchView; null is treated as empty, which matches every entry.
     */
    private var textToSearch: String? = null

    /**
     * Created with the fragment rather than the view, so journal emissions observed from onCreate
     * can fill it before onCreateView runs.
     */
    private val adapter = RecyclerViewCardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the observer is registered, since updateTrackingJournalItems reads it
        // on each emission.
        visibleTrackingTypes = VisibleTrackingTypes(requireActivity())
        // The fragment itself is the lifecycle owner, so updates follow the fragment's lifecycle
        // rather than the view's.
        Journal.trackingJournal.observe(this) {
            trackingJournalEntries = it
            updateTrackingJournalItems()
        }
        // Without this the options menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Checkmarks are restored from the persisted set each time the menu is shown; items that
        // map to no type get null, which is never in the set, so they stay unchecked.
        val trackingTypes = visibleTrackingTypes.get()
        val filterListSubMenu = menu.findItem(R.id.filter_list).subMenu ?: return
        for (position in 0 until filterListSubMenu.size()) {
            val menuItem = filterListSubMenu.getItem(position)
            val trackingType = getTrackingTypeByMenuItemId(menuItem.itemId)
            menuItem.isChecked = trackingType in trackingTypes
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_journal_tracking_page, menu)

        // Each change of the query re-runs the filter and returns true to mark it handled, while
        // submit returns false and leaves the default behaviour.
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                textToSearch = newText
                updateTrackingJournalItems()
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The list is not changed here directly; it only changes through the journal observer.
            R.id.clear_all -> {
                Journal.clearTrackingEvents()
                true
            }
            // All five filter ids share one handler, which maps the id back to its type.
            R.id.filter_by_tealium_event,
            R.id.filter_by_tealium_view,
            R.id.filter_by_cleverpush_event,
            R.id.filter_by_adjust,
            R.id.filter_by_firebase -> {
                onClickFilterMenuItem(item)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecyclerviewListBinding.inflate(inflater, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    /**
     * Mapping between filter menu ids and tracking types, used both to restore and to toggle
     * checkmarks; a new filter item needs a case here and in onOptionsItemSelected.
     */
    private fun getTrackingTypeByMenuItemId(itemId: Int): TrackingType? {
        return when (itemId) {
            R.id.filter_by_tealium_event -> TrackingType.TEALIUM_EVENT
            R.id.filter_by_tealium_view -> TrackingType.TEALIUM_VIEW
            R.id.filter_by_cleverpush_event -> TrackingType.CLEVERPUSH
            R.id.filter_by_adjust -> TrackingType.ADJUST
            R.id.filter_by_firebase -> TrackingType.FIREBASE
            else -> null
        }
    }

    private fun onClickFilterMenuItem(selectedFilterMenuItem: MenuItem) {
        val selectedTrackingType =
            getTrackingTypeByMenuItemId(selectedFilterMenuItem.itemId) ?: return
        // Clicks before the journal's first emission are ignored, leaving the checkmark and the
        // persisted set unchanged.
        trackingJournalEntries ?: return

        // The checked state is flipped here, and the new state decides whether the type is added
        // or removed.
        selectedFilterMenuItem.isChecked = !selectedFilterMenuItem.isChecked
        if (selectedFilterMenuItem.isChecked) {
            visibleTrackingTypes.add(selectedTrackingType)
        } else {
            visibleTrackingTypes.remove(selectedTrackingType)
        }

        updateTrackingJournalItems()
    }

    private fun updateTrackingJournalItems() {
        val trackingEntries = trackingJournalEntries ?: return

        // An entry is kept only if its type is visible and its descriptor contains the search text
        // case-sensitively; get() is called per entry and rebuilds the type set each time.
        val unhiddenOnlyEntries = trackingEntries.filter {
            it.trackingType in visibleTrackingTypes.get() &&
                    it.descriptor.contains(textToSearch ?: "")
        }
        filteredTrackingJournalEntries = unhiddenOnlyEntries

        adapter.items.clear()
        val entryList = ArrayList<AbstractCard.RecyclerViewCocoon>()
        for (index in filteredTrackingJournalEntries.indices) {
            // With three entries the positions become FIRST, MIDDLE, LAST; a single entry is
            // SINGLE, checked first so it is not labelled FIRST.
            val cardPosition = when {
                filteredTrackingJournalEntries.size == 1 -> AbstractCard.CardPosition.SINGLE
                index == 0 -> AbstractCard.CardPosition.FIRST
                index == filteredTrackingJournalEntries.size - 1 -> AbstractCard.CardPosition.LAST
                else -> AbstractCard.CardPosition.MIDDLE
            }
            // entryList.size before the add equals index, giving each cocoon its position in the
            // list.
            entryList.add(
                JournalTrackingEventCard.JournalTrackingEventCardCocoon(
                    entryList.size,
                    filteredTrackingJournalEntries[index],
                    cardPosition
                )
            )
        }
        adapter.items = entryList

        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }


}
