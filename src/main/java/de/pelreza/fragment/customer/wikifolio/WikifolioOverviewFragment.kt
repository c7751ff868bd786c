/*
 * Shows the overview page for one wikifolio as a pull-to-refresh list of cards built from a
 * snapshot. onCreate connects the view model's snapshot, message and state streams to the three
 * handlers, passes the inherited identifier and starts the first load. onViewCreated attaches the
 * adapter, and both the pull gesture and the error screen's button call refresh again. Each
 * snapshot rebuilds the card list and shows it, while a message carrying a throwable hides the
 * list and shows the error screen, so whichever arrives last decides what is visible. The state
 * stream only drives the progress indicator and the refresh spinner.
 */
package de.pelreza.fragment.customer.wikifolio

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.tracking.wikifolio.WikifolioTracking
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioKeyFiguresCard
import de.pelreza.view.cards.derivative.DerivativeMainDataCard

class WikifolioOverviewFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    /**
     * Created in onCreate, before any view exists, so the same adapter and its items are
     * reattached whenever onViewCreated runs again.
     */
    private lateinit var adapter: ContainerAdapter

    private lateinit var viewModel: WikifolioSnapshotViewModel

    private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.OVERVIEW)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize adapter
        adapter = ContainerAdapter(requireActivity())

        // Initialize viewModel
        viewModel = ViewModelProvider(this).get(WikifolioSnapshotViewModel::class.java)

        // Observed with the fragment itself as lifecycle owner, so each stream is registered once
        // per fragment instance.
        viewModel.liveSnapshot().observe(this, { handleSnapshot(it) })
        viewModel.message.observe(this, { handleMessage(it) })
        viewModel.state.observe(this, { handleState(it) })

        setHasOptionsMenu(true)

        // The identifier is set before refresh is called, so the view model already has it when
        // the first load starts.
        viewModel.setIdentifier(identifier)

        viewModel.refresh(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Looks up the trade entry in the menu built by the superclass call and hides it; on this
        // page, buying and selling is reached through the interaction bar card's invest button.
        menu.findItem(R.id.menu_trade).isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The column count comes from an integer resource, so it can differ per device
        // configuration.
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
        binding.recyclerView.adapter = adapter

        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refresh(requireContext())
        }
    }

    /**
     * A null snapshot still records the trending view, empties the list and hides the error
     * screen. Cards are added in display order: chart, interaction bar, optional eToro button,
     * quote details, then the two optional cards.
     */
    private fun handleSnapshot(snapshot: WikifolioSnapshotWrapperModel?) {
        TrendingTrackRepository.trackInstrument(TrendingTrackAction.VIEW, identifier)

        val items = mutableListOf<Container<out ContainerView>>()

        if (snapshot != null) {
            // Tracking: display SnapShot
            WikifolioTracking.track(WikifolioTrackAction.DISPLAY_WIKIFOLIO_PAGE, snapshot.quote.isin)

            // SnapShot Chart
            items.add(NativeChartCard.NativeChartCardCocoon(snapshot))

            // Interaction bar with invest button
            items.add(
                DossierInteractionBarCard.DossierInteractionBarCardContainer(
                    snapshot.quote,
                    identifier,
                    R.color.wikifolio_green,
                    R.color.white,
                    false
                ) {
                    // Tracking: click on the invest button
                    WikifolioTracking.track(
                        WikifolioTrackAction.CLICK_INVEST_NOW,
                        snapshot.quote.isin
                    )
                    MenuUtils.onMenuBuySellClicked(context, identifier)
                }
            )

            // eToro button for products listed in the partner configuration
            if (Configuration.getPartnerConfigurations()?.etoro?.products?.any { it.isin == snapshot.quote.isin } == true) {
                // The click URL is read from the configuration again and may be null; it is passed
                // on unchanged.
                items.add(EToroButtonCard.EToroButtonCardContainer(Configuration.getPartnerConfigurations()?.etoro?.appClickUrl))
            }

            // The quote type comes from the fragment's identifier, not from the snapshot.
            items.add(
                QuoteDetailsCard.QuoteDetailsCardCocoon(
                    snapshot.quote,
                    quoteType = identifier.type,
                    keyFigures = snapshot.keyfigures
                )
            )

            // Each of these two cards is added only when its own isValid check accepts the
            // snapshot, so either, both or neither may appear.
            if (WikifolioKeyFiguresCard.isValid(snapshot))
                items.add(WikifolioKeyFiguresCard.WikifolioKeyFiguresCardCocoon(snapshot))
            if (DerivativeMainDataCard.isValid(snapshot))
                items.add(DerivativeMainDataCard.DerivativeMainDataCardCocoon(snapshot))
        }

        // Replaces the whole list on every snapshot rather than merging it with the previous
        // items.
        adapter.setItems(items)
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorScreenWrapper.visibility = View.GONE
    }

    private fun handleState(state: ViewModelState) {
        // Every state other than LOADING hides the progress indicator and stops the pull spinner,
        // whether the load was started by onCreate, a pull or the error button.
        if (state === ViewModelState.LOADING)
            showProgress()
        else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Messages without a throwable change nothing here.
        if (message.throwable != null) {
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                .track()

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            // Reassigned on each error, replacing the previous listener; a retry goes through the
            // same refresh as a pull.
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.refresh(requireContext())
            }

            // Only NoConnectionException gets the connection texts; every other throwable shows
            // the server error texts.
            if (message.throwable is NoConnectionException) {
                binding.errorScreen.errorTitle.text = getString(R.string.error_connection_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_connection_message)
            } else {
                binding.errorScreen.errorTitle.text = getString(R.string.error_server_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_server_message)
            }
        }
    }
}
