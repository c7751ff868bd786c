/*
 * Shows a partner label with the partner's icon, and opens the partner's target URL with an
 * ACTION_VIEW intent when the icon is tapped. The nested cocoon holds one PartnerLabelModel and
 * binds it into the row the recycler supplies.
 */
package de.pelreza.view.list.article

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import de.pelreza.databinding.ViewListItemArticlePartnerInformationBinding
import de.pelreza.models.webapi.model.v1.news.PartnerLabelModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.view.list.AbstractListItem

class ArticlePartnerInformationListItem(context: Context?) :
    AbstractListItem(context) {

    private val binding =
        ViewListItemArticlePartnerInformationBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Each call replaces the icon's click listener, so a recycled row opens the current partner's
     * URL; with a null targetUrl a tap does nothing.
     */
    fun bind(partnerInfo: PartnerLabelModel) {
        binding.partnerLabel.text = partnerInfo.text
        ImageViewUtils.load(binding.partnerImage, partnerInfo.iconUrl, true)
        binding.partnerImage.setOnClickListener {
            partnerInfo.targetUrl?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app handles this URL; the tap does nothing.
                }
            }
        }
    }

    // region Inner classes
    class ArticlePartnerInformationListItemCocoon(position: Int, private val partnerInfo: PartnerLabelModel) :
        RecyclerViewCocoon(position) {

        override fun bind(vh: ListViewHolder) {
            // The cast throws if the holder's view is not this row type.
            val listItem: ArticlePartnerInformationListItem = vh.itemView as ArticlePartnerInformationListItem
            listItem.bind(partnerInfo)
        }

        override fun getType(): ListItemCocoon.ListItemType =
            ListItemCocoon.ListItemType.ARTICLE_PARTNER_INFORMATION
    }
    // endregion
}
