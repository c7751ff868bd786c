/*
 * Shows a message card whose button opens the experts list. The nested container holds the message
 * and hands it to the card's private bind, which Kotlin lets a nested class call. Each click first
 * sends a tracking event and then starts the activity.
 */
package de.pelreza.view.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import de.pelreza.R
import de.pelreza.activity.experts.ExpertsListActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

class ExpertsListCard(context: Context) : ContainerView(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_experts_list, this, true)
        // Makes the card full width and only as tall as its content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bind(message: String?) {
        val wrapper = findViewById<LinearLayout>(R.id.experts_list_wrapper)
        val button = findViewById<Button>(R.id.experts_list_button)
        findViewById<TextView>(R.id.experts_list_message).text = message
        // The wrapper is made visible on each bind, whatever state the layout or an earlier bind
        // left it in.
        wrapper.visibility = View.VISIBLE
        // Each bind replaces the previous listener, so only the handler from the latest bind runs.
        button.setOnClickListener {
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(TealiumEventCategory.EXPERT_WIDGET)
                .eventPageElementName(TealiumEventAction.CLICK)
                .eventLabel("V.0")
                .track()
            // The intent is built from the application context but launched from the card's own
            // context.
            val applicationContext = context.applicationContext
            val intent = ExpertsListActivity.createIntent(applicationContext)
            context.startActivity(intent)
        }
    }

    class ExpertsListCardContainer(private val message: String) : Container<ExpertsListCard>(ContainerType.EXPERTS_LIST_CARD) {

        override fun bind() {
            view?.bind(message)
        }
    }
}
