/*
 * Shows one stock's overview as a pull-to-refresh list of cards, built from data held in a view
 * model shared with the host activity. onViewCreated zips four live streams (snapshots, community
 * sentiment, performance, news summary) into one list. Each emission rebuilds the whole card list
 * in handleData, which fills it through handleSnapshot and handleVotes. A separately observed
 * widget response is then inserted into the built list at a fixed position, with its disclaimer
 * appended at the end. currentSnapshot, set in handleSnapshot, is read by the menu, vote, widget
 * and click handlers, while load state and error messages toggle the progress indicator and swap
 * the list for an error screen.
 */
package de.pelreza.fragment.dossier.stock

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.activityViewModels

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
import de.pelreza.model.Identifier
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickModel
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v2.stock.StockSnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.resources.Configuration
import de.pelreza.service.voting.data.model.VoteResultDTO
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.UrlUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.livedata.zipLiveDataWithNull
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.CommunitySentimentCard
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.PerformanceQuoteCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.instrument.InstrumentHighlightCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetDisclaimerCard

/**
 * Implements ProdoWidgetCard.Listener so that the widget card created in handleProdoWidget can
 * report link clicks and disclaimer jumps back to this fragment.
 */
class StockOverviewFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr), ProdoWidgetCard.Listener {
    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    /**
     * Scoped to the activity, so the same view model instance and its loaded data are shared with
     * the host activity and outlive this fragment's view.
     */
    private val viewModel: StockOverviewViewModel by activityViewModels()
    private lateinit var adapter: ContainerAdapter
    /**
     * Assigned only in handleSnapshot; onOptionsItemSelected and handleData check isInitialized
     * before use, and the other readers run after a snapshot list has been handled.
     */
    private lateinit var currentSnapshot: SnapshotWrapperModel
    /**
     * Target list position for the widget card; it is inserted only when the list holds more than
     * this many items, so it never lands past the end.
     */
    private var prodoWidgetIndex = 3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Takes the identifier only from an AbstractRootActivity host; any other host, or no host,
        // yields null.
        val currentIdentifier = activity.let {
            if (it is AbstractRootActivity) {
                it.identifier
            } else {
                null
            }
        }

        // The zipped list keeps argument order: index 0 snapshots, 1 sentiment, 2 performance, 3
        // news summary. handleData reads and casts by these indexes, so reordering the arguments
        // breaks it. LiveData delivers only once the view lifecycle is started, so handleData runs
        // after the adapter below exists.
        viewModel.liveSnapshots().zipLiveDataWithNull(viewModel.liveCommunitySentiment(),
                viewModel.livePerformance(), viewModel.liveNewsSummary()
        ).observe(viewLifecycleOwner, { handleData(it) })

