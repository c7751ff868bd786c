/*
 * Shows one video teaser row in a list. The view inflates its layout once, and
 * VideoTeaserListItemCocoon carries a list position and a VideoTeaserModel. When the cocoon is
 * bound to a holder, it pushes that model into the view's private bind. bind fills the headline,
 * image, optional kicker, a source-and-date line and a click that opens the teaser.
 */
package de.pelreza.view.list.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.databinding.ViewListItemTeaserVideoBinding
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class VideoTeaserListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs) {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this binding
     * exists before the init block below. It is inflated unattached, so that block's addView is
     * what puts the root into this view.
     */
    private val binding = ViewListItemTeaserVideoBinding.inflate(
        LayoutInflater.from(context),
        this, false
    )

    init {
        addView(binding.root)
    }

    private fun bind(videoTeaser: VideoTeaserModel) {
        binding.teaser.headline.setText(videoTeaser.headline)
        binding.teaser.playIcon.visibility = View.GONE

        ImageViewUtils.loadOrGone(binding.teaser.image, videoTeaser.teaserPhoto)

        binding.teaser.playIcon.visibility = View.VISIBLE

        // The kicker shows only when a presentation exists and its label is non-blank; otherwise
        // the whole kicker container is hidden.
        if (videoTeaser.customerPresentation != null && !videoTeaser.customerPresentation.label.isBlank()) {
            binding.teaser.kicker.setText(videoTeaser.customerPresentation.label)
            binding.teaser.kickerContainer.visibility = View.VISIBLE
            binding.teaser.kicker.requestLayout()
        } else {
            binding.teaser.kickerContainer.visibility = View.GONE
        }
        // Joins the source name and datetime with the bullet separator resource, with
        // R.string.string_empty passed as the fallback resource.
        val separator = context.resources.getString(R.string.string_bullet_sep)
        val sourceDate =
            StringUtils.concat(separator, null, videoTeaser.sourceName, videoTeaser.datetime)
        TextViewUtils.setText(binding.teaser.sourceDate, sourceDate, R.string.string_empty)

        binding.teaser.root.setOnClickListener { ApiModelUtils.openIntent(context, videoTeaser) }
    }

    class VideoTeaserListItemCocoon(
        position: Int,
        private val videoTeaser: VideoTeaserModel
    ) : RecyclerViewCocoon(position) {

        override fun getType(): ListItemType {
            return ListItemType.VIDEO_TEASER
        }

        /**
         * The holder's itemView must be a VideoTeaserListItem, because the as cast throws for any
         * other view type.
         */
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as VideoTeaserListItem).bind(videoTeaser)
        }
    }
}
