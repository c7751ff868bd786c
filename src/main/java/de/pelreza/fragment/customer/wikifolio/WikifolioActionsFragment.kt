/*
 * Lists a Wikifolio's trades followed by its comments as cards in a RecyclerView with
 * pull-to-refresh, and shows an error screen in place of the list when loading fails. The
 * WikifolioSnapshotViewModel takes the identifier of the hosting root activity and is created and
 * refreshed in onCreate. Its snapshot, message and state LiveData feed handleSnapshot,
 * handleMessage and handleState. Each snapshot rebuilds the whole card list, sorting trades and
 * comments separately with ActionsComparator, and hides the error screen again.
 */
package de.pelreza.fragment.customer.wikifolio

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioCommentModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioTradeModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.customer.wikifolio.WikifolioCommentCard
import de.pelreza.view.list.customer.wikifolio.WikifolioTradeCard

import java.util.Collections
import java.util.Comparator

class WikifolioActionsFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {
    private lateinit var viewModel: WikifolioSnapshotViewModel
    private lateinit var adapter: ContainerAdapter
    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.WIKIFOLIOTRADES)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapter(requireActivity())

        // This is null when the host is not an AbstractRootActivity.
        val identifier = (activity as? AbstractRootActivity)?.identifier

        viewModel = ViewModelProvider(this).get(WikifolioSnapshotViewModel::class.java)
        viewModel.liveSnapshot().observe(this, Observer { handleSnapshot(it!!) })
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.state.observe(this, Observer { handleState(it!!) })
        viewModel.setIdentifier(identifier)
        // Loading starts here, before the view exists; LiveData holds the result until the
        // fragment is started, by which time the views are bound.
        viewModel.refresh(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
        binding.recyclerView.adapter = adapter

        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refresh(requireContext())
        }
    }

    private fun handleSnapshot(snapshot: WikifolioSnapshotWrapperModel) {
        val items = mutableListOf<Container<out ContainerView>>()
        val tradeList = snapshot.wikifolioData.wikifolioTradeList
        // Each list is sorted in place and on its own, so all trades come before all comments in
        // the final list, whatever their times.
        Collections.sort(tradeList, ActionsComparator())
        // The index given to each card is its position within its own list, so trade and comment
        // indices both start at 0.
        tradeList!!.forEachIndexed { index, data ->
            items.add(WikifolioTradeCard.WikifolioTradeCardCocoon(index, data!!, false))
        }
        val commentList = snapshot.wikifolioData.wikifolioCommentList
        Collections.sort(commentList, ActionsComparator())
        commentList!!.forEachIndexed { index, data ->
            items.add(WikifolioCommentCard.WikifolioCommentContainerCocoon(index, data!!, false))
        }

        adapter.setItems(items)

        // This restores the list in case an earlier failure switched to the error screen.
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorScreenWrapper.visibility = View.GONE
    }

    private fun handleState(state: ViewModelState) {
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            // Success and failure both stop the swipe spinner, since any state other than LOADING
            // lands here.
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Messages without a throwable change nothing on screen.
        if (message.throwable != null) {
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(
                    TealiumEventCategory.ERROR_SCREEN,
                    TealiumEventAction.SEEN,
                    identifier
                )
                .track()
            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            // The retry button repeats the same refresh as pull-to-refresh, and handleSnapshot
            // switches back to the list when it succeeds.
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.refresh(
                    requireContext()
                )
            }
            // Only NoConnectionException gets the connection texts; any other failure shows the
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

    // Orders newest entries first; entries without a creation time come before all others.
    private class ActionsComparator : Comparator<WebapiModel> {
        override fun compare(i1: WebapiModel, i2: WebapiModel): Int {
            val timestamp1 = timestamp(i1)
            val timestamp2 = timestamp(i2)
            if (timestamp1 == null) {
                return if (timestamp2 == null) {
                    0
                } else {
                    -1
                }
            } else if (timestamp2 == null) {
                return 1
            }
            // Subtracting t1 from t2 puts the later item first: t1 = 200 and t2 = 100 give -100,
            // so i1 comes first.
            val diff = timestamp2 - timestamp1
            return when {
                diff < 0 -> {
                    -1
                }
                diff > 0 -> {
                    1
                }
                else -> {
                    0
                }
            }
        }

        /**
         * Only comment and trade models have a creation time here; any other WebapiModel counts as
         * having none and sorts to the front.
         */
        private fun timestamp(i: WebapiModel): Double? {
            if (i is WikifolioCommentModel) {
                return i.datetimeCreationValue
            } else if (i is WikifolioTradeModel) {
                return i.datetimeCreationValue
            }
            return null
        }
    }
}
