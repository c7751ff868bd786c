/*
 * Shows a paged slider for buying a stock report and switches its buy button between buying,
 * re-processing a purchase and opening the PDF, based on the view model's state. onCreate reads
 * the "params" argument, sets up the view model and subscribes to its view data, messages and PDF
 * intents. onCreateView then builds the pager and listeners. The in-app purchase result comes back
 * through onActivityResult and is passed to the billing helper held by the view model. Page
 * changes, clicks, purchases and page impressions are all reported to tracking.
 */
package de.pelreza.fragment.stockreport

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar

import de.pelreza.R
import de.pelreza.adapter.StockreportPurchasePagerAdapter
import de.pelreza.databinding.FragmentStockreportPurchaseBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.model.stockreport.StockreportPurchaseSource
import de.pelreza.tracking.Adjust
import de.pelreza.tracking.AppboyUtils
import de.pelreza.tracking.ga.SzmCategory
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.tracking.ga.pl.PL1
import de.pelreza.tracking.ga.pl.PL2
import de.pelreza.tracking.ga.pl.PL3
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.premium.billing.IabHelper

class StockreportPurchaseFragment : AbstractFragment() {

    private lateinit var binding: FragmentStockreportPurchaseBinding
    private lateinit var viewModel: StockreportPurchaseViewModel

