/*
 * Shows a recycler-view card that pairs a derivative's own name with its competitor's performance,
 * strike and gearing, and sends tracking events. It differs from the V2 card in putting the
 * competitor's money unit into the performance title instead of a separate unit view. Data arrives
 * only through the nested cocoon, whose bind calls the card's private bind. That method clears the
 * texts, leverage views and click listener first, then fills them only when the snapshot has a
 * quote.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardDerivativeCompetitorV3Binding
import de.pelreza.model.derivative.Snapshot
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.derivative.DerivativeTextUtils
import de.pelreza.view.cards.AbstractCard

class DerivativeCompetitorV3Card constructor(ctx: Context, attrs: AttributeSet? = null) :
    AbstractCard(ctx, attrs) {

    /**
     * Inflated without attaching, then added in init, so this card is the item view the cocoon
     * casts back.
     */
    private val binding = ViewCardDerivativeCompetitorV3Binding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Width matches the parent and height wraps the content.
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private fun bind(snapshot: Snapshot) {

        val derivativeName = DerivativeTextUtils.getDerivativeName(snapshot)

        // The product name is set only when key figures exist and the derivative name is
        // non-blank; otherwise it stays empty.
        binding.productName.text = ""

        snapshot.keyFigures?.let {
            val productName = DerivativeTextUtils.getProductName(it.derivativeCategory, it, snapshot.underlyings)
            if (!derivativeName.isNullOrBlank()) {
                binding.productName.text = productName
            }
        }

        // Cleared before the quote check so a recycled view holding another snapshot keeps none of
        // its values or click target.
        binding.name.text = ""
        binding.performancePct.text = ""
        binding.performanceAbs.text = ""
        binding.basePrice.text = ""
        binding.leverageLabel.visibility = View.GONE
        binding.leverage.visibility = View.GONE
        binding.root.setOnClickListener(null)

        snapshot.quote?.let {

            // Uses the derived derivative name and falls back to the quote's own name when that is
            // null or blank.
            if (!derivativeName.isNullOrBlank()) {
                binding.name.text = derivativeName
            } else {
                binding.name.text = it.name
            }

            val competitorQuote = snapshot.competitor.quote

            // The color resource follows the competitor's performance value, the same figures
            // shown in the texts below.
            val colorId = ColorUtils.getDiscretePerformanceColorResId(competitorQuote?.performance)

            // A missing money unit becomes an empty string, so the format argument is never null.
            binding.performanceLabel.text = context.getString(R.string.competitor_performance_title, competitorQuote?.moneyUnit ?: "")
            binding.performancePct.text = competitorQuote?.performancePct
            binding.performancePct.setTextColor(ContextCompat.getColor(context, colorId))
            binding.performanceAbs.text = competitorQuote?.performanceAbs
            binding.basePrice.text = snapshot.competitor.keyFigures?.strike
            // A non-blank strike unit goes into the label's format string; null or blank gives the
            // plain base price label.
            snapshot.competitor.keyFigures?.strikeUnit.let { unit ->
                if (!unit.isNullOrBlank()) {
                    binding.basePriceLabel.text = context.getString(R.string.derivative_base_price_with_value, unit)
                } else {
                    binding.basePriceLabel.setText(R.string.derivative_base_price)
                }
            }

            // Leverage and its label are shown only for a non-blank competitor gearing and hidden
            // in the other case.
            snapshot.competitor.keyFigures?.gearing.let { gearing ->
                if (!gearing.isNullOrBlank()) {
                    binding.leverageLabel.visibility = View.VISIBLE
                    binding.leverage.visibility = View.VISIBLE

                    binding.leverage.text = snapshot.competitor.keyFigures?.gearing
                } else {
                    binding.leverageLabel.visibility = View.GONE
                    binding.leverage.visibility = View.GONE
                }
            }

            // Tracking non interactive
            Tracking.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE).apply {
                // The display event uses this snapshot's own wkn, name and identifier; it is sent
                // on each bind with a quote, including rebinds of recycled cards.
                eventCategory(EventCategory.COMPETITOR_TARGETING)
                eventAction(EventAction.DISPLAY_BANNER)
                eventLabel("northwind_bank|wkn:${it.wkn}|${it.name}")
                pageId(it.identifier)
                track()
            }

            // The click opens the competitor quote's identifier, then sends a click event labelled
            // with this snapshot's quote.
            binding.root.setOnClickListener { _ ->

                // Start activity of competitor
                context.startActivity(IntentUtils.create(context, snapshot.competitor.quote?.identifier))


                // Tracking interactive
                Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                    eventCategory(EventCategory.COMPETITOR_TARGETING)
                    eventAction(EventAction.CLICK_BANNER)
                    eventLabel("northwind_bank|wkn:${snapshot.quote.wkn}|${snapshot.quote.name}")
                    pageId(snapshot.quote.identifier)
                    track()
                }
            }
        }
    }

    /**
     * Adapter item for one Snapshot; the DERIVATIVE_COMPETITOR_V3 type lets the adapter create
     * this card as the item view that bind casts to.
     */
    class DerivativeCompetitorV3CardCocoon(id: Int, private val snapshot: Snapshot) :
        AbstractCard.RecyclerViewCocoon(id) {

        override fun bind(holder: AbstractCard.CardViewHolder?) {
            // The base binding runs before the card fills its own views.
            super.bind(holder)

            (holder?.itemView as DerivativeCompetitorV3Card).bind(snapshot)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.DERIVATIVE_COMPETITOR_V3
        }
    }
}
