/*
 * Shows an archive of stock report entries as a list of cards, grouped either by date or by
 * instrument ISIN, with a label card that switches between the two. An activity-scoped view model
 * supplies the entries, loading state, PDF intents and messages through observables registered in
 * onCreate. Each delivered entries list rebuilds the whole card list from scratch. The sort mode
 * and the keys of expanded groups are saved in the instance state bundle and read back whenever
 * cards are built. Tapping an entry asks the view model for a PDF intent, which is then launched.
 * Buying opens the purchase screen for a result, and a matching result reloads the archive.
 */
package de.pelreza.fragment.stockreport

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.pelreza.R
import de.pelreza.activity.stockreport.StockreportPurchaseActivity
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.FragmentStockreportArchiveBinding
import de.pelreza.enums.Tooltip
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.stockreport.StockreportEntry
import de.pelreza.model.stockreport.StockreportEntryByDateGroup
import de.pelreza.model.stockreport.StockreportEntryByIsinGroup
import de.pelreza.tracking.ga.SzmCategory
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.Tracking.InteractionMode
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.tracking.ga.pl.PL1
import de.pelreza.tracking.ga.pl.PL2
import de.pelreza.tracking.ga.pl.PL3
import de.pelreza.utils.AuthUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.TooltipCard
import de.pelreza.view.cards.stockreport.StockreportArchiveHeaderCard
import de.pelreza.view.cards.stockreport.StockreportArchiveLabelCard
import de.pelreza.view.cards.stockreport.StockreportEmptyCard
import de.pelreza.view.cards.stockreport.StockreportGroupCard

class StockreportArchiveOverviewFragment : AbstractFragment() {

    /**
     * Reloads on every resume, not only the first, and records a page impression whose fourth
     * level reflects the current sort mode.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        Tracking.buildPageImpression().apply {
            pageLevel1(PL1.PREMIUM)
            pageLevel2(PL2.OVERVIEW)
            pageLevel3(PL3.ARPLUS)
            pageLevel4(if (sortByDate) "date" else "name")
            pageName("${PL1.PREMIUM}:${PL2.OVERVIEW}:${PL3.ARPLUS}")
            szmCategory(SzmCategory.COMMON)
            this.track()
        }
    }

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new list in onCreateView.
     */
    private val adapter = RecyclerViewCardAdapter()
    private lateinit var binding: FragmentStockreportArchiveBinding
    private lateinit var viewModel: StockreportArchiveViewModel

    /**
     * False means grouping by ISIN with groups ordered by instrument name; tracking labels report
     * this as "date" or "name".
     */
    private var sortByDate = false
    /**
     * Position of the first group card in the adapter list, set in handleEntries before the group
     * builders read it. For example, when logged out, header is 0, label 1 and tooltip 2, so the
     * offset is 3.
     */
    private var groupIndexOffset = 0
    /**
     * Holds date strings in date mode and ISINs in ISIN mode; one list serves both modes, so keys
     * from both can be present at once.
     */
    var expandedGroups = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the view model and its data survive this fragment being
        // recreated; observers tied to the fragment's lifecycle are registered here so each
        // instance registers them once.
        viewModel = ViewModelProviders.of(requireActivity()).get(StockreportArchiveViewModel::class.java)
        viewModel.groups.observe(this, Observer<List<StockreportEntry>> {
            handleEntries(it)
        })
        viewModel.state.observe(this, Observer<ViewModelState> {
            handleState(it)
        })
        viewModel.pdfIntent.observe(this, Observer<Intent> {
            handlePdfIntent(it)
        })
        viewModel.message.observe(this, Observer<ViewModelMessage> {
            handleMessage(it)
        })

