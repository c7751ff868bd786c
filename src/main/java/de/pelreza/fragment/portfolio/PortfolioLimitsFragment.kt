/*
 * Shows the positions of one portfolio with their price limits as a card list, sorted by an order
 * the user picks in a spinner, with ad cards placed among the cards. From onCreate, the fragment
 * observes the activity-scoped view model's portfolio. onPortfolioLoaded keeps only the
 * portfolio-type positions in originalPositions and calls renderLimits, which sorts them, puts
 * positions with limits first, builds the cards and submits them to the adapter. A spinner change
 * re-renders from originalPositions. Pull-to-refresh and limit deletion both reload the portfolio
 * through the view model, using the stored portfolioName.
 */
package de.pelreza.fragment.portfolio

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import de.pelreza.databinding.FragmentPortfolioLimitsBinding
import de.pelreza.enums.DepotPositionType
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.cards.NoLimitsHeaderCard.NoLimitsHeaderCardContainer
import de.pelreza.view.list.CardBlockFooter.CardBlockFooterCocoon
import de.pelreza.view.list.portfolio.PortfolioLimitsCard.PortfolioLimitsCardCocoon
import de.pelreza.view.list.portfolio.PortfolioNoLimitsCard.PortfolioNoLimitsCardCocoon
import java.util.Locale
import kotlin.comparisons.compareBy
import kotlin.comparisons.compareByDescending
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsFirst
import kotlin.comparisons.nullsLast

