/*
 * Shows the profile of one wikifolio as a grid of data cards, fed by a WikifolioSnapshotViewModel.
 * onCreate creates the adapter and view model, observes the snapshot, message and state streams,
 * and starts the first load with this fragment's identifier. onViewCreated attaches the adapter
 * and lets pull-to-refresh reload. Each result shows exactly one of three views: the card list,
 * the no-content text, or the error screen with its retry button.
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
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.customer.wikifolio.WikifolioStrategyCard
import de.pelreza.view.cards.derivative.DerivativeBaseDataCard
import de.pelreza.view.cards.derivative.DerivativeEmissionDataCard
import de.pelreza.view.cards.derivative.DerivativeKeyFiguresCard

class WikifolioProfileFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    /**
     * Created in onCreate, before any view exists, so the observers always have an adapter;
     * onViewCreated only attaches it to the recycler view.
     */
    private lateinit var adapter: ContainerAdapter
    private lateinit var viewModel: WikifolioSnapshotViewModel

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.PROFILE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ContainerAdapter(requireActivity())
        setHasOptionsMenu(true)
        val identifier = identifier

        viewModel = ViewModelProvider(this).get(WikifolioSnapshotViewModel::class.java)
        // The streams are bound to this fragment's lifecycle, and results of every later refresh,
        // whether from here, pull-to-refresh or the retry button, arrive through these handlers.
        viewModel.liveSnapshot().observe(this, { snapShotData: WikifolioSnapshotWrapperModel? -> handleSnapshot(snapShotData) })
        viewModel.message.observe(this, { viewModelMessage: ViewModelMessage -> handleMessage(viewModelMessage) })
        viewModel.state.observe(this, { viewModelState: ViewModelState -> handleState(viewModelState) })

        // Must come before refresh, because the view model sends no request while its identifier
        // is null.
        viewModel.setIdentifier(identifier)
        viewModel.refresh(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.menu_trade).isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
        binding.recyclerView.adapter = adapter
        // Reruns the same load, and handleState stops the spinner once the view model leaves
        // LOADING.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refresh(requireContext())
        }
    }

    /**
     * Each of the four cards is added only if its own isValid check accepts the snapshot, always
     * in the order base data, emission data, key figures, strategy. A null snapshot gives an empty
     * list and so the no-content text. Example: if only key figures and strategy pass, the list
     * holds those two cards in that order.
     */
    private fun handleSnapshot(snapshot: WikifolioSnapshotWrapperModel?) {
        val containerCocoons = mutableListOf<Container<out ContainerView>>()
        snapshot?.let {
            if (DerivativeBaseDataCard.isValid(it)) {
                containerCocoons.add(DerivativeBaseDataCard.DerivativeBaseDataCardCocoon(it))
            }
            if (DerivativeEmissionDataCard.isValid(it)) {
                containerCocoons.add(DerivativeEmissionDataCard.DerivativeEmissionDataCardCocoon(it))
            }
            if (DerivativeKeyFiguresCard.isValid(it)) {
                containerCocoons.add(DerivativeKeyFiguresCard.DerivativeKeyFiguresCardCocoon(it))
            }
            if (WikifolioStrategyCard.isValid(it)) {
                containerCocoons.add(WikifolioStrategyCard.WikifolioStrategyCardCocoon(it))
            }
        }
        when {
            // At least one card: show the list and hide the empty text and any error screen left
            // from an earlier failure.
            containerCocoons.isNotEmpty() -> {
                binding.noContent.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.errorScreenWrapper.visibility = View.GONE
            }
            else -> {
                binding.recyclerView.visibility = View.GONE
                binding.noContent.visibility = View.VISIBLE
                binding.errorScreenWrapper.visibility = View.GONE
                binding.noContent.setText(R.string.no_profil_data)  //TODO: select depending on type
            }
        }
        // Also called with an empty list, so cards from an earlier snapshot are cleared.
        adapter.setItems(containerCocoons)
    }

    /**
     * Any state other than LOADING hides progress and ends the pull-to-refresh animation.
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

    /**
     * Messages without a throwable are ignored. A NoConnectionException, which the view model
     * posts when offline, gets the connection texts; any other throwable, including a failed HTTP
     * response, gets the server texts.
     */
    private fun handleMessage(message: ViewModelMessage) {
        message.throwable?.let {
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                .track()

            // no card will be shown in case of an error (card does not exists or error at loading of card)
            binding.recyclerView.visibility = View.GONE
            binding.noContent.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            binding.errorScreen.buttonError.setOnClickListener { viewModel.refresh(requireContext()) }
            when (it) {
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
}
