/*
 * Shows the network journal as a card list, with a section of not-tracked APIs above the recorded
 * requests. Each journal emission, each search-text change and each add or remove on the
 * not-tracked set goes through updateNetworkJournalItems. That method rebuilds every card from
 * networkJournalEntries, textToSearch and donNotTrackApis. Request cards call back into this
 * fragment to open a detail sheet or to add their url to the not-tracked set, and tapping a
 * not-tracked label removes it again.
 */
package de.pelreza.fragment.geek

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.FragmentRecyclerviewListBinding
import de.pelreza.model.geek.NetworkJournalEntry
import de.pelreza.resources.Configuration
import de.pelreza.utils.Journal
import de.pelreza.utils.SharedPreferenceStringSet
import de.pelreza.utils.containsAnyOf
import de.pelreza.view.cards.AbstractCard.CardPosition
import de.pelreza.view.cards.AbstractCard.RecyclerViewCocoon
import de.pelreza.view.cards.ClickableLabelCard
import de.pelreza.view.cards.LabelCard
import de.pelreza.view.cards.geek.JournalNetworkRequestCard

class NetworkJournalFragment : Fragment(), JournalNetworkRequestCard.Listener {
    /**
     * Set of not-tracked API strings kept under a shared-preferences key; it is read again on
     * every rebuild.
     */
    private lateinit var donNotTrackApis: SharedPreferenceStringSet
    private lateinit var binding: FragmentRecyclerviewListBinding
    private val adapter: RecyclerViewCardAdapter = RecyclerViewCardAdapter()
    /**
     * Stays null until the journal first emits, and while it is null no cards are built.
     */
    private var networkJournalEntries: List<NetworkJournalEntry>? = null
    private var filteredNetworkJournalEntries: List<NetworkJournalEntry>? = null
    /**
     * A null value filters nothing, because it is treated as an empty string, which every url
     * contains.
     */
    private var textToSearch: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        donNotTrackApis = SharedPreferenceStringSet(requireContext(), R.string.prefs_key_geek_sharedprefs_do_not_track_apis, Configuration.getSharedPreferences(requireContext()))
        // Each new list replaces the stored entries and rebuilds the cards.
        Journal.networkJournal.observe(this) {
            networkJournalEntries = it
            updateNetworkJournalItems()
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_journal_network_page, menu)

        (menu.findItem(R.id.search).actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on every keystroke, not only on submit.
                textToSearch = newText
                updateNetworkJournalItems()
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear_all) {
            // The list is not rebuilt here; it changes only if Journal.networkJournal emits again.
            Journal.clearNetworkRequests()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecyclerviewListBinding.inflate(inflater, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    private fun updateNetworkJournalItems() {
        if (networkJournalEntries == null) {
            return
        }

        val remotedConfigCocoon = adapter.items
        remotedConfigCocoon.clear()

        // The same snapshot drives both the request filter and the label cards.
        val notTrackedApis = donNotTrackApis.toList()
        // An entry stays only if its url contains the search text and containsAnyOf finds none of
        // the not-tracked strings in it.
        filteredNetworkJournalEntries = networkJournalEntries!!
            .filter { it.url.contains(textToSearch ?: "") && !it.url.containsAnyOf(notTrackedApis) }

        val cards = mutableListOf<RecyclerViewCocoon>()

        if (notTrackedApis.isNotEmpty()) {
            cards.add(LabelCard.LabelCardCocoon(0, "Not tracked Apis, tap to remove"))
        }
        for ((index, api) in notTrackedApis.withIndex()) {
            cards.add(
                ClickableLabelCard.ClickableLabelCardCocoon(
                    index,
                    api
                ) { onRemoveItemFromDoNotTrackList((it as TextView).text.toString()) })
        }
        // Positions come from the filtered list alone: 1 entry gives SINGLE, and 3 entries give
        // FIRST, MIDDLE, LAST.
        for (i in filteredNetworkJournalEntries!!.indices) {
            val cardPosition: CardPosition
            if (filteredNetworkJournalEntries!!.size == 1) {
                cardPosition = CardPosition.SINGLE
            } else if (i == 0) {
                cardPosition = CardPosition.FIRST
            } else if (i == filteredNetworkJournalEntries!!.size - 1) {
                cardPosition = CardPosition.LAST
            } else {
                cardPosition = CardPosition.MIDDLE
            }
            // The id is the number of cards added so far, so with 2 not-tracked APIs the header
            // and two labels come first and the first request card gets 3.
            cards.add(
                JournalNetworkRequestCard.JournalNetworkRequestCardCocoon(
                    cards.size,
                    filteredNetworkJournalEntries!![i],
                    cardPosition,
                    this
                )
            )
        }
        // The whole list is replaced and redrawn on each call.
        adapter.items = cards
        adapter.notifyDataSetChanged()
    }

    override fun onItemClickListener(entry: NetworkJournalEntry) {
        NetworkJournalDetailBottomSheetFragment.newInstance(entry).showNow(parentFragmentManager, "NetworkJournalDetailBottomSheetFragment_TAG")
    }

    override fun onNotTrackButtonClickListener(url: String) {
        donNotTrackApis.add(url)
        updateNetworkJournalItems()
    }

    /**
     * Receives the tapped label's text; a null value is ignored.
     */
    private fun onRemoveItemFromDoNotTrackList(it: String?) {
        if (it != null) {
            donNotTrackApis.remove(it)
            updateNetworkJournalItems()
        }
    }

}