        adapter = ContainerAdapter(requireActivity())
        lifecycle.addObserver(adapter)
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
        // The spinner started by the gesture is stopped in handleState once the state leaves
        // LOADING.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.load(requireContext())
        }

        viewModel.state.observe(viewLifecycleOwner, { handleState(it) })
        viewModel.liveProdoWidget().observe(viewLifecycleOwner, { handleProdoWidget(it) })
        viewModel.message.observe(viewLifecycleOwner, { handleMessage(it) })

        // The identifier is set before load so that the first load is made for this instrument.
        viewModel.setIdentifier(currentIdentifier)
        viewModel.load(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Two menu resources are inflated into the same menu, giving both a refresh item and a
        // chart analysis item.
        inflater.inflate(R.menu.ab_menu_refresh, menu)

        inflater.inflate(R.menu.ab_menu_chartanalyse, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_refresh_page -> {
                viewModel.load(requireContext())
                return true
            }
            R.id.menu_chartanalyse -> {
                // Until a snapshot has arrived the chart item does nothing, but it still reports
                // the click as handled; the chart intent is built from the quote's identifier and
                // market code, and nothing starts if IntentUtils returns null.
                if (::currentSnapshot.isInitialized) {
                    IntentUtils.create(
                            context,
                            R.string.intent_uri_path_chart,
                            Identifier.create(
                                    currentSnapshot.quote.identifier,
                                    currentSnapshot.quote.codeMarket
                            )
                    )?.let {
                        context?.startActivity(it)
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer =
            tealiumDataLayer.pageLevel2(TealiumPL2.OVERVIEW)

    private fun handleData(data: List<Any?>) {
        // Runs on every emission of any of the four zipped streams, so each reload or partial
        // update counts as another view.
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, identifier)

        val cards = mutableListOf<Container<out ContainerView>>()
        // The adapter is emptied first. If no snapshots are present, it stays empty and the list
        // and error screen visibility are left unchanged.
        adapter.setItems(cards)


        if (data[0] != null) {
            val snapshot = data[0] as List<StockSnapshotWrapperModel>
            if (snapshot.isNotEmpty()) {
                // handleSnapshot must run before handleVotes because the sentiment card reads
                // currentSnapshot, which handleSnapshot assigns.
                handleSnapshot(snapshot, cards, data[3] as? List<NewsSummaryItem>)
                handleVotes(data[1] as? VoteResultDTO, cards)
            }

            // The performance card is added only for a valid PerformanceWrapperModel. The POS_3 ad
            // that follows also needs currentSnapshot, which may still be unset if the snapshot
            // list was empty.
            when (val p = data[2]
            ) {
                is PerformanceWrapperModel -> {
                    if (PerformanceQuoteCard.isValid(p)) {
                        cards += PerformanceQuoteCard.PerformanceQuoteCardCocoon(p)
                        if (::currentSnapshot.isInitialized) {
                            AdFactory.getContainerCard(
                                    AdFactory.getRemoteAdConfig(AdUnit.BANNER_STOCK, AdPosition.POS_3)
                                            .adModel(this.currentSnapshot.advertisementModel)
                                            .marginBottom(R.dimen.dfp_ad_margin)
                                            .marginTop(R.dimen.dfp_ad_margin)
                                            .addCustomDimension("wkn", currentSnapshot.quote.wkn),
                                    requireActivity(),
                                    adapter,
                                    true
                            )?.let {
                                cards += it
                            }
                        }
                    }
                }
            }

            // Publishing the cards also shows the list and hides the error screen, so a successful
            // reload after an error restores the normal view.
            adapter.setItems(cards)
            binding.recyclerView.visibility = View.VISIBLE
            binding.errorScreenWrapper.visibility = View.GONE
        }
    }

    private fun handleProdoWidget(response: ProdoWidgetResponseModel?) {
        // A null response leaves the list untouched.
        if (response == null) {
            adapter.itemCount
        } else if (adapter.itemCount > prodoWidgetIndex) {
            // the widget is added only once per list
            val hasProdoWidget = adapter.items.any { it is ProdoWidgetCard.ProdoWidgetCardContainer }
            // The view is tracked before insertion. The widget goes to index 3: with a chart, a
            // POS_1 ad and the interaction bar at 0 to 2, it lands just after the interaction bar
            // and pushes the following cards down by one.
            if (response.isValid() && !hasProdoWidget && currentSnapshot.quote != null) {
                val instrumentName = MegaGridUtils.formatInstrumentName(currentSnapshot.quote)
                viewModel.trackProdoView(instrumentName, currentSnapshot.quote.wkn, response.requestId)
                adapter.add(
                        prodoWidgetIndex,
                        ProdoWidgetCard.ProdoWidgetCardContainer(response, currentSnapshot.quote.name, this)
                )
                // The disclaimer is appended after the widget insert, so itemCount already
                // includes the widget and the disclaimer ends up as the last item that
                // onClickGoToDisclaimerAtEnd scrolls to.
                adapter.add(
                        adapter.itemCount,
                        ProdoWidgetDisclaimerCard.ProdoWidgetDisclaimerCardContainer(response)
                )
            }
        }
    }

    private fun handleSnapshot(
        snapshot: List<StockSnapshotWrapperModel>,
        cards: MutableList<Container<out ContainerView>>,
        newsSummary: List<NewsSummaryItem>?
    ) {
        if (snapshot.isNotEmpty()) {
            // The first element drives every card; a second element, when present, is only passed
            // to the chart card.
            currentSnapshot = snapshot[0]
            currentSnapshot.chart?.apply {
                if (snapshot.size > 1) {
                    cards += NativeChartCard.NativeChartCardCocoon(currentSnapshot, snapshot[1])
                } else {
                    cards += NativeChartCard.NativeChartCardCocoon(currentSnapshot)
                }
            }

            // The POS_1 ad depends on InstrumentHighlightCard's validity check, although no
            // highlight card is added here.
            if (InstrumentHighlightCard.isValid(currentSnapshot)) {
                AdFactory.getContainerCard(
                        AdFactory.getRemoteAdConfig(AdUnit.BANNER_STOCK, AdPosition.POS_1)
                                .adModel(this.currentSnapshot.advertisementModel)
                                .marginBottom(R.dimen.dfp_ad_margin)
                                .marginTop(R.dimen.dfp_ad_margin)
                                .addCustomDimension("wkn", currentSnapshot.quote.wkn),
                        requireActivity(),
                        adapter
                )?.let { cards += it }
            }

            // The news summary button is shown only for a non-null, non-empty summary list.
            cards += DossierInteractionBarCard.DossierInteractionBarCardContainer(
                    quote = snapshot[0].quote,
                    identifier = identifier,
                    buttonBackgroundColor = R.color.blue_regular,
                    buttonTintColor = R.color.white,
                    showNewsSummary = newsSummary != null && newsSummary.isNotEmpty()
            )

            // The eToro button appears only when the partner configuration lists a product with
            // the same ISIN as the quote.
            Configuration.getPartnerConfigurations()?.etoro?.products?.firstOrNull { it.isin == snapshot[0].quote.isin }
                    ?.also {
                        cards += EToroButtonCard.EToroButtonCardContainer(Configuration.getPartnerConfigurations()?.etoro?.appClickUrl)
                    }

            // The quote details card and the POS_2 ad require a quote. The cast holds because
            // currentSnapshot was taken from a list of StockSnapshotWrapperModel.
            if (currentSnapshot.quote != null) {
                cards += QuoteDetailsCard.QuoteDetailsCardCocoon(
                        quote = currentSnapshot.quote,
                        baseData = (currentSnapshot as StockSnapshotWrapperModel).baseData,
                        quoteType = identifier.type
                )
                AdFactory.getContainerCard(
                        AdFactory.getRemoteAdConfig(AdUnit.BANNER_STOCK, AdPosition.POS_2)
                                .adModel(this.currentSnapshot.advertisementModel)
                                .marginBottom(R.dimen.dfp_ad_margin)
                                .marginTop(R.dimen.dfp_ad_margin),
                        requireActivity(),
                        adapter
                )?.let { cards += it }
            }
        }
    }

    private fun handleVotes(votes: VoteResultDTO?, cards: MutableList<Container<out ContainerView>>) {
        // Without vote results no sentiment card is added; with them, the card is built from
        // currentSnapshot and the votes.
        votes?.let {
            cards += CommunitySentimentCard.CommunitySentimentCardCocoon(currentSnapshot, it)
        }
    }

    private fun handleState(state: ViewModelState) {
        // Any state other than LOADING hides the progress indicator and stops a running
        // pull-to-refresh spinner.
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Only messages carrying a throwable act. They track an error screen view, hide the list,
        // and wire the retry button to reload.
        if (message.throwable != null) {
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                .track()
            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.load(requireContext())
            }
            // A NoConnectionException shows the connection texts; any other throwable shows the
            // server texts.
            when (message.throwable) {
                is NoConnectionException -> {
                    binding.errorScreen.errorTitle.text = getString(R.string.error_connection_title)
                    binding.errorScreen.errorMessage.text = getString(R.string.error_connection_message)
                }
                else -> {
                    binding.errorScreen.errorTitle.text = getString(R.string.error_server_title)
                    binding.errorScreen.errorMessage.text = getString(R.string.error_server_message)
                }
            }
        }
    }

    override fun onClickIsin(targetUrl: String, trackClickModel: TrackClickModel) {
        //ProdoWidget click tracking
        val instrumentName = MegaGridUtils.formatInstrumentName(currentSnapshot.quote)
        // The click is tracked before the target URL is opened, and nothing opens if no intent is
        // available for it.
        viewModel.trackProdoClick(
                instrumentName, currentSnapshot.quote.wkn, trackClickModel)

        //opening the target url
        UrlUtils.getIntentIfAvailable(context, targetUrl)?.let {
            context?.startActivity(it)
        }
    }

    override fun onClickGoToDisclaimerAtEnd() {
        binding.recyclerView.adapter?.let {
            // The last position holds the disclaimer appended in handleProdoWidget, as long as
            // nothing was added after it.
            val lastPosition = it.itemCount - 1
            binding.recyclerView.scrollToPosition(lastPosition)
        }
    }
}
