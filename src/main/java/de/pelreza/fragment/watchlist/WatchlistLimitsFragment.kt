/*
 * Shows the price limits of a watchlist's positions as a list of cards, in an order the user picks
 * from a spinner. In onCreate the fragment observes the activity-scoped view model's watchlist.
 * Each emission keeps only the watchlist-type positions, and renderLimits sorts them, splits them
 * by whether they carry an upper or lower alert, and hands the resulting cards to the adapter.
 * Pull-to-refresh and the error retry reload through the view model. Deleting a limit clears both
 * alerts and reloads once the view model reports the change.
 */
package de.pelreza.fragment.watchlist

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistInfoListViewModel
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentPortfolioLimitsBinding
import de.pelreza.enums.DepotPositionType
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.portfolio.LimitDeleteRequestedListener
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.cards.NoLimitsHeaderCard
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.watchlist.WatchlistLimitsCard
import de.pelreza.view.list.watchlist.WatchlistNoLimitsCard
import java.util.Locale

class WatchlistLimitsFragment : AbstractFragment(R.layout.fragment_portfolio_limits),
    LimitDeleteRequestedListener {

    /**
     * The spinner entries are built in this declaration order, and a selected position is mapped
     * back with values()[position], so the constant order must match the spinner items. The two
     * limit entries must also stay last, because renderLimits removes and re-appends them at the
     * end.
     */
    enum class LimitsOrder(val resourceId: Int) {
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
        UPPER_LIMIT(R.string.upper_limit),
        LOWER_LIMIT(R.string.lower_limit)
    }

    private var watchlistName: String? = null

    private val binding by viewBinding(FragmentPortfolioLimitsBinding::bind)
    /**
     * Holds the unsorted positions from the last load, so that a change of sort order can
     * re-render without fetching again.
     */
    private var originalPositions: List<WatchlistPositionModel> = ArrayList()
    private lateinit var adapter: ContainerAdapter
    private val viewModel: WatchlistInfoListViewModel by activityViewModels()
    /**
     * Reused across renders: renderLimits clears it, refills it and passes it to adapter.setItems.
     */
    private val cards: MutableList<Container<out ContainerView>> = mutableListOf()
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    /**
     * Nullable. Every check compares it with true, so null behaves like false.
     */
    private var fromPremiumWatchList: Boolean? = null
    private var productCode: String? = null
    private var premiumProduct: LocalPremiumConfiguration? = null

    /**
     * Persisted in shared preferences, so the chosen order outlives this fragment instance. It
     * defaults to A–Z.
     */
    private var sorting by SharedPreferenceDelegateEnum(
        R.string.prefs_key_portfolio_news_sorting,
        LimitsOrder.ALPHABETICALLY_A_Z,
        LimitsOrder::class.java
    )

    /**
     * Page level 3 carries the product code only for premium watchlists.
     */
    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        return if (fromPremiumWatchList == true) dataLayer
            .pageLevel2(TealiumPL2.LIMITS)
            .pageLevel3(productCode) else dataLayer.pageLevel2(
            TealiumPL2.LIMITS
        )
    }

    override fun saveLastSelectedTab() {
        viewModel.lastSelectedTab = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapter(requireActivity())
        // Registered once per fragment instance. Every emission replaces originalPositions and
        // re-renders, and a null model is ignored.
        viewModel.liveWatchlist().observe(this) {
            onWatchlistLoaded(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the name is saved. The premium flag, product code and premium product set by create
        // are not kept in the bundle.
        outState.putString("de.pelreza.key.extra.NAME", watchlistName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only runs when a bundle exists, so a fresh instance keeps the name given to create.
        savedInstanceState?.let {
            watchlistName = it.getString("de.pelreza.key.extra.NAME")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(
            binding.recyclerView,
            R.integer.CARD_NUM_SINGLE_COL
        )

        spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            LimitsOrder.values().map { requireContext().getString(it.resourceId) }
        )
        spinnerAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)

        binding.order.adapter = spinnerAdapter
        // Preselects the persisted order, using the constant's ordinal as the spinner position.
        binding.order.setSelection(
            sorting.ordinal
        )
        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedSorting = LimitsOrder.values()[position]
                // setSelection during setup also fires this callback with the stored order. The
                // guard skips that call, so there is no redundant preference write or re-render.
                if (selectedSorting != sorting) {
                    sorting = selectedSorting
                    renderLimits(originalPositions, cards)
                }
            }
        }

        binding.pullToRefresh.setOnRefreshListener {
            if (fromPremiumWatchList == true) viewModel.loadPremiumWatchlist(
                productCode,
                premiumProduct
            )
            else viewModel.loadWatchlist(watchlistName)
        }

        viewModel.watchlistMessage.observe(viewLifecycleOwner) {
            handleMessage(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onWatchlistLoaded(watchlistWrapperModel: WatchlistWrapperModel?) {
        if (watchlistWrapperModel != null) {
            watchlistName = watchlistWrapperModel.name
            // The cast is unchecked. The filter keeps only entries whose modelType resolves to
            // DepotPositionType.WATCHLIST.
            originalPositions = watchlistWrapperModel.positionList
                .filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST }
                as List<WatchlistPositionModel>
            renderLimits(originalPositions, cards)
        }
    }

    fun handleMessage(message: ViewModelMessage?) {
        // Stops the refresh indicator for every message, including null, before the early return.
        binding.pullToRefresh.isRefreshing = false
        message ?: return
        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            message,
            identifier,
            "watchlist | limits"
        ) {
            // Retries with loadWatchlist by name, even when the list was opened as a premium
            // watchlist.
            viewModel.loadWatchlist(watchlistName)
        }
    }

    private fun renderLimits(
        positions: List<WatchlistPositionModel>,
        cards: MutableList<Container<out ContainerView>>
    ) {
        cards.clear()
        binding.pullToRefresh.isRefreshing = false

        val sortedPositions = when (sorting) {
            // Compares lowercased names so case does not affect order: "apple" sorts before
            // "Bayer".
            LimitsOrder.ALPHABETICALLY_A_Z -> positions.sortedBy { it.name.lowercase(Locale.GERMAN) }
            LimitsOrder.ALPHABETICALLY_Z_A -> positions.sortedByDescending { it.name.lowercase(Locale.GERMAN) }
            // Ascending by upper-limit difference, with positions that have no value placed last.
            LimitsOrder.UPPER_LIMIT -> positions.sortedWith(compareBy(nullsLast(naturalOrder())) { it.differenceUpperLimitPctValue })
            // Descending reverses the nullsFirst comparator, so nulls also end up last. For
            // example, 5, null, -2 becomes 5, -2, null.
            LimitsOrder.LOWER_LIMIT -> positions.sortedWith(compareByDescending(nullsFirst(naturalOrder())) { it.differenceLowerLimitPctValue })
        }

        // partition keeps the sorted order within both lists. A position counts as having a limit
        // if either alert string is non-blank.
        val (with, without) = sortedPositions.partition {
            it.upperPriceAlerting.isBlank().not() || it.lowerPriceAlerting.isBlank().not()
        }

        // Limit-based sort options are only offered while at least one position has a limit
        if (with.isEmpty()) {
            // Skipped when the fragment has no context. Removing before adding keeps each limit
            // entry in the spinner exactly once, however often this runs.
            context?.let { context ->
                spinnerAdapter.remove(context.getString(R.string.upper_limit))
                spinnerAdapter.remove(context.getString(R.string.lower_limit))
                spinnerAdapter.notifyDataSetChanged()
            }
        } else {
            context?.let { context ->
                spinnerAdapter.remove(context.getString(R.string.upper_limit))
                spinnerAdapter.remove(context.getString(R.string.lower_limit))
                spinnerAdapter.add(context.getString(R.string.upper_limit))
                spinnerAdapter.add(context.getString(R.string.lower_limit))
                spinnerAdapter.notifyDataSetChanged()
            }
        }

        // Positions with limits come first, each shown with this fragment as its delete listener.
        with.forEach {
            cards.add(
                WatchlistLimitsCard.WatchlistLimitsCardCocoon(
                    it,
                    this
                )
            )
        }

        // The "no limits" header and its cards appear only when at least one position lacks both
        // alerts.
        if (without.isNotEmpty()) {
            cards.add(
                NoLimitsHeaderCard.NoLimitsHeaderCardContainer(
                    getString(R.string.no_limits_title)
                )
            )
            without.forEach {
                cards.add(
                    WatchlistNoLimitsCard.WatchlistNoLimitsCardCocoon(
                        it,
                        fromPremiumWatchList
                    )
                )
            }
        }

        // The footer is always appended, even when there are no positions at all.
        cards.add(CardBlockFooter.CardBlockFooterCocoon())

        adapter.setItems(cards)
    }

    override fun onDeleteRequested(position: WebapiModel) {
        // Adds an observer on each delete request. Only a non-null content from
        // getContentIfNotHandled triggers a reload of the watchlist by name.
        viewModel.liveLimitsState().observe(this) {
            val value = it.getContentIfNotHandled()
            if (value != null) {
                viewModel.loadWatchlist(watchlistName)
            }
        }

        // Assumes the delete request comes from a WatchlistPositionModel, since the cast throws
        // otherwise.
        with((position as WatchlistPositionModel)) {
            // Both the upper and lower limit are sent as the same "_NULL_" value for this
            // position's depot, ISIN and notation.
            viewModel.setLimits(
                depotIdentifierValue,
                isin,
                idNotation,
                "_NULL_",
                "_NULL_"
            )
        }
    }

    companion object {
        /**
         * Sets the fields directly rather than through arguments. After recreation, only
         * watchlistName comes back, through the saved-state bundle.
         */
        fun create(
            name: String,
            fromPremiumWatchList: Boolean,
            productCode: String? = null,
            premiumProduct: LocalPremiumConfiguration? = null
        ): WatchlistLimitsFragment {
            return WatchlistLimitsFragment().apply {
                watchlistName = name
                this.fromPremiumWatchList = fromPremiumWatchList
                this.productCode = productCode
                this.premiumProduct = premiumProduct
            }
        }
    }
}
