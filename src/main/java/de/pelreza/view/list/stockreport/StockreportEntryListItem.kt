/*
 * Shows one stock report row in a recycler list and keeps its download or share icon in step with
 * state changes pushed through a LiveEvent. A cocoon holds the entry, the click callback and the
 * event source, and on bind hands them to the recycled view. The view labels the row with either
 * the report name or its formatted date, subscribes its observer and draws the current state. On
 * unbind the cocoon has the view drop the subscription and its references. Each state event is
 * matched to the bound entry by document uuid, written into the entry and drawn by refreshState.
 */
package de.pelreza.view.list.stockreport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.hadilq.liveevent.LiveEvent
import de.pelreza.R
import de.pelreza.databinding.ViewListItemStockreportEntryBinding
import de.pelreza.model.stockreport.StockreportEntry
import de.pelreza.model.stockreport.StockreportEntryState
import de.pelreza.model.stockreport.StockreportEntryStateEvent
import de.pelreza.utils.stockreport.StockreportUtils
import de.pelreza.view.list.AbstractListItem
import java.text.SimpleDateFormat
import java.util.Locale

class StockreportEntryListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
	: AbstractListItem(context, attrs) {

	/**
	 * Null when nothing is bound; the click handlers read it at click time, so a click after
	 * unbind does nothing.
	 */
	private var entry: StockreportEntry? = null
	private var listener: ((StockreportEntry) -> Unit)? = null
	private var stateEvent: LiveEvent<StockreportEntryStateEvent>? = null
	private val binding: ViewListItemStockreportEntryBinding = ViewListItemStockreportEntryBinding.inflate(LayoutInflater.from(context), this, false)
	/**
	 * Events for other reports are skipped by the uuid check; the new state is written into the
	 * entry object the cocoon also holds, so it is still there when the cocoon binds again.
	 */
	private val stateObserver = Observer<StockreportEntryStateEvent> {
		if(it.metadata.uuid == entry?.document?.metadata?.uuid) {
			entry?.state = it.state
			refreshState()
		}
	}

	class StockreportEntryListItemCocoon(viewType: Int, private val entry: StockreportEntry, private val listener: (StockreportEntry) -> Unit, private val stateEvent: LiveEvent<StockreportEntryStateEvent>) : RecyclerViewCocoon(viewType) {
		override fun getType(): ListItemCocoon.ListItemType {
			return ListItemCocoon.ListItemType.STOCKREPORT_ENTRY
		}

		private var boundView: StockreportEntryListItem? = null

		override fun bind(holder: ListViewHolder?) {
			// The view is remembered so unbind can release its subscription and references.
			boundView = holder?.itemView as StockreportEntryListItem
			boundView?.bind(false, entry, listener, stateEvent)
		}

		override fun unbind() {
			super.unbind()
			boundView?.unbind()
			boundView = null
		}
	}

	/**
	 * Variant of this list item that shows the report name instead of its date.
	 */
	class StockreportEntryListItemNameCocoon(viewType: Int, private val entry: StockreportEntry, private val listener: (StockreportEntry) -> Unit, private val stateEvent: LiveEvent<StockreportEntryStateEvent>) : RecyclerViewCocoon(viewType) {
		private var boundView: StockreportEntryListItem? = null

		override fun getType(): ListItemCocoon.ListItemType {
			return ListItemCocoon.ListItemType.STOCKREPORT_ENTRY
		}

		override fun bind(holder: ListViewHolder?) {
			boundView = holder?.itemView as StockreportEntryListItem
			boundView?.bind(true, entry, listener, stateEvent)
		}

		override fun unbind() {
			super.unbind()
			boundView?.unbind()
			boundView = null
		}
	}

	init {
		this.addView(binding.root)
	}

	/**
	 * Entry is stored before observing and refreshing, because both the observer and refreshState
	 * read it.
	 */
	fun bind(showName: Boolean, entry: StockreportEntry, listener: (StockreportEntry) -> Unit, stateEvent: LiveEvent<StockreportEntryStateEvent>) {
		this.entry = entry
		this.listener = listener
		if (showName) {
			binding.reportDate.text = entry.document.metadata.name
		}
		else {
			// Turns the stored date string into day.month.year, so a report dated the fifth of
			// March 2021 shows as 05.03.2021.
			val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
			binding.reportDate.text = dateFormatter.format(StockreportUtils.stringToDate(entry.document.metadata.date))
		}

		this.stateEvent = stateEvent
		this.stateEvent?.observeForever(stateObserver)
		refreshState()
	}

	fun unbind() {
		// observeForever has no lifecycle owner to detach it, so without this the recycled view
		// would keep reacting to events and holding the old entry.
		stateEvent?.removeObserver(stateObserver)
		stateEvent = null
		listener = null
		entry = null
	}

	private fun refreshState() {
		// READY and AVAILABLE both show the icon and forward clicks, differing only in the share
		// versus download image; DOWNLOADING shows progress and clears the click handler; a null
		// state leaves the view as it was.
		when (entry?.state) {
			StockreportEntryState.READY -> {
				binding.progress.visibility = View.GONE
				binding.download.visibility = View.VISIBLE
				binding.download.setImageResource(R.drawable.ic_baseline_share_24)
				binding.root.setOnClickListener {
					entry?.let {
						listener?.invoke(it)
					}
				}
			}
			StockreportEntryState.DOWNLOADING -> {
				binding.download.visibility = View.GONE
				binding.progress.visibility = View.VISIBLE
				binding.root.setOnClickListener(null)

			}
			StockreportEntryState.AVAILABLE -> {
				binding.progress.visibility = View.GONE
				binding.download.visibility = View.VISIBLE
				binding.download.setImageResource(R.drawable.ic_download)
				binding.root.setOnClickListener {
					entry?.let {
						listener?.invoke(it)
					}
				}
			}
			null -> {}
		}
	}
}
