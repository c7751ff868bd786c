/*
 * Fills the article list layout with a VideoTeaserModel and marks it as a video by showing the
 * play icon. VideoTeaserContainerCardCocoon holds the teaser and callbacks. When the adapter binds
 * it, it passes them with its position to the card's private bind, which sets text, image and
 * listeners in one pass.
 */
package de.pelreza.view.cards.teaser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardArticleListBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.tracking.ga.Variation
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.setVisible

class VideoTeaserContainerCard(context: Context) : ContainerView(context) {

    private val binding: ViewCardArticleListBinding =
        ViewCardArticleListBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Holder for one video teaser card; nothing is bound while view is null.
     */
    class VideoTeaserContainerCardCocoon(
        private val teaser: VideoTeaserModel,
        private val variation: Variation = Variation.ATi8,
        private val newsCanBeReported: Boolean = false,
        private val onVideoTeaserClicked: (position: Int, item: VideoTeaserModel) -> Unit,
        private val onPopupMenuItemClicked: ((position: Int, item: VideoTeaserModel) -> Unit)? = null,
    ) : Container<VideoTeaserContainerCard>(ContainerType.VIDEO_TEASER_INTERNAL_CARD) {
        override fun bind() {
            view?.bind(teaser, variation, position, onVideoTeaserClicked, onPopupMenuItemClicked)
        }
    }

    private var identifier: Identifier? = null

    private fun bind(
        teaser: VideoTeaserModel,
        variation: Variation,
        position: Int,
        onVideoTeaserClicked: (position: Int, item: VideoTeaserModel) -> Unit,
        onPopupMenuItemClicked: ((position: Int, item: VideoTeaserModel) -> Unit)?,
    ) {
        // All binding depends on the teaser having an identifier; with a null identifier no view
        // or listener is touched.
        if (teaser.identifier != null) {

            identifier = Identifier.create(teaser.identifier, null)

            binding.playIcon.visibility = View.VISIBLE

            when {
                // There is no kicker fallback here: the label is used only for a non-null customer
                // presentation with a filled label, and otherwise setGone gets false.
                teaser.customerPresentation != null && StringUtils.isFilled(teaser.customerPresentation.label) -> {
                    TextViewUtils.setText(this, R.id.kicker, teaser.customerPresentation.label)
                    ViewUtils.setGone(this, R.id.kicker, true)
                }
                else -> ViewUtils.setGone(this, R.id.kicker, false)
            }

            TextViewUtils.setText(this, R.id.headline, teaser.headline, R.string.string_empty)
            binding.headline.requestLayout()

            // The footer joins source name and datetime with the bullet separator resource, with
            // R.string.string_empty as the fallback resource.
            TextViewUtils.setText(
                this, R.id.footer, StringUtils.concat(
                    resources.getString(R.string.string_bullet_sep), null,
                    teaser.sourceName, teaser.datetime
                ), R.string.string_empty
            )

            val photoUrl = ApiModelUtils.resolvePhotoUrl(binding.image, teaser.teaserPhoto)
            ImageViewUtils.loadOrGone(binding.image, photoUrl)

            // The listener captures this bind's position and teaser, replacing those of an earlier
            // bind on the recycled view.
            binding.cardContent.setOnClickListener {

                onVideoTeaserClicked(position, teaser)
            }

            // The menu button is visible and given a listener only when a popup callback exists.
            // The callback receives the picked menu item's id as its Int argument, and returning
            // true marks the click handled.
            binding.btnMenu.setVisible(onPopupMenuItemClicked != null)
            onPopupMenuItemClicked?.let {
                binding.btnMenu.setOnClickListener {
                    with(PopupMenu(context, binding.btnMenu)) {

                        menuInflater.inflate(R.menu.menu_teaser, menu)
                        setOnMenuItemClickListener { mi ->

                            onPopupMenuItemClicked(mi.itemId, teaser)
                            true
                        }
                        show()
                    }
                }
            }
        }
    }
}
