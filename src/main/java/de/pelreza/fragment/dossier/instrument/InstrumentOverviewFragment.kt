/*
 * Shows an instrument's overview as a pull-to-refresh list of cards built from what the view model
 * emits. The snapshot and performance streams arrive together as a two-element list, and each
 * emission clears the adapter and rebuilds the chart, ad, interaction bar, partner button, quote
 * details and performance cards. A separate widget stream inserts a widget card at a fixed
 * position and appends its disclaimer, using the snapshot saved during the last rebuild. The
 * loading state drives the progress indicators, and error messages swap the list for an error
 * screen whose button reruns the refresh.
 */
package de.pelreza.fragment.dossier.instrument

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickModel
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
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.UrlUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.livedata.zipLiveDataWithNull
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.PerformanceQuoteCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetDisclaimerCard

/**
 * Registers itself as the widget card's listener, so that card's ISIN and disclaimer clicks come
 * back to onClickIsin and onClickGoToDisclaimerAtEnd.
 */
class InstrumentOverviewFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr), ProdoWidgetCard.Listener {
    private lateinit var adapter: ContainerAdapter
    private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    private val viewModel: InstrumentOverviewViewModel by viewModels()
    /**
     * Insertion position for the widget card. When the first ad card is present, the list starts
     * with chart (0), ad (1) and interaction bar (2), so the widget lands right after the bar.
     */
    private val prodoWidgetIndex = 3

    /**
     * Keeps this instance's last snapshot with a quote. It is read by handleProdoWidget and
     * onClickIsin, and reading it before the first assignment throws.
     */
    private lateinit var currentSnapshot: SnapshotWrapperModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = (activity as? AbstractRootActivity)?.getIdentifier()

        // Element 0 of the zipped list is the snapshot and element 1 is the performance.
        // handleData type-checks both, so either may be null.
        viewModel.liveSnapshot().zipLiveDataWithNull(viewModel.livePerformance()).observe(this) {
            handleData(it)
        }

        viewModel.liveProdoWidget().observe(this) {
            handleProdoWidget(it)
        }

        viewModel.message.observe(this) {
            handleMessage(it)
        }

        viewModel.state.observe(this) {
            handleState(it)
        }

        // The identifier is set before refresh so that the load targets this activity's
        // instrument. A non-root activity yields null, which is passed through unchanged.
        viewModel.setIdentifier(args)
        viewModel.refresh(requireContext())

        // Creating the adapter after the observe calls still works, because LiveData delivers only
        // to started owners, and starting comes after onCreate returns.
        adapter = ContainerAdapter(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Stops the list's children from taking focus.
        binding.recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // The adapter follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(adapter)

        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)

