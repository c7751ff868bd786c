/*
 * Shows a derivative instrument's overview as a pull-to-refresh list of cards. onCreate gets the
 * view model, hands it the identifier of the hosting root activity and starts loading, all before
 * any view exists. onViewCreated then builds the adapter and observes snapshot, state and message.
 * Each snapshot rebuilds the whole card list in a fixed order, with ad cards placed between
 * content cards. State changes toggle the progress indicator, and error messages swap the list for
 * a retry screen.
 */
package de.pelreza.fragment.dossier.derivative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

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
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.derivative.DerivativeKeyFiguresCard
import de.pelreza.view.cards.derivative.DerivativeMainDataCard
import de.pelreza.view.cards.derivative.DerivativeUnderlyingsCard

class DerivativeOverviewFragment : AbstractFragment() {

    private var _binding: FragmentRecyclerviewPtrBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView, so handlers may only
     * touch it while a view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: DerivativeOverviewViewModel
    private lateinit var adapter: ContainerAdapter

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.OVERVIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecyclerviewPtrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree reference once the view is gone; any later access through binding
        // throws.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when the host is not an AbstractRootActivity, and the view model's load then
        // sends no request, because it only requests inside identifier?.let.
        val identifier =
            (activity as? AbstractRootActivity)?.let { it.identifier }

        // Scoped to this fragment, so the instance survives configuration changes, but onCreate
        // runs again after recreation and calls load once more.
        viewModel = ViewModelProvider(this)[DerivativeOverviewViewModel::class.java]

        // set parameters
        viewModel.identifier = identifier

        // kick off loading
        viewModel.load(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create RecyclerView adapter
        adapter = ContainerAdapter(requireActivity())
        // A new adapter is made for every view, so handleSnapshot must refill it from the current
        // snapshot, which the observer below redelivers.
        binding.recyclerView.adapter = adapter
        // The adapter follows the view lifecycle, not the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(adapter)
        // The column count comes from an integer resource, so it can differ per device
        // configuration.
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)

        // Observers are bound to the view lifecycle, so every new view receives the current
        // values, and the binding and adapter already exist when the handlers run.
        // Setup ViewModel observers
        viewModel.liveSnapshot().observe(viewLifecycleOwner) { handleSnapshot(it!!) }
        viewModel.state.observe(viewLifecycleOwner) { handleState(it!!) }
        viewModel.message.observe(viewLifecycleOwner) { handleMessage(it!!) }

