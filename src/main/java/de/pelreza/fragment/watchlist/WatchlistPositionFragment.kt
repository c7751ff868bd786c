/*
 * Shows the positions of one watchlist as cards in a recycler list. The screen also has a sort
 * spinner, filter chips by instrument type, a detail switch and pull to refresh. Watchlists from
 * the activity-scoped view model arrive in onWatchlistLoaded, which keeps the raw list in
 * originalPositions, rebuilds the chips and runs applyFilterLogic. That filter passes its result
 * to renderPositions, which sorts it, adds tooltip and info cards in front and a footer at the
 * end, and then hands everything to the adapter. Chip changes and spinner selections both lead
 * back through the filters list to renderPositions.
 */
package de.pelreza.fragment.watchlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistInfoListViewModel
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentWatchlistPositionsBinding
import de.pelreza.enums.DepotPositionType
import de.pelreza.enums.Tooltip
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.depot.AbstractDepotOverviewFragment
import de.pelreza.model.Identifier
import de.pelreza.model.Quote
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.configuration.InfoCardType
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.resources.Configuration
import de.pelreza.resources.TooltipHelper
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.BackendConfiguration
import de.pelreza.utils.ObservableList
import de.pelreza.utils.SharedPreferenceDelegate
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.models.extractIdentifierTypeToLocalizedNameFromPositionList
import de.pelreza.utils.models.getCertificateTypes
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.portfolio.PortfolioCommentCard
import de.pelreza.view.list.tooltip.TooltipCard
import de.pelreza.view.list.watchlist.WatchlistPositionCard
import java.util.Collections
import java.util.Locale

