/*
 * Shows a fund's profile as a pull-to-refresh list of cards built from the snapshot that
 * FundOverviewViewModel loads for the host activity's identifier. onCreate connects the view
 * model's snapshot, state and message streams to this fragment and starts the first load.
 * onViewCreated attaches the adapter and makes pull-to-refresh repeat the load with the same
 * stored identifier. Each snapshot replaces the adapter's items, state drives the progress
 * indicators, and messages become toasts.
 */
package de.pelreza.fragment.dossier.fund

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.fund.FundSnapshotWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.fund.FundBaseDataCard
import de.pelreza.view.cards.fund.FundFeeCard

class FundProfileFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    private lateinit var viewModel: FundOverviewViewModel
    private lateinit var adapter: ContainerAdapter

    public override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.PROFILE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the host is not an AbstractRootActivity, in which case load posts IDLE
        // without requesting anything.
        val identifier = (activity as? AbstractRootActivity)?.identifier

        adapter = ContainerAdapter(requireActivity())
        // Scoped to this fragment, so the same instance and its LiveData values survive
        // recreation, while load still runs on every onCreate.
        viewModel = ViewModelProvider(this).get(FundOverviewViewModel::class.java)
        viewModel.liveSnapshot().observe(this, { handleSnapshot(it) })
        viewModel.state.observe(this, { handleState(it) })
        viewModel.message.observe(this, { handleMessage(it) })
        viewModel.setIdentifier(identifier)
        viewModel.load(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created in onCreate, before any view exists, and is only attached to the
        // list here.
        binding.recyclerView.adapter = adapter
        lifecycle.addObserver(adapter)

        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)

        binding.pullToRefresh.setOnRefreshListener { viewModel.load(requireContext()) }
    }

    private fun handleSnapshot(snapshot: FundSnapshotWrapperModel) {
        val list = ArrayList<Container<out ContainerView>>()

        // A card is added only if its data passes that card's own check, base data first and fees
        // second. The adapter receives the list even when neither passes and it is empty.
        if (FundBaseDataCard.isValid(snapshot.baseData)) {
            val baseData = snapshot.baseData
            list.add(FundBaseDataCard.FundBaseDataCardCocoon(baseData, snapshot.quote.name))
        }

        if (FundFeeCard.isValid(snapshot.fee)) {
            val fee = snapshot.fee
            list.add(FundFeeCard.FundFeeCardCocoon(fee))
        }

        adapter.setItems(list)
    }

    private fun handleState(state: ViewModelState) {
        // Any state other than LOADING hides progress and ends the pull-to-refresh spinner. IDLE
        // arrives once both requests have finished.
        if (state == ViewModelState.LOADING) showProgress()
        else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(it: ViewModelMessage) {
        // it.code is shown as a string resource, which is the generic error text for every message
        // the view model posts.
        Toast.makeText(context, it.code, Toast.LENGTH_SHORT).show()
    }


}
