/*
 * Shows an article teaser with a photo, its credit, a "datetime - source" line, a headline and a
 * kicker, and opens ArticleGalleryActivity when the row is tapped. The photo URL is resolved once
 * per handle call and is used both for loading the image and as the gallery extra, so the gallery
 * opens on the same image. The kicker and its background follow the same rule as the header row.
 * The nested cocoon holds an optional photo and one NewsModel and passes both to handle on bind.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.activity.gallery.ArticleGalleryActivity
import de.pelreza.databinding.ViewListItemArticleCiTeaserBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.shape.RectangleView

class CIArticleTeaserListItem(context: Context) : AbstractListItem(context) {
    private val binding = ViewListItemArticleCiTeaserBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun handle(photo: PhotoModel?, news: NewsModel?): Boolean {
        // When resolvePhotoUrl yields null, the fallback URL string resource is used for both the
        // image and the gallery extra.
        val correctPhotoUrl =
            ApiModelUtils.resolvePhotoUrl(binding.photo, photo) ?: context?.getString(R.string.fallback_article_photo_url)
        // The listener is set on the whole row and replaced on each call; when news or its
        // identifier is null, a tap does nothing.
        super.setOnClickListener {
            news?.identifier?.let {
                val intent = Intent(context, ArticleGalleryActivity::class.java)
                // The gallery receives the resolved URL, the photo's title and credit (null when
                // there is no photo), and an identifier built from the news identifier.
                intent.putExtra("de.pelreza.key.extra.PHOTO", correctPhotoUrl)
                intent.putExtra("de.pelreza.key.extra.PHOTO_TITLE", photo?.title)
                intent.putExtra("de.pelreza.key.extra.PHOTO_CREDIT", photo?.credit)
                intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(it, null))
                context.startActivity(intent)
            }
        }
        ImageViewUtils.load(binding.photo, correctPhotoUrl)
        TextViewUtils.setText(binding.credit,
            photo?.credit,
            R.string.string_empty)
        TextViewUtils.setText(binding.sourceDate,
            "${news?.datetime} - ${news?.sourceName}",
            R.string.string_nbsp)
        TextViewUtils.setText(binding.headline,
            news?.headline,
            R.string.string_nbsp)
        val backgroundDrawable = ShapeDrawable(
            RectangleView(
                ContextCompat.getColor(context,
                    R.color.blue_regular))
        )
        val kicker = ViewUtils.findViewById(this,
            R.id.kicker) as TextView
        // The presentation label is used when hasEnoughData accepts it, otherwise the news kicker;
        // both branches use the same blue background.
        if (CICustomerPresentationItem.hasEnoughData(news?.customerPresentation)) {
            TextViewUtils.setText(kicker,
                news?.customerPresentation?.label,
                R.string.string_nbsp)
            kicker.background = backgroundDrawable
        }
        else {
            TextViewUtils.setText(kicker,
                news?.kicker,
                R.string.string_nbsp)
            kicker.background = backgroundDrawable
        }
        // Always returns false, whatever the input.
        return false
    }

    // region Inner classes
    class CIArticleTeaserRecyclerItemCocoon(position: Int,
                                            private val photo: PhotoModel?,
                                            private val news: NewsModel) : RecyclerViewCocoon(position) {
        override fun bind(vh: ListViewHolder) {
            val listItem: CIArticleTeaserListItem = vh.itemView as CIArticleTeaserListItem
            listItem.handle(photo, news)
        }

        override fun getType(): ListItemCocoon.ListItemType =
            ListItemCocoon.ListItemType.ARTICLE_CI_TEASER
    }
    // endregion
}
