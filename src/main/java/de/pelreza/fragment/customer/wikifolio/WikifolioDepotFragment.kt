/*
 * Shows a depot snapshot as a grid of cards, one per underlying plus a cash card at the end.
 * onCreate gets the fragment-scoped snapshot view model, observes its snapshot, message and state
 * streams, passes it the fragment identifier and starts a load. Each snapshot replaces the adapter
 * contents and brings the list back. An error message hides the list behind an error screen with a
 * retry button, and each state change turns the progress display and the pull-to-refresh spinner
 * on or off.
 */
package de.pelreza.fragment.customer.wikifolio

import android.os.Bundle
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
import de.pelreza.view.list.customer.wikifolio.WikifolioCashCard
import de.pelreza.view.list.customer.wikifolio.WikifolioUnderlyingCard

/**
 * Shows the underlyings and the cash position of a wikifolio.
 */
class WikifolioDepotFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

  private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
  /**
   * Created in onCreate, not with the view, so the same adapter and its items carry over when the
   * view is recreated.
   */
  private lateinit var adapter: ContainerAdapter
  /**
   * Assigned inside onCreate, so the pull-to-refresh and retry listeners depend on onCreate having
   * run before them.
   */
  private lateinit var viewModel : WikifolioSnapshotViewModel

  override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer =
    tealiumDataLayer.pageLevel2(TealiumPL2.WIKIFOLIODEPOT)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter = ContainerAdapter(requireActivity())
    // The label lets the inner block reach the identifier, because inside the nested with, this is
    // the view model.
    with(identifier) fragmentIdentifier@{
      with(ViewModelProvider(this@WikifolioDepotFragment).get(WikifolioSnapshotViewModel::class.java)) {
        // Inside this with, this is the view model, so the field needs the qualified fragment
        // receiver.
        this@WikifolioDepotFragment.viewModel = this
        liveSnapshot().observe(this@WikifolioDepotFragment) { handleSnapshot(it) }
        message.observe(this@WikifolioDepotFragment) { handleMessage(it) }
        state.observe(this@WikifolioDepotFragment) { handleState(it) }
        // setIdentifier runs before refresh, so the identifier is already set when the first load
        // starts.
        setIdentifier(this@fragmentIdentifier)
        refresh(this@WikifolioDepotFragment.requireContext())
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
    binding.recyclerView.adapter = adapter
    binding.pullToRefresh.setOnRefreshListener { viewModel.refresh(this@WikifolioDepotFragment.requireContext()) }
  }

  private fun handleSnapshot(data : WikifolioSnapshotWrapperModel) {
    // A new list is built for each snapshot and handed to the adapter whole, so no earlier cards
    // are kept.
    val cards = mutableListOf<Container<out ContainerView>>()

    // Any null along the chain adds no underlying cards. For example, three underlyings plus a
    // non-null wikifolio give four cards, with the cash card last.
    data.wikifolioData?.wikifolio?.wikifolioUnderlyingList?.forEach {
      cards.add(WikifolioUnderlyingCard.WikifolioUnderlyingCardCocoon(it))
    }

    // The cash card is added whenever the wikifolio is non-null, even if its underlying list is
    // null or empty.
    data.wikifolioData?.wikifolio?.let { cards.add(WikifolioCashCard.WikifolioCashCardCocoon(it)) }
    adapter.setItems(cards)
    // Brings the list back and hides any error screen left by an earlier failed load.
    binding.recyclerView.visibility = View.VISIBLE
    binding.errorScreenWrapper.visibility = View.GONE
  }

  private fun handleState(state: ViewModelState) {
    // Every state other than LOADING hides progress and stops the pull-to-refresh spinner.
    if (state == ViewModelState.LOADING)
      showProgress()
    else {
      hideProgress()
      binding.pullToRefresh.isRefreshing = false
    }
  }

  private fun handleMessage(message : ViewModelMessage) {
    // Messages without a throwable change nothing on screen.
    if (message.throwable != null) {
      TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
        .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
        .track()
      binding.recyclerView.visibility = View.GONE
      binding.errorScreenWrapper.visibility = View.VISIBLE
      // The listener is set again on each error and replaces the one before it.
      binding.errorScreen.buttonError.setOnClickListener { viewModel.refresh(this@WikifolioDepotFragment.requireContext()) }
      // A NoConnectionException gets the connection texts. Any other throwable gets the server
      // texts.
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