class WatchlistPositionFragment :
    AbstractFragment(R.layout.fragment_watchlist_positions) {
    private val binding by viewBinding {
        FragmentWatchlistPositionsBinding.bind(it)
    }

    /**
     * Persisted in shared preferences with CUSTOM as default. The spinner maps between this value
     * and its row through the enum's ordinal.
     */
    private var sorting: PositionOrder by SharedPreferenceDelegateEnum(
        R.string.prefs_key_watchlist_position_sorting,
        PositionOrder.CUSTOM,
        PositionOrder::class.java
    )

    /**
     * Nullable persisted flag, read everywhere with == true, so a null value counts as details
     * off.
     */
    private var areDetailsEnabled: Boolean? by SharedPreferenceDelegate(
        R.string.prefs_key_are_watchlist_position_details_enabled,
        false
    )

    /**
     * Shared with the host activity, so the watchlist and messages observed here come from the
     * activity's scope.
     */
    private val viewModel: WatchlistInfoListViewModel by activityViewModels()
    private lateinit var adapter: ContainerAdapter
    private var premiumProduct: LocalPremiumConfiguration? = null
    private var productCode: String? = null
    private var watchlistName: String? = null
    /**
     * Compared with == true everywhere, so null behaves like a regular, non-premium watchlist.
     */
    private var fromPremiumWatchList: Boolean? = false

    /**
     * Unfiltered positions of the last loaded watchlist. Filtering and chip rebuilding always
     * start from this list, not from the cards on screen.
     */
    private var originalPositions: List<WebapiModel> = mutableListOf()

    /**
     * One card list reused for every render; renderPositions clears and refills it before giving
     * it to the adapter.
     */
    private val cards: MutableList<Container<out ContainerView>> = ArrayList()

    /**
     * An empty filter shows everything. Otherwise a watchlist position stays if its identifier's
     * entityType is in the filter, or if "CERTIFICATE_ALL" is checked and the type is a
     * certificate type. A comment stays only if its own modelType string is in the filter. So a
     * filter holding just one entity type drops every comment.
     */
    private fun applyFilterLogic(filter: ObservableList<String>) {
        if (filter.isNotEmpty()) {
            // The == true after the identifier let drops watchlist positions whose identifier is
            // null.
            val filtered = originalPositions.filter {
                (
                    DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST &&
                        (it as WatchlistPositionModel).identifier?.let { identifier ->
                            filter.contains(identifier.entityType) ||
                                // CERTIFICATE_ALL matches every certificate type
                                (filter.contains("CERTIFICATE_ALL") && getCertificateTypes().contains(identifier.entityType))
                        } == true
                    ) || (
                    (
                        DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT
                        ) && filter.contains(
                        it.modelType
                    )
                    )
            }
            renderPositions(filtered, cards)
        } else {
            renderPositions(originalPositions, cards)
        }
    }

    /**
     * Each call the list makes to this listener re-filters and re-renders from originalPositions.
     * The chip listeners and the spinner rely on this when they add or remove entries.
     */
    private var filters: ObservableList<String> = ObservableList { list ->
        applyFilterLogic(list)
    }

    /**
     * Sends a push tracking event each time the data layer is built. Premium watchlists also get
     * the product code as page level 3.
     */
    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        CleverPushManager.trackEvent(
            requireContext(),
            CleverPushTrackEvent.PI_WATCHLIST_POSITION_LIST.value,
            TealiumPL.WATCHLIST.value
        )

        return if (fromPremiumWatchList == true) {
            dataLayer
                .pageLevel2(TealiumPL2.POSITIONS)
                .pageLevel3(productCode)
        } else {
            dataLayer
                .pageLevel2(TealiumPL2.POSITIONS)
        }
    }

    override fun saveLastSelectedTab() {
        viewModel.lastSelectedTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapter(requireActivity())

        // Observed with the fragment as owner, so the subscription is made once per fragment
        // instance rather than once per view.
        viewModel.liveWatchlist().observe(this) { onWatchlistLoaded(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(
            binding.recyclerView,
            R.integer.CARD_NUM_SINGLE_COL
        )

        // Entries follow PositionOrder.values() in declaration order, so spinner position i is
        // values()[i] and sorting.ordinal picks the saved row.
        val orderAdapter: ArrayAdapter<Any> = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            ArrayList<Any>(
                PositionOrder.values().map {
                    requireContext().getString(
                        it.resourceId
                    )
                }
            )
        )
        orderAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)

        binding.order.adapter = orderAdapter
        binding.order.setSelection(sorting.ordinal)

        binding.order.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                parentView: View?,
                position: Int,
                id: Long
            ) {
                val positionOrder = PositionOrder.values()[position]

                // Spinners also report their initial selection. Returning when the order is
                // unchanged keeps that callback from resetting chips and filters.
                if (positionOrder == sorting) {
                    return
                }

                sorting = positionOrder

                // Comments are only listed in custom order, so a comment filter would match
                // nothing there and is dropped.
                if (sorting != PositionOrder.CUSTOM) {
                    filters.remove(DepotPositionType.COMMENT.value)
                }

                // The extractor is told whether the order is CUSTOM, so the chip set can change
                // with the order. Chips that were checked are checked again.
                refreshChips(originalPositions, currentCheckedChips())

                applyFilterLogic(filters)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        binding.switchToDetailedView.isChecked = areDetailsEnabled == true

        binding.switchToDetailedView.setOnCheckedChangeListener { _, isChecked ->
            areDetailsEnabled = isChecked
            // Watchlist cards read areDetailsEnabled through a lambda at bind time, so rebinding
            // all items is enough and no rebuild is needed.
            adapter.notifyDataSetChanged()
        }

        // Reloads the premium or the regular watchlist depending on the flag. The spinner is
        // stopped again in renderPositions or handleMessage.
        binding.pullToRefresh.setOnRefreshListener {
            if (fromPremiumWatchList == true) {
                viewModel.loadPremiumWatchlist(productCode, premiumProduct)
            } else {
                viewModel.loadWatchlist(
                    watchlistName
                )
            }
        }
        viewModel.watchlistMessage.observe(
            viewLifecycleOwner
        ) { message ->
            handleMessage(
                message
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the name is written here; it is read back in onViewStateRestored.
        outState.putString("de.pelreza.key.extra.NAME", watchlistName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            watchlistName = it.getString("de.pelreza.key.extra.NAME")
        }
    }

    /**
     * Checked chip ids are captured before refreshChips removes the old views. Re-checking the new
     * chips then adds their ids back into the just-cleared filters.
     */
    private fun onWatchlistLoaded(watchlist: WatchlistWrapperModel?) {
        if (watchlist == null) {
            return
        }
        watchlistName = watchlist.name
        val positions = watchlist.positionList
        val checked = currentCheckedChips()
        originalPositions = positions
        filters.clear()
        refreshChips(originalPositions, checked)
        applyFilterLogic(filters)
    }

    /**
     * Matches each child's id against checkedChipIds. It casts every child to PositionFilterChip,
     * so filterChips must hold only those chips.
     */
    private fun currentCheckedChips(): List<String> {
        return binding.filterChips.children.filter {
            binding.filterChips.checkedChipIds.contains(it.id)
        }.map {
            (it as PositionFilterChip).internalId
        }.toList()
    }

    /**
     * The extractor yields pairs of filter key and label. A null result leaves the current chips
     * untouched. With one type or none, the row is emptied, because filtering could not narrow
     * anything.
     */
    private fun refreshChips(positions: List<WebapiModel>, checked: List<String>) {
        val chips = extractIdentifierTypeToLocalizedNameFromPositionList(
            context,
            positions,
            sorting == PositionOrder.CUSTOM
        )

        if (chips == null) {
            return
        }

        binding.filterChips.removeAllViews()

        if (chips.size <= 1) return

        for ((index, chip) in chips.withIndex()) {
            val newChip = PositionFilterChip(chip.first, requireContext()).apply {
                setChipDrawable(
                    ChipDrawable.createFromAttributes(
                        requireContext(),
                        null,
                        0,
                        R.style.FilterChip
                    )
                )
                text = chip.second
                setTextAppearance(R.style.FilterChipTextAppearance)
            }

            binding.filterChips.addView(newChip)
            binding.filterChips.invalidate()

            (newChip.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                if (index == 0) {
                    it.setMargins(
                        Utils.convertDpToPixel(16F).toInt(),
                        it.topMargin,
                        it.rightMargin,
                        it.bottomMargin
                    )
                } else if (index == (chips.size - 1)) {
                    it.setMargins(
                        it.leftMargin,
                        it.topMargin,
                        Utils.convertDpToPixel(16F).toInt(),
                        it.bottomMargin
                    )
                }
            }

            // A checked chip shows a close icon instead of a check mark and stops being clickable,
            // so it can only be unchecked through that icon. Its key then goes into or out of
            // filters, which re-renders the list.
            newChip.setOnCheckedChangeListener { button, isChecked ->
                if (button is PositionFilterChip) {
                    button.isCloseIconVisible = isChecked
                    button.isCheckedIconVisible = false

                    if (isChecked) {
                        newChip.isClickable = false
                        filters.add(button.internalId)
                    } else {
                        newChip.isClickable = true
                        filters.remove(button.internalId)
                    }
                }
            }

            newChip.setOnCloseIconClickListener {
                (it as Chip).isChecked = false
            }

            // Done after the listener is attached, so a restored check also puts the key into
            // filters.
            if (checked.contains(newChip.internalId)) {
                newChip.isChecked = true
            }
        }
    }

    /**
     * Also stops the refresh spinner. CUSTOM keeps the given order of watchlist and comment
     * entries; the other orders keep only watchlist positions.
     */
    private fun renderPositions(positions: List<WebapiModel>?, cards: MutableList<Container<out ContainerView>>) {
        cards.clear()
        binding.pullToRefresh.isRefreshing = false

        val sortedPositionsArray = when (sorting) {
            PositionOrder.CUSTOM -> {
                positions?.filter {
                    DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST || DepotPositionType.getBy(
                        it.modelType
                    ) == DepotPositionType.COMMENT
                }
            }
            PositionOrder.POSITION_PERFORMANCE_TODAY -> {
                val comparator = AbstractDepotOverviewFragment.PerfQuoteComparator<Quote>()
                positions?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST }?.toMutableList()
                    ?.apply {
                        // The cast to MutableList<Quote> relies on watchlist position models being
                        // Quote instances for the performance comparator.
                        Collections.sort(this as MutableList<Quote>, comparator)
                    }
            }
            PositionOrder.ALPHABETICALLY_A_Z -> {
                // Lowercasing makes the sort ignore case. Raw comparison would put "Zebra" before
                // "apple", because uppercase letters sort first; here "apple" comes first.
                positions?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST }
                    ?.sortedBy {
                        (it as WatchlistPositionModel).name.lowercase(
                            Locale.GERMAN
                        )
                    }
            }

            PositionOrder.ALPHABETICALLY_Z_A -> {
                positions?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST }
                    ?.sortedByDescending {
                        (it as WatchlistPositionModel).name.lowercase(
                            Locale.GERMAN
                        )
                    }
            }
        }

        // The comment tooltip appears only in sorted views, where comments are hidden. It needs
        // the incoming list to contain a comment and the tooltip to be enabled.
        if (sorting != PositionOrder.CUSTOM) {
            if (shouldShowTooltip(positions)) {
                cards.add(TooltipCard.TooltipCardCocoon(Tooltip.DEPOT_COMMENT))
            }
        }

        // Info cards go before the positions and are judged on the same, already filtered list.
        addInfoCards(positions, cards)

        sortedPositionsArray?.forEach { element ->
            when (DepotPositionType.getBy(element.modelType)) {
                DepotPositionType.COMMENT -> cards.add(
                    PortfolioCommentCard.PortfolioCommentCardCocoon(element as DepotCommentModel)
                )

                DepotPositionType.WATCHLIST -> cards.add(
                    WatchlistPositionCard.WatchlistPositionCardCocoon(element as WatchlistPositionModel, fromPremiumWatchList) {
                        areDetailsEnabled == true
                    }
                )

                else -> {
                    // do nothing
                }
            }
        }

        // The footer always comes last, and the adapter receives the same list instance on every
        // render.
        cards.add(CardBlockFooter.CardBlockFooterCocoon())
        adapter.setItems(cards)
    }

    /**
     * For each backend info card of type PORTFOLIO_WATCHLIST, a watchlist position must have at
     * least one of the card's showForProducts properties set on its identifier. A card without
     * showForProducts never applies. Unknown property names throw in valueOf and count as no
     * match. Dismissed cards are skipped.
     */
    private fun addInfoCards(
        positions: List<WebapiModel>?,
        cards: MutableList<Container<out ContainerView>>
    ) {
        BackendConfiguration.getInfoCardsFor(InfoCardType.PORTFOLIO_WATCHLIST).forEach { infoCardModel ->
            val doesInfoCardApply = positions?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST }?.any {
                if ((DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST) && infoCardModel.showForProducts != null) {
                    val instrument = it as WatchlistPositionModel
                    infoCardModel.showForProducts?.any { productProperty ->
                        try {
                            val enumValue = Identifier.IdentifierProperty.valueOf(productProperty)
                            Identifier.IdentifierProperty.isSet(
                                Identifier.create(instrument.identifier.entityType, instrument.identifier.entityValue).properties,
                                enumValue
                            )
                        } catch (e: Exception) {
                            false
                        }
                    } == true
                } else {
                    false
                }
            } == true

            if (doesInfoCardApply && Configuration.isInfoCardDismissed(infoCardModel.id).not()) {
                cards.add(TooltipCard.InfoCardCardCocoon(infoCardModel))
            }
        }
    }

    /**
     * True only for a non-empty list that contains at least one comment while the DEPOT_COMMENT
     * tooltip is enabled.
     */
    private fun shouldShowTooltip(positions: List<WebapiModel>?): Boolean {
        return if (positions?.isNotEmpty() == true) {
            positions.any { DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT } && TooltipHelper.isEnabled(Tooltip.DEPOT_COMMENT)
        } else {
            false
        }
    }

    fun handleMessage(message: ViewModelMessage?) {
        // Stops the refresh spinner even when the message is null.
        binding.pullToRefresh.isRefreshing = false

        if (message == null) {
            return
        }

        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            message,
            identifier,
            "watchlist | positions"
        ) {
            // The retry action of the error view always calls loadWatchlist with the name, for
            // premium lists as well.
            viewModel.loadWatchlist(
                watchlistName
            )
        }
    }

    companion object {

        /**
         * Sets the fields directly on the new instance instead of in an arguments bundle. Of these
         * fields, only watchlistName is written to saved state.
         */
        fun create(
            name: String,
            fromPremiumWatchList: Boolean,
            productCode: String? = null,
            premiumProduct: LocalPremiumConfiguration? = null
        ) = WatchlistPositionFragment().also {
            it.watchlistName = name
            it.fromPremiumWatchList = fromPremiumWatchList
            it.productCode = productCode
            it.premiumProduct = premiumProduct
        }
    }

    /**
     * Declaration order fixes the spinner rows and the ordinals used to select them.
     */
    enum class PositionOrder(val resourceId: Int) {
        POSITION_PERFORMANCE_TODAY(R.string.sort_position_performance_today_perc_watchlist),
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
        CUSTOM(R.string.custom_sort)
    }

    /**
     * A chip that keeps its filter key apart from the localized text it displays.
     */
    private class PositionFilterChip(val internalId: String, context: Context) : Chip(context)
}