    /**
     * Read from the arguments in onCreate. Every later use goes through ?., so if it is missing,
     * tracking labels and the header get the text "null" instead of crashing.
     */
    private var params: StockreportPurchaseParams? = null
    /**
     * Zero-based index of the last selected page, kept so a page change can be labelled from-to.
     * For example, moving from page 0 to page 2 gives the label "slide_1:slide_3".
     */
    private var currentSliderPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable("params")
        val params = this.params
        // Without params, the activity is finished and viewModel is never assigned. Any code that
        // reads viewModel depends on params having been present here.
        if (params == null) {
            activity?.finish()
            Log.e("F100", "Can not start purchase fragment without params")
        } else {
            // Scoped to this fragment, so the same view model is returned after a configuration
            // change. init still receives params on each creation.
            viewModel = ViewModelProviders.of(this@StockreportPurchaseFragment).get(StockreportPurchaseViewModel::class.java)
            viewModel.init(params)
            // LiveData only delivers while the fragment is at least started, which is after
            // onCreateView has set binding. That is why handleViewData can use binding.
            viewModel.viewData.observe(this@StockreportPurchaseFragment, Observer<StockreportPurchaseViewModel.ViewData> { this@StockreportPurchaseFragment.handleViewData(it) } )
            viewModel.message.observe(this@StockreportPurchaseFragment, Observer<ViewModelMessage> { this@StockreportPurchaseFragment.handleMessage(it) } )
            viewModel.pdfIntent.observe(this@StockreportPurchaseFragment, Observer<Intent> { this@StockreportPurchaseFragment.handlePdfIntent(it) } )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockreportPurchaseBinding.inflate(inflater, container, false)

        binding.instrumentName.text = getString(R.string.stockreport_headerline_stocks, params?.name)

        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = StockreportPurchasePagerAdapter(childFragmentManager, params)
        // A fresh pager starts at item 0, so the first page change is measured from page 0.
        currentSliderPosition = binding.pager.currentItem
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val tracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                tracking.action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CHANGE_SLIDE_SLIDER)
                tracking.eventLabel("slide_" + (currentSliderPosition + 1) + ":" + "slide_" + (position + 1))
                tracking.track()
                // Updated only after the label is built, so the label uses the old position as the
                // start. trackPi reads pager.currentItem, which is already the new page.
                currentSliderPosition = position
                trackPi()
            }
        })
        binding.dotsIndicator.setViewPager(binding.pager)
        binding.close.setOnClickListener {
            // The activity is finished first, but the close event is still tracked with the
            // "name:isin" label.
            activity?.finish()

            val tracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
            tracking.action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_CLOSE_SLIDER)
            tracking.eventLabel("${params?.name}:${params?.isin}")
            tracking.track()
        }
        // Makes links in the terms text respond to taps.
        binding.agbText.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A page impression is sent on every resume, in addition to one per page change.
        trackPi()
    }

    private fun trackPi() {
        val tracking = Tracking.buildPageImpression()
        tracking.pageLevel1(PL1.PREMIUM)
        tracking.pageLevel2(PL2.SLIDER)
        tracking.pageLevel3(PL3.ARPLUS)
        // Converts the zero-based pager index to a one-based label, so item 0 becomes "slider_1".
        tracking.pageLevel4("slider_" + (binding.pager.currentItem + 1))
        tracking.szmCategory(SzmCategory.COMMON)
        tracking.track()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // request code of the in-app purchase flow
            10001 -> {
                viewModel.executeWithIabHelper{ it.handleActivityResult(requestCode, resultCode, data)}
            } else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun handleViewData(viewData: StockreportPurchaseViewModel.ViewData) {
        // PROGRESS and ERROR only disable the button. IDLE and PDF_READY enable it and replace its
        // text and click listener on each update.
        when (viewData.state) {
            StockreportPurchaseViewModel.ViewState.PROGRESS -> {
                binding.buyButton.setText(R.string.buy_button_stockreport_state_purchase_running)
                binding.buyButton.isEnabled = false
                binding.progress.visibility = View.VISIBLE

            }
            StockreportPurchaseViewModel.ViewState.ERROR -> {
                binding.buyButton.setText(R.string.buy_button_stockreport_state_error)
                binding.buyButton.isEnabled = false
                binding.progress.visibility = View.INVISIBLE
            }
            StockreportPurchaseViewModel.ViewState.IDLE -> {
                binding.progress.visibility = View.INVISIBLE
                binding.buyButton.isEnabled = true
                val purchase = viewData.purchase
                // If a purchase already exists, the button hands that purchase to processPurchase
                // instead of starting a new buy flow.
                if (purchase != null) {
                    binding.buyButton.setText(R.string.stockreport_purchase_cta_buyed)
                    binding.buyButton.setOnClickListener { viewModel.processPurchase(purchase) }
                } else {
                    val skuDetails = viewData.skuDetails
                    // When neither a purchase nor skuDetails is present, the button is enabled but
                    // keeps its previous text and listener.
                    if (skuDetails != null) {
                        binding.buyButton.text = getString(R.string.stockreport_purchase_cta_default, skuDetails.price)
                        binding.buyButton.setOnClickListener {
                            // The purchase flow is reached only through the view model's helper.
                            // The CTA click event below is tracked on every click, whatever the
                            // purchase outcome turns out to be.
                            viewModel.executeWithIabHelper { helper ->
                                helper.launchPurchaseFlow(this@StockreportPurchaseFragment,
                                        RemoteConfig.getString(R.string.pref_key_remote_config_iab_subscription_sku),
                                        10001,
                                        IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
                                            if (result.isSuccess) {
                                                viewModel.processPurchase(purchase)

                                                // Maps the entry point to a purchase event. A
                                                // missing source yields a null action, which is
                                                // still passed to tracking.action.
                                                val action = when (params?.source) {
                                                    StockreportPurchaseSource.DOSSIER -> EventAction.PURCHASED_DOSSIER
                                                    StockreportPurchaseSource.WATCHLIST -> EventAction.PURCHASED_WL
                                                    StockreportPurchaseSource.PORTFOLIO -> EventAction.PURCHASED_PF
                                                    StockreportPurchaseSource.ARCHIVE -> EventAction.PURCHASED_ARCHIVE
                                                    null -> null
                                                }

                                                val tracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                                                tracking.action(EventCategory.PREMIUM_AKTIENREPORT, action)
                                                tracking.eventLabel("${params?.name}:${params?.isin}")
                                                tracking.track()

                                                // Uses skuDetails from the view data that set up
                                                // this listener, not from any later update.
                                                AppboyUtils.trackStockreportPurchase(params?.name, context, viewData.skuDetails)
                                                Adjust.trackPurchaseEvent(viewData.skuDetails)
                                            } else {
                                                // A failed purchase only shows a snackbar. The view
                                                // state and tracking are left unchanged.
                                                Snackbar.make(binding.root, R.string.purchase_premium_purchase_failed, Snackbar.LENGTH_SHORT).show()
                                            }
                                        })

                            }
                            val tracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                            tracking.action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_BUY_CTA_SLIDER)
                            tracking.eventLabel("${params?.name}:${params?.isin}")
                            tracking.track()
                        }
                    }
                }

            }
            StockreportPurchaseViewModel.ViewState.PDF_READY -> {
                binding.progress.visibility = View.INVISIBLE
                binding.buyButton.isEnabled = true
                // Without metadata, PDF_READY enables the button but leaves its previous text and
                // listener in place.
                val metadata = viewData.metadata
                if (metadata != null) {
                    binding.buyButton.setText(R.string.store_report_cta)
                    binding.buyButton.setOnClickListener {
                        // The resulting intent arrives asynchronously through the pdfIntent
                        // observer, which calls handlePdfIntent.
                        viewModel.createPdfIntent(metadata)

                        val tracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                        tracking.action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_OPEN_CURRENT_REPORT_CTA_SLIDER)
                        tracking.eventLabel("${params?.name}:${params?.isin}")
                        tracking.track()
                    }

                }


            }
        }

    }


    private fun handleMessage(message: ViewModelMessage) {
        // Non-blank text takes precedence. Otherwise a positive code is used as a string resource
        // id. A message with neither shows nothing.
        if (!message.message.isNullOrBlank()) {
            Snackbar.make(binding.root, message.message, Snackbar.LENGTH_SHORT).show()
        } else {
            if (message.code > 0) {
                Snackbar.make(binding.root, message.code, Snackbar.LENGTH_SHORT).show()
            }
        }

    }

    private fun handlePdfIntent(intent: Intent) {
        try {
            // startActivity throws when no installed app can handle the intent. That case is
            // turned into a snackbar.
            startActivity(intent)
        } catch (ex: Exception) {
            // If the view is already gone, the error is dropped silently.
            view?.let {
                Snackbar.make(it, R.string.no_pdf_reader_installed, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        // Only delegates to the superclass. The binding reference is kept after the view is
        // destroyed.
        super.onDestroyView()
    }
}
