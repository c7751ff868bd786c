/*
 * Lists all remote config entries and lets the user reload them from the menu.
 * RemoteConfigViewModel, scoped to this fragment, feeds three observers. Entries become list item
 * cocoons handed to the adapter in one setAll, messages appear as a snackbar, and the loading
 * state toggles the host activity's progress indicator. The refresh item only calls load, and its
 * results come back through the same observers.
 */
package de.pelreza.fragment.geek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.databinding.FragmentRecyclerviewListBinding
import de.pelreza.model.geek.RemoteConfigEntry
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.geek.RemoteConfigEntryListItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class RemoteConfigFragment : Fragment() {
    private lateinit var viewModel: RemoteConfigViewModel
    private lateinit var binding: FragmentRecyclerviewListBinding
    private val adapter = RecyclerViewListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // ViewModelProvider keeps the model, and any load it has running, across configuration
        // changes; the model starts loading as soon as it is created.
        viewModel = ViewModelProvider(this).get(RemoteConfigViewModel::class.java)
        viewModel.liveEntries().observe(this, Observer(this::handleEntries))
        viewModel.message.observe(this, Observer(this::handleMessage))
        viewModel.state.observe(this, Observer(this::handleState))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRecyclerviewListBinding.inflate(inflater, container, false)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        ViewUtils.removePadding(binding.recyclerView)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_remote_config, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Starts another load, and the state observer shows progress until it ends.
        if (item.itemId == R.id.refresh) {
            viewModel.load()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun handleEntries(entries: List<RemoteConfigEntry>) {
        val cocoons = mutableListOf<AbstractListItem.RecyclerViewCocoon>()

        // Each cocoon's id is its index, so ids run 0, 1, 2 in entry order.
        for (entry: RemoteConfigEntry in entries) {
            cocoons.add(
                RemoteConfigEntryListItem.RemoteConfigEntryListItemCocoon(
                    cocoons.size,
                    entry
                )
            )
        }

        adapter.setAll(cocoons)
    }

    private fun handleMessage(message: ViewModelMessage) {
        // message.code is passed to Snackbar.make as a string resource id.
        Snackbar.make(binding.root, message.code, Snackbar.LENGTH_LONG).show()
    }

    private fun handleState(state: ViewModelState) {
        // The host activity must be an AbstractRootActivity or the cast throws; every state other
        // than LOADING hides the progress.
        if (state == ViewModelState.LOADING) {
            (requireActivity() as AbstractRootActivity).showProgress()
        } else {
            (requireActivity() as AbstractRootActivity).hideProgress()
        }
    }
}
