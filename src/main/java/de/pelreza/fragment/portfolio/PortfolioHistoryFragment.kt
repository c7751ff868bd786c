/*
 * Shows the closed positions of one portfolio as a sortable list of cards, with ad cards mixed in
 * and a footer at the end. In onCreate, observers on the activity-scoped view model are registered
 * and a load is requested by portfolio name. Each list that arrives is copied into
 * closedPositions, and renderPositions then sorts that copy in place, adds ads and submits the
 * cards to the adapter. The spinner changes only the sort order, so a new choice re-renders the
 * stored list without loading it again. Error messages stop the refresh spinner and are passed to
 * the error view switcher.
 */
package de.pelreza.fragment.portfolio

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentPortfolioHistoryBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioClosedPositionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioClosedPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.portfolio.PortfolioClosedPositionCard
import java.util.Locale
import kotlin.comparisons.compareBy
import kotlin.comparisons.compareByDescending
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

class PortfolioHistoryFragment : AbstractFragment(R.layout.fragment_portfolio_history) {

    companion object {
        /**
         * The name is kept in a plain field so that onCreate can request a load for it straight
         * away; without it, loading waits for livePortfolio.
         */
        fun create(name: String): PortfolioHistoryFragment {
            val fragment = PortfolioHistoryFragment()
            fragment.portfolioName = name
            return fragment
        }
    }

    private val binding by viewBinding(FragmentPortfolioHistoryBinding::bind)
    /**
     * The view model is scoped to the activity and shared with its other fragments, which is why
     * the tab index is written to it.
     */
    private val viewModel: PortfolioInfoListViewModel by activityViewModels()
    private lateinit var adapter: ContainerAdapterListAdapter

