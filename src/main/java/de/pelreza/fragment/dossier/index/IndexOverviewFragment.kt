/*
 * Builds an index overview screen as a list of cards in a pull-to-refresh RecyclerView, fed by
 * LiveData from IndexOverviewViewModel. onCreate registers the observers and starts the first
 * load; four streams are zipped into one list, and each emission makes handleData rebuild the
 * shared cards list, with handleSnapshot adding most of the cards. handleProdoWidget then inserts
 * a Prodo widget and its disclaimer into the adapter at most once per load, using the kept
 * response, the flag and currentSnapshot it shares with handleData. Error messages swap the list
 * for an error screen, and the refresh menu, pull-to-refresh, the error button and identifier
 * changes all go through reload.
 */
package de.pelreza.fragment.dossier.index

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import de.pelreza.R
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
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickModel
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.index.IndexSnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.resources.Configuration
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
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.PerformanceQuoteCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.index.IndexTopFlopCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetDisclaimerCard

class IndexOverviewFragment :
    AbstractFragment(R.layout.fragment_recyclerview_ptr),
    IdentifierChangedListener,
    ProdoWidgetCard.Listener {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    private val viewModel: IndexOverviewViewModel by viewModels()
    private var adModel: AdvertisementModel? = null
    private lateinit var adapter: ContainerAdapter
    /**
     * True once the Prodo response has been applied to the cards on screen, or once a null
     * response has been seen after the cards were shown; handleData and reload set it back to
     * false.
     */
    private var isProdoWidgetresponse = false
    /**
     * Kept so handleData can place the widget again after it rebuilds the cards, since that
     * rebuild drops the widget from the adapter.
     */
    private var prodoWidgetResponse: ProdoWidgetResponseModel? = null
    /**
     * Set only by handleSnapshot; handleData reads snapshotList[0] for the POS_3 ad, so
     * handleSnapshot must run first or the lateinit access throws.
     */
    private lateinit var snapshotList: List<IndexSnapshotWrapperModel>
    /**
     * Snapshot of this fragment instance, set by handleSnapshot. The chart menu item, the Prodo
     * widget and onClickIsin read it.
     */
    private var currentSnapshot: SnapshotWrapperModel? = null
    /**
     * Rebuilt from empty on every data emission and handed whole to adapter.setAllItems; the Prodo
     * cards are added to the adapter directly and never enter this list.
     */
    private val cards: MutableList<Container<out ContainerView>> = arrayListOf()
    /**
     * Adapter position for the Prodo widget, so the adapter must hold more than 3 items (at least
     * 4) before the widget can be inserted.
     */
    private val prodoWidgetIndex = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        adapter = ContainerAdapter(requireActivity())

        val identifier = getIdentifier()

        viewModel.state.observe(this, this::handleState)
        viewModel.message.observe(this, this::handleMessage)
        viewModel.setIdentifier(identifier)
        viewModel.load(requireContext())

        // The zipped list keeps argument order: handleData reads index 0 as the snapshot list, 1
        // as top/flop and 3 as performance.
        viewModel.liveSnapshots()
            .zipLiveDataWithNull(
                viewModel.liveTopFlop(),
                viewModel.liveCommunitySentiment(),
                viewModel.livePerformance()
            )
            .observe(this, this::handleData)

        viewModel.liveProdoWidget().observe(this, this::handleProdoWidget)
    }

    /**
     * Runs on every zipped emission, so each one also sends a VIEW trending event. Clearing the
     * adapter first means a failed guard leaves an empty list rather than stale cards.
     */
    private fun handleData(data: List<Any?>) {
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, getIdentifier())

        cards.clear()
        adapter.setAllItems(cards)
        isProdoWidgetresponse = false

        // Content is only shown when the index snapshot holds usable quote data
        if (data[0] != null && (data[0] as List<IndexSnapshotWrapperModel>).isNotEmpty() && (((data[0] as List<IndexSnapshotWrapperModel>).first().quote.indicationMapping != null && (data[0] as List<IndexSnapshotWrapperModel>).size > 1) || ((data[0] as List<IndexSnapshotWrapperModel>).first().quote.indicationMapping == null))) {

            // The guard above needs a non-empty list; when the first snapshot has an
            // indicationMapping it also needs a second entry. For example, one snapshot with a
            // mapping is rejected, two with a mapping pass, and one without a mapping passes.
            handleSnapshot(data[0] as List<IndexSnapshotWrapperModel>, data[1] as? IndexTopFlopWrapperModel)
            // Added after everything from handleSnapshot, so the performance card follows the
            // top/flop card.
            if (data[3] is PerformanceWrapperModel) {
                val performanceModel = data[3] as PerformanceWrapperModel
                if (de.pelreza.view.cards.PerformanceQuoteCard.isValid(performanceModel)) {
                    cards.add(PerformanceQuoteCard.PerformanceQuoteCardCocoon(performanceModel!!))
                }
            }

            val adConfig =
                AdFactory.getRemoteAdConfig(AdUnit.BANNER_INDEX, AdPosition.POS_3)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .addCustomDimension("wkn", snapshotList[0].quote.wkn)

            AdFactory.getContainerCard(adConfig, requireActivity(), adapter, true)?.let {
                cards.add(it)
            }

            // The full list is set before the Prodo step because handleProdoWidget checks
            // adapter.itemCount, which would still be 0 here otherwise.
            adapter.setAllItems(cards)
            // The flag was reset above, so a response kept from this load is inserted again into
            // the rebuilt list.
            prodoWidgetResponse?.let { handleProdoWidget(it) }
            // Restores the list after an earlier error screen, since handleMessage hides the
            // RecyclerView.
            binding.errorScreenWrapper.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter already exists from onCreate, so it can join the fragment lifecycle here,
        // before it is attached to the RecyclerView.
        this.lifecycle.addObserver(adapter)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)

        binding.pullToRefresh.setOnRefreshListener { reload() }
    }

    /**
     * Loads again. The Prodo flag and the kept response are cleared so the widget from the new
     * load can be placed again.
     */
    private fun reload() {
        // The Prodo state is cleared as well, so the response from the new load is treated as
        // fresh.
        viewModel.load(requireContext())
        isProdoWidgetresponse = false
        prodoWidgetResponse = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ab_menu_refresh, menu)
        inflater.inflate(R.menu.ab_menu_chartanalyse, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.menu_chartanalyse -> {
                // When no snapshot has loaded or no intent is created, nothing is started.
                val snapshot = currentSnapshot ?: return true
                // Builds a chart intent from the quote's identifier and codeMarket; a null intent
                // starts nothing and the item still counts as handled.
                val withQuality = IntentUtils.create(context, R.string.intent_uri_path_chart, Identifier.create(snapshot.quote.identifier, snapshot.quote.codeMarket))
                withQuality?.let { context?.startActivity(it) }
                true
            }
            R.id.menu_refresh_page -> {
                reload()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.OVERVIEW)
    }

    /**
     * Card order here is chart, POS_1 ad, interaction bar, optional eToro button, quote details,
     * POS_2 ad, then top/flop.
     */
    private fun handleSnapshot(snapshot: List<IndexSnapshotWrapperModel>, topFlop: IndexTopFlopWrapperModel?) {

        snapshotList = snapshot

        if (snapshotList.isNotEmpty()) {
            currentSnapshot = snapshotList[0]


            // With two snapshots the chart gets snapshot[1] as its second series (e.g. a list of 2
            // passes snapshot[1]); with one it passes null.
            if (snapshot[0].chart != null) {
                if (snapshot.size > 1) {
                    cards.add(
                        NativeChartCard.NativeChartCardCocoon(
                            snapshot[0],
                            snapshot[1],
                            this
                        )
                    )
                } else {
                    cards.add(
                        NativeChartCard.NativeChartCardCocoon(
                            snapshot[0],
                            null,
                            this
                        )
                    )
                }
            }

            if (snapshot[0].quote != null) {


                val adConfig =
                    AdFactory.getRemoteAdConfig(AdUnit.BANNER_INDEX, AdPosition.POS_1)
                        .marginTop(R.dimen.dfp_ad_margin)
                        .addCustomDimension("wkn", snapshot[0].quote.wkn)

                AdFactory.getContainerCard(adConfig, requireActivity(), adapter)?.let {
                    cards.add(it)
                }
            }

            val model = snapshot[0].quote
            val identifier: Identifier = getIdentifier()
            cards.add(
                DossierInteractionBarCard.DossierInteractionBarCardContainer(
                    model,
                    identifier,
                    R.color.blue_regular,
                    R.color.white,
                    false
                )
            )
            // The eToro button appears only when some configured product has the same ISIN as the
            // first snapshot's quote; with no partner configuration or no products, nothing is
            // added.
            Configuration.getPartnerConfigurations()?.etoro?.products?.let { products ->
                if (products.any {
                        it.isin == snapshot[0].quote.isin
                    }) {
                    cards.add(
                        EToroButtonCard.EToroButtonCardContainer(
                            url = Configuration.getPartnerConfigurations()?.etoro?.appClickUrl
                        )
                    )
                }
            }

            // Add QuoteDetailsCard
            snapshot[0].quote?.let { quoteModel ->
                val quoteIdentifier = (Identifier.create(quoteModel.identifier, quoteModel.codeMarket))
                cards.add(QuoteDetailsCard.QuoteDetailsCardCocoon(quoteModel, null, quoteIdentifier.type))
            }

            val adConfig =
                AdFactory.getRemoteAdConfig(AdUnit.BANNER_INDEX, AdPosition.POS_2)
                    .adModel(snapshot[0].advertisementModel)
                    .marginTop(R.dimen.dfp_ad_margin)

            AdFactory.getContainerCard(adConfig, requireActivity(), adapter)?.let {
                cards.add(it)
            }
            adModel = snapshot[0].advertisementModel

            if (topFlop != null) {
                cards.add(IndexTopFlopCard.IndexTopsFlopsCardCocoon(topFlop))
            }
        }
    }

    /**
     * Reached from the LiveData observer and from handleData after a rebuild. A null response
     * marks this load as handled only if cards are already shown; otherwise it returns unmarked. A
     * non-null response that arrives while the adapter has 3 or fewer items is kept, and
     * handleData places it once the cards are set.
     */
    private fun handleProdoWidget(response: ProdoWidgetResponseModel?) {
        // At most one Prodo response is applied per load. The flag is cleared again by every
        // reload and whenever the cards are rebuilt, which also places the kept response again.
        prodoWidgetResponse = response
        if (!isProdoWidgetresponse) {
            if (response == null) {
                if (adapter.itemCount > prodoWidgetIndex) {
                    isProdoWidgetresponse = true
                }
                return
            } else {
                if (adapter.itemCount > prodoWidgetIndex) {
                    // Guards against a second widget when the same response is delivered again
                    // before the flag is set.
                    val prodoWidgetWasAdded =
                        adapter.items.firstOrNull { it is ProdoWidgetCard.ProdoWidgetCardContainer } != null
                    // An invalid response, or a missing currentSnapshot or quote, adds nothing and
                    // leaves the flag false, so a later call can still place a widget.
                    if (response.isValid() && !prodoWidgetWasAdded) {
                        currentSnapshot?.quote?.run {
                            viewModel.trackProdoView(
                                instrumentName = MegaGridUtils.formatInstrumentName(currentSnapshot!!.quote),
                                instrumentWkn = currentSnapshot!!.quote.wkn,
                                prodoRequestId = response.requestId
                            )
                            // For example, with 6 cards the widget goes to position 3, giving 7
                            // items, and the disclaimer below is then appended at position 7.
                            adapter.add(
                                prodoWidgetIndex,
                                ProdoWidgetCard.ProdoWidgetCardContainer(
                                    prodoWidgetResponseModel = response,
                                    instrumentName = currentSnapshot!!.quote.name,
                                    listener = this@IndexOverviewFragment
                                )
                            )
                            // itemCount is read after the widget insert, so the disclaimer always
                            // ends up as the last item, which onClickGoToDisclaimerAtEnd depends
                            // on.
                            adapter.add(
                                adapter.itemCount,
                                ProdoWidgetDisclaimerCard.ProdoWidgetDisclaimerCardContainer(
                                    prodoWidgetResponseModel = response
                                )
                            )

                            isProdoWidgetresponse = true
                        }
                    }
                    return
                }
            }
        }
    }


    /**
     * Every state other than LOADING also stops the pull-to-refresh spinner, whether the load
     * succeeded or failed.
     */
    private fun handleState(state: ViewModelState) {
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    /**
     * Messages without a throwable are ignored. An error hides the list, tracks a non-interactive
     * error-screen event and picks the text by exception type: NoConnectionException gets the
     * connection texts and any other throwable the server texts.
     */
    private fun handleMessage(message: ViewModelMessage) {
        if (message.throwable != null) {
            TealiumDataLayer
                .buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(
                    TealiumEventCategory.ERROR_SCREEN,
                    TealiumEventAction.SEEN,
                    getIdentifier()
                )
                .track()

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE

            // Retrying goes through reload, and the next successful emission in handleData shows
            // the list again.
            binding.errorScreen.buttonError.setOnClickListener { reload() }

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

    /**
     * The new identifier must be set before reload, because load uses whatever identifier the view
     * model holds.
     */
    override fun identifierChanged(identifier: Identifier?) {
        viewModel.setIdentifier(identifier)
        reload()
    }

    /*
        Prodo
     */
    override fun onClickIsin(targetUrl: String, trackClickModel: TrackClickModel) {
        // Reached only from a ProdoWidgetCard, which handleProdoWidget adds only while
        // currentSnapshot and its quote are set.
        viewModel.trackProdoClick(
            MegaGridUtils.formatInstrumentName(currentSnapshot!!.quote),
            currentSnapshot!!.quote.wkn,
            trackClickModel
        )

        UrlUtils.getIntentIfAvailable(context, targetUrl)?.let { context?.startActivity(it) }
    }

    override fun onClickGoToDisclaimerAtEnd() {
        // The disclaimer was appended last, so the adapter's last position is where it sits.
        val lastIndex = binding.recyclerView.adapter?.itemCount?.minus(1)
        lastIndex?.run { binding.recyclerView.scrollToPosition(this) }
    }
}
