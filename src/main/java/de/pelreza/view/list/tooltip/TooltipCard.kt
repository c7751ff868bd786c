/*
 * Renders a card from either a Tooltip or an InfoCardModel, using one inflated layout with a
 * headline, text, an action button and a close button. Two cocoons with different container types
 * each hold one source object and call the matching private bind overload when the framework binds
 * them. Button clicks may open a URL, but only when an app can handle the intent. Dismissal
 * animates the card away and records it through TooltipHelper or Configuration.
 */
package de.pelreza.view.list.tooltip

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardTooltipBinding
import de.pelreza.enums.Tooltip
import de.pelreza.models.webapi.model.configuration.InfoCardModel
import de.pelreza.net.Url
import de.pelreza.resources.Configuration
import de.pelreza.resources.TooltipHelper
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.ViewUtils

class TooltipCard(context: Context) : ContainerView(context) {

    private val binding = ViewCardTooltipBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private fun bind(tooltip: Tooltip) = with(binding) {
        headline.setText(tooltip.headline)
        text.setText(tooltip.text)

        // The button is only configured and shown when the tooltip has button text; otherwise it
        // is hidden.
        if (!tooltip.buttonText.isNullOrBlank()) {
            button.setText(tooltip.buttonText)
            button.visibility = VISIBLE
            button.setOnClickListener {
                // Dismissing and opening the URL are independent steps. A tooltip that dismisses
                // and also has a target URL does both on one tap, dismissing first.
                if (tooltip.isDismissTooltipAfterButtonPress) {
                    ViewUtils.dismissViewWithAnimation(container)
                    TooltipHelper.disable(tooltip)
                }
                if (!TextUtils.isEmpty(tooltip.buttonTargetUrl)) {
                    val url = Url(tooltip.buttonTargetUrl)
                    val intent = IntentUtils.create(url)

                    // Starting an activity that no app can handle throws, so the intent is
                    // launched only after this availability check.
                    if (IntentUtils.isAvailable(context, intent)) {
                        context.startActivity(intent)
                    }
                }
            }
        } else {
            button.visibility = GONE
        }
    }

    private fun bind(infoCard: InfoCardModel) = with(binding) {
        headline.setText(infoCard.title)
        text.setText(infoCard.text)

        if (infoCard.cta != null) {
            button.text = infoCard.cta?.text
            button.setOnClickListener {
                // A CTA with a null or blank URL works as a dismiss button instead of a link, and
                // it marks this info card's id as dismissed.
                if (infoCard.cta?.url?.isNotBlank() == true) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(infoCard.cta!!.url))
                    if (IntentUtils.isAvailable(context, intent)) {
                        context.startActivity(intent)
                    }
                } else {
                    ViewUtils.dismissViewWithAnimation(container)
                    Configuration.setInfoCardDismissed(infoCard.id)
                }
            }
            button.visibility = VISIBLE
        } else {
            button.visibility = GONE
        }

        // Close is shown when there is no CTA or when the CTA links somewhere. When the CTA itself
        // dismisses the card (a blank URL), close is hidden. Cases: cta null means button gone and
        // close shown; a URL means button opens it and close shown; a blank URL means button
        // dismisses and close gone.
        if (infoCard.cta == null || !infoCard.cta?.url.isNullOrBlank()) {
            close.setOnClickListener {
                ViewUtils.dismissViewWithAnimation(container)
                Configuration.setInfoCardDismissed(infoCard.id)
            }
            close.visibility = VISIBLE
        } else {
            close.visibility = GONE
        }
    }

    class TooltipCardCocoon(private val tooltip: Tooltip) :
        Container<TooltipCard>(ContainerType.CARD_BLOCK_TOOLTIP) {

        override fun bind() {
            view?.bind(tooltip)
        }
    }

    class InfoCardCardCocoon(private val infoCard: InfoCardModel) :
        Container<TooltipCard>(ContainerType.CARD_BLOCK_INFO_CARD) {

        override fun bind() {
            view?.bind(infoCard)
        }
    }
}