        // Setup listeners
        // ---------------
        binding.pullToRefresh.setOnRefreshListener { viewModel.load(requireContext()) }
    }

    /**
     * Builds the list from scratch on every call and replaces the adapter's items. For a snapshot
     * with a chart, an ad unit, all three isValid checks passing, an ISIN not in the eToro list
     * and every ad card created, the order is chart, ad 1, interaction bar, underlyings, main
     * data, quote details, ad 2, key figures, ad 3, so 9 items.
     */
    private fun handleSnapshot(snapshot: DerivativeSnapshotWrapperModel) {
        // Runs on every delivery, including refreshes and redelivery to a recreated view, so one
        // screen can record several views.
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, identifier)

        val items = mutableListOf<Container<out ContainerView>>()

        // Native Chart
        val adUnit = AdUnit.getBannerAdUnit(snapshot.quote.identifier)
        // Chart, first ad, interaction bar and eToro button all depend on a chart being present;
        // without one they are left out and the remaining cards still show.
        snapshot.chart?.let { _ ->

            // Chart card
            items.add(NativeChartCard.NativeChartCardCocoon(snapshot))

            // Advertisement 1
            adUnit?.let {
                // Only the first ad carries the instrument's WKN as a custom dimension.
                val builder = AdFactory.getRemoteAdConfig(it, AdPosition.POS_1)
                    .adModel(snapshot.advertisementModel)
                    .marginBottom(R.dimen.dfp_ad_margin)
                    .marginTop(R.dimen.dfp_ad_margin)
                    .addCustomDimension("wkn", snapshot.quote.wkn)
                // getContainerCard can return null, in which case no ad card is added and the
                // following cards move up.
                AdFactory.getContainerCard(builder, requireActivity(), adapter)?.let {
                    items.add(it)
                }
            }

            // Interaction bar
            items.add(
                DossierInteractionBarCard.DossierInteractionBarCardContainer(
                    snapshot.quote,
                    identifier,
                    R.color.blue_regular,
                    R.color.white,
                    false
                )
            )



            // eToro button, only for products listed in the partner configuration
            if (Configuration.getPartnerConfigurations()
                    ?.etoro
                    ?.products
                    ?.any { product -> product.isin == snapshot.quote.isin } == true
            ) {
                // The configuration is read again here, and a null click URL is passed on
                // unchanged.
                val appClickUrl = Configuration.getPartnerConfigurations()?.etoro?.appClickUrl
                items.add(EToroButtonCard.EToroButtonCardContainer(appClickUrl))
            }
        }

        // Derivative underlyings card
        if (DerivativeUnderlyingsCard.isValid(snapshot)) {
            // Each data card below is added only when its own isValid accepts the snapshot.
            items.add(DerivativeUnderlyingsCard.DerivativeUnderlyingsCardCocoon(snapshot))
        }

        // Derivative main data card
        if (DerivativeMainDataCard.isValid(snapshot)) {
            items.add(DerivativeMainDataCard.DerivativeMainDataCardCocoon(snapshot))
        }

        // Quote details card
        items.add(
            QuoteDetailsCard.QuoteDetailsCardCocoon(
                snapshot.quote,
                quoteType = identifier.type,
                keyFigures = snapshot.keyfigures
            )
        )

        // Advertisement 2
        adUnit?.let {
            // Same margins and ad model as the first ad but a different position and no WKN
            // dimension.
            AdFactory.getRemoteAdConfig(it, AdPosition.POS_2)
                .adModel(snapshot.advertisementModel)
                .marginBottom(R.dimen.dfp_ad_margin)
                .marginTop(R.dimen.dfp_ad_margin)
                .let {
                    AdFactory.getContainerCard(it, requireActivity(), adapter)?.let {
                        items.add(it)
                    }
                }
        }

        // Derivative key figures card
        if (DerivativeKeyFiguresCard.isValid(snapshot)) {
            items.add(DerivativeKeyFiguresCard.DerivativeKeyFiguresCardCocoon(snapshot))
        }

        // Advertisement 3
        adUnit?.let {
            AdFactory.getRemoteAdConfig(it, AdPosition.POS_3)
                .adModel(snapshot.advertisementModel)
                .marginBottom(R.dimen.dfp_ad_margin)
                .marginTop(R.dimen.dfp_ad_margin)
                .let {
                    AdFactory.getContainerCard(it, requireActivity(), adapter)?.let {
                        items.add(it)
                    }
                }
        }

        // Submit items
        adapter.setItems(items)
        // Also hides an error screen that an earlier failed load may have shown.
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorScreenWrapper.visibility = View.GONE
    }

    /**
     * Any state other than LOADING hides the progress indicator and ends a pull-to-refresh.
     */
    private fun handleState(viewModelState: ViewModelState) {
        if (viewModelState == ViewModelState.LOADING) {
            showProgress()
            return
        }
        hideProgress()
        binding.pullToRefresh.isRefreshing = false
    }

    /**
     * Only messages that carry a throwable change the screen; all others are ignored.
     */
    private fun handleMessage(message: ViewModelMessage) {

        // Handle error
        if (message.throwable != null) {
            // Records, as a non-interactive event, that the error screen was seen for this
            // instrument.
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                .track()
            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            // The retry button calls load again; the listener is set anew on every error.
            binding.errorScreen.buttonError.setOnClickListener { viewModel.load(requireContext()) }
            // Missing connectivity gets the connection texts; every other throwable, including the
            // one for an unsuccessful response, gets the server texts.
            if (message.throwable is NoConnectionException) {
                binding.errorScreen.errorTitle.text =
                    getString(R.string.error_connection_title)
                binding.errorScreen.errorMessage.text =
                    getString(R.string.error_connection_message)
            } else {
                binding.errorScreen.errorTitle.text =
                    getString(R.string.error_server_title)
                binding.errorScreen.errorMessage.text =
                    getString(R.string.error_server_message)
            }
        }
    }
}
