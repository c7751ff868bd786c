/*
 * Shows an instrument's trading-place quotes as two cards, realtime and delayed, built from the
 * snapshot that InstrumentSnapshotViewModel delivers. onCreate reads the identifier argument and
 * closes the activity if it is missing. Otherwise it creates the view model, observes its state
 * and message streams, and starts the first refresh. onViewCreated then wires the adapter,
 * pull-to-refresh and the snapshot observer. State updates drive the progress indicator, a message
 * with a throwable replaces the list with an error screen, and each snapshot brings the list back.
 * shouldPick comes from create, is kept in the saved-state bundle and is passed to both cards.
 */
package de.pelreza.fragment.dossier.trading

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.container.TradingPlaceQuote
import de.pelreza.viewmodel.InstrumentSnapshotViewModel

/**
 * shows the realtime and delayed trading place quotes of an instrument
 */
class TradingPlaceFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    private lateinit var adapter: ContainerAdapter
    private var identifier: Identifier? = null
    /**
     * Set only through create; onCreate restores it from the saved bundle so the flag survives a
     * system recreation, which builds the fragment without create.
     */
    private var shouldPick = false

    private lateinit var viewModel: InstrumentSnapshotViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        identifier = arguments?.getParcelable("identifier")
        // A saved value wins over the current one; on a fresh start the bundle is null and the
        // value from create stays.
        shouldPick = savedInstanceState?.getBoolean("shouldPick", shouldPick) ?: shouldPick

        // On this path viewModel is never assigned, which is why onViewCreated checks
        // isInitialized before observing the snapshot.
        if (identifier == null) {
            Toast.makeText(context, R.string.string_generic_error, Toast.LENGTH_LONG).show()
            Log.e("F100", "Can not start trading place view without params!")
            activity?.finish()
            return
        }
        viewModel = ViewModelProvider(this).get(InstrumentSnapshotViewModel::class.java)
        // These observers use the fragment itself as owner, so they live until the fragment is
        // destroyed; the snapshot observer below is tied to the view lifecycle instead.
        viewModel.state.observe(this, Observer { handleState(it) })
        viewModel.message.observe(this, Observer { handleMessage(it) })
        viewModel.setIdentifier(identifier)
        viewModel.refresh(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ContainerAdapter(requireActivity())
        addRecyclerView4CardsContainer(binding.recyclerView, R.integer.CARD_NUM_COLS)
        // The adapter receives this fragment view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(adapter)
        ViewUtils.removePadding(binding.recyclerView)

        // Pull-to-refresh uses the same refresh call; handleState stops the spinner once the state
        // leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener { viewModel.refresh(requireContext()) }
        binding.recyclerView.adapter = adapter
        // Skipped when onCreate finished the activity early because the identifier was missing.
        if (::viewModel.isInitialized) {
            viewModel.liveSnapshot().observe(viewLifecycleOwner, Observer { handleSnapshot(it) })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("shouldPick", shouldPick)
    }

    override fun onResume() {
        super.onResume()
        val layer = TealiumDataLayer.buildPageView(activity?.intent)
        layer.pageLevel1(TealiumPL.DOSSIER)
            .pageLevel2(TealiumPL2.EXCHANGES)
            .pageLevel3(layer.getDossierPageData(identifier))
            .track()
    }

    /**
     * Quotes whose codeQualityPrice is "RLT" go to the realtime card and all others, including
     * null codes, go to the delayed card. For example, codes RLT, DLY and null give one realtime
     * and two delayed quotes. Both cards are added even when a list is empty or quoteList is null.
     */
    private fun handleSnapshot(snapshot: SnapshotWrapperModel) {
        val containerList = arrayListOf<TradingPlaceQuote.TradingPlaceQuoteContainer>()
        val realtimeQuotes = arrayListOf<QuoteModel>()
        val delayedQuotes = arrayListOf<QuoteModel>()

        snapshot.quoteList?.forEach { if (it.codeQualityPrice == "RLT") realtimeQuotes.add(it) else delayedQuotes.add(it) }

        containerList.add(
            TradingPlaceQuote.TradingPlaceQuoteContainer(
                realtimeQuotes,
                getString(R.string.trading_quote_container_realtime),
                activity,
                shouldPick
            )
        )
        containerList.add(
            TradingPlaceQuote.TradingPlaceQuoteContainer(
                delayedQuotes,
                getString(R.string.trading_quote_container_delayed),
                activity,
                shouldPick
            )
        )

        // Replaces any earlier cards, so each refresh shows only the latest snapshot.
        adapter.setItems(containerList)

        // Reverses the error screen that handleMessage may have shown.
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorScreenWrapper.visibility = View.GONE
    }

    /**
     * Any state other than LOADING, null included, hides the progress indicator and ends the
     * pull-to-refresh spinner.
     */
    private fun handleState(state: ViewModelState?) {
        when (state) {
            ViewModelState.LOADING -> showProgress()
            else -> {
                hideProgress()
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Messages without a throwable change nothing on screen.
        message.throwable?.let {
            identifier?.let {
                TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                    .errorScreen(
                        TealiumEventCategory.ERROR_SCREEN,
                        TealiumEventAction.SEEN, identifier
                    )
                    .track()
            }

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE

            // The retry listener is set again on each error message and triggers the same refresh
            // as pull-to-refresh.
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.refresh(
                    requireContext()
                )
            }

            // Only NoConnectionException gets the connection texts; every other throwable shows
            // the server error texts.
            if (it is NoConnectionException) {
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

    companion object {
        /**
         * Sets no arguments, so the caller must add an "identifier" argument, or onCreate finishes
         * the activity.
         */
        fun create(shouldPick: Boolean): TradingPlaceFragment {
            val fragment = TradingPlaceFragment()
            fragment.shouldPick = shouldPick
            return fragment
        }
    }
}
