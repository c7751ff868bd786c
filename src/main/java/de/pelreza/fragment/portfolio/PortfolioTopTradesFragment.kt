/*
 * Shows a portfolio's most-traded stocks as a sortable, filterable card list with banner ads
 * placed between the cards. Stock lists arrive from the activity-scoped view model's live data in
 * onMostTradesLoaded. That method stores the unfiltered list, rebuilds the entity-type filter
 * chips and calls applyFilterLogic, which hands a filtered list to renderStocks to sort, add ads
 * and submit to the adapter. The spinner listener and the callback given to filters run the same
 * path again, sharing originalList and sorting. Pull-to-refresh asks the view model to reload, and
 * message observations stop the refresh indicator and show the error view.
 */
package de.pelreza.fragment.portfolio

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentPortfolioTopTradesBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.portfolio.utils.PositionFilterChipsUtils
import de.pelreza.fragment.viewBinding
import de.pelreza.model.tool.communitysentiment.MostTradedStocksFirebaseModel
import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.ObservableList
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.portfolio.PortfolioTopTradedCard
import java.util.Locale

class PortfolioTopTradesFragment :
    AbstractFragment(R.layout.fragment_portfolio_top_trades) {

    private val binding by viewBinding { FragmentPortfolioTopTradesBinding.bind(it) }

    /**
     * Set only by create or from restored state, then passed to loadPortfolio on refresh; it stays
     * null if neither has run.
     */
    private var portfolioName: String? = null
    /**
     * The last unfiltered list from the view model. Filtering and sorting always start from it, so
     * changing filters never narrows a list that was already filtered.
     */
    private var originalList: List<MostTradedStockDTO> = mutableListOf()
    private val viewModel by activityViewModels<PortfolioInfoListViewModel>()
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    private lateinit var adapter: ContainerAdapterListAdapter
    /**
     * Also serves as the spinner index through ordinal, so LimitsOrder's declaration order must
     * match the spinner items.
     */
    private var sorting = LimitsOrder.ALPHABETICALLY_A_Z
    /**
     * Parsed once when the fragment is constructed, so a malformed JSON string makes Gson throw at
     * that point.
     */
    private val mostTradedStockConfig: MostTradedStocksFirebaseModel = Gson().fromJson<MostTradedStocksFirebaseModel>(
        RemoteConfig.getString(R.string.remote_config_portfolio_most_traded_info_config),
        object : TypeToken<MostTradedStocksFirebaseModel>() {}.type
    )

    /**
     * Holds the checked entity types; its callback re-renders with the list it is given.
     */
    private val filters =
        ObservableList<String> {
            applyFilterLogic(it)
        }

    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        return dataLayer.pageLevel2(TealiumPL2.TOPTRADES)
    }

    override fun saveLastSelectedTab() {
        // Tab index 4 matches the index this fragment passes to loadPortfolio on refresh.
        viewModel.lastSelectedTab = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than onViewCreated, so it outlives view recreation and is
        // reattached to each new RecyclerView.
        adapter = ContainerAdapterListAdapter(requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewStateRestored, or the name is lost across
        // recreation.
        outState.putString("de.pelreza.key.extra.NAME", portfolioName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            portfolioName = savedInstanceState.getString("de.pelreza.key.extra.NAME")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView)

        spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            LimitsOrder.entries.map { requireContext().getString(it.resourceId) }
        )
        spinnerAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        binding.order.adapter = spinnerAdapter
        // Any selection callback for the already current order is ignored by the equality guard
        // below, so no extra render happens here.
        binding.order.setSelection(sorting.ordinal)

        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Positions map to enum entries because the spinner items were built from
                // LimitsOrder.entries in the same order.
                val newSorting = LimitsOrder.entries[position]
                if (newSorting != sorting) {
                    sorting = newSorting
                    // Rebuilds the chips from the unfiltered instruments while keeping the checked
                    // ones, then re-renders in the new order.
                    PositionFilterChipsUtils.refreshChips(
                        binding.filterChips,
                        originalList.mapNotNull { it.instrument },
                        PositionFilterChipsUtils.currentCheckedChips(binding.filterChips),
                        false,
                        filters
                    )
                    applyFilterLogic(filters)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        binding.pullToRefresh.setOnRefreshListener {
            // The reloaded data comes back through the two observers registered below.
            viewModel.loadPortfolio(
                portfolioName,
                4
            )
        }
        // Hidden when the remote config is disabled; the dialog text also comes from that config.
        binding.infoIcon.visibility = if (mostTradedStockConfig.enabled) View.VISIBLE else View.GONE
        binding.infoIcon.setOnClickListener {
            val dialog = AlertDialog.Builder(context)
                .setTitle(mostTradedStockConfig.infoDialog.headline)
                .setMessage(mostTradedStockConfig.infoDialog.text)
                .setPositiveButton(
                    mostTradedStockConfig.infoDialog.ctaText
                ) {
                    dialog, _ ->
                    dialog.dismiss()
                }
                .create()
            dialog.show()
        }

        viewModel.liveMostTradedStocks().observe(viewLifecycleOwner) {
            // The non-null assertion makes a null emission throw.
            onMostTradesLoaded(it!!)
        }

        viewModel.mostTradedStocksMessage.observe(viewLifecycleOwner) {
            handleMessage(it)
        }
    }

    private fun handleMessage(viewModelMessage: ViewModelMessage) {
        // Any message ends the refresh indicator; the error view's retry reloads through
        // viewModel.load(true).
        binding.pullToRefresh.isRefreshing = false
        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            viewModelMessage,
            identifier,
            "portfolio|toptrades"
        ) { viewModel.load(true) }
    }

    private fun onMostTradesLoaded(mostTradedList: List<MostTradedStockDTO>) {
        originalList = mostTradedList

        // An empty list shows the label and hides the list, but rendering still runs, so the
        // adapter gets only the footer.
        if (mostTradedList.isEmpty()) {
            binding.noContentLabel.visibility = View.VISIBLE
            binding.scrollCoordinatorLayout.visibility = View.GONE
        } else {
            binding.noContentLabel.visibility = View.GONE
            binding.scrollCoordinatorLayout.visibility = View.VISIBLE
        }
        // Checked chips are read before the refresh so a selection survives a reload.
        val checkedChips = PositionFilterChipsUtils.currentCheckedChips(binding.filterChips)
        PositionFilterChipsUtils.refreshChips(
            binding.filterChips,
            originalList.mapNotNull { it.instrument },
            checkedChips,
            false,
            filters
        )

        applyFilterLogic(filters)
    }

    private fun renderStocks(stocks: List<MostTradedStockDTO>) {
        val newAdapterEntries = mutableListOf<Container<out ContainerView>>()

        binding.pullToRefresh.isRefreshing = false

        // Names are lowercased, so "beta" and "Alpha" sort as "alpha", "beta" in A–Z order. Null
        // names sort before all others ascending and after them descending.
        val sortedStocks = when (sorting) {
            LimitsOrder.ALPHABETICALLY_A_Z -> stocks.sortedBy { q -> q.instrument?.name?.lowercase(Locale.ROOT) }
            LimitsOrder.ALPHABETICALLY_Z_A -> stocks.sortedByDescending { q -> q.instrument?.name?.lowercase(Locale.ROOT) }
            LimitsOrder.BUYING_DESCENDING -> stocks.sortedByDescending { p -> p.buyingPercentage }
            LimitsOrder.SELLING_DESCENDING -> stocks.sortedByDescending { p -> p.sellingPercentage }
        }

        // Builds an ordered sequence of ad slots and stock items for the portfolio-detail banner
        // unit.
        val dynamicAdsShowingLogic = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
            RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_PORTFOLIO_DETAIL),
            sortedStocks
        )

        dynamicAdsShowingLogic.forEach { itemType ->
            when (itemType) {
                is DynamicAdsShowingLogic.ItemType.AD -> {
                    // A slot is skipped when its position has no AdPosition or when the factory
                    // returns no container.
                    val adPosition = AdPosition.getValue(itemType.position)
                    adPosition?.let {
                        val container = AdFactory.getContainerCard(
                            AdFactory.getRemoteAdConfig(
                                AdUnit.BANNER_PORTFOLIO_DETAIL,
                                it
                            )
                                .marginBottom(R.dimen.DIST_05x)
                                .marginTop(R.dimen.DIST_05x),
                            requireActivity(),
                            adapter
                        )
                        container?.let { c ->
                            newAdapterEntries.add(c)
                        }
                    }
                }
                is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                    // The cast holds because the ad logic was built from sortedStocks.
                    newAdapterEntries.add(PortfolioTopTradedCard.PortfolioTopTradedCardCocoon(itemType.value as MostTradedStockDTO))
                }
            }
        }

        // The footer is always last, even when there are no stocks.
        newAdapterEntries.add(CardBlockFooter.CardBlockFooterCocoon())

        // Replaces the whole list in one submission.
        adapter.submitList(newAdapterEntries)
    }

    /**
     * With no chips checked, every stock shows. Otherwise only stocks whose instrument entity type
     * is among the checked values are kept.
     */
    private fun applyFilterLogic(it: ObservableList<String>) {
        if (!it.isEmpty()) {
            val newList = originalList.filter { p -> it.contains(p.instrument?.identifier?.entityType) }
            renderStocks(newList)
        } else {
            renderStocks(originalList)
        }
    }

    companion object {

        /**
         * Writes portfolioName straight to the field; onSaveInstanceState and onViewStateRestored
         * carry it across recreation.
         */
        fun create(name: String): PortfolioTopTradesFragment {
            val fragment = PortfolioTopTradesFragment()
            fragment.portfolioName = name
            return fragment
        }
    }

    /**
     * The declaration order sets both the spinner item order and the index-to-entry mapping used
     * by the spinner listener.
     */
    enum class LimitsOrder(val resourceId: Int) {
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
        BUYING_DESCENDING(R.string.buying_descending),
        SELLING_DESCENDING(R.string.selling_descending)
    }
}
