/*
 * Renders the first unexpired buzz alarm, or hides the wrapper when there is none. The container
 * stores the model through setData and hands it to the card on bind; it is null if setData was
 * never called. A shown card tracks a non-interactive seen event, and a tap tracks an interactive
 * click before opening the model's card page.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.models.webapi.model.v1.buzz.alarms.BuzzAlarmsModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.event.TealiumPageElementCreative

class BuzzAlarmsCard(context: Context) : ContainerView(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_buzz_alarms, this, true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun bind(buzzAlarmsModel: BuzzAlarmsModel?) {
        val wrapper = findViewById<LinearLayout>(R.id.buzz_alarm_wrapper)
        // Passing needs at least one alarm with isExpired false. For example, [expired, live]
        // shows the card, while [expired] or an empty list hides it.
        if (buzzAlarmsModel != null && !buzzAlarmsModel.alarms.isEmpty() && buzzAlarmsModel.alarms.filter { !it.isExpired }.isNotEmpty()) {
            // This runs on every bind that shows the card, so rebinding the same model tracks it
            // again.
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                    .eventCategory(TealiumEventCategory.CARD_HOMEPAGE)
                    .eventPageElementName(TealiumEventAction.SEEN)
                    .eventPageElementCreative(TealiumPageElementCreative.BUZZ_ALARMS)
                    .track()
            wrapper.visibility = View.VISIBLE
            // Fields come from the first unexpired alarm; the check above guarantees one exists.
            val alarm = buzzAlarmsModel.alarms.first { !it.isExpired }
            findViewById<TextView>(R.id.title).text = alarm.stockpulseTitleName
            findViewById<TextView>(R.id.buzz_lable).text = alarm.buzzLabel
            findViewById<TextView>(R.id.buzz_expires).text = alarm.updatedAtISODate
            wrapper.setOnClickListener {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.CARD_HOMEPAGE)
                        .eventPageElementName(TealiumEventAction.CLICK)
                        .eventPageElementCreative(TealiumPageElementCreative.BUZZ_ALARMS)
                        .track()
                // The link is built from the model's cardId, not from the alarm chosen above.
                callUrlLink(buzzAlarmsModel.cardId)
            }
        } else {
            wrapper.visibility = View.GONE
        }
    }

    /**
     * For example, cardId 42 gives the path trends/card_42/. startActivity throws
     * ActivityNotFoundException if no app handles ACTION_VIEW for it.
     */
    private fun callUrlLink(cardId: Int) {
        // open link
        val link = "https://www.finance-portal.example/trends/card_$cardId/"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)

        context.startActivity(intent)
    }

    class BuzzAlarmsCardContainer : Container<BuzzAlarmsCard>(ContainerType.BUZZ_ALARMS_CARD) {

        /**
         * Stays null until setData is called; bind then passes null and the card hides its
         * wrapper.
         */
        private var buzzAlarmsModel: BuzzAlarmsModel? = null

        fun setData(buzzAlarmsModel: BuzzAlarmsModel) {
            this.buzzAlarmsModel = buzzAlarmsModel
        }

        override fun bind() {
            view?.bind(buzzAlarmsModel)
        }
    }
}
