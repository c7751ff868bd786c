/*
 * Renders one article teaser as a compact list card with a thumbnail. It follows the same bind
 * flow as the big card, but shows the kicker as plain text in its own container. The nested
 * container keeps the teaser and a nullable context and binds them with the container's position.
 * Each bind overwrites every field, visibility and the click listener, so reused views start
 * clean.
 */
package de.pelreza.view.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardHomeArticleListBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.article.isVideoArticleTeaser
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.setVisible

/**
 * HOME ARTICLE CARD
 *
 * Represents an article in a simple card view.
 * Bind an {@link ArticleTeaserModel} to show the render article in this view.
 */
class HomeArticleListCard(context: Context) : ContainerView(context) {

    private val binding: ViewCardHomeArticleListBinding
    /**
     * Recreated from the teaser's identifier on each bind for the article menu.
     */
    private var identifier: Identifier? = null

    init {
        binding = ViewCardHomeArticleListBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Here too the context parameter shadows the view's context. A null value means no fallback
     * photo URL and no navigation on click.
     */
    private fun bind(position: Int, articleTeaser: ArticleTeaserModel, context: Context?) {
        identifier = Identifier.create(articleTeaser.identifier, null)

        // SOURCE + DATE
        val sourceDateText = StringUtils.concat(
            resources.getString(R.string.string_bullet_sep),
            null,
            articleTeaser.sourceName,
            articleTeaser.datetime
        )
        TextViewUtils.setText(this, binding.sourceDate.id, sourceDateText, R.string.string_empty)

        // Reset to visible first, so a card reused after a teaser without a kicker shows the
        // kicker again. Only the last branch below hides it.
        binding.kickerContainer.visibility = View.VISIBLE
        // CUSTOMER KICKER
        if (StringUtils.isFilled(articleTeaser.customerPresentation.label)) TextViewUtils.setText(
            this,
            binding.kicker.id,
            articleTeaser.customerPresentation.label
        )
        // KICKER
        else if (StringUtils.isFilled(articleTeaser.kicker)) TextViewUtils.setText(
            this,
            binding.kicker.id,
            articleTeaser.kicker,
            R.string.string_empty
        )
        // NO KICKER - HIDE KICKER-CONTAINER
        else binding.kickerContainer.visibility = View.GONE

        // HEADLINE
        TextViewUtils.setText(this, binding.headline.id, articleTeaser.headline, R.string.string_empty)

        // THUMBNAIL
        var photoUrl = ApiModelUtils.resolvePhotoUrl(binding.image, articleTeaser.teaserPhoto)
        // For example, a teaser photo that resolves to null loads the fallback_article_photo_url
        // resource when a context is set, and loads null otherwise.
        if (photoUrl == null) photoUrl = context?.getString(R.string.fallback_article_photo_url)
        ImageViewUtils.load(binding.image, photoUrl)

        // ARTICLE MENU
        MenuUtils.attachIdentifierMenu(context, ViewUtils.findViewById(this, R.id.btn_menu), identifier)

        // PERSONALIZED?
        if (articleTeaser.isPersonalized && Configuration.isPersonalizationHintEnabled())
            // setGone receives true only when both the personalization flag and the configuration
            // hint are on, and false in every other case.
            ViewUtils.setGone(this, binding.personalized.id, true)
        else ViewUtils.setGone(this, binding.personalized.id, false)

        // VIDEO ICON
        binding.playIcon.setVisible(articleTeaser.isVideoArticleTeaser())

        // ARTICLE TEASER LISTENER
        binding.articleContainer.setOnClickListener {
            // Tracking happens before navigation and runs even if the context is null.
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(TealiumEventCategory.ARTICLE)
                .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
                .targetArticle(articleTeaser)
                .position(position)
                .track()

            context?.let { ApiModelUtils.openIntent(it, articleTeaser) }
        }
    }

    class HomeArticleListCardContainer(private val articleTeaser: ArticleTeaserModel, private val context: Context?) :
        Container<HomeArticleListCard>(ContainerType.HOME_ARTICLE_LIST_CARD) {

        override fun bind() {
            // Uses the container's position at the moment bind runs, so the tracked position is
            // the one held at that time.
            view?.bind(position, articleTeaser, context)
        }
    }
}
