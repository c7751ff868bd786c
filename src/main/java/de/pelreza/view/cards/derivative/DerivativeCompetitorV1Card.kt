/*
 * Shows a competitor derivative next to the current one. The name comes from the current snapshot,
 * while performance, strike and gearing come from the snapshot's competitor data. Each bind resets
 * every field, because recycled views keep old text. If the quote is missing, the card is left
 * blank, gets no click listener and records no event. Otherwise it records a non-interactive
 * display event on each bind. A click opens the competitor's page and records an interactive click
 * event.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardDerivativeCompetitorV1Binding
import de.pelreza.model.derivative.Snapshot
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.derivative.DerivativeTextUtils
import de.pelreza.view.cards.AbstractCard

class DerivativeCompetitorV1Card(context: Context?, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

    private val binding: ViewCardDerivativeCompetitorV1Binding = ViewCardDerivativeCompetitorV1Binding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Full width and wrap-content height are set before the card has a parent.
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private fun bind(snapshot: Snapshot) {
        val desc = DerivativeTextUtils.getDerivativeName(snapshot)
        // The text is cleared first, so a recycled view without key figures shows no old product
        // name.
        binding.productName.text = ""
        snapshot.keyFigures?.let { // If key figures are loaded
            val productName = DerivativeTextUtils.getProductName(it.derivativeCategory, it, snapshot.underlyings)
            if (!desc.isNullOrBlank()) {
                binding.productName.text = productName
            }
        }

        // With no quote, all text is cleared and the leverage row is hidden. The click listener is
        // removed so that a recycled card opens nothing. Returning here also skips the display
        // tracking.
        if (snapshot.quote == null) {
            binding.name.text = ""
            binding.performancePct.text = ""
            binding.performanceAbs.text = ""
            binding.performanceAbsUnit.text = ""
            binding.basePrice.text = ""
            binding.basePriceLabel.setText(R.string.competitor_derivative_stats_strike_label)
            binding.leverageLabel.visibility = View.GONE
            binding.leverage.visibility = View.GONE
            binding.root.setOnClickListener(null)
            return
        }

        // A blank derived name falls back to the quote's own name.
        if (desc.isNullOrBlank()) {
            binding.name.text = snapshot.quote.name
        } else {
            binding.name.text = desc
        }

        // The colour resource depends on the competitor's performance, not the current product's.
        // Null competitor values set null text, which a TextView shows as empty.
        @ColorRes val performanceColor = ColorUtils.getDiscretePerformanceColorResId(snapshot.competitor.quote?.performance)
        binding.performancePct.text = snapshot.competitor.quote?.performancePct
        binding.performancePct.setTextColor(ContextCompat.getColor(context, performanceColor))
        binding.performanceAbs.text = snapshot.competitor.quote?.performanceAbs
        binding.performanceAbsUnit.text = snapshot.competitor.quote?.moneyUnit

        binding.basePrice.text = snapshot.competitor.keyFigures?.strike
        val strikeUnit = snapshot.competitor.keyFigures?.strikeUnit
        // A unit is put into the label, so a strike unit of EUR gives the unit variant of the
        // label instead of the plain one.
        if (strikeUnit.isNullOrBlank()) {
            binding.basePriceLabel.setText(R.string.competitor_derivative_stats_strike_label)
        } else {
            binding.basePriceLabel.text = context.getString(R.string.competitor_derivative_stats_strike_unit_label, strikeUnit)
        }

        // The leverage label and value are shown or hidden together, depending on whether a
        // gearing value exists.
        val leverage = snapshot.competitor.keyFigures?.gearing
        if (leverage.isNullOrBlank()) {
            binding.leverageLabel.visibility = View.GONE
            binding.leverage.visibility = View.GONE
        } else {
            binding.leverageLabel.visibility = View.VISIBLE
            binding.leverage.visibility = View.VISIBLE
            binding.leverage.text = snapshot.competitor.keyFigures?.gearing
        }

        // This runs on every bind, so scrolling the card back into view records another display
        // event. The label and page id use the current quote, not the competitor's.
        val tracking = Tracking.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE)
        tracking.eventCategory(EventCategory.COMPETITOR_TARGETING)
        tracking.eventAction(EventAction.DISPLAY_BANNER)
        tracking.eventLabel("sample_issuer|wkn:" + snapshot.quote.wkn + "|" + snapshot.quote.name)
        tracking.pageId(snapshot.quote.identifier)
        tracking.track()

        // The intent targets the competitor's identifier, while the click event below reuses the
        // current quote's WKN and name, as the display event does.
        binding.root.setOnClickListener {
            context.startActivity(IntentUtils.create(context, snapshot.competitor.quote?.identifier))

            //Interactive Tracking
            val interactiveTracking = Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
            interactiveTracking.eventCategory(EventCategory.COMPETITOR_TARGETING)
            interactiveTracking.eventAction(EventAction.CLICK_BANNER)
            interactiveTracking.eventLabel("sample_issuer|wkn:" + snapshot.quote.wkn + "|" + snapshot.quote.name)
            interactiveTracking.pageId(snapshot.quote.identifier)
            interactiveTracking.track()
        }
    }

    class DerivativeCompetitorV1CardCocoon(
            position: Int,
            private val snapshot: Snapshot
    ) : RecyclerViewCocoon(position) {

        /**
         * The snapshot is kept in the cocoon and passed to the card on every bind.
         */
        override fun bind(holder: CardViewHolder?) {
            super.bind(holder)
            (holder?.itemView as DerivativeCompetitorV1Card).bind(snapshot)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.DERIVATIVE_COMPETITOR_V1
        }
    }
}
