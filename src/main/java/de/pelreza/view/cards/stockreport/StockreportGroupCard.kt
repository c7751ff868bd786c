/*
 * A collapsible card shows one group of stock report entries under a headline, grouped either by
 * instrument (ISIN) or by date, in an inner RecyclerView. Each bind overload sets the headline,
 * builds a list of item cocoons, hands it to the card's single adapter and then calls bindCommon.
 * bindCommon applies the stored expanded state and wires the header click to animate the list open
 * or shut. The nested cocoon classes are what the outer card adapter binds: each keeps its group's
 * expanded flag, so a recycled view comes back in the last state, and forwards toggles to the
 * caller.
 */
package de.pelreza.view.cards.stockreport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.viewanimator.ViewAnimator
import com.hadilq.liveevent.LiveEvent
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.databinding.ViewCardStockreportGroupBinding
import de.pelreza.model.stockreport.StockreportEntry
import de.pelreza.model.stockreport.StockreportEntryByDateGroup
import de.pelreza.model.stockreport.StockreportEntryByIsinGroup
import de.pelreza.model.stockreport.StockreportEntryStateEvent
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.model.stockreport.StockreportPurchaseSource
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.stockreport.StockreportUtils
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.stockreport.StockreportCreateListItem
import de.pelreza.view.list.stockreport.StockreportEntryListItem
import de.pelreza.view.list.stockreport.StockreportMoreListItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

