/*
 * Shows a fund's overview as a pull-to-refresh list of container cards, built from a snapshot and
 * optional performance data that a view model loads. onCreate connects the view model's combined
 * snapshot/performance stream, state stream and message stream to handlers, then starts the first
 * load. onViewCreated attaches the adapter and the swipe gesture. handleData rebuilds the whole
 * card list on each emission and keeps the snapshot for the chart-analysis menu item, while
 * handleMessage replaces the list with an error screen. The swipe gesture, the refresh menu item
 * and the error retry button all call the same load.
 */
package de.pelreza.fragment.dossier.fund

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.livedata.zipLiveDataWithNull
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.PerformanceQuoteCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.instrument.InstrumentHighlightCard

class FundOverviewFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    /**
     * Set only in handleData, so it holds the snapshot handled last by this fragment. It stays
     * null until a snapshot has been handled, and the chart analysis item does nothing until then.
     */
    private var currentSnapshot: SnapshotWrapperModel? = null

    /**
     * Marks the page as the overview at page level 2 in the tracking data layer.
     */
    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer = tealiumDataLayer
            .pageLevel2(TealiumPL2.OVERVIEW)

    private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    private lateinit var viewModel: FundOverviewViewModel
    private lateinit var adapter: ContainerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // This is null when the host activity is not an AbstractRootActivity, and it is passed to
        // setIdentifier as is.
        val identifier = (activity as? AbstractRootActivity)?.identifier

        // The adapter is created here, before any view exists, because handleData also hands it to
        // every ad container it builds.
        adapter = ContainerAdapter(requireActivity())

        // ViewModel
        viewModel = ViewModelProvider(this).get(FundOverviewViewModel::class.java)
        // handleData reads index 0 of each combined list as the snapshot and index 1 as the
        // performance, which may be null.
        viewModel.liveSnapshot()
                .zipLiveDataWithNull(viewModel.livePerformance())
                .observe(this) { handleData(it) }

        viewModel.state.observe(this) { handleState(it) }
        viewModel.message.observe(this) { handleMessage(it) }

        // Initial Load
        viewModel.setIdentifier(identifier)

        // The observers are registered and the identifier is set before this first load, so its
        // results reach the handlers.
        viewModel.load(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        // The adapter follows the fragment's lifecycle, so addObserver requires it to be a
        // LifecycleObserver.
        lifecycle.addObserver(adapter)

        addRecyclerView4ContainerCards(
                binding.recyclerView,
                R.integer.CARD_NUM_COLS
        )

        // The refresh spinner started by this gesture is cleared in handleState once the state
        // leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener { viewModel.load(requireContext()) }
    }

    private fun handleData(data: List<*>) {
        // If the first element is not a snapshot, the emission is dropped entirely: no tracking
        // happens and the list is left unchanged.
        val snapshot = data[0] as? SnapshotWrapperModel ?: return
        val performance = data[1] as? PerformanceWrapperModel
        // This runs on every handled emission, so each reload records another view.
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, identifier)

        val items = mutableListOf<Container<out ContainerView>>()

        // Only this assignment sets the field, so the chart-analysis item keeps the last snapshot
        // that passed the check above.
        currentSnapshot = snapshot

        // The chart card is added first, and only when the snapshot carries chart data.
        if (snapshot.chart != null) {
            items.add(NativeChartCard.NativeChartCardCocoon(snapshot))
        }

        // Add our list of cards
        val quoteModel = snapshot.quote
        // When this is null, none of the three ad slots is added.
        val adUnit = AdUnit.getBannerAdUnit(quoteModel.identifier)

        // The first ad needs both a valid highlight and an ad unit; if the factory returns null,
        // the slot is skipped.
        if (InstrumentHighlightCard.isValid(snapshot) && adUnit != null) {
            AdFactory.getContainerCard(AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_1)
                    .adModel(snapshot.advertisementModel)
                    .marginBottom(R.dimen.dfp_ad_margin)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .addCustomDimension("wkn", snapshot.quote.wkn),
                    requireActivity(),
                    adapter)?.let { items += it }
        }

        // The interaction bar is added on every emission, whatever the ad and chart conditions
        // were.
        items += DossierInteractionBarCard.DossierInteractionBarCardContainer(snapshot.quote, identifier, R.color.blue_regular, R.color.white, false)

        // Add EToro Button, if Product is present in EToro API
        val etoroApiProducts = Configuration.getPartnerConfigurations()?.etoro?.products
        // The button appears only if the partner configuration lists products and one of them has
        // the quote's ISIN; a null configuration adds nothing.
        etoroApiProducts?.let { products ->
            if (products.any { it.isin == snapshot.quote.isin }) {
                items += EToroButtonCard.EToroButtonCardContainer(Configuration.getPartnerConfigurations()?.etoro?.appClickUrl)
            }
        }

        items += QuoteDetailsCard.QuoteDetailsCardCocoon(quoteModel, quoteType = identifier.type)

        // The last argument is true only when no performance data arrived, the same value the
        // POS_3 call passes. With everything present, the list is: chart, ad 1, bar, eToro,
        // details, ad 2, performance, ad 3.
        if (adUnit != null) {
            AdFactory.getContainerCard(AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_2)
                    .adModel(snapshot.advertisementModel)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .marginBottom(R.dimen.dfp_ad_margin),
                    requireActivity(),
                    adapter,
                    performance == null
            )?.let { items += it }
        }

        // The performance card and the third ad need non-null, valid performance data.
        performance?.let {
            if (PerformanceQuoteCard.isValid(it)) {
                items += PerformanceQuoteCard.PerformanceQuoteCardCocoon(performance)

                if (adUnit != null) {
                    AdFactory.getContainerCard(AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_3)
                            .adModel(snapshot.advertisementModel)
                            .marginTop(R.dimen.dfp_ad_margin)
                            .marginBottom(R.dimen.dfp_ad_margin),
                            requireActivity(),
                            adapter,
                            true
                    )?.let { items += it }
                }
            }
        }

        // Each emission replaces the adapter's full list rather than merging into it.
        adapter.setItems(items)

        // This hides any error screen left from an earlier failed load.
        binding.errorScreenWrapper.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun handleState(state: ViewModelState) {
        // This is an identity check, and every other state hides the progress indicator and stops
        // the pull-to-refresh spinner.
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Messages without a throwable are ignored, so they neither show nor hide anything.
        if (message.throwable != null) {
            TealiumDataLayer
                    .buildEvent(InteractionMode.NON_INTERACTIVE)
                    .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                    .track()
            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE

            // The listener is set again on each error and replaces the one from an earlier error.
            binding.errorScreen.buttonError.setOnClickListener { viewModel.load(requireContext()) }

            // Only NoConnectionException gets the connection texts; every other throwable gets the
            // server texts.
            if (message.throwable is NoConnectionException) {
                binding.errorScreen.errorTitle.text = getString(R.string.error_connection_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_connection_message)
            } else {
                binding.errorScreen.errorTitle.text = getString(R.string.error_server_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_server_message)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ab_menu_refresh, menu)
        inflater.inflate(R.menu.ab_menu_chartanalyse, menu)
        // Both menus are inflated before the superclass call, so the refresh and chart-analysis
        // items exist for onOptionsItemSelected.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_refresh_page -> {
                viewModel.load(requireContext())
                true
            }
            R.id.menu_chartanalyse -> {
                // Before any snapshot has been handled, the click is consumed and nothing happens.
                val snapshot = currentSnapshot ?: return true
                val intent = IntentUtils.create(context,
                        R.string.intent_uri_path_chart,
                        Identifier.create(snapshot.quote.identifier, snapshot.quote.codeMarket))
                // If the intent could not be created, or the fragment has no context, nothing is
                // started.
                intent?.let {
                    context?.startActivity(it)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