        // A null bundle on first creation keeps the defaults: sort by name and no expanded groups.
        sortByDate = savedInstanceState?.getBoolean("sortByDate") ?: false
        expandedGroups = savedInstanceState?.getStringArrayList("expandedGroups") ?: expandedGroups
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStockreportArchiveBinding.inflate(inflater, container, false)

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        // The spinner this starts is stopped by handleState once the state leaves LOADING.
        binding.refresh.setOnRefreshListener { viewModel.refresh() }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("sortByDate", sortByDate)
        outState.putStringArrayList("expandedGroups", expandedGroups)
    }

    /**
     * Request code 0 is the one used when starting the purchase activity in buildByIsinGroups.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Returning from the purchase screen with result code 1337 reloads the archive
            requestCode == 0 && resultCode == 1337 -> viewModel.refresh()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Cards are ordered as header, sort label, an optional login tooltip, the group cards, then an
     * empty card when there are no entries; each card's index is the list size at the moment it is
     * added.
     */
    private fun handleEntries(entries: List<StockreportEntry>) {
        val cards = ArrayList<AbstractCard.RecyclerViewCocoon>()

        cards.add(
            StockreportArchiveHeaderCard.StockreportArchiveHeaderCocoon(cards.size)
        )
        cards.add(
            StockreportArchiveLabelCard.StockreportArchiveLabelCardCocoon(cards.size) {
                // The flag is flipped before refreshGroups so that any rebuild it triggers reads
                // the new mode, and the tracked label names the mode just chosen.
                sortByDate = !sortByDate
                viewModel.refreshGroups()
                Tracking.buildEvent(InteractionMode.INTERACTIVE).apply {
                    action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_FILTER_SORTING_ARCHIV)
                    eventLabel(if (sortByDate) "date" else "name")
                    this.track()
                }
            }
        )

        if (!AuthUtils.isLoggedIn())
            cards.add(
                TooltipCard.TooltipCardCocoon(cards.size, Tooltip.STOCKREPORT_LOGIN, {
                    AuthUtils.startLoginProccess(requireContext())
                })
            )

        groupIndexOffset = cards.size
        if (sortByDate)
            cards.addAll(buildByDateGroups(entries))
        else
            cards.addAll(buildByIsinGroups(entries))

        // With no entries the group builders return nothing, so the empty card directly follows
        // the header cards.
        if (entries.isEmpty())
            cards.add(
                StockreportEmptyCard.StockreportEmptyCardCocoon(cards.size)
            )

        adapter.items = cards
    }

    /**
     * Groups entries whose metadata dates are equal by linear search, sorts entries within a group
     * case-insensitively by name, and orders groups by descending date. For example, two entries
     * on one date and one on another yield two group cards.
     */
    private fun buildByDateGroups(entries: List<StockreportEntry>): List<AbstractCard.RecyclerViewCocoon> {
        val groups = ArrayList<StockreportEntryByDateGroup>()

        // The first entry with an unseen date creates its group, so groups start in order of first
        // appearance.
        entries.forEach { entry ->
            (groups.find { it.date == entry.document.metadata.date }
                ?: StockreportEntryByDateGroup(entry.document.metadata.date, arrayListOf()).also {
                    groups.add(it)
                }).entries.add(entry)
        }

        groups.forEach {
            it.entries.sortWith(object : Comparator<StockreportEntry> {
                private val caseInsensitiveOrder = String.CASE_INSENSITIVE_ORDER
                override fun compare(o1: StockreportEntry, o2: StockreportEntry) =
                    caseInsensitiveOrder.compare(o1.document.metadata.name, o2.document.metadata.name)
            })
        }

        if (groups.size > 1) {
            groups.sortByDescending { it.date }
        }

        // Card indexes continue from groupIndexOffset. The expand callback keeps expandedGroups in
        // step with the card, keyed by date.
        return groups.mapIndexed { idx, group ->
            StockreportGroupCard.StockreportGroupByDateCardCocoon(
                groupIndexOffset + idx, group, {
                viewModel.generatePdfIntent(it.document)
                Tracking.buildEvent(InteractionMode.INTERACTIVE).apply {
                    action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_DOWNLOAD_ARCHIV)
                    eventLabel("${it.document.metadata.name}:${it.document.metadata.isin}")
                    this.track()
                }
            }, viewModel.entryStateEvent, expandedGroups.contains(group.date), {
                if (it) {
                    // The contains check keeps a key from being stored twice, so a single remove
                    // fully collapses it.
                    if (!expandedGroups.contains(group.date))
                        expandedGroups.add(group.date)
                } else
                    expandedGroups.remove(group.date)
            })
        }
    }

    /**
     * Groups entries by ISIN, taking the instrument name from the first entry seen for it. Entries
     * within a group are ordered newest first, and groups are ordered case-insensitively by
     * instrument name.
     */
    private fun buildByIsinGroups(entries: List<StockreportEntry>): List<AbstractCard.RecyclerViewCocoon> {
        val groups = ArrayList<StockreportEntryByIsinGroup>()

        entries.forEach { entry ->
            (groups.find {
                it.isin == entry.document.metadata.isin
            } ?: StockreportEntryByIsinGroup(
                entry.document.metadata.isin,
                entry.document.metadata.name
            ).also {
                groups.add(it)
            }).entries.add(entry)
        }

        groups.forEach {
            if (it.entries.size > 1) {
                it.entries.sortWith(object : Comparator<StockreportEntry> {
                    override fun compare(o1: StockreportEntry, o2: StockreportEntry) =
                        compareValues(o2.document.metadata.date, o1.document.metadata.date)
                })
            }
        }

        // The sort is stable, so groups whose names compare equal ignoring case keep their order
        // of first appearance.
        groups.sortWith(object : Comparator<StockreportEntryByIsinGroup> {
            private val caseInsensitiveOrder = String.CASE_INSENSITIVE_ORDER
            override fun compare(o1: StockreportEntryByIsinGroup, o2: StockreportEntryByIsinGroup) =
                caseInsensitiveOrder.compare(o1.instrumentName, o2.instrumentName)
        })

        return groups.mapIndexed { idx, group ->
            StockreportGroupCard.StockreportGroupByIsinCardCocoon(groupIndexOffset + idx,
                group, {
                    viewModel.generatePdfIntent(it.document)
                    Tracking.buildEvent(InteractionMode.INTERACTIVE).apply {
                        action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_DOWNLOAD_ARCHIV)
                        eventLabel("${it.document.metadata.name}:${it.document.metadata.isin}")
                        this.track()
                    }
                },
                {
                    // The callback argument is passed as the "params" extra; its result returns to
                    // onActivityResult under request code 0.
                    startActivityForResult(
                        Intent(requireContext(), StockreportPurchaseActivity::class.java).apply {
                            putExtra("params", it)
                        }, 0
                    )
                    Tracking.buildEvent(InteractionMode.INTERACTIVE).apply {
                        action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_BUY_ARCHIV)
                        eventLabel("${it.name}:${it.isin}")
                        this.track()
                    }
                }, viewModel.entryStateEvent, expandedGroups.contains(group.isin), {
                    // Unlike date mode, each expand or collapse here is also tracked, whichever
                    // direction it goes.
                    if (it) {
                        if (!expandedGroups.contains(group.isin))
                            expandedGroups.add(group.isin)
                    } else
                        expandedGroups.remove(group.isin)

                    Tracking.buildEvent(InteractionMode.INTERACTIVE).apply {
                        action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_STOCKNAME_ARCHIV)
                        eventLabel("${group.instrumentName}:${group.isin}")
                        this.track()
                    }
                })
        }
    }

    /**
     * If no installed app can show the PDF, the user gets a snackbar instead of a crash.
     */
    private fun handlePdfIntent(intent: Intent) {
        try {
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Snackbar.make(binding.root, R.string.stockreport_archive_no_pdf_viewer_found, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Any state other than LOADING counts as finished, so it hides both the progress indicator and
     * the pull-to-refresh spinner.
     */
    private fun handleState(state: ViewModelState) {
        if (state == ViewModelState.LOADING) showProgress()
        else {
            hideProgress()
            binding.refresh.isRefreshing = false
        }
    }

    /**
     * Non-blank text takes precedence. Otherwise a positive code is shown as a string resource id,
     * and a message with neither shows nothing.
     */
    private fun handleMessage(message: ViewModelMessage) {
        val text = message.message
        when {
            !text.isNullOrBlank() -> Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
            message.code > 0 -> Snackbar.make(binding.root, message.code, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
