/*
 * Shows the archived stock report entries for the single ISIN passed in the fragment arguments. It
 * shares the activity-scoped view model and observes four streams from it: the entry list, PDF
 * intents, loading state and messages. Each new entry list is filtered to this ISIN and rebuilt
 * into list items. Tapping an item asks the view model for a PDF intent, which comes back through
 * the pdfIntent stream and is launched here. Pull-to-refresh calls refresh, and the next
 * non-loading state stops the spinner.
 */
package de.pelreza.fragment.stockreport

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrNoPaddingBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.stockreport.StockreportEntry
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.stockreport.StockreportEntryListItem

class StockreportArchiveDetailFragment : AbstractFragment() {

	private val adapter = RecyclerViewListAdapter()
	private lateinit var binding: FragmentRecyclerviewPtrNoPaddingBinding
	private lateinit var viewModel: StockreportArchiveViewModel
	private var isin: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		isin = arguments?.getString("isin")
		// Scoped to the activity, so this fragment and its sibling fragments share one view model
		// instance and the data it has already loaded.
		viewModel = ViewModelProviders.of(requireActivity()).get(StockreportArchiveViewModel::class.java)
		viewModel.groups.observe(this, ::handleEntries)
		viewModel.pdfIntent.observe(this, ::handlePdfIntent)
		viewModel.state.observe(this, ::handleState)
		viewModel.message.observe(this, ::handleMessage)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentRecyclerviewPtrNoPaddingBinding.inflate(inflater, container, false)
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		binding.recyclerView.adapter = adapter
		binding.pullToRefresh.setOnRefreshListener {
			viewModel.refresh()
		}
		return binding.root
	}

	private fun handleEntries(entries: List<StockreportEntry>) {
		// An entry is kept only when its metadata ISIN equals the argument; with no "isin"
		// argument, only entries whose ISIN is null would match.
		val targetItems = entries.filter { it.document.metadata.isin == isin }
		// Each emission replaces the whole adapter contents. Indices are taken after filtering, so
		// if the third and fifth entries match, they get indices 0 and 1.
		adapter.setAll(targetItems.mapIndexed { index, stockreportEntry -> StockreportEntryListItem.StockreportEntryListItemCocoon(index, stockreportEntry, { it -> viewModel.generatePdfIntent(it.document) }, viewModel.entryStateEvent) })
	}

	private fun handlePdfIntent(event: Intent) {
		try {
			requireContext().startActivity(event)
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(requireContext(), R.string.no_pdf_handler_installed, Toast.LENGTH_LONG).show()
		}
	}

	/**
	 * Any state other than LOADING hides the progress indicator and also clears the
	 * pull-to-refresh spinner, which the refresh listener started and does not stop itself.
	 */
	private fun handleState(state: ViewModelState) = if (state == ViewModelState.LOADING) showProgress() else {
		hideProgress()
		binding.pullToRefresh.isRefreshing = false
	}

	private fun handleMessage(message: ViewModelMessage) {
		Snackbar.make(binding.root, message.message, Snackbar.LENGTH_LONG).show()
	}

}
