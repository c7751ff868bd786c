/*
 * Shows a compact list-style video teaser card, filling the headline, teaser photo, kicker,
 * source-and-date line and tap action from a VideoTeaserModel. The nested container keeps the
 * model and an optional Context and passes them to the private bind once the adapter has attached
 * a view. Unlike the big card, it uses no theme wrapper and sets no kicker size or background.
 */
package de.pelreza.view.cards.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardHomeArticleListBinding
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class VideoTeaserCard @JvmOverloads constructor(context: Context) : ContainerView(context) {

    /**
     * Inflates the layout with attachToParent set to false, so the root only becomes visible after
     * the addView call in init.
     */
    private val binding = ViewCardHomeArticleListBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The root must be added here, or the card stays empty.
        addView(binding.root)
    }

    /**
     * The passed context is used only for the tap action, and the fallback kicker text comes from
     * the view's own context.
     */
    private fun bind(videoTeaser: VideoTeaserModel, context: Context?) {
        binding.headline.text = videoTeaser.headline
        binding.playIcon.visibility = View.GONE
        ImageViewUtils.loadOrGone(binding.image, videoTeaser.teaserPhoto)
        binding.playIcon.visibility = View.VISIBLE
        // A null customerPresentation or a blank label selects the else branch, which shows the
        // video_kicker_text string.
        if (videoTeaser.customerPresentation != null && !videoTeaser.customerPresentation.label.isBlank()) {
            binding.kicker.text = videoTeaser.customerPresentation.label
            binding.kickerContainer.visibility = View.VISIBLE
            binding.kicker.requestLayout()
        } else {
            binding.kicker.text = this.context.getString(R.string.video_kicker_text)
            binding.kickerContainer.visibility = View.VISIBLE
            binding.kicker.requestLayout()
        }
        // Joins the bullet separator resource, a null argument, sourceName and datetime through
        // StringUtils.concat, with R.string.string_empty given as the fallback resource.
        val description = StringUtils.concat(resources.getString(R.string.string_bullet_sep), null, videoTeaser.sourceName, videoTeaser.datetime)
        description.let { TextViewUtils.setText(binding.sourceDate, it, R.string.string_empty) }
        // The whole root is the tap target, and a tap does nothing when the context is null.
        binding.root.setOnClickListener { if (context != null) ApiModelUtils.openIntent(context, videoTeaser) }
    }

    /**
     * Tagged with ContainerType.VIDEO_TEASER_CARD, and binds only if a view is attached.
     */
    class VideoTeaserCardContainer(private val videoTeaser: VideoTeaserModel, private val context: Context?) : Container<VideoTeaserCard>(ContainerType.VIDEO_TEASER_CARD) {

        override fun bind() {
            view?.bind(videoTeaser, context)
        }
    }
}
