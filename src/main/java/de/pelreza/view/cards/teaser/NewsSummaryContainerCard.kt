/*
 * Shows a news summary card with a dated header, the abstract, an optional info dialog and a
 * button that opens the full summary. NewsSummaryContainerCardCocoon keeps one NewsSummaryItem and
 * passes it to the private bind when the adapter binds it, doing nothing while view is null. Bind
 * sets every view and may send seen events. The button click sends an interactive event before
 * launching NewsSummaryActivity.
 */
package de.pelreza.view.cards.teaser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import de.pelreza.R
import de.pelreza.activity.news.summary.NewsSummaryActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardNewsSummaryBinding
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.tracking.tealium.pl.TealiumPL3
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent

class NewsSummaryContainerCard(context: Context) : ContainerView(context) {

    private val binding: ViewCardNewsSummaryBinding =
        ViewCardNewsSummaryBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private fun bind(newsSummary: NewsSummaryItem) {

        // The header reads as the title resource, a colon and a space, then the item's
        // publishedISODate.
        binding.inclViewTopNewsSummaryHeaderCard.headerText.text =
            "${context.getString(R.string.news_summary_title)}: ${newsSummary.publishedISODate}"

        // An empty remote config text hides the info button. Tracking is sent only in the
        // non-empty branch.
        val infoText = RemoteConfig.getString(R.string.remote_config_newsSummary_infoButton_text)
        if (infoText.isEmpty()) {
            binding.inclViewTopNewsSummaryHeaderCard.infoButton.visibility = View.GONE
        } else {
            // Because this runs inside bind, both seen events are sent each time the card is bound
            // with a non-empty info text, including rebinds of the same item.
            CleverPushManager.trackEvent(
                context = context,
                eventName = CleverPushTrackEvent.EI_AISUMMARY_DOSSIER_NEWSLIST.value,
                page = TealiumPL3.NEWS_SUMMARY.value,
            )
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                .eventPageElementName(TealiumEventAction.SEEN)
                .eventProperty(newsSummary.product.isin, true)
                .track()
            binding.inclViewTopNewsSummaryHeaderCard.infoButton.visibility = View.VISIBLE
            // The dialog shows the remote config text read during this bind and offers only a
            // dismiss button.
            binding.inclViewTopNewsSummaryHeaderCard.infoButton.setOnClickListener {
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_info_title)
                    .setMessage(infoText)
                    .setNegativeButton(R.string.all_clear) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
        // The button label depends on whether Configuration has this summary id saved: saved gives
        // the already-read text, otherwise the not-yet-read text.
        if (Configuration.isNewsSummaryIdSaved(newsSummary.id)) {
            binding.newsSummaryBtn.text = context.getString(R.string.news_summary_already_read_btn)
        } else {
            binding.newsSummaryBtn.text = context.getString(R.string.news_summary_not_yet_read_btn)
        }

        binding.newsSummaryAbstract.text = newsSummary.abstract

        binding.newsSummaryBtn.setOnClickListener {

            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventAction(InteractionMode.INTERACTIVE, true)
                .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                .eventPageElementName(TealiumEventAction.CLICK)
                .eventProperty(newsSummary.product.isin, true)
                .track()

            // The activity gets the product ISIN plus the dossier and news page values, with null
            // start options.
            ContextCompat.startActivity(
                context,
                NewsSummaryActivity.createIntent(
                    context,
                    newsSummary.product.isin,
                    TealiumPL.DOSSIER.value,
                    TealiumPL2.NEWS.value,
                ),
                null
            )

            // The label switches to already-read right after launching; this method only changes
            // the text and does not save the id, so a later bind follows Configuration again.
            binding.newsSummaryBtn.text = context.getString(R.string.news_summary_already_read_btn)
        }
    }

    class NewsSummaryContainerCardCocoon(
        private val newsSummary: NewsSummaryItem,
    ) : Container<NewsSummaryContainerCard>(ContainerType.NEWS_SUMMARY_INTERNAL_CARD) {
        override fun bind() {
            view?.bind(newsSummary)
        }
    }
}
