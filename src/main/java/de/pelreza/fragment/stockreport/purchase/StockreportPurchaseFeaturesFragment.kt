package de.pelreza.fragment.stockreport.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.pelreza.databinding.FragmentStockreportPurchaseFeaturesBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory

class StockreportPurchaseFeaturesFragment: AbstractFragment() {

    /**
     * Stays null without arguments. The tracking label then reads "null:null:3".
     */
    private var params: StockreportPurchaseParams? = null
    private lateinit var binding: FragmentStockreportPurchaseFeaturesBinding

    /**
     * Held per fragment instance, so a recreated fragment tracks the first scroll again.
     */
    private var scrollEventTracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            params = it.getParcelable("params")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockreportPurchaseFeaturesBinding.inflate(inflater, container, false)

        // Track the first scroll of the content only once
        binding.content.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            // The listener is held by the content itself, not by the window's tree observer, so it
            // goes with the view. A scrollY of 0 (at the top) is ignored.
            if (binding.content.scrollY != 0 && !scrollEventTracked) {
                val tracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                tracking.action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.SCROLL_SLIDE)
                tracking.eventLabel("${params?.name}:${params?.isin}:3")
                tracking.track()
                // Set only after tracking, so every later scroll skips the event.
                scrollEventTracked = true
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