        // A pull reloads everything. handleState stops the spinner once the state leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refresh(requireContext())
        }
    }

    /**
     * Tags this page with the second-level value OVERVIEW.
     */
    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer) = tealiumDataLayer
            .pageLevel2(TealiumPL2.OVERVIEW)

    private fun handleData(data: List<Any?>) {
        // Records a view on every emission, so each refresh counts again.
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, identifier)
        val containers = mutableListOf<Container<out ContainerView>>()
        // Clearing first means an emission without a snapshot leaves an empty list instead of
        // stale cards.
        adapter.setAllItems(containers)

        (data[0] as? SnapshotWrapperModel)?.let { snapshot ->

            handleSnapshot(snapshot, containers)

            // The performance card is added only when element 1 is a performance model that
            // PerformanceQuoteCard accepts. It follows all snapshot cards.
            if (data[1] is PerformanceWrapperModel &&
                    PerformanceQuoteCard.isValid(data[1] as PerformanceWrapperModel)) {
                containers.add(PerformanceQuoteCard.PerformanceQuoteCardCocoon(data[1] as PerformanceWrapperModel))
            }

            // The third ad slot closes the list, but only if a banner unit exists for the quote's
            // identifier. It carries the WKN as a custom dimension, like the other two slots.
            AdUnit.getBannerAdUnit(snapshot.quote.identifier)?.let { adUnit ->
                val adConfig = AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_3)
                        .adModel(snapshot.advertisementModel)
                        .marginBottom(R.dimen.dfp_ad_margin)
                        .marginTop(R.dimen.dfp_ad_margin)
                        .addCustomDimension("wkn", snapshot.quote.wkn)
                AdFactory.getContainerCard(adConfig, requireActivity(), adapter, true)?.let { containers.add(it) }
            }

            // Pushes the finished list, then shows the list and hides any error screen left from
            // an earlier failure.
            adapter.setAllItems(containers)

            binding.recyclerView.visibility = View.VISIBLE
            binding.errorScreenWrapper.visibility = View.GONE
        }
    }

    /**
     * Appends cards in display order: chart, first ad, interaction bar, partner button, quote
     * details, second ad. A snapshot without a quote adds nothing and leaves currentSnapshot
     * unchanged.
     */
    private fun handleSnapshot(
            snapshot: SnapshotWrapperModel,
            cards: MutableList<Container<out ContainerView>>
    ) {
        snapshot.quote?.let {
            // Only snapshots with a quote are saved, so the widget handlers see the latest quoted
            // snapshot.
            currentSnapshot = snapshot

            snapshot.quote?.let { quote ->
                cards.add(NativeChartCard.NativeChartCardCocoon(snapshot))

                // Looked up once and reused for the first and second ad slots. Null means neither
                // ad card is added.
                val bannerAdUnit = AdUnit.getBannerAdUnit(snapshot.quote.identifier)
                bannerAdUnit?.let { adUnit ->
                    val adConfig = AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_1)
                            .adModel(snapshot.advertisementModel)
                            .marginBottom(R.dimen.dfp_ad_margin)
                            .marginTop(R.dimen.dfp_ad_margin)
                            .addCustomDimension("wkn", snapshot.quote.wkn)
                    AdFactory.getContainerCard(adConfig, requireActivity(), adapter)?.let { cards.add(it) }
                }

                cards.add(DossierInteractionBarCard.DossierInteractionBarCardContainer(quote, identifier,
                        R.color.blue_regular,
                        R.color.white,
                        false))

                // The partner button appears only when the partner configuration lists a product
                // whose ISIN equals the quote's. A missing level anywhere in that chain skips the
                // button.
                Configuration.getPartnerConfigurations()?.etoro?.products?.find { it.isin == snapshot.quote.isin }?.let {
                    cards.add(EToroButtonCard.EToroButtonCardContainer(
                            Configuration.getPartnerConfigurations()?.etoro?.appClickUrl))
                }

                // The quote type comes from this fragment's identifier.
                cards.add(QuoteDetailsCard.QuoteDetailsCardCocoon(snapshot.quote, quoteType = identifier.type))

                bannerAdUnit?.let { adUnit ->
                    val adConfig = AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_2)
                            .adModel(snapshot.advertisementModel)
                            .marginBottom(R.dimen.dfp_ad_margin)
                            .marginTop(R.dimen.dfp_ad_margin)
                            .addCustomDimension("wkn", snapshot.quote.wkn)
                    AdFactory.getContainerCard(adConfig, requireActivity(), adapter)?.let { cards.add(it) }
                }
            }
        }
    }

    /**
     * Null responses and responses that fail isValid are ignored.
     */
    private fun handleProdoWidget(response: ProdoWidgetResponseModel?) {
        response?.let { responseValid ->
            val isProdoWidgetAdded = adapter.items.any { item -> item is ProdoWidgetCard.ProdoWidgetCardContainer }

            // The any check keeps a second widget card out while one is already in the list.
            if (responseValid.isValid() && isProdoWidgetAdded.not()) {
                currentSnapshot.quote?.let { quote ->
                    viewModel.trackProdoView(MegaGridUtils.formatInstrumentName(quote), quote.wkn, responseValid.requestId)

                    adapter.add(prodoWidgetIndex,
                            ProdoWidgetCard.ProdoWidgetCardContainer(
                                    responseValid,
                                    quote.name,
                                    this))

                    // The disclaimer is appended at index itemCount, the end, which is where
                    // onClickGoToDisclaimerAtEnd scrolls.
                    adapter.add(adapter.itemCount,
                            ProdoWidgetDisclaimerCard.ProdoWidgetDisclaimerCardContainer(responseValid))
                }
            }
        }
    }

    private fun handleState(state: ViewModelState) {
        // Any state other than LOADING hides progress and also ends a pull-to-refresh spinner.
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Messages without a throwable change nothing on screen.
        if (message.throwable != null) {
            // Reports the error screen as seen, as a non-interactive event tied to this
            // identifier.
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                    .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                    .track()

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE

            // The retry button reruns the same refresh as a pull, and a successful result hides
            // this screen again in handleData.
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.refresh(requireContext())
            }

            // A NoConnectionException gets the connection texts, and every other throwable gets
            // the server texts.
            if (message.throwable is NoConnectionException) {
                binding.errorScreen.errorTitle.text = getString(R.string.error_connection_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_connection_message)
            } else {
                binding.errorScreen.errorTitle.text = getString(R.string.error_server_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_server_message)
            }
        }
    }

    /**
     * Tracks the click with the saved quote's formatted name and WKN, then opens the URL only when
     * an intent for it is available. A null context skips opening it.
     */
    override fun onClickIsin(targetUrl: String, trackClickModel: TrackClickModel) {
        currentSnapshot.quote.let { quote ->
            viewModel.trackProdoClick(MegaGridUtils.formatInstrumentName(quote), quote.wkn, trackClickModel)
            UrlUtils.getIntentIfAvailable(context, targetUrl)?.let { context?.startActivity(it) }
        }
    }

    override fun onClickGoToDisclaimerAtEnd() {
        // Scrolls to the last position, where handleProdoWidget placed the disclaimer. Nothing
        // happens while the list has no adapter.
        binding.recyclerView.adapter?.itemCount?.minus(1)?.let {
            binding.recyclerView.scrollToPosition(it) }
    }
}
