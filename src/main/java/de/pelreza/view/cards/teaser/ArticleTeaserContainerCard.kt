/*
 * Fills an article list card from an ArticleTeaserModel and wires its click, popup menu and news
 * feedback actions. ArticleTeaserContainerCardCocoon holds the teaser, the callbacks and the
 * report flag. When the adapter binds it, it passes them with its position to the card's private
 * bind. That bind first runs the public bind for text, image and hint views, then attaches
 * listeners, so every call must set each view again on the reused layout.
 */
package de.pelreza.view.cards.teaser

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupMenu
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardArticleListBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.resources.Configuration
import de.pelreza.tracking.ga.Variation
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.setVisible

class ArticleTeaserContainerCard(context: Context) : ContainerView(context) {

    private val binding: ViewCardArticleListBinding =
        ViewCardArticleListBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private var identifier: Identifier? = null

    fun bind(teaser: ArticleTeaserModel) {

        identifier = Identifier.create(teaser.identifier, null)

        // The customer presentation label wins over the kicker: with label "Ad" and kicker
        // "Markets" the kicker view shows "Ad". Only when both are unfilled is setGone called with
        // false.
        when {
            StringUtils.isFilled(teaser.customerPresentation.label) -> {
                TextViewUtils.setText(this, R.id.kicker, teaser.customerPresentation.label)
                ViewUtils.setGone(this, R.id.kicker, true)
            }
            StringUtils.isFilled(teaser.kicker) -> {
                TextViewUtils.setText(this, R.id.kicker, teaser.kicker, R.string.string_empty)
                ViewUtils.setGone(this, R.id.kicker, true)
            }
            else -> ViewUtils.setGone(this, R.id.kicker, false)
        }

        TextViewUtils.setText(this, R.id.headline, teaser.headline, R.string.string_empty)
        binding.headline.requestLayout()

        // The footer joins source name and datetime with the bullet separator resource, and
        // R.string.string_empty is passed as the fallback resource.
        TextViewUtils.setText(
            this, R.id.footer, StringUtils.concat(
                resources.getString(R.string.string_bullet_sep), null,
                teaser.sourceName, teaser.datetime
            ), R.string.string_empty
        )

        val photoUrl = ApiModelUtils.resolvePhotoUrl(binding.image, teaser.teaserPhoto)
        ImageViewUtils.loadOrGone(binding.image, photoUrl)

        // The personalized marker needs both the teaser flag and the configuration switch; if
        // either is false, the else branch runs.
        if (teaser.isPersonalized && Configuration.isPersonalizationHintEnabled()) {
            ViewUtils.setGone(this, R.id.personalized, true)
        } else {
            ViewUtils.setGone(this, R.id.personalized, false)
        }
    }

    /**
     * Listeners capture this call's position and teaser, replacing those from an earlier bind on
     * the same recycled view.
     */
    private fun bind(
        teaser: ArticleTeaserModel,
        variation: Variation,
        position: Int,
        showReportNewsUI: Boolean,
        onTeaserClicked: (Int, ArticleTeaserModel) -> Unit,
        onPopupMenuItemClicked: ((Int, ArticleTeaserModel) -> Unit)?,
        onNewsFeedbackButtonClicked: ((ArticleTeaserModel, Boolean) -> Unit)?
    ) {
        bind(teaser)

        binding.cardContent.setOnClickListener {

            onTeaserClicked(position, teaser)
        }

        // The menu button is shown only when a popup callback exists, and only then gets a
        // listener.
        binding.btnMenu.setVisible(onPopupMenuItemClicked != null)
        onPopupMenuItemClicked?.let {
            binding.btnMenu.setOnClickListener {

                with(PopupMenu(context, binding.btnMenu)) {

                    menuInflater.inflate(R.menu.menu_teaser, menu)
                    // The callback gets the chosen menu item's id as its Int argument, and
                    // returning true marks the click as handled.
                    setOnMenuItemClickListener { mi ->

                        onPopupMenuItemClicked(mi.itemId, teaser)
                        true
                    }
                    show()
                }
            }
        }

        // Visibility follows the cocoon's showReportNewsUI, which showReportNewsUIForTeaser sets
        // for a single matching teaser before refreshing the adapter.
        binding.newsFeedbackContainer.root.setVisible(showReportNewsUI, showReportNewsUI, 500)
        // Both buttons report through the optional callback, true for ok and false for ko, then
        // hide the container; the listeners are set even without a callback.
        binding.newsFeedbackContainer.newsOkButton.setOnClickListener {
            onNewsFeedbackButtonClicked?.invoke(teaser, true)
            binding.newsFeedbackContainer.root.setVisible(false, true, 500)
        }
        binding.newsFeedbackContainer.newsKoButton.setOnClickListener {
            onNewsFeedbackButtonClicked?.invoke(teaser, false)
            binding.newsFeedbackContainer.root.setVisible(false, true, 500)
        }
    }

    /**
     * showReportNewsUI is mutable so a list can toggle the feedback UI and rebind; view is null
     * when no card is attached, and then nothing is bound.
     */
    class ArticleTeaserContainerCardCocoon(
        val teaser: ArticleTeaserModel,
        private val variation: Variation = Variation.ATi8,
        var showReportNewsUI: Boolean = false,
        private val onTeaserClicked: (position: Int, item: ArticleTeaserModel) -> Unit,
        private val onPopupMenuItemClicked: ((position: Int, item: ArticleTeaserModel) -> Unit)? = null,
        private val onNewsFeedbackButtonClicked: ((ArticleTeaserModel, Boolean) -> Unit)? = null
    ) : Container<ArticleTeaserContainerCard>(ContainerType.ARTICLE_TEASER_INTERNAL_CARD) {
        override fun bind() {
            view?.bind(
                teaser,
                variation,
                position,
                showReportNewsUI,
                onTeaserClicked,
                onPopupMenuItemClicked,
                onNewsFeedbackButtonClicked
            )
        }
    }
}
