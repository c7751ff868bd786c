/*
 * Renders a Tooltip or an InfoCardModel as a row in ListItemCocoon-based lists, with a headline,
 * text, an action button and a close button. Each cocoon's createListItem reuses the given
 * convertView or creates a new row, binds its source object to it and returns it. Both cocoons
 * report the same ListItemType, so rows of either kind can be handed back for the other. Every
 * bind therefore sets the headline, the text and the visibility of both buttons. URLs open only
 * when an app can handle the intent, and dismissals animate the row away and persist through
 * TooltipHelper or Configuration.
 */
package de.pelreza.view.list.tooltip

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.databinding.ViewListItemTooltipBinding
import de.pelreza.enums.Tooltip
import de.pelreza.models.webapi.model.configuration.InfoCardModel
import de.pelreza.net.Url
import de.pelreza.resources.Configuration
import de.pelreza.resources.TooltipHelper
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.list.AbstractListItem

class TooltipListItem(context: Context, attrs: AttributeSet? = null) :
    AbstractListItem(context, attrs) {

    private val binding = ViewListItemTooltipBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private fun bind(infoCard: InfoCardModel) = with(binding) {
        headline.setText(infoCard.title)
        text.setText(infoCard.text)

        if (infoCard.cta != null) {
            button.text = infoCard.cta?.text
            button.setOnClickListener {
                // A CTA with a URL opens it in a viewing app if one is available. Without a URL,
                // the button removes the row and marks the info card dismissed by its id.
                if (infoCard.cta?.url?.isNotBlank() == true) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(infoCard.cta!!.url))
                    if (IntentUtils.isAvailable(context, intent)) context.startActivity(intent)
                } else {
                    ViewUtils.dismissViewWithAnimation(container)
                    Configuration.setInfoCardDismissed(infoCard.id)
                }
            }
            button.visibility = VISIBLE
        } else {
            button.visibility = GONE
        }

        // Close is hidden only when the CTA already acts as the dismiss control, that is, when a
        // CTA exists with a null or blank URL.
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

    /**
     * A tooltip row: the button (shown when the tooltip has a button text) disables and removes the
     * tooltip when it says so, then opens its target URL if an app can; the close button removes it.
     */
    private fun bind(tooltip: Tooltip) = with(binding) {
        headline.setText(tooltip.headline)
        text.setText(tooltip.text)
        // Unlike the info card bind, the text and listener are set even when the button is hidden.
        // A GONE button takes no clicks, so hiding it is enough.
        button.visibility = if (tooltip.buttonText.isNullOrBlank()) GONE else VISIBLE
        button.text = tooltip.buttonText
        button.setOnClickListener {
            if (tooltip.isDismissTooltipAfterButtonPress) {
                ViewUtils.dismissViewWithAnimation(container)
                TooltipHelper.disable(tooltip)
            }
            if (!tooltip.buttonTargetUrl.isNullOrEmpty()) {
                val intent = IntentUtils.create(Url(tooltip.buttonTargetUrl))
                if (IntentUtils.isAvailable(context, intent)) context.startActivity(intent)
            }
        }
        // Closing a tooltip disables it through TooltipHelper, while the info card path records
        // dismissal in Configuration.
        close.setOnClickListener {
            ViewUtils.dismissViewWithAnimation(container)
            TooltipHelper.disable(tooltip)
        }
        close.visibility = VISIBLE
    }

    class TooltipListItemCocoon(position: Int, private val tooltip: Tooltip) : ListItemCocoon(position) {

        override fun createListItem(context: Context, convertView: View?, position: Int): View {
            // A convertView of any other class is discarded, and a fresh row is created.
            val item = convertView as? TooltipListItem ?: TooltipListItem(context)
            item.bind(tooltip)
            return item
        }

        /**
         * InfoCardListItemCocoon returns the same type, which is why a recycled row may carry
         * either kind of content.
         */
        override fun getType(): ListItemType = ListItemType.LIST_ITEM_BLOCK_TOOLTIP
    }

    class InfoCardListItemCocoon(position: Int, private val infoCard: InfoCardModel) :
        ListItemCocoon(position) {

        override fun createListItem(context: Context, convertView: View?, position: Int): View =
            (convertView ?: TooltipListItem(context)).apply {
                (this as TooltipListItem).bind(infoCard)
            }

        override fun getType(): ListItemType = ListItemType.LIST_ITEM_BLOCK_TOOLTIP
    }
}
