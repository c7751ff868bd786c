/*
 * Shows a section header card with a title and an optional forward arrow that opens the full list
 * for one teaser type. The container holds the model type, header text, context and two flags, and
 * its bind forwards them to the view's private bind. That bind sets the text, shows or hides the
 * arrow and can pad the title. It also sets the arrow's click handler, which sends a Tealium
 * interaction event for three teaser types and then starts TopNewsActivity with the type's name as
 * an extra. The init block picks layout params from orientation and device class and attaches the
 * inflated root.
 */
package de.pelreza.view.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import de.pelreza.R
import de.pelreza.activity.topnews.TopNewsActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewTopNewsHeaderCardBinding
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

@SuppressLint("ViewConstructor")
class NewsListHeaderCard(context: Context) : ContainerView(context) {

    /**
     * Inflated without attaching to this view, so the root joins the hierarchy only through
     * addView at the end of init.
     */
    val binding = ViewTopNewsHeaderCardBinding.inflate(LayoutInflater.from(context), this, false)

    class NewsListHeaderCardContainer(
        private val modelType: ModelType,
        private val headerText: String?,
        private val context: Context?,
        private val showArrow: Boolean = true,
        private val applyPadding: Boolean = false
    ) : Container<NewsListHeaderCard>(ContainerType.TOP_NEWS_HEADER_CARD) {
        override fun bind() {
            view?.bind(modelType, headerText, context, showArrow, applyPadding)
        }
    }

    private fun bind(
        modelType: ModelType,
        headerText: String?,
        context: Context?,
        showArrow: Boolean,
        applyPadding: Boolean
    ) {
        binding.headerText.text = headerText
        binding.arrowForward.visibility = if (showArrow) View.VISIBLE else View.GONE

        // Padding changes only when it is requested and a context is present. The left side
        // becomes DIST_2x, the right and bottom become DIST_1x, and the top keeps its current
        // value; toInt truncates each dimension to whole pixels.
        if (applyPadding && context != null) {
            binding.headerText.setPadding(
                context.resources.getDimension(R.dimen.DIST_2x).toInt(),
                binding.headerText.paddingTop,
                context.resources.getDimension(R.dimen.DIST_1x).toInt(),
                context.resources.getDimension(R.dimen.DIST_1x).toInt()
            )
        }

        binding.arrowForward.setOnClickListener {
            // Only ARTICLE_TEASER, VIDEO_TEASER and VIDEO_ARTICLE_TEASER send a tracking event.
            // Any other type skips tracking but still reaches the navigation below.
            if (modelType == ModelType.ARTICLE_TEASER) {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.HOME)
                    .eventPageElementName(TealiumEventAction.CLICK_MORE_NEWS).track()
            } else if (modelType == ModelType.VIDEO_TEASER) {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.HOME)
                    .eventPageElementName(TealiumEventAction.CLICK_MORE_VIDEOS).track()
            } else if (modelType == ModelType.VIDEO_ARTICLE_TEASER) {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.HOME)
                    .eventPageElementName(TealiumEventAction.CLICK_MORE_VIDEO_NEWS).track()
            }
            // With a null context the click can only track and opens nothing. The list type
            // travels as the enum's name, for example "VIDEO_TEASER" for ModelType.VIDEO_TEASER.
            if (context != null) {
                val intent = Intent(context, TopNewsActivity::class.java)
                intent.putExtra("de.pelreza.key.extra.KEY_LIST_TYPE", modelType.name)
                context.startActivity(intent)
            }
        }
    }

    init {
        // Portrait non-tablet screens get FrameLayout params. Every other case gets full-span
        // staggered grid params, so the header stretches across all grid columns.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && !resources.getBoolean(R.bool.isTablet)) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }
        }

        addView(binding.root)
    }
}
