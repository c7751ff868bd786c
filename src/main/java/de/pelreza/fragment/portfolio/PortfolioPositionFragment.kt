/*
 * Shows the positions of one portfolio as a list of cards, with filter chips by security type and
 * a persisted sort order chosen in a spinner. Portfolio data arrives through the shared activity
 * view model. onPortfolioLoaded stores the unfiltered list in originalPositions, rebuilds the
 * chips while keeping earlier selections, and then calls applyFilterLogic. renderPositions then
 * sorts the filtered list, adds tooltip and info cards, interleaves ads and submits the result to
 * the adapter. The chip listeners only change the filters list and rely on its ObservableList
 * callback to run applyFilterLogic again. Sorting and the detail switch are read from and written
 * to shared preferences.
 */
package de.pelreza.fragment.portfolio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentPortfolioPositionsBinding
import de.pelreza.enums.DepotPositionType
import de.pelreza.enums.Tooltip
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.depot.AbstractDepotOverviewFragment.PerformanceProfitLossPotentialPctPositionComparator
import de.pelreza.fragment.depot.AbstractDepotOverviewFragment.PerformanceProfitLossTodayPctValueComparator
import de.pelreza.fragment.depot.AbstractDepotOverviewFragment.WeightPortfolioPositionComparator
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.configuration.InfoCardType
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.models.webapi.model.v1.depot.DepotPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Configuration
import de.pelreza.resources.TooltipHelper
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.BackendConfiguration
import de.pelreza.utils.ObservableList
import de.pelreza.utils.SharedPreferenceDelegate
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.portfolio.PortfolioCommentCard
import de.pelreza.view.list.portfolio.PortfolioPerformanceCard
import de.pelreza.view.list.tooltip.TooltipCard
import java.util.Locale

class PortfolioPositionFragment : AbstractFragment(R.layout.fragment_portfolio_positions) {

    private val binding: FragmentPortfolioPositionsBinding by viewBinding(FragmentPortfolioPositionsBinding::bind)

    /**
     * Nullable preference that defaults to true; readers compare with == true, so a null value
     * counts as details off.
     */
    private var areDetailsEnabled: Boolean? by SharedPreferenceDelegate(
        R.string.prefs_key_are_portfolio_position_details_enabled,
        defaultValue = true
    )

    /**
     * Persisted sort order, CUSTOM by default. Its ordinal doubles as the spinner index in
     * onViewCreated.
     */
    private var sorting: PositionOrder by SharedPreferenceDelegateEnum(
        R.string.prefs_key_portfolio_position_sorting,
        defaultValue = PositionOrder.CUSTOM,
        PositionOrder::class.java
    )

    private val viewModel: PortfolioInfoListViewModel by activityViewModels()
    /**
     * Unfiltered positions from the last loaded portfolio; every filter pass starts from this
     * list, never from what is currently shown.
     */
    private var originalPositions: List<DepotPositionModel> = emptyList()
    /**
     * Holds the internal ids of checked chips: an entity type, "CERTIFICATE_ALL", or a comment
     * model type. The callback re-renders the list with the current ids.
     */
    private val filters = ObservableList<String> { applyFilterLogic(it) }
    /**
     * Entity types that collapse into the single "CERTIFICATE_ALL" chip, both when chips are built
     * and when filters are applied.
     */
    private val certificateTypes = listOf(
        "BONUS_CERTIFICATE",
        "COMMON_CERTIFICATE",
        "DISCOUNT_CERTIFICATE",
        "ETC_CERTIFICATE",
        "EXPRESS_CERTIFICATE",
        "GUARANTEE_CERTIFICATE",
        "INDEX_CERTIFICATE",
        "KNOCKOUT_CERTIFICATE",
        "OUTPERFORMANCE_CERTIFICATE",
        "REVERSE_CONVERTIBLE_CERTIFICATE",
        "SPRINT_CERTIFICATE"
    )

    /**
     * Created in onCreate, not with the view, so the same adapter is attached again each time the
     * view is recreated.
     */
    private lateinit var adapter: ContainerAdapterListAdapter

