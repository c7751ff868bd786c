/*
 * Shows a derivative's profile as a list of cards. It creates a view model in onCreate and asks it
 * to load data for the host activity's identifier. Snapshot, state and message LiveData each feed
 * one handler. A snapshot becomes up to three cards or a no-content text. The state toggles
 * progress and ends pull-to-refresh. A message carrying a throwable replaces the list with an
 * error screen. Pull-to-refresh and the error button both call the same load.
 */
package de.pelreza.fragment.dossier.derivative

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.derivative.DerivativeBaseDataCard
import de.pelreza.view.cards.derivative.DerivativeDescriptionCard
import de.pelreza.view.cards.derivative.DerivativeEmissionDataCard

class DerivativeProfileFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {
    private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    private lateinit var adapter: ContainerAdapter

    private lateinit var viewModel: DerivativeOverviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the host is not an AbstractRootActivity, and it is handed to the view
        // model as is.
        val identifier = (activity as? AbstractRootActivity)?.identifier

        viewModel = ViewModelProvider(this).get(DerivativeOverviewViewModel::class.java)
        // The observers are bound to the fragment's own lifecycle, so LiveData delivers values
        // only once the fragment is started. That happens after onViewCreated has set up the
        // adapter and binding that the handlers use.
        viewModel.liveSnapshot().observe(this, Observer { handleSnapshot(it) })
        viewModel.state.observe(this, Observer { handleState(it) })
        viewModel.message.observe(this, Observer { handleMessage(it) })

        // The identifier is assigned before load, so the first request already uses it.
        viewModel.identifier = identifier

        viewModel.load(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ContainerAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        // Registered as a lifecycle observer so the adapter receives this fragment's view lifecycle
        // events.
        viewLifecycleOwner.lifecycle.addObserver(adapter)
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)

        binding.pullToRefresh.setOnRefreshListener { viewModel.load(requireContext()) }
    }

    /**
     * Cards are added in a fixed order (base data, emission data, description), each only when its
     * isValid check accepts the snapshot. For example, a snapshot that passes only the description
     * check yields one card; one that passes none yields an empty list and the no-content text.
     */
    private fun handleSnapshot(snapshot: DerivativeSnapshotWrapperModel) {
        val items = mutableListOf<Container<out ContainerView>>()

        if (DerivativeBaseDataCard.isValid(snapshot))
            items.add(DerivativeBaseDataCard.DerivativeBaseDataCardCocoon(snapshot))
        
        if (DerivativeEmissionDataCard.isValid(snapshot))
            items.add(DerivativeEmissionDataCard.DerivativeEmissionDataCardCocoon(snapshot))

        if (DerivativeDescriptionCard.isValid(snapshot))
            items.add(DerivativeDescriptionCard.DerivativeDescriptionCardCocoon(snapshot))

        // A new snapshot always clears an earlier error screen, for example after a reload from
        // the error button succeeds.
        binding.errorScreenWrapper.visibility = GONE
        if (items.isNotEmpty()) {
            binding.noContent.visibility = GONE
            binding.recyclerView.visibility = VISIBLE
        } else {
            binding.recyclerView.visibility = GONE
            binding.noContent.visibility = VISIBLE

            binding.noContent.setText(R.string.no_profil_data)
        }

        // This also runs for an empty list, so cards from an earlier snapshot are removed.
        adapter.setItems(items)
    }

    /**
     * Every state other than LOADING hides progress and also stops the pull-to-refresh spinner,
     * which would otherwise keep turning after a refresh.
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
     * Messages without a throwable are ignored. With one, a non-interactive error-screen event is
     * tracked, the list is hidden and the error screen is shown. The title and text depend only on
     * whether the throwable is a NoConnectionException; every other throwable gets the server
     * error texts.
     */
    private fun handleMessage(message: ViewModelMessage) {
        message.throwable?.let {
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE).errorScreen(
                TealiumEventCategory.ERROR_SCREEN,
                TealiumEventAction.SEEN,
                identifier
            ).track()

            binding.recyclerView.visibility = GONE
            binding.errorScreenWrapper.visibility = VISIBLE
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.load(requireContext())
            }

            if (message.throwable is NoConnectionException) {
                binding.errorScreen.errorTitle.text = getString(R.string.error_connection_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_connection_message)
            } else {
                binding.errorScreen.errorTitle.text = getString(R.string.error_server_title)
                binding.errorScreen.errorMessage.text = getString(R.string.error_server_message)
            }
        }
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer =
        tealiumDataLayer.pageLevel2(TealiumPL2.PROFILE)
}
