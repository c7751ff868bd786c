/*
 * Shows a large video teaser card that puts a VideoTeaserModel's headline, teaser photo, kicker
 * label, source-and-date line and a tap action into a themed article layout. The nested container
 * holds the model and an optional Context until the adapter attaches a card view, and its bind()
 * then passes both to the card's private bind. Nothing is drawn until a view has been attached to
 * the container, because bind() runs only through the safe call on view.
 */
package de.pelreza.view.cards.video

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardHomeArticleBigCardBinding
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.shape.RectangleView

class VideoTeaserBigCard @JvmOverloads constructor(context: Context) : ContainerView(context) {

    /**
     * Wraps the given context in R.style.F100_Theme, so the inflated layout takes its styles from
     * that theme rather than from the host screen's theme.
     */
    private val themedContext = ContextThemeWrapper(context, R.style.F100_Theme)

    /**
     * Inflates the layout with the theme-wrapped inflater and attachToParent set to true, so the
     * layout is added to this card here and the init block does not need to call addView.
     */
    val binding = ViewCardHomeArticleBigCardBinding.inflate(LayoutInflater.from(themedContext), this, true)

    init {
        // The card fills its parent's width and wraps its content in height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The passed context is used only for the kicker background colour and the tap action, while
     * the kicker fallback text and the separator are read from the view's own context and
     * resources.
     */
    private fun bind(videoTeaser: VideoTeaserModel, context: Context?) {
        binding.headline.text = videoTeaser.headline
        binding.playIcon.visibility = View.GONE
        ImageViewUtils.loadOrGone(binding.image, videoTeaser.teaserPhoto)
        binding.playIcon.visibility = View.VISIBLE
        // The kicker's text size is set to 14 in the float setter's default unit, which is sp.
        binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.textSize = 14f
        // One rectangle drawable in R.color.blue_regular is built and then used in both kicker
        // branches; if context is null, the let gives null to ShapeDrawable.
        val rect = ShapeDrawable(context?.let { RectangleView(ContextCompat.getColor(it, R.color.blue_regular)) })
        // A label made only of whitespace, such as "  ", counts as blank and falls through to the
        // else branch, which shows the video_kicker_text string instead.
        if (videoTeaser.customerPresentation != null && !videoTeaser.customerPresentation.label.isBlank()) {
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.text = videoTeaser.customerPresentation.label
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kickerLayout.visibility = View.VISIBLE
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.background = rect
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.requestLayout()
        } else {
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.text = this.context.getString(R.string.video_kicker_text)
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kickerLayout.visibility = View.VISIBLE
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.background = rect
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.requestLayout()
        }
        // Builds the combined line with StringUtils.concat from the bullet separator resource, a
        // null argument, sourceName and datetime.
        val description = StringUtils.concat(resources.getString(R.string.string_bullet_sep), null, videoTeaser.sourceName, videoTeaser.datetime)
        description.let { TextViewUtils.setText(binding.sourceDate, it, R.string.string_empty) }
        // The listener keeps a reference to the bound model, and a tap does nothing when no
        // context was passed in.
        binding.articleContainer.setOnClickListener { if (context != null) ApiModelUtils.openIntent(context, videoTeaser) }
    }

    /**
     * Holds the teaser and the context, and is tagged with ContainerType.VIDEO_TEASER_BIG_CARD so
     * it is matched to this view type.
     */
    class VideoTeaserBigCardContainer(private val videoTeaser: VideoTeaserModel, private val context: Context?) : Container<VideoTeaserBigCard>(ContainerType.VIDEO_TEASER_BIG_CARD) {

        override fun bind() {
            // The call does nothing if no card view is attached yet.
            view?.bind(videoTeaser, context)
        }
    }

}
