package de.pelreza.view.list.tooltip

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.databinding.ViewListItemTooltipBinding
import de.pelreza.models.webapi.model.configuration.InfoCardModel
import de.pelreza.resources.Configuration
import de.pelreza.utils.ViewUtils
import de.pelreza.view.list.AbstractListItem

class TooltipListItem(context: Context, attrs: AttributeSet? = null) :
    AbstractListItem(context, attrs) {

    private val binding = ViewListItemTooltipBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * When there is no call-to-action URL, the main button dismisses the card and the close button
     * is hidden. With a URL, the button opens it and the close button stays visible.
     */
    private fun bind(infoCard: InfoCardModel) = with(binding) {
        headline.setText(infoCard.title)
        text.setText(infoCard.text)

        if (infoCard.cta != null) {
            button.text = infoCard.cta?.text
            button.setOnClickListener {
                if (infoCard.cta?.url?.isNotBlank() == true) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(infoCard.cta!!.url)))
                } else {
                    ViewUtils.dismissViewWithAnimation(container)
                    Configuration.setInfoCardDismissed(infoCard.id)
                }
            }
            button.visibility = VISIBLE
        } else {
            button.visibility = GONE
        }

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

    class InfoCardListItemCocoon(position: Int, private val infoCard: InfoCardModel) :
        ListItemCocoon(position) {

        /**
         * A recycled convertView is reused, and the cast assumes it is a TooltipListItem. A view
         * of any other class throws ClassCastException.
         */
        override fun createListItem(context: Context, convertView: View?, position: Int): View =
            (convertView ?: TooltipListItem(context)).apply {
                (this as TooltipListItem).bind(infoCard)
            }

        /**
         * This type groups rows for recycling, so a convertView passed in comes from a row of the
         * same type.
         */
        override fun getType(): ListItemType = ListItemType.LIST_ITEM_BLOCK_TOOLTIP
    }
}
