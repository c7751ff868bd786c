/*
 * Displays an announcement message as a full-width card whose text opens the announcement's URL
 * when tapped. AnnouncementCardContainer keeps the model and a context and passes them to the card
 * on each bind.
 */
package de.pelreza.view.cards.app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.models.webapi.model.v1.application.AnnouncementModel
import de.pelreza.utils.UrlUtils
import de.pelreza.view.text.LabelView

class AnnouncementCard(context: Context) : ContainerView(context) {

    init {
        // Inflated straight into this view with attach set to true, so bind can find the text view
        // by id.
        LayoutInflater.from(context).inflate(R.layout.view_card_announcement, this, true)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bind(announcement: AnnouncementModel, context: Context?) {
        val text = findViewById<LabelView>(R.id.text)
        text.text = announcement.message
        // The intent is looked up on each tap, not at bind time. If no intent is returned or the
        // context is null, the tap does nothing.
        text.setOnClickListener {
            val intent = UrlUtils.getIntentIfAvailable(context, announcement.url)
            if (intent != null && context != null) {
                context.startActivity(intent)
            }
        }
    }

    class AnnouncementCardContainer(private val announcement: AnnouncementModel, private val context: Context?) :
        Container<AnnouncementCard>(ContainerType.ANNOUNCEMENT_CARD) {
        override fun bind() {
            // Skipped while no view is attached.
            view?.bind(announcement, context)
        }
    }
}
