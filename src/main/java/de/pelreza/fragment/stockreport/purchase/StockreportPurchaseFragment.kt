/*
 * Shows the purchase screen for a stock report: a slide pager with page indicator dots, a close
 * button and a buy button whose text and click action follow the state of a view model. onCreate
 * reads the parcelable params from the arguments, gets the activity-scoped view model, initialises
 * it and observes its view data, message and PDF intent streams. handleViewData then rewires the
 * buy button for an existing purchase, a free period, a paid in-app purchase or an already
 * available PDF. The in-app purchase goes through IabHelper with request code 10001, and its
 * result comes back through onActivityResult into the view model's helper. currentSliderPosition
 * is shared state between the pager listener and slide-change tracking.
 */
package de.pelreza.fragment.stockreport.purchase

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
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
import de.pelreza.utils.premium.billing.SkuDetails
import de.pelreza.utils.stockreport.StockreportFreePeriodUtils
import de.pelreza.utils.stockreport.StockreportUtils

import java.text.SimpleDateFormat
import java.util.Locale

class StockreportPurchaseFragment : AbstractFragment() {

    lateinit var binding: FragmentStockreportPurchaseBinding
    /**
     * Holds the previously selected page, so that a slide change event can name both the old and
     * the new slide.
     */
    private var currentSliderPosition = 0

    /**
     * Obtained from the activity rather than the fragment, so the same instance is returned to any
     * other caller that asks this activity for it.
     */
    lateinit var viewModel: StockreportPurchaseViewModel

