/*
 * Builds the overview screen of an exchange-rate dossier as a list of cards in a pull-to-refresh
 * RecyclerView. onCreate creates the adapter, subscribes to the activity-scoped view model's
 * combined snapshot and performance data, its product widget response, its loading state and its
 * messages, and then starts a load. onViewCreated attaches the adapter and makes pull-to-refresh
 * reload. Each data emission rebuilds the whole card list. A widget card and its disclaimer are
 * added to that list later. Error messages swap the list for an error screen whose button reloads.
 */
package de.pelreza.fragment.dossier.exchangerate

import android.os.Bundle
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
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickModel
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.exchange_rate.ExchangeRateSnapshotWrapperModel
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
import de.pelreza.utils.isCryptoProduct
import de.pelreza.utils.livedata.zipLiveDataWithNull
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.PerformanceQuoteCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.customer.bison.overrideCryptoCurrencyProviderBuySellClick
import de.pelreza.view.cards.exchangerate.ExchangeratePocketguideCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetDisclaimerCard

class ExchangerateOverviewFragment :
    AbstractFragment(R.layout.fragment_recyclerview_ptr),
    ProdoWidgetCard.Listener {

    /**
     * Held by this instance of the fragment. It is set only in handleData, and
     * handleProdoWidget and onClickIsin read it, so a snapshot must have arrived before either
     * of them runs.
     */
    private lateinit var currentSnapshot: ExchangeRateSnapshotWrapperModel

    /**
     * Created in onCreate, before any view exists, so the observers registered there already have
     * an adapter to fill. onViewCreated attaches it to the RecyclerView and registers it as a
     * lifecycle observer.
     */
    private lateinit var adapter: ContainerAdapter

    /**
     * Preferred position of the widget card. handleProdoWidget clamps it to the current item
     * count, so with only two cards the widget lands at index 2, the end of the list.
     */
    private var prodoWidgetIndex = 3

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for this type get
     * the same instance and the same loaded data.
     */
    private val viewModel: ExchangerateOverviewViewModel by activityViewModels()

    private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.OVERVIEW)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapter(requireActivity())

        // Null when the host is not an AbstractRootActivity, and that null is passed on to the
        // view model unchanged.
        val identifier = (activity as? AbstractRootActivity)?.identifier

        // handleData reads the emitted list by position. It checks entry 0 for a snapshot and
        // entry 1 for a performance model, so a value of any other type at either position is
        // ignored.
        zipLiveDataWithNull(
            viewModel.liveSnapshot(),
            viewModel.livePerformance()
        ).observe(this) { handleData(it) }
        viewModel.liveProdoWidget().observe(this) { handleProdoWidget(it) }
        viewModel.state.observe(this) { handleState(it) }
        viewModel.message.observe(this) { handleMessage(it) }

        // The identifier is assigned before load is called, so the view model has it by the time
        // the request starts.
        viewModel.identifier = identifier
        viewModel.load(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setAdapter(adapter)
        lifecycle.addObserver(adapter)
        addRecyclerView4ContainerCards(
            binding.recyclerView,
            R.integer.CARD_NUM_COLS
        )

        // Refreshing repeats the initial load. handleState turns the spinner off once the state
        // leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener { viewModel.load(requireContext()) }
    }

    /**
     * Rebuilds the whole card list on every emission. The order is: chart if present, ad slot 1,
     * interaction bar, partner button, quote details, ad slot 2, pocket guide, performance, and ad
     * slot 3. If entry 0 is not a snapshot, the list stays empty but is still shown and the error
     * screen is hidden.
     */
    private fun handleData(data: List<Any?>) {
        // Records a view on every emission, including ones caused by refreshes.
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, identifier)
        val cardList = arrayListOf<Container<out ContainerView>>()
        // Clears the adapter first, which also drops any widget card inserted by an earlier
        // handleProdoWidget call.
        adapter.setAllItems(cardList)

        if (data[0] is ExchangeRateSnapshotWrapperModel) {
            val snapshot = data[0] as ExchangeRateSnapshotWrapperModel
            currentSnapshot = snapshot

            if (snapshot.chart != null) {
                cardList.add(NativeChartCard.NativeChartCardCocoon(snapshot))
            }

            // A null ad unit for this quote skips all three ad slots. Each slot is built the same
            // way and differs only in its position constant.
            val bannerAdUnit = AdUnit.getBannerAdUnit(snapshot.quote.identifier)

            bannerAdUnit?.let {
                AdFactory.getRemoteAdConfig(bannerAdUnit, AdPosition.POS_1)
                    .adModel(snapshot.advertisementModel)
                    .marginBottom(R.dimen.dfp_ad_margin)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .addCustomDimension("wkn", snapshot.quote.wkn)
                    .addCustomDimension("isBitPanda", identifier.isCryptoProduct())
                    .run {
                        // getContainerCard may return null, and then that slot simply adds no
                        // card.
                        AdFactory.getContainerCard(this, requireActivity(), adapter)
                            ?.run { cardList.add(this) }
                    }
            }

            // The button colours switch on whether the identifier is a crypto product. The click
            // callback overrides buy and sell only in that case and does nothing for other
            // products.
            cardList.add(
                DossierInteractionBarCard.DossierInteractionBarCardContainer(
                    quote = snapshot.quote,
                    identifier = identifier,
                    buttonBackgroundColor = if (identifier.isCryptoProduct()) R.color.crypto_currency_provider_accent else R.color.blue_regular,
                    buttonTintColor = if (identifier.isCryptoProduct()) R.color.black else R.color.white,
                    showNewsSummary = false
                ) {
                    if (identifier.isCryptoProduct()) {
                        overrideCryptoCurrencyProviderBuySellClick(data[0] as ExchangeRateSnapshotWrapperModel, requireContext(), identifier)
                    }
                }
            )

            // The partner button appears only if the partner configuration lists a product with
            // this quote's ISIN. The comparison with true makes a missing configuration count as
            // no match.
            if (Configuration.getPartnerConfigurations()?.etoro?.products?.any { it.isin == snapshot.quote.isin } == true) {
                cardList.add(
                    EToroButtonCard.EToroButtonCardContainer(
                        url = Configuration.getPartnerConfigurations()?.etoro?.appClickUrl
                    )
                )
            }

            snapshot.quote?.let {
                cardList.add(
                    QuoteDetailsCard.QuoteDetailsCardCocoon(
                        quote = it,
                        quoteType = identifier.type
                    )
                )
            }

            bannerAdUnit?.let {
                AdFactory.getRemoteAdConfig(bannerAdUnit, AdPosition.POS_2)
                    .adModel(snapshot.advertisementModel)
                    .marginBottom(R.dimen.dfp_ad_margin)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .addCustomDimension("wkn", snapshot.quote.wkn)
                    .addCustomDimension("isBitPanda", identifier.isCryptoProduct())
                    .run {
                        AdFactory.getContainerCard(this, requireActivity(), adapter)
                            ?.run { cardList.add(this) }
                    }
            }

            if (ExchangeratePocketguideCard.hasEnoughData(snapshot)) {
                // The pocket guide gets its own position in the list at the moment of insertion.
                // For example, after chart, ad, bar and quote details it gets index 4.
                val index = cardList.size
                cardList.add(
                    ExchangeratePocketguideCard.ExchangeratePocketguideCardCocoon(
                        index,
                        snapshot
                    )
                )
            }

            // Performance data is optional. If it is missing, of another type or not valid, its
            // card is just omitted.
            if (data[1] is PerformanceWrapperModel) {
                val performanceModel = data[1] as PerformanceWrapperModel
                if (PerformanceQuoteCard.isValid(performanceModel)) {
                    cardList.add(PerformanceQuoteCard.PerformanceQuoteCardCocoon(performanceModel))
                }
            }

            bannerAdUnit?.let {
                AdFactory.getRemoteAdConfig(bannerAdUnit, AdPosition.POS_3)
                    .adModel(snapshot.advertisementModel)
                    .marginBottom(R.dimen.dfp_ad_margin)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .addCustomDimension("wkn", snapshot.quote.wkn)
                    .addCustomDimension("isBitPanda", identifier.isCryptoProduct())
                    .run {
                        AdFactory.getContainerCard(this, requireActivity(), adapter)
                            ?.run { cardList.add(this) }
                    }
            }
        }

        // Shows the list and hides the error screen, so a successful emission after an error
        // brings the list back.
        adapter.setAllItems(cardList)
        binding.errorScreenWrapper.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * A null response is ignored. A valid response is inserted only if no widget card is already
     * in the adapter, so repeated emissions add no duplicate.
     */
    private fun handleProdoWidget(response: ProdoWidgetResponseModel?) {
        response?.let {
            val prodoWidgetInList = adapter.items.any { it is ProdoWidgetCard.ProdoWidgetCardContainer }
            if (response.isValid() && !prodoWidgetInList) {
                currentSnapshot.quote?.let { quote ->
                    viewModel.trackProdoView(
                        instrumentName = MegaGridUtils.formatInstrumentName(currentSnapshot.quote),
                        instrumentWkn = currentSnapshot.quote.wkn,
                        prodoRequestId = response.requestId
                    )
                    // The index is clamped to the item count. With 7 items the widget goes to
                    // index 3, with 2 items to index 2. The disclaimer is then appended after the
                    // last item, which already counts the widget.
                    adapter.add(minOf(prodoWidgetIndex, adapter.itemCount), ProdoWidgetCard.ProdoWidgetCardContainer(response, quote.name, this))
                    adapter.add(adapter.itemCount, ProdoWidgetDisclaimerCard.ProdoWidgetDisclaimerCardContainer(response))
                }
            }
        }
    }

    /**
     * Every state other than LOADING hides progress and stops the pull-to-refresh spinner.
     */
    private fun handleState(state: ViewModelState) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            else -> {
                hideProgress()
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // A message without a throwable changes nothing on screen.
        if (message.throwable != null) {
            // An error-screen event is sent as non-interactive, together with the identifier,
            // before the error view is shown.
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(
                    TealiumEventCategory.ERROR_SCREEN,
                    TealiumEventAction.SEEN,
                    identifier
                )
                .track()

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.load(requireContext())
            }
            // A NoConnectionException selects the connection texts. Any other throwable gets the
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

    /**
     * The click is tracked with the current snapshot's quote before navigating. If
     * getIntentIfAvailable returns null, or the fragment has no context, nothing is started.
     */
    override fun onClickIsin(targetUrl: String, trackClickModel: TrackClickModel) {
        viewModel.trackProdoClick(
            instrumentName = MegaGridUtils.formatInstrumentName(currentSnapshot.quote),
            instrumentWkn = currentSnapshot.quote.wkn,
            prodoTrackClickModel = trackClickModel
        )
        val uri = UrlUtils.getIntentIfAvailable(context, targetUrl)
        uri?.let {
            context?.startActivity(it)
        }
    }

    /**
     * Scrolls to the last item, which is where handleProdoWidget appended the disclaimer card.
     */
    override fun onClickGoToDisclaimerAtEnd() {
        binding.recyclerView.adapter?.let {
            binding.recyclerView.scrollToPosition(it.itemCount - 1)
        }
    }
}