    /**
     * Checked chips combine with OR. A portfolio position with an identifier is kept when its
     * entity type is selected, or when "CERTIFICATE_ALL" is selected and its type is a certificate
     * type. A comment is kept only when its model type is selected. For example, filters
     * ["CERTIFICATE_ALL"] keep a DISCOUNT_CERTIFICATE position and drop everything else. An empty
     * list shows all positions.
     */
    private fun applyFilterLogic(it: ObservableList<String>) {
        if (it.isNotEmpty()) {
            renderPositions(originalPositions.filter { position ->
                (DepotPositionType.getBy(position.modelType) == DepotPositionType.PORTFOLIO && (position as PortfolioPositionModel).identifier != null && (it.contains(position.identifier.entityType) || (it.contains("CERTIFICATE_ALL") && certificateTypes.contains(
                    position.identifier.entityType
                ))))
                        || (DepotPositionType.getBy(position.modelType) == DepotPositionType.COMMENT && it.contains(position.modelType))
            })
        } else
            renderPositions(originalPositions)
    }

    /**
     * Set by create, saved in the instance state, and passed to loadPortfolio on pull-to-refresh.
     */
    private var portfolioName: String? = null

    /**
     * Stores tab index 1 in the shared view model.
     */
    override fun saveLastSelectedTab() { viewModel.lastSelectedTab = 1 }