    /**
     * Read from the "params" argument; it is nullable, so later uses go through safe calls.
     */
    var params: StockreportPurchaseParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            params = it.getParcelable("params")
        }

        if (params == null) {
            activity?.finish()
            Log.e("F100", "Can not start purchase fragment without params")
        }

        // The observers use the fragment as lifecycle owner, so LiveData delivers values only
        // while the fragment is started, which is after onCreateView has set binding.
        params?.let { params ->
            viewModel = ViewModelProviders.of(requireActivity()).get(StockreportPurchaseViewModel::class.java)
            viewModel.init(params)
            viewModel.viewData.observe(this, Observer { handleViewData(it) })
            viewModel.message.observe(this, Observer { handleMessage(it) })
            viewModel.pdfIntent.observe(this, Observer { handlePdfIntent(it) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStockreportPurchaseBinding.inflate(inflater, container, false)

        binding.instrumentName.text = getString(R.string.packet_stockreport_purchase_header, params?.name)

        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // when swiping.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = StockreportPurchasePagerAdapter(childFragmentManager, params)
        // Seeds the previous position with the pager's initial item, so the first slide change
        // event starts from the right slide.
        currentSliderPosition = binding.pager.currentItem
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The event label is built before currentSliderPosition is updated; moving from index
            // 0 to index 1 gives "slide_1:slide_2".
            override fun onPageSelected(position: Int) {
                Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                    action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CHANGE_SLIDE_SLIDER)
                    eventLabel("slide_${currentSliderPosition + 1}:slide_${position + 1}")
                }.track()
                currentSliderPosition = position
                // trackPi reads pager.currentItem, so each selected slide also sends its own page
                // impression.
                trackPi()
            }
        })
        binding.dotsIndicator.setViewPager(binding.pager)
        // Finishes the host activity, then sends a close event labelled "name:isin" from the
        // params.
        binding.close.setOnClickListener {
            activity?.finish()

            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_CLOSE_SLIDER)
                eventLabel("${params?.name}:${params?.isin}")
            }.track()
        }
        // Makes links inside the terms text clickable.
        binding.agbText.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A page impression is sent on every resume as well as on every slide change.
        trackPi()
    }

    /**
     * Page level 4 is the 1-based slide number; currentItem 2 gives "slider_3".
     */
    private fun trackPi() {
        Tracking.buildPageImpression().apply {
            pageLevel1(PL1.PREMIUM)
            pageLevel2(PL2.SLIDER)
            pageLevel3(PL3.ARPLUS)
            pageLevel4("slider_" + (binding.pager.currentItem + 1).toString())
            szmCategory(SzmCategory.COMMON)
        }.track()
    }


    /**
     * Only the purchase result is handed to the IabHelper through the view model; any other
     * request code goes to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10001 is the request code used when launching the purchase flow
        if (requestCode == 10001) {
            viewModel.executeWithIabHelper { it.handleActivityResult(requestCode, resultCode, data) }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each state sets the progress visibility, the enabled flag and the button text, and the IDLE
     * and PDF_READY states replace the click listener on every emission.
     */
    private fun handleViewData(viewData: StockreportPurchaseViewModel.ViewData) {

        when (viewData.state) {
            StockreportPurchaseViewModel.ViewState.ERROR -> {
                binding.buyButton.setText(R.string.packet_stockreport_button_no_packets_available)
                binding.buyButton.isEnabled = false
                binding.progress.visibility = View.INVISIBLE
            }
            StockreportPurchaseViewModel.ViewState.PROGRESS -> {
                binding.buyButton.setText(R.string.packet_stockreport_button_progress)
                binding.buyButton.isEnabled = false
                binding.progress.visibility = View.VISIBLE
            }
            StockreportPurchaseViewModel.ViewState.IDLE -> {
                binding.progress.visibility = View.INVISIBLE
                binding.buyButton.isEnabled = true
                // The IDLE cases are checked in order: an existing purchase, then the free period,
                // then a paid purchase. If skuDetails is null in the last case, the button is
                // enabled but keeps its previous text and listener.
                if (viewData.purchase != null) {
                    binding.buyButton.setText(R.string.packet_stockreport_button_buy_paid)
                    binding.buyButton.setOnClickListener {
                        viewModel.processPurchase(viewData.purchase!!)
                    }
                } else {
                    if (StockreportFreePeriodUtils.isInFreePeriod()) {
                        binding.buyButton.text = getString(R.string.packet_stockreport_button_buy_free)
                        binding.buyButton.setOnClickListener {
                            viewModel.processFreePurchase()
                        }
                    } else {
                        viewData.skuDetails?.let { skuDetails ->
                            var date = this.params?.date?.let { StockreportUtils.stringToDate(it) }
                            if (date == null) date = viewData.latestReportDate
                            // A report for today shows only the price; any other day shows its
                            // date as day.month.four-digit year together with the price.
                            if (DateUtils.isToday(date.time)) {
                                binding.buyButton.text = getString(R.string.packet_stockreport_button_buy_today, skuDetails.price)
                            } else {
                                val df = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
                                binding.buyButton.text = getString(R.string.packet_stockreport_button_latest_buy, df.format(date), skuDetails.price)
                            }

                            binding.buyButton.setOnClickListener {
                                // Launches the purchase for the product id from remote config,
                                // using the same request code that onActivityResult checks. On
                                // success the purchase goes to the view model and is tracked with
                                // skuDetails; on failure a snackbar is shown.
                                viewModel.executeWithIabHelper { iabHelper ->
                                    iabHelper.launchPurchaseFlow(this, RemoteConfig.getString(R.string.config_product_stockreport_day), 10001,
                                        IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
                                            if (result.isSuccess) {
                                                viewModel.processPurchase(purchase)

                                                trackPurchase(skuDetails)

                                            } else {
                                                Snackbar.make(binding.root, R.string.packet_stockreport_error_unable_purchase, Snackbar.LENGTH_SHORT).show()
                                            }
                                        })
                                }
                            }
                        }
                    }
                }
            }
            StockreportPurchaseViewModel.ViewState.PDF_READY -> {
                binding.progress.visibility = View.INVISIBLE
                binding.buyButton.isEnabled = true
                // Only non-null metadata gets the show text and listener; inside apply, this is
                // the metadata passed to createPdfIntent.
                viewData.metadata?.apply {
                    binding.buyButton.setText(R.string.packet_stockreport_button_latest_show)
                    binding.buyButton.setOnClickListener {
                        viewModel.createPdfIntent(this)

                        Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                            action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_OPEN_CURRENT_REPORT_CTA_SLIDER)
                            eventLabel("${params?.name}:${params?.isin}")
                        }.track()
                    }
                }
            }
        }
    }

    /**
     * Message text wins over code; the code is used as a string resource id only when it is
     * positive, and a message with neither shows nothing.
     */
    private fun handleMessage(message: ViewModelMessage) {
        if (message.message != null && !message.message.isNullOrBlank()) {
            Snackbar.make(binding.root, message.message, Snackbar.LENGTH_SHORT).show()
        } else if (message.code > 0) {
            Snackbar.make(binding.root, message.code, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun handlePdfIntent(intent: Intent) {
        try {
            // startActivity throws when no app can handle the intent; the snackbar is shown only
            // if the fragment still has a view.
            startActivity(intent)
        } catch (e: Exception) {
            view?.let {
                Snackbar.make(it, R.string.packet_stockreport_error_no_pdf_app, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    internal fun trackPurchase(details: SkuDetails) {
        // Maps the purchase source to a tracking action; a null source leaves the action null.
        val action = when (params?.source) {
            StockreportPurchaseSource.DOSSIER -> EventAction.PURCHASED_DOSSIER
            StockreportPurchaseSource.WATCHLIST -> EventAction.PURCHASED_WL
            StockreportPurchaseSource.PORTFOLIO -> EventAction.PURCHASED_PF
            StockreportPurchaseSource.ARCHIVE -> EventAction.PURCHASED_ARCHIVE
            null -> null
        }
        Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
            action(EventCategory.PREMIUM_AKTIENREPORT, action)
            eventLabel("${params?.name}:${params?.isin}")
        }.track()

        // After the event, the purchase is also reported to Appboy and Adjust with the same SKU
        // details.
        AppboyUtils.trackStockreportPurchase(params?.name, context, details)
        Adjust.trackPurchaseEvent(details)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
