/*
 * Shows a stock's profile as a list of cards, built from snapshots supplied by a view model shared
 * with the host activity. onCreate wires three observers (snapshots, loading state and messages)
 * and starts the first load. onViewCreated attaches the adapter and makes pull-to-refresh call
 * load again. Each observer callback switches which of the list, the no-content text and the error
 * screen is visible.
 */
package de.pelreza.fragment.dossier.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.dossier.stock.StockOverviewViewModel
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.models.webapi.model.v2.stock.StockSnapshotWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.stock.StockBaseDataCard
import de.pelreza.view.cards.stock.StockCompanyProfileCard
import de.pelreza.view.cards.stock.StockOwnersCard

class ProfileFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {
    private lateinit var viewModel: StockOverviewViewModel
    private lateinit var adapter: ContainerAdapter

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    /**
     * Holds the first snapshot last received; a null or empty list leaves the previous value in
     * place.
     */
    private var currentSnapshot: SnapshotWrapperModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapter(requireActivity())

        // Null when the host is not an AbstractRootActivity, and passed to setIdentifier as it is.
        val identifier = (activity as? AbstractRootActivity)?.identifier

        // Scoped to the activity, so the same instance outlives this fragment and is returned to
        // any other caller using the activity's provider.
        viewModel = ViewModelProvider(requireActivity())[StockOverviewViewModel::class.java]
        // The fragment is the lifecycle owner here, so callbacks arrive only while it is at least
        // started.
        viewModel.liveSnapshots().observe(this, Observer { snapshots -> handleSnapshot(snapshots) })
        viewModel.state.observe(this, Observer { vm -> handleState(vm!!) })
        viewModel.message.observe(this, Observer { vm -> handleMessage(vm) })

        viewModel.setIdentifier(identifier)
        viewModel.load(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created once in onCreate, so each recreated view reattaches the same
        // adapter and its items.
        binding.recyclerView.adapter = adapter
        lifecycle.addObserver(adapter)

        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)

        // The spinner started by this gesture is cleared in handleState once the state leaves
        // LOADING.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.load(requireContext())
        }
    }

    /**
     * Only the first snapshot is used, and its cards always follow the order base data, owners,
     * company profile. For example, a snapshot with base data, no owner list and an invalid
     * profile yields one card and shows the list.
     */
    private fun handleSnapshot(snapshots: List<StockSnapshotWrapperModel>?) {
        val items = mutableListOf<Container<out ContainerView>>()
        if (!snapshots.isNullOrEmpty()) {
            currentSnapshot = snapshots[0]

            snapshots[0].baseData?.let {
                items.add(StockBaseDataCard.StockBaseDataCardCocoon(it))
            }

            // Owners and company profile need both a non-null value and a passing isValid check.
            if (snapshots[0].ownerList != null && StockOwnersCard.isValid(snapshots[0].ownerList)) {
                items.add(StockOwnersCard.StockOwnersCardCocoon(snapshots[0].ownerList!!))
            }

            if (snapshots[0].companyProfile != null && StockCompanyProfileCard.isValid(snapshots[0].companyProfile)) {
                items.add(StockCompanyProfileCard.StockCompanyProfileCardCocoon(snapshots[0].companyProfile!!, snapshots[0].baseData?.nameCompany ?: ""))
            }
        }

        // A null or empty list, or a snapshot with nothing valid, shows the no-profile text
        // instead.
        if (items.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.noContent.visibility = View.VISIBLE
            binding.errorScreenWrapper.visibility = View.GONE
            binding.noContent.setText(R.string.no_profil_data)
        } else {
            binding.noContent.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.errorScreenWrapper.visibility = View.GONE
        }

        // Called even with no items, so cards from an earlier snapshot are removed.
        adapter.setItems(items)
    }

    /**
     * Any state other than LOADING hides progress and ends a running pull-to-refresh.
     */
    private fun handleState(state: ViewModelState) {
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
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                    .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
                    .track()

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            binding.noContent.visibility = View.GONE

            // The retry button reruns the same load as pull-to-refresh.
            binding.errorScreen.buttonError.setOnClickListener { viewModel.load(requireContext()) }

            // NoConnectionException gets the connection texts; every other throwable gets the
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
     * Tags tracking data for this screen with the profile page level.
     */
    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.PROFILE)
    }
}
