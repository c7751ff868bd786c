/*
 * Builds the header card shown above the stock report archive. It inflates its layout and turns
 * off the default card styling. During the free period it also fills in the headline, claim and
 * button texts from the free period helper. Its button opens the purchase screen and then records
 * a tracking event.
 */
package de.pelreza.view.cards.stockreport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.stockreport.StockreportFreePeriodUtils
import de.pelreza.view.cards.AbstractCard

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StockreportArchiveHeaderCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

	/**
	 * The card adapter uses this cocoon to create this card under the STOCKREPORT_HEADER type; it
	 * overrides no bind step.
	 */
	class StockreportArchiveHeaderCocoon(viewType: Int) : AbstractCard.RecyclerViewCocoon(viewType) {
		override fun getType() = RecyclerViewCardAdapter.Type.STOCKREPORT_HEADER
	}

	init {
		// The layout is inflated without attaching it to this view, so addView attaches it exactly
		// once.
		LayoutInflater.from(context).inflate(R.layout.view_card_stockreport_archive_header, this, false).also {
			addView(it)
		}
		disableCardStyle()

		// The pattern formats only the current year, which becomes the headline's format argument;
		// outside the free period the layout's own texts stay unchanged.
		SimpleDateFormat("yyyy", Locale.getDefault()).also { sdf ->
			if (StockreportFreePeriodUtils.isInFreePeriod()) {
				findViewById<TextView>(R.id.headline).text = context.getString(R.string.card_sr_archive_header_free_headline, sdf.format(Date()))
				findViewById<TextView>(R.id.claim).text = StockreportFreePeriodUtils.getFreeArchiveHeaderText()
				findViewById<Button>(R.id.cta).text = context.getString(R.string.card_caching_last_available_cta)
			}
		}



		// The click handler is set whatever the period: it starts the purchase intent first, then
		// sends an interactive event for opening the landing page.
		findViewById<Button>(R.id.cta).setOnClickListener {
			context.startActivity(IntentUtils.create(context, R.string.intent_uri_path_stockreport_purchase))
			Tracking
					.buildEvent(Tracking.InteractionMode.INTERACTIVE)
					.apply {
						action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_OPEN_LANDINGPAGE)
						track()
					}
		}
	}
}