    /**
     * Each call also sends a CleverPush event before tagging the page-level-2 value as positions.
     */
    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        CleverPushManager.trackEvent(
            requireContext(),
            CleverPushTrackEvent.PI_PORTFOLIO_POSITION_LIST.value,
            TealiumPL.PORTFOLIO.value
        )
        return dataLayer.pageLevel2(TealiumPL2.POSITIONS)
    }

    /**
     * Both observers use the fragment itself as lifecycle owner and feed onPortfolioLoaded and
     * handleMessage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapterListAdapter(requireActivity())

        viewModel.livePortfolio().observe(this) { onPortfolioLoaded(it) }

        viewModel.portfolioMessage.observe(this) { handleMessage(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same key string is read back in onViewStateRestored.
        outState.putString("de.pelreza.key.extra.NAME", portfolioName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a saved bundle the name set by create is kept.
        savedInstanceState?.let {
            portfolioName = it.getString("de.pelreza.key.extra.NAME")
        }
    }

    /**
     * Stops the refresh indicator for every message, including null. For a non-null message, the
     * error switcher may show an error whose retry calls load(true).
     */
    private fun handleMessage(viewModelMessage: ViewModelMessage?) {
        binding.pullToRefresh.isRefreshing = false
        if (viewModelMessage == null) return
        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            viewModelMessage, identifier, "portfolio | positions"
        ) { viewModel.load(true) }
    }

    /**
     * A null portfolio is ignored. The checked chip ids are read before filters are cleared and
     * the chips are rebuilt, because refreshChips removes all chip views. Re-checking matching
     * chips fires their listeners, which add the ids back to filters. A selection whose type no
     * longer occurs is dropped.
     */
    private fun onPortfolioLoaded(portfolio: PortfolioWrapperModel?) {
        portfolio?.let {
            portfolioName = it.name
            val positions = it.positionList
            val checkedIds = currentCheckedChips()
            // Unchecked cast of the model's position list to the common base type.
            originalPositions = positions as List<DepotPositionModel>
            filters.clear()
            refreshChips(originalPositions, checkedIds)
            applyFilterLogic(filters)
        }
    }

    /**
     * Turns the chip group's checked view ids into the chips' internal filter ids. Every child is
     * cast to PositionFilterChip.
     */
    private fun currentCheckedChips() = binding.filterChips.children
        .filter { binding.filterChips.checkedChipIds.contains(it.id) }
        .map { (it as PositionFilterChip).internalId }
        .toList()

    /**
     * Builds one (filter id, label) pair per position, removes duplicates through the set, drops
     * null ids, sorts by label, and adds a chip per pair only when at least two pairs remain.
     * Example: three positions of one non-certificate type plus two DISCOUNT_CERTIFICATE positions
     * give two pairs and two chips. A single type gives no chips.
     */
    private fun refreshChips(positions: List<DepotPositionModel>?, currentFilterIds: List<String>) {
        positions?.mapNotNull { position ->
            return@mapNotNull when (
                val it = DepotPositionType.getBy(position.modelType)
            ) {
                DepotPositionType.PORTFOLIO -> {
                    // A portfolio position without an identifier contributes no chip.
                    val identifierValue =
                        (position as PortfolioPositionModel).identifier ?: return@mapNotNull null
                    // Identifier.create can return null here; a null result selects the
                    // expired-securities label below.
                    val identifier = Identifier.create(
                        identifierValue.entityType,
                        identifierValue.entityValue
                    )
                    // All certificate types share one "CERTIFICATE_ALL" pair, labelled with the
                    // plural name of an identifier created with that type.
                    if (certificateTypes.contains(identifierValue.entityType)) {
                        Pair("CERTIFICATE_ALL",
                            context?.getString(
                                Identifier.create(
                                    "CERTIFICATE_ALL",
                                    identifierValue.entityValue
                                ).type.pluralNameResId
                            ))
                    } else if (identifier != null) {
                        Pair(identifierValue.entityType,
                            context?.getString(
                                Identifier.create(
                                    identifierValue.entityType,
                                    identifierValue.entityValue
                                ).type.pluralNameResId
                            ))
                    } else Pair(identifierValue.entityType, context?.getString(R.string.expired_securities))
                }
                DepotPositionType.COMMENT -> {
                    // Comment chips exist only in CUSTOM order, because every other order drops
                    // comments in renderPositions.
                    if (sorting != PositionOrder.CUSTOM) return@mapNotNull null
                    Pair(position.modelType, context?.getString(R.string.comments))
                }
                else -> return@mapNotNull null
            }
        }?.toSet()?.filter { it.first != null }?.sortedBy {
            it.second
        }?.let {
            // Old chips are removed even when no new chips follow, so a list left with one type
            // shows no stale chips.
            binding.filterChips.removeAllViews()
            if (it.size > 1) {
                it.forEachIndexed { i, pair ->
                    val entityType = pair.first ?: return@forEachIndexed
                    val chip = PositionFilterChip(
                        entityType,
                        requireContext()
                    ).apply {
                        setChipDrawable(
                            ChipDrawable.createFromAttributes(
                                requireContext(),
                                null,
                                0,
                                R.style.FilterChip
                            ))
                        text = pair.second
                        setTextAppearance(R.style.FilterChipTextAppearance)
                    }
                    binding.filterChips.addView(chip)
                    binding.filterChips.invalidate()
                    // The first and last chip get a 16 dp outer margin. The layout params are read
                    // after addView, which is when the group has assigned them.
                    if (i == 0 || i == it.size - 1) {
                        val params = chip.layoutParams as? ViewGroup.MarginLayoutParams
                        if (params != null) {
                            if (i == 0) {
                                params.setMargins(
                                    Utils.convertDpToPixel(16f).toInt(),
                                    params.topMargin,
                                    params.rightMargin,
                                    params.bottomMargin
                                )
                            } else {
                                params.setMargins(
                                    params.leftMargin,
                                    params.topMargin,
                                    Utils.convertDpToPixel(16f).toInt(),
                                    params.bottomMargin
                                )
                            }
                        }
                    }

                    // A checked chip shows its close icon and stops being clickable, so it can be
                    // unchecked only through the close icon. Each state change adds or removes its
                    // id in filters.
                    chip.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView is PositionFilterChip) {
                            buttonView.isCloseIconVisible = isChecked
                            buttonView.isCheckedIconVisible = false
                            if (isChecked) {
                                chip.isClickable = false
                                filters.add(buttonView.internalId)
                            } else {
                                chip.isClickable = true
                                filters.remove(buttonView.internalId)
                            }
                        }
                    }
                    chip.setOnCloseIconClickListener { closeIcon ->
                        (closeIcon as Chip).isChecked = false
                    }
                    // Checking happens after the listener is set, so the listener re-adds the id
                    // to the cleared filters.
                    if (currentFilterIds.contains(chip.internalId)) {
                        chip.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Builds the complete card list, including tooltip, info cards, ads and footer, and replaces
     * the adapter's contents in one submitList call.
     */
    private fun renderPositions(positions: List<DepotPositionModel>) {
        val containerList = mutableListOf<Container<out ContainerView>>()
        binding.pullToRefresh.isRefreshing = false

        // Every order except CUSTOM keeps only portfolio positions. CUSTOM keeps portfolio and
        // comment entries in the order received.
        val content = when (sorting) {
            PositionOrder.WEIGHT -> positions
                .filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO }
                .sortedWith(WeightPortfolioPositionComparator())
            PositionOrder.ALPHABETICALLY_A_Z -> positions
                .filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO }
                .sortedBy { (it as PortfolioPositionModel).name.lowercase(Locale.GERMAN) }
            PositionOrder.ALPHABETICALLY_Z_A -> positions
                .filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO }
                .sortedByDescending { (it as PortfolioPositionModel).name.lowercase(Locale.GERMAN) }
            PositionOrder.CUSTOM -> {
                positions
                    .filter {
                        DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO ||
                            DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT
                    }
            }
            PositionOrder.POSITION_PERFORMANCE_TODAY -> positions
                .filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO }
                .sortedWith(PerformanceProfitLossTodayPctValueComparator())
            PositionOrder.POSITION_PERFORMANCE_SINCE_BUY -> positions
                .filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO }
                .sortedWith(PerformanceProfitLossPotentialPctPositionComparator())
        }

        // Shown when the current order hides comments but the filtered positions contain some, and
        // the DEPOT_COMMENT tooltip is enabled.
        if (sorting != PositionOrder.CUSTOM && shouldShowTooltip(positions)) {
            containerList += TooltipCard.TooltipCardCocoon(Tooltip.DEPOT_COMMENT)
        }

        // Info cards are placed after the optional tooltip and before all positions.
        addInfoCards(positions, containerList)

        // The remote config for the portfolio detail banner decides where ad slots are mixed into
        // the sorted content.
        DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
            RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_PORTFOLIO_DETAIL),
            content
        ).forEach { item ->
            when (item) {
                is DynamicAdsShowingLogic.ItemType.AD -> {
                    // Ad items whose position has no matching AdPosition are skipped, and so are
                    // ads for which no card is returned.
                    AdPosition.getValue(item.position)?.let { adPosition ->
                        val config = AdFactory.getRemoteAdConfig(
                            AdUnit.BANNER_PORTFOLIO_DETAIL,
                            adPosition
                        ).marginBottom(R.dimen.DIST_05x)
                            .marginTop(R.dimen.DIST_05x)
                        AdFactory.getContainerCard(config, requireActivity(), adapter)
                            ?.let(containerList::add)
                    }
                }
                is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                    // Items come from content, so each one is a DepotPositionModel. Types other
                    // than COMMENT and PORTFOLIO add no card.
                    val entry = item.value as DepotPositionModel
                    when (DepotPositionType.getBy(entry.modelType)) {
                        DepotPositionType.COMMENT -> containerList += PortfolioCommentCard.PortfolioCommentCardCocoon(
                            entry as DepotCommentModel
                        )
                        DepotPositionType.PORTFOLIO -> containerList += PortfolioPerformanceCard.PortfolioPerformanceCardCocoon(
                            entry as PortfolioPositionModel
                        ) { areDetailsEnabled == true }
                        else -> {
                        }
                    }
                }
            }
        }

        // A footer card always ends the list.
        containerList += CardBlockFooter.CardBlockFooterCocoon()

        adapter.submitList(containerList)
    }

    /**
     * Adds a backend info card when at least one portfolio position's identifier has one of the
     * card's showForProducts properties set and the card has not been dismissed. A null
     * showForProducts adds nothing.
     */
    private fun addInfoCards(
        positions: List<DepotPositionModel>,
        containerList: MutableList<Container<out ContainerView>>
    ) {
        BackendConfiguration.getInfoCardsFor(InfoCardType.PORTFOLIO_WATCHLIST).forEach { infoCard ->
            if (positions.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO }
                    .any { position ->
                        DepotPositionType.getBy(position.modelType) == DepotPositionType.PORTFOLIO &&
                            infoCard.showForProducts?.any { stringProperty ->
                            try {
                                // Unknown or null property names throw. The catch counts them as
                                // not set, so one bad entry does not hide the card for the other
                                // properties.
                                val identifier = Identifier.create(
                                    (position as PortfolioPositionModel).identifier.entityType,
                                    position.identifier.entityValue
                                )
                                Identifier.IdentifierProperty.isSet(
                                    identifier.properties,
                                    Identifier.IdentifierProperty.valueOf(stringProperty)
                                )
                            } catch (ignore: Exception) {
                                // IllegalArgumentException: if no enum const
                                // NullPointerException: if stringProperty was Null
                                false
                            }
                        } == true
                    } && !Configuration.isInfoCardDismissed(infoCard.id)
            ) {
                containerList += TooltipCard.InfoCardCardCocoon(infoCard)
            }
        }
    }

    /**
     * True only when the given positions contain a comment and the DEPOT_COMMENT tooltip is
     * enabled.
     */
    private fun shouldShowTooltip(positions: List<DepotPositionModel>) = positions.any { DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT } && TooltipHelper.isEnabled(Tooltip.DEPOT_COMMENT)

    /**
     * Attaches the adapter, builds the sort spinner from PositionOrder values in declaration
     * order, and wires the detail switch and pull-to-refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter =
            adapter

        addRecyclerView4ContainerCards(binding.recyclerView)
        binding.order.adapter =
            ArrayAdapter(
                requireContext(),
                R.layout.view_simple_spinner_item_blue,
                PositionOrder.values()
                    .map {
                        requireContext().getString(it.resourceId)
                    })
        (binding.order.adapter as? ArrayAdapter<String>)?.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        // The stored order is selected before the listener is attached. A later callback for the
        // same value is ignored by the check below.
        binding.order.setSelection(sorting.ordinal)
        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position maps straight to the enum because the adapter entries were
                // built from values() in the same order.
                val newSelected = PositionOrder.values()[position]
                if (newSelected != sorting) {
                    sorting = newSelected
                    if (sorting != PositionOrder.CUSTOM) {
                        // Leaving CUSTOM removes any selected comment filter id, since the comment
                        // chip is not rebuilt for other orders.
                        filters.remove(DepotPositionType.COMMENT.value)
                    }
                    // Checked chips are read before the rebuild so that selections carry over,
                    // then the list is re-rendered with the new order.
                    refreshChips(originalPositions, currentCheckedChips())
                    applyFilterLogic(filters)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Intentionally empty
            }
        }

        // Shows the stored preference; a null value shows as unchecked.
        binding.switchToDetailedView.isChecked = areDetailsEnabled == true
        binding.switchToDetailedView.setOnCheckedChangeListener { _, isChecked ->
            areDetailsEnabled = isChecked
            // Every card is redrawn so it re-reads the preference through its lambda.
            adapter.notifyDataSetChanged()
        }

        binding.pullToRefresh.setOnRefreshListener {
            // Reloads by the saved portfolio name.
            viewModel.loadPortfolio(portfolioName, 1)
        }
    }

    /**
     * Declaration order sets both the spinner order and the stored ordinal, and each entry names
     * its spinner label resource.
     */
    enum class PositionOrder(@StringRes val resourceId: Int) {
        POSITION_PERFORMANCE_TODAY(R.string.sort_position_performance_today_perc),
        POSITION_PERFORMANCE_SINCE_BUY(R.string.sort_position_performance_since_buy_perc),
        WEIGHT(R.string.filter_weight),
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
        CUSTOM(R.string.custom_sort)
    }

    /**
     * Carries the filter id that is added to or removed from filters, independent of the chip's
     * view id.
     */
    private class PositionFilterChip(
        val internalId: String,
        context: Context
    ) : Chip(context)

    companion object {

        /**
         * Sets the name on the new instance directly. onSaveInstanceState keeps it across
         * recreation.
         */
        fun create(name: String): PortfolioPositionFragment {
            return PortfolioPositionFragment().apply {
                portfolioName = name
            }
        }
    }
}
