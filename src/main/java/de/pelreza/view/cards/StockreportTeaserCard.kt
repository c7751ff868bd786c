/*
 * Renders the stock report teaser on an instrument page and keeps it in step with a loading view
 * state. The cocoon stores the snapshot, the latest state and the PDF callback. It also remembers
 * the bound card between bind and unbind, so setViewState can redraw it at once; otherwise the new
 * state waits for the next bind. update derives colour, label and badge from remote config, the
 * report date and the free period. It then wires a tap either to open the existing report through
 * the callback or to start the purchase screen, and outside loading it sends a display event.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics

import de.pelreza.R
import de.pelreza.activity.stockreport.StockreportPurchaseActivity
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardStockreportTeaserBinding
import de.pelreza.model.instrument.Snapshot
import de.pelreza.model.stockreport.StockreportMetadata
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.model.stockreport.StockreportPurchaseSource
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.utils.stockreport.StockreportFreePeriodUtils
import de.pelreza.utils.stockreport.StockreportUtils
import de.pelreza.viewmodel.StockreportTeaserViewModel.ViewState

import java.text.SimpleDateFormat
import java.util.Locale

class StockreportTeaserCard(context: Context) : AbstractCard(context)
{
    class InstrumentReportTeaserCardCocoon(
            id: Int,
            private val snapshot: Snapshot,
            viewState: ViewState?,
            private val pdfListener: (StockreportMetadata) -> Unit
    ) : RecyclerViewCocoon(id)
    {
        /**
         * Non-null only between bind and unbind, so a state set while the view is recycled is not
         * drawn into a card that now shows another item.
         */
        private var card: StockreportTeaserCard? = null
        /**
         * A null initial state is replaced by a default ViewState, so the card always has a state
         * to draw.
         */
        private var viewState: ViewState = viewState ?: ViewState()

        override fun bind(holder: CardViewHolder?)
        {
            super.bind(holder)
            card = holder?.itemView as StockreportTeaserCard
            card?.bind(snapshot, viewState, pdfListener)
        }

        override fun unbind()
        {
            super.unbind()
            card = null
        }

        override fun getType(): RecyclerViewCardAdapter.Type
        {
            return RecyclerViewCardAdapter.Type.STOCKREPORT_TEASER
        }

        fun setViewState(viewState: ViewState)
        {
            this.viewState = viewState

            //card is initially bound with old ViewState. We need to update the card with the new ViewState when set.
            card?.update(snapshot, viewState, pdfListener)
        }
    }

    private val binding: ViewCardStockreportTeaserBinding = ViewCardStockreportTeaserBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
    )

    init
    {
        useModernLayout()
        addView(binding.root)
    }

    fun bind(
            snapshot: Snapshot,
            viewState: ViewState,
            pdfListener: (StockreportMetadata) -> Unit
    )
    {
        update(snapshot, viewState, pdfListener)
    }

    @Suppress("DEPRECATION")
    fun update(
            snapshot: Snapshot,
            viewState: ViewState,
            clickListener: (StockreportMetadata) -> Unit
    )
    {
        val quote = snapshot.quote

        val backgroundColor = RemoteConfig.getString(R.string.rc_key_stockreport_teaser_background_color)
        val newBadge = RemoteConfig.getBoolean(R.string.rc_key_stockreport_teaser_new_flag)

        // The date label always uses German day.month.year order, whatever the device locale.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        val stockreportDate = StockreportUtils.stringToDate(snapshot.stockreportDate)
        val dateLabel= dateFormat.format(stockreportDate)

        //If the Stockreport is ready (i. e. created) earlier than today, we show the date when it was created
        //If it is ready today, we show the remotely configured copy
        val appendix =
                if (DateUtils.isToday(stockreportDate.time))
                {
                    // The appendix is computed in every state because, besides possibly becoming
                    // the label, it is part of each tracking variation.
                    binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    RemoteConfig.getString(R.string.rc_key_stockreport_teaser_infotext_new_report_available)
                }
                else
                {
                    binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    context.getString(R.string.instrument_info_stockreport_teaser_last_created_date, dateLabel)
                }

        // The colour string comes from remote config and must be in a form Color.parseColor
        // accepts, such as #RRGGBB.
        binding.container.setBackgroundColor(Color.parseColor(backgroundColor))

        when (viewState.state)
        {
            ViewModelState.LOADING ->
            {
                // INVISIBLE rather than GONE keeps the content's space in the layout while the
                // spinner shows. The click listener is removed so that nothing opens until a
                // loaded state arrives.
                binding.content.visibility = View.INVISIBLE
                binding.progress.visibility = View.VISIBLE
                binding.badge.visibility = View.GONE
                binding.root.setOnClickListener(null)
            }

            else ->
            {
                binding.content.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE

                //View was clicked when PDF is available
                if (viewState.metadata != null)
                {
                    // Set anew on each update, so the listener captures the current view state and
                    // appendix.
                    binding.root.setOnClickListener(object : View.OnClickListener
                    {
                        override fun onClick(v: View)
                        {
                            // The callback only runs when metadata is present at the moment of the
                            // tap.
                            viewState.metadata?.let {
                                clickListener.invoke(it)
                            }

                            // The variation joins colour, appendix and flag, giving for example
                            // "#FFFFFF:<appendix text>:newflag_false".
                            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                                    .action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_OPEN_CURRENT_REPORT_CTA_DOSSIER)
                                    .eventLabel("${quote.name}:${quote.wkn}")
                                    .variation("${backgroundColor}:${appendix}:newflag_${newBadge}")
                                    .track()

                        }
                    })

                    // One branch of the free-period check just below overwrites these values, so
                    // that check decides what is finally shown.
                    binding.label.setText(R.string.instrument_info_stockreport_teaser)
                    binding.badge.visibility = View.GONE


                    if(StockreportFreePeriodUtils.isInFreePeriod())
                    {
                        // During a free period the free-report label and badge replace the normal
                        // text, whether or not a report already exists.
                        binding.label.setText(R.string.instrument_info_stockreport_teaser_free_stockreport)

                        binding.badge.visibility = View.VISIBLE
                        binding.badge.text = StockreportFreePeriodUtils.getFreeBadgeText()
                    }
                    else
                    {
                        binding.label.setText(R.string.instrument_info_stockreport_teaser)
                        binding.badge.visibility = View.GONE
                    }
                }
                //View was clicked when no PDF is available
                else
                {
                    binding.root.setOnClickListener(object : View.OnClickListener
                    {
                        override fun onClick(v: View)
                        {
                            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                                    .action(EventCategory.PREMIUM_AKTIENREPORT,EventAction.CLICK_CTA_DOSSIER)
                                    .eventLabel("${quote.name}:${quote.wkn}")
                                    .variation("${backgroundColor}:${appendix}:newflag_${newBadge}")
                                    .track()

                            // Besides the Tracking event, the tap is also logged to Firebase
                            // Analytics under its own event name, with no parameters.
                            FirebaseAnalytics.getInstance(context).logEvent("click_cta_arplus_dossier", Bundle.EMPTY)

                            val intent = Intent(context, StockreportPurchaseActivity::class.java)
                            // The purchase screen receives the ISIN, the raw report date string,
                            // the name and the dossier source under the extra key "params".
                            val stockreportPurchaseParams= StockreportPurchaseParams(quote.isin, snapshot.stockreportDate, quote.name, StockreportPurchaseSource.DOSSIER)
                            intent.putExtra("params", stockreportPurchaseParams)
                            context.startActivity(intent)
                        }
                    })

                    if(StockreportFreePeriodUtils.isInFreePeriod())
                    {
                        binding.label.setText(R.string.instrument_info_stockreport_teaser_free_stockreport)

                        binding.badge.visibility = View.VISIBLE
                        binding.badge.text = StockreportFreePeriodUtils.getFreeBadgeText()
                    }
                    else
                    {
                        // Outside a free period with no report yet, the label shows the appendix
                        // and the badge follows the remote new-flag.
                        binding.label.text = appendix
                        binding.badge.visibility = if (newBadge) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // Each update outside LOADING sends one display event, whether it comes from bind or from
        // setViewState on a bound card. The action records whether the open-report or the purchase
        // call to action was shown.
        if (viewState.state != ViewModelState.LOADING)
        {
            Tracking.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE)
                    .action(EventCategory.PREMIUM_AKTIENREPORT,
                            if (viewState.metadata != null) EventAction.DISPLAY_OPEN_CURRENT_REPORT_CTA_DOSSIER else EventAction.DISPLAY_CTA_DOSSIER)
                    .eventLabel("${quote.name}:${quote.wkn}")
                    .variation("${backgroundColor}:${appendix}:newflag_${newBadge}")
                    .track()
        }
    }

}
