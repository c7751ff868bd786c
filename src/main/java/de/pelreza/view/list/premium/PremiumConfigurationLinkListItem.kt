/*
 * Renders one premium configuration link as a row with an icon, a label and an optional bottom
 * separator, and opens the link's target through an ACTION_VIEW intent when tapped. The binding is
 * a property declared before the init block, so it already exists when init attaches its root. The
 * nested cocoon stores the link and whether it is the last one, then calls the private bind, which
 * a nested class may reach.
 */
package de.pelreza.view.list.premium

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import de.pelreza.databinding.ViewListItemPremiumConfigurationLinkBinding
import de.pelreza.sqlite.model.ILocalPremiumLink
import de.pelreza.utils.ImageViewUtils
import de.pelreza.view.list.AbstractListItem

class PremiumConfigurationLinkListItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : AbstractListItem(context, attrs) {
    private val binding: ViewListItemPremiumConfigurationLinkBinding = ViewListItemPremiumConfigurationLinkBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
    )

    private fun bind(link: ILocalPremiumLink, isLast: Boolean) {
        ImageViewUtils.load(binding.icon, link.photoUrl)
        binding.label.text = link.title
        binding.root.setOnClickListener {
            // Links of type PREMIUM_WATCHLIST open their deep link URL. Every other type,
            // including a null linkType, opens targetUrl.
            val url = if (link.linkType == "PREMIUM_WATCHLIST") link.targetDeepLinkUrl else link.targetUrl
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
        /* remove separator line if it's the last item */
        binding.separator.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    init {
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    class PremiumConfigurationLinkListItemCocoon(
            position: Int,
            private val link: ILocalPremiumLink,
            private val isLast: Boolean
    ) : RecyclerViewCocoon(position) {
        override fun getType(): ListItemCocoon.ListItemType {
            return ListItemCocoon.ListItemType.PREMIUM_CONFIGURATION_LINK
        }

        /**
         * A null holder makes the cast to the non-null row type throw, as does a holder whose view
         * is another row type.
         */
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as PremiumConfigurationLinkListItem).bind(link, isLast)
        }

    }
}