class PortfolioLimitsFragment : AbstractFragment(R.layout.fragment_portfolio_limits),
    LimitDeleteRequestedListener {

    private val binding: FragmentPortfolioLimitsBinding by viewBinding(FragmentPortfolioLimitsBinding::bind)

    private var portfolioName: String? = null

    /**
     * Holds the filtered positions in load order, so a new sort order can be rendered without
     * reloading.
     */
    private var originalPositions: List<PortfolioPositionModel> = ArrayList()

    private val viewModel: PortfolioInfoListViewModel by activityViewModels()

    private lateinit var adapter: ContainerAdapterListAdapter
    private lateinit var spinnerAdapter: ArrayAdapter<String>

    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        return dataLayer.pageLevel2(TealiumPL2.LIMITS)
    }

    override fun saveLastSelectedTab() {
        // The same tab number 3 is passed to loadPortfolio on refresh and after a delete.
        viewModel.lastSelectedTab = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is created here, before the observer is registered, so renderLimits can
        // always submit to it.
        adapter = ContainerAdapterListAdapter(requireActivity())
        viewModel.livePortfolio().observe(this) { onPortfolioLoaded(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("de.pelreza.key.extra.NAME", portfolioName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.apply {
            // The name is only replaced when a bundle exists, so a fresh fragment keeps the name
            // set by create.
            portfolioName = this.getString("de.pelreza.key.extra.NAME")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setAdapter(adapter)
        addRecyclerView4ContainerCards(binding.recyclerView)

        // The entries follow LimitsOrder declaration order, so spinner position n maps back to
        // LimitsOrder.values()[n].
        spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            LimitsOrder.values().map {
                requireContext().getString(it.resourceId)
            })

        binding.order.setAdapter(spinnerAdapter.apply {
            setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        })
        // The stored order's ordinal selects the matching entry, because the entries share the
        // enum's order.
        binding.order.setSelection(sorting.ordinal)

        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, itemView: View?, position: Int, itemId: Long) {
                val filter = LimitsOrder.values()[position]

                // Skips the re-render when the selected order equals the current one, such as when
                // the listener reports the selection that is already set.
                if (filter != sorting) {
                    // sorting is delegated to SharedPreferenceDelegateEnum, so this assignment
                    // goes through that delegate.
                    sorting = filter
                    renderLimits(originalPositions)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        binding.pullToRefresh.setOnRefreshListener {
            viewModel.loadPortfolio(portfolioName, 3)
        }

        viewModel.message.observe(viewLifecycleOwner) { handleMessage(it) }
    }

    private fun onPortfolioLoaded(portfolioWrapperModel: PortfolioWrapperModel?) {

        if (portfolioWrapperModel != null) {

            portfolioName = portfolioWrapperModel.name

            // Each element whose model type resolves to PORTFOLIO is cast and kept, and every
            // other element is dropped. For example, five positions with two of another type give
            // three.
            originalPositions = portfolioWrapperModel.positionList.mapNotNull {
                when (DepotPositionType.getBy(it.modelType)) {
                    DepotPositionType.PORTFOLIO -> it as PortfolioPositionModel
                    else -> null
                }
            }

            renderLimits(originalPositions)
        }
    }

    private fun renderLimits(positions: List<PortfolioPositionModel>) {
        val items: MutableList<Container<out ContainerView>> = ArrayList()

        // Any render ends a running pull-to-refresh.
        binding.pullToRefresh.isRefreshing = false

        val sortedPositions = when (sorting) {

            // Lowercasing with the German locale makes both alphabetical orders ignore case, so
            // "adidas" sorts before "Allianz".
            LimitsOrder.ALPHABETICALLY_A_Z -> positions.sortedBy { it.name.lowercase(Locale.GERMAN) }
            LimitsOrder.ALPHABETICALLY_Z_A -> positions.sortedByDescending { it.name.lowercase(Locale.GERMAN) }

            LimitsOrder.UPPER_LIMIT -> {
                // Sorts ascending with null differences last. For example, 5.0, null, -2.0 becomes
                // -2.0, 5.0, null.
                positions.sortedWith(
                    compareBy(nullsLast(naturalOrder())) { it.differenceUpperLimitPctValue }
                )
            }

            LimitsOrder.LOWER_LIMIT -> {
                // nullsFirst inside a descending compare puts nulls at the end. For example, 5.0,
                // null, -2.0 becomes 5.0, -2.0, null.
                positions.sortedWith(
                    compareByDescending(nullsFirst(naturalOrder())) { it.differenceLowerLimitPctValue }
                )
            }
        }

        // split into positions with and without limits
        val withLimits = ArrayList<PortfolioPositionModel>()
        val withoutLimits = ArrayList<PortfolioPositionModel>()

        // The loop keeps the sorted order inside each group. A position counts as having no limits
        // only when both alert strings are blank.
        sortedPositions.forEach { position ->

            if (position.upperPriceAlerting.isBlank() && position.lowerPriceAlerting.isBlank()) {
                withoutLimits.add(position)
            } else {
                withLimits.add(position)
            }
        }

        // With no limits, the upper and lower limit entries are removed from the spinner.
        // Otherwise they are removed and re-added, so they appear once and at the end in enum
        // order, which keeps positions 2 and 3 matching the enum.
        if (withLimits.isEmpty()) {

            context?.let {
                spinnerAdapter.remove(it.getString(R.string.upper_limit))
                spinnerAdapter.remove(it.getString(R.string.lower_limit))
                spinnerAdapter.notifyDataSetChanged()
            }

        } else {

            context?.let {
                spinnerAdapter.remove(it.getString(R.string.upper_limit))
                spinnerAdapter.remove(it.getString(R.string.lower_limit))
                spinnerAdapter.add(it.getString(R.string.upper_limit))
                spinnerAdapter.add(it.getString(R.string.lower_limit))
                spinnerAdapter.notifyDataSetChanged()
            }
        }

        // Position cards with limits come before those without. The remote config decides where ad
        // slots fall among them.
        val dynamicList = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
            remoteConfig = RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_PORTFOLIO_DETAIL),
            list = withLimits + withoutLimits
        )

        // counter counts only position items, never ads, so it indexes the combined list. With 2
        // limited and 3 unlimited positions, counts 0 and 1 give limit cards, count 2 adds the
        // header and a card, and counts 3 and 4 add plain cards.
        var counter = 0

        dynamicList.forEach { itemType ->

            when (itemType) {
                is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {

                    val position = itemType.value

                    if (counter < withLimits.size) {

                        items.add(
                            PortfolioLimitsCardCocoon(
                                position as PortfolioPositionModel,
                                this@PortfolioLimitsFragment
                            )
                        )
                    } else if (counter == withLimits.size) {

                        // When no position has limits, this branch runs at count 0, so the header
                        // comes first.
                        items.add(NoLimitsHeaderCardContainer(getString(R.string.no_limits_title)))
                        items.add(PortfolioNoLimitsCardCocoon(position as PortfolioPositionModel))
                    } else {
                        items.add(PortfolioNoLimitsCardCocoon(position as PortfolioPositionModel))
                    }

                    counter++
                }

                is DynamicAdsShowingLogic.ItemType.AD -> {

                    // An ad slot is skipped when its position maps to no AdPosition or no
                    // container card is returned.
                    AdPosition.getValue(itemType.position)?.let { position ->

                        val config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, position)
                            .marginBottom(R.dimen.DIST_05x)
                            .marginTop(R.dimen.DIST_05x)

                        AdFactory.getContainerCard(config, requireActivity(), adapter)?.let { items.add(it) }
                    }
                }
            }
        }

        // The footer is always the last card, even when there are no positions.
        items.add(CardBlockFooterCocoon())

        adapter.submitList(items)
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Every message ends the refresh indicator, whatever its content.
        binding.pullToRefresh.isRefreshing = false

        // will only show errors, successful delete will trigger a refresh
        binding.genericErrorViewSwitcher.showErrorIfNeeded(message, identifier, "portfolio | limits") {
            // The retry action calls load(true), not loadPortfolio.
            viewModel.load(true)
        }
    }

    override fun onDeleteRequested(position: WebapiModel) {

        // Clears earlier observers, so repeated delete requests do not stack observers that each
        // reload.
        viewModel.liveLimitsState().removeObservers(this)
        // The observer is registered before setLimits is called, so the result is handled when it
        // arrives.
        viewModel.liveLimitsState().observe(this) {
            // getContentIfNotHandled makes each limits result trigger one reload.
            it.getContentIfNotHandled()?.let {
                viewModel.loadPortfolio(portfolioName, 3)
            }
        }

        // This smart cast throws ClassCastException for any model that is not a
        // PortfolioPositionModel.
        position as PortfolioPositionModel

        // Passes the literal "_NULL_" for both limit arguments, with the position's depot
        // identifier, ISIN and notation id.
        viewModel.setLimits(
            position.depotIdentifierValue,
            position.isin,
            position.idNotation,
            "_NULL_",
            "_NULL_"
        )
    }

    /**
     * Declaration order is what the spinner positions rely on, so reordering these constants
     * changes which order an entry selects.
     */
    enum class LimitsOrder(val resourceId: Int) {
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
        UPPER_LIMIT(R.string.upper_limit),
        LOWER_LIMIT(R.string.lower_limit);
    }

    /**
     * Defaults to ALPHABETICALLY_A_Z and is read through the delegate each time renderLimits runs.
     */
    private var sorting: LimitsOrder by SharedPreferenceDelegateEnum(R.string.prefs_key_portfolio_news_sorting, LimitsOrder.ALPHABETICALLY_A_Z, LimitsOrder::class.java)

    companion object {

        fun create(name: String) =
            PortfolioLimitsFragment().also {
                // The name is set before the fragment is attached, and it survives recreation
                // through the saved-state bundle.
                it.portfolioName = name
            }
    }
}
