/*
 * Shows a banner image in an article list that opens a fixed link when tapped. The nested cocoon
 * carries the banner URL. On bind it either loads that URL and sets the click listener, or clears
 * both when the URL is null.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.databinding.ViewListItemArticleCiCoronaCareBinding
import de.pelreza.utils.ImageViewUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class CICoronaCareListItem(context: Context) : AbstractListItem(context) {

    private val binding = ViewListItemArticleCiCoronaCareBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
    }

    /**
     * href only chooses the image. The click target always comes from
     * R.string.coronacare_banner_link, whatever banner is loaded.
     */
    private fun bind(href: String) {
        ImageViewUtils.load(binding.bannerImage, href)
        binding.bannerImage.setOnClickListener {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context?.resources?.getString(R.string.coronacare_banner_link))
                )
            )
        }
    }

    class CICoronaCareRecylerListItemCocoon(index: Int, private val bannerUrl: String?) : RecyclerViewCocoon(index) {

        override fun bind(holder: ListViewHolder?) {
            // A null bannerUrl clears the banner and click listener from an earlier bind.
            if (bannerUrl != null) {
                (holder?.itemView as CICoronaCareListItem).bind(bannerUrl)
            } else {
                // The nested cocoon can reach the outer class's private binding, because Kotlin
                // nested classes see the outer class's private members.
                val item = holder?.itemView as CICoronaCareListItem
                item.binding.bannerImage.setImageDrawable(null)
                item.binding.bannerImage.setOnClickListener(null)
            }
        }

        /**
         * The list uses this type to create a CICoronaCareListItem for the holder that bind later
         * casts.
         */
        override fun getType(): ListItemType = ListItemType.ARTICLE_CI_CORONACARE
    }
}