    /**
     * This stays null until a non-empty list arrives. It is mutable because renderPositions sorts
     * it in place, so each re-sort starts from the order left by the last one.
     */
    private var closedPositions: MutableList<PortfolioClosedPositionModel>? = null
    private var portfolioName: String? = null
    /**
     * The property is backed by SharedPreferenceDelegateEnum under the given key resource and
     * falls back to LAST_SELL.
     */
    private var sorting: HistoryOrder by SharedPreferenceDelegateEnum(
        prefKeyStringRes = R.string.prefs_key_portfolio_history_sorting,
        defaultValue = HistoryOrder.LAST_SELL,
        HistoryOrder::class.java,
    )

    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        return dataLayer.pageLevel2(TealiumPL2.HISTORY)
    }

    override fun saveLastSelectedTab() {
        viewModel.lastSelectedTab = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment rather than per view, and onViewCreated
        // attaches it to each new RecyclerView.
        adapter = ContainerAdapterListAdapter(requireActivity())
        viewModel.closedPositionsMessage.observe(this) { message: ViewModelMessage ->
            handleMessage(message)
        }
        viewModel.liveClosedPositions().observe(this) { positions: PortfolioClosedPositionListWrapperModel? ->
            handleClosedPositionList(
                positions,
            )
        }
        // Each portfolio emission replaces the stored name and reloads, so pull-to-refresh and
        // retry use the latest name.
        viewModel.livePortfolio().observe(this) { portfolioWrapperModel: PortfolioWrapperModel ->
            portfolioName = portfolioWrapperModel.name
            viewModel.loadOldPositions(portfolioWrapperModel.name)
        }
        // This runs only when create supplied a name; otherwise the first load comes from the
        // livePortfolio observer.
        portfolioName?.let { viewModel.loadOldPositions(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView)
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            HistoryOrder.values().map { requireContext().getString(it.resourceId) },
        )
        spinnerAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        binding.order.adapter = spinnerAdapter
        // The spinner items are built from HistoryOrder.values() in declaration order, so the
        // ordinal is the matching spinner position.
        binding.order.setSelection(sorting.ordinal)
        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The position maps back to the enum by the same ordinal order the adapter was
                // built from.
                val selectedOrder = HistoryOrder.values()[position]
                // setSelection can trigger this callback with the stored order already selected,
                // and this check skips that redundant re-render.
                if (selectedOrder != sorting) {
                    sorting = selectedOrder
                    renderPositions()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // not implemented
            }
        }

        binding.pullToRefresh.setOnRefreshListener {
            // Nothing happens if no name is known yet. In that case the refresh indicator stays on
            // until a list or message arrives.
            portfolioName?.let { viewModel.loadOldPositions(it) }
        }
    }

    /**
     * The no-content text is hidden here so that it cannot show at the same time as the error
     * view.
     */
    private fun handleMessage(message: ViewModelMessage) {
        binding.pullToRefresh.isRefreshing = false
        binding.noContent.isVisible = false
        this.binding.genericErrorViewSwitcher.showErrorIfNeeded(
            message,
            eventPropertyForTracking = "portfolio | history",
            onReloadButtonClickListener = {
                viewModel.loadOldPositions(portfolioName)
            },
        )
    }

    private fun handleClosedPositionList(positions: PortfolioClosedPositionListWrapperModel?) {
        if (binding.pullToRefresh.isRefreshing) {
            binding.pullToRefresh.isRefreshing = false
        }

        // Null and empty lists are handled the same way: the list and spinner are hidden, the
        // no-data text is shown, and the adapter is cleared. closedPositions keeps its previous
        // contents.
        if (positions == null || positions.closedPositionList.isEmpty()) {
            binding.recyclerView.isVisible = false
            binding.noContent.isVisible = true
            binding.order.isVisible = false
            binding.noContent.setText(R.string.no_old_position_data)
            adapter.submitList(null)
        } else {
            // The data is copied into a mutable list because renderPositions sorts it in place.
            closedPositions = positions.closedPositionList.toMutableList()
            renderPositions()
        }
    }

    /**
     * If closedPositions is null, an empty list is submitted with no footer, but the list and
     * spinner are still made visible.
     */
    private fun renderPositions() {
        val containerCardList: MutableList<Container<out ContainerView>> = ArrayList()
        closedPositions?.let { differentiatedPositions ->
            when (sorting) {
                HistoryOrder.LAST_SELL -> if (differentiatedPositions.size > 1) {
                    differentiatedPositions.sortByDescending { model -> model.sell.datetimeValue }
                }
                HistoryOrder.FIRST_BOUGHT -> if (differentiatedPositions.size > 1) {
                    differentiatedPositions.sortBy { model -> model.buy.datetimeValue }
                }
                HistoryOrder.DESCENDING_PROFIT -> if (differentiatedPositions.size > 1) {
                    differentiatedPositions.sortByDescending { model -> model.profitLossValue }
                }
                HistoryOrder.HIGHEST_RETURN -> if (differentiatedPositions.size > 1) {
                    differentiatedPositions.sortByDescending { model -> model.profitLossPctValue }
                }
                HistoryOrder.HIGHEST_SELL -> if (differentiatedPositions.size > 1) {
                    differentiatedPositions.sortByDescending { model -> model.sell.valueValue }
                }
                HistoryOrder.ALPHABETICALLY_A_Z -> {
                    // Names are lowercased so that case does not affect the order, and names
                    // without a value go last. Plain char order puts umlauts after z: "Zeta",
                    // "Äpfel", null sorts to "Zeta", "Äpfel", null.
                    differentiatedPositions.sortWith(compareBy(nullsLast(naturalOrder())) { it.instrument.name?.lowercase(Locale.GERMAN) })
                }
                HistoryOrder.ALPHABETICALLY_Z_A -> {
                    // compareByDescending reverses the whole comparator, nullsLast included. So
                    // here, null names come first: "apfel", "Zeta", null sorts to null, "Zeta",
                    // "apfel".
                    differentiatedPositions.sortWith(compareByDescending(nullsLast(naturalOrder())) { it.instrument.name?.lowercase(Locale.GERMAN) })
                }
            }

            // The builder takes the remote config for this ad unit and the sorted positions, and
            // returns them as ITEM and AD entries in display order. The index is unused.
            DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
                remoteConfig = RemoteAdsConf.getDynamicListConfigBy(adUnit = AdUnit.BANNER_PORTFOLIO_DETAIL),
                list = differentiatedPositions,
            ).forEachIndexed { _, itemType ->
                when (itemType) {
                    is DynamicAdsShowingLogic.ItemType.AD -> {
                        // If the position value has no AdPosition, no ad card is added for that
                        // slot.
                        AdPosition.getValue(itemType.position)?.let { adPosition ->
                            AdFactory.getRemoteAdConfig(
                                adUnit = AdUnit.BANNER_PORTFOLIO_DETAIL,
                                adPosition = adPosition,
                            ).marginBottom(R.dimen.DIST_05x).marginTop(R.dimen.DIST_05x).let { config ->
                                val adCard: Container<out ContainerView>? = AdFactory.getContainerCard(config, requireActivity(), adapter)
                                // getContainerCard may return null, in which case the slot is
                                // skipped and only position cards remain.
                                if (adCard != null) {
                                    containerCardList.add(adCard)
                                }
                            }
                        }
                    }
                    is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                        // The cast holds because the builder was given only
                        // PortfolioClosedPositionModel items.
                        containerCardList.add(PortfolioClosedPositionCard.PortfolioClosedPositionCardCocoon(itemType.value as PortfolioClosedPositionModel))
                    }
                }
            }
            // The footer always comes last, after every position and ad card.
            containerCardList.add(CardBlockFooter.CardBlockFooterCocoon())
        }
        adapter.submitList(containerCardList)
        binding.noContent.isVisible = false
        binding.order.isVisible = true
        binding.recyclerView.isVisible = true
    }

    /**
     * The declaration order sets the spinner order and the ordinal used as the spinner position,
     * so reordering the constants changes which spinner position maps to which order.
     */
    enum class HistoryOrder(@StringRes val resourceId: Int) {
        LAST_SELL(R.string.sort_last_sell),
        FIRST_BOUGHT(R.string.sort_firt_bought),
        DESCENDING_PROFIT(R.string.sort_descending_profit),
        HIGHEST_RETURN(R.string.sort_highest_return),
        HIGHEST_SELL(R.string.sort_highest_sell),
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
    }
}