class StockreportGroupCard(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractCard(context, attrs) {

    /**
     * Inflated without attaching, then added by hand in init after useOwnCardLayout.
     */
    internal val binding = ViewCardStockreportGroupBinding.inflate(LayoutInflater.from(context), this, false)
    private val adapter = RecyclerViewListAdapter()

    /**
     * Holds the running animation so that a new header tap can cancel it before starting the
     * opposite one.
     */
    internal var animator: ViewAnimator? = null
    /**
     * Set by every bind call and flipped by header taps; bindCommon and the click handler read it.
     */
    internal var expanded = false

    init {
        useOwnCardLayout()
        addView(binding.root)

        // The inner list does not scroll on its own; its height is animated instead.
        binding.entries.isNestedScrollingEnabled = false
        binding.entries.layoutManager = LinearLayoutManager(context)
        binding.entries.adapter = adapter
    }

    /**
     * Item order is an optional create item, then at most the configured maximum of entries, then
     * a "more" item when entries exceed that maximum. With max 3, 5 entries and the flag on, the
     * list is: create, 3 entries, more, which is 5 items.
     */
    fun bind(group: StockreportEntryByIsinGroup, entryListener: (entry: StockreportEntry) -> Unit, createListener: (params: StockreportPurchaseParams) -> Unit, stateEvent: LiveEvent<StockreportEntryStateEvent>, expandListener: (expanded: Boolean) -> Unit, expanded: Boolean) {
        this.expanded = expanded

        binding.headline.text = group.instrumentName

        val items = mutableListOf<AbstractListItem.RecyclerViewCocoon>()

        if (RemoteConfig.getBoolean(R.string.stockreport_settings_archive_flow_open)) {
            val latestEntry = group.entries.firstOrNull { it.isLatest }
            val firstEntryWithReportDate = group.entries.firstOrNull { it.reportDate != null }
            // Uses the report date of the first entry that has one (null if none), and passes true
            // when no entry is marked latest.
            items.add(StockreportCreateListItem.StockreportCreateListItemCocoon(items.size, StockreportPurchaseParams(group.isin, firstEntryWithReportDate?.reportDate, group.instrumentName, StockreportPurchaseSource.ARCHIVE), latestEntry == null, createListener))
        }

        // min caps the loop at the entry count, so a maximum larger than the group adds no
        // out-of-range index.
        for (i in 0 until min(group.entries.size, RemoteConfig.getLong(R.string.stockreport_settings_group_items_max).toInt())) {
            val entry = group.entries[i]
            items.add(StockreportEntryListItem.StockreportEntryListItemCocoon(i, entry, entryListener, stateEvent))
        }

        val maxItems = RemoteConfig.getLong(R.string.stockreport_settings_group_items_max)
        // The Int size is compared against the Long maximum. The more item appears only when
        // entries were actually cut off.
        if (group.entries.size > maxItems) {
            items.add(StockreportMoreListItem.StockreportMoreListItemCocoon(items.size, group))
        }

        adapter.setAll(items)
        bindCommon(expandListener)
    }

    fun bind(group: StockreportEntryByDateGroup, entryListener: (entry: StockreportEntry) -> Unit, stateEvent: LiveEvent<StockreportEntryStateEvent>, expandListener: (expanded: Boolean) -> Unit, expanded: Boolean) {
        this.expanded = expanded

        val format = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        // The group date string is parsed by StockreportUtils and shown as a German-style
        // day.month.year date.
        binding.headline.text = format.format(StockreportUtils.stringToDate(group.date))

        val items = mutableListOf<AbstractListItem.RecyclerViewCocoon>()
        // Date groups list every entry with no cap and no create or more item, using the name
        // variant of the entry cocoon.
        for ((index, entry) in group.entries.withIndex()) {
            items.add(StockreportEntryListItem.StockreportEntryListItemNameCocoon(index, entry, entryListener, stateEvent))
        }

        adapter.setAll(items)
        bindCommon(expandListener)
    }

    private fun bindCommon(expandListener: (expanded: Boolean) -> Unit) {
        if (expanded) {
            // Restores WRAP_CONTENT because the animations leave a fixed pixel height on the list.
            binding.entries.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.entries.visibility = View.VISIBLE
            // A rotation of 0 marks the expanded state and -180 marks the collapsed state; the
            // click animations move between these two values.
            binding.expand.rotation = 0F
        } else {
            binding.entries.visibility = View.GONE
            binding.expand.rotation = -180F
        }

        // The listener is replaced on each bind, so it always calls the latest expandListener.
        binding.header.setOnClickListener {
            // cancel
            animator?.cancel()

            // Both animations start from the current rotation and height, so a tap that cancels a
            // running animation reverses from mid-way. Before expanding, the list is measured at
            // the card's exact width with unspecified height to get its full content height, since
            // it may be GONE.
            if (expanded) {
                // collapse
                animator = ViewAnimator.animate(binding.expand).rotation(binding.expand.rotation, -180F).duration(200L)
                    .andAnimate(binding.entries).height(binding.entries.height.toFloat(), 0F).duration(200L)
                    .onStop { binding.entries.visibility = View.GONE }.start()
            } else {
                // expand
                binding.entries.measure(View.MeasureSpec.makeMeasureSpec(this@StockreportGroupCard.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                animator = ViewAnimator.animate(binding.expand).rotation(binding.expand.rotation, 0F).duration(200L)
                    .andAnimate(binding.entries).height(0F, binding.entries.measuredHeight.toFloat()).duration(200L)
                    .onStart { binding.entries.visibility = View.VISIBLE }.start()
            }

            // The state flips as soon as the animation starts, not when it stops, so a quick
            // second tap reverses it.
            expanded = !expanded
            expandListener(expanded)
        }
    }

    /**
     * Binds the ISIN overload; the lambda stores each toggle in the cocoon before passing it on,
     * so rebinding after recycling restores it.
     */
    class StockreportGroupByIsinCardCocoon(position: Int, private val group: StockreportEntryByIsinGroup, private val entryListener: (entry: StockreportEntry) -> Unit, private val createListener: (params: StockreportPurchaseParams) -> Unit, private val stateEvent: LiveEvent<StockreportEntryStateEvent>, private var expanded: Boolean, private val expandedListener: (expanded: Boolean) -> Unit) : AbstractCard.RecyclerViewCocoon(position) {

        override fun bind(holder: AbstractCard.CardViewHolder?) {
            super.bind(holder)

            val view = holder?.itemView as StockreportGroupCard
            view.bind(group, entryListener, createListener, stateEvent, { expanded ->
                this.expanded = expanded
                expandedListener(expanded)
            }, expanded)
        }

        /**
         * Both cocoons return the same type, so the adapter creates this card view for both
         * groupings.
         */
        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.STOCKREPORT_GROUP
        }

    }

    /**
     * Same as the ISIN cocoon, but binds the date overload, which has no create listener.
     */
    class StockreportGroupByDateCardCocoon(position: Int, private val group: StockreportEntryByDateGroup, private val entryListener: (entry: StockreportEntry) -> Unit, private val stateEvent: LiveEvent<StockreportEntryStateEvent>, private var expanded: Boolean, private val expandedListener: (expanded: Boolean) -> Unit) : AbstractCard.RecyclerViewCocoon(position) {

        override fun bind(holder: AbstractCard.CardViewHolder?) {
            super.bind(holder)

            val view = holder?.itemView as StockreportGroupCard
            view.bind(group, entryListener, stateEvent, { expanded ->
                this.expanded = expanded
                expandedListener(expanded)
            }, expanded)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.STOCKREPORT_GROUP
        }

    }

}
