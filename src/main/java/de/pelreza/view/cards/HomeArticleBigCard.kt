/*
 * Renders one article teaser as a card with a large image. The nested container keeps the teaser
 * and a nullable context, and calls the card's bind with the container's position. bind rewrites
 * every part of the card: the source and date line, kicker, headline, photo, menu, personalization
 * marker, video icon and click handler. Because of this, a reused view carries nothing over from
 * an earlier teaser. A click tracks the teaser with its position, then opens it through
 * ApiModelUtils when a context was supplied.
 */
package de.pelreza.view.cards

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardHomeArticleBigCardBinding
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
import de.pelreza.view.shape.RectangleView

/**
 * HOME ARTICLE CARD
 *
 * Represents an article in a simple card view with big photo and headline.
 * Bind an {@link ArticleTeaserModel} to show the render article in this view.
 */
class HomeArticleBigCard(context: Context) : ContainerView(context) {

    private val binding: ViewCardHomeArticleBigCardBinding
    /**
     * Rebuilt from the teaser on each bind and handed to the article menu.
     */
    private var identifier: Identifier? = null

    init {
        binding = ViewCardHomeArticleBigCardBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The context parameter shadows the view's own context, so every use of context below refers
     * to the container-supplied value, which may be null.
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

        //CUSTOMER KICKER
        binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.textSize = 14f

        // With a null context the ShapeDrawable is built without a shape, so the kicker gets no
        // blue rectangle behind it.
        val drawable = ShapeDrawable(
            context?.let {
                RectangleView(
                    ContextCompat.getColor(
                        it,
                        R.color.blue_regular
                    )
                )
            }
        )

        // The customer label takes precedence over the plain kicker. If neither is filled, the
        // whole kicker layout is set to GONE; otherwise it is shown.
        binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kickerLayout.visibility = View.VISIBLE
        if (StringUtils.isFilled(articleTeaser.customerPresentation.label)) {
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.background = drawable
            TextViewUtils.setText(this, binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.id, articleTeaser.customerPresentation.label)

            // KICKER
        } else if (StringUtils.isFilled(articleTeaser.kicker)) {
            binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.background = drawable
            TextViewUtils.setText(this, binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.id, articleTeaser.kicker, R.string.string_empty)

            // NO KICKER - HIDE KICKER-CONTAINER
        } else binding.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kickerLayout.visibility = View.GONE

        //HEADLINE
        TextViewUtils.setText(this, binding.headline.id, articleTeaser.headline, R.string.string_empty)

        // TEASER PHOTO
        var photoUrl = ApiModelUtils.resolvePhotoUrl(binding.image, articleTeaser.teaserPhoto)
        // A photo URL that resolves to null falls back to the fallback resource string, or stays
        // null when no context was passed.
        if (photoUrl == null) photoUrl = context?.getString(R.string.fallback_article_photo_url)
        ImageViewUtils.load(binding.image, photoUrl)

        // ARTICLE MENU
        MenuUtils.attachIdentifierMenu(context, ViewUtils.findViewById(this, R.id.btn_menu), identifier)

        // The third argument to setGone is true only when the teaser is personalized and
        // Configuration enables the hint. Both branches call setGone, so a reused card never keeps
        // the previous teaser's setting.
        if (articleTeaser.isPersonalized && Configuration.isPersonalizationHintEnabled()) ViewUtils.setGone(
            this,
            binding.personalized.id,
            true
        )
        else ViewUtils.setGone(this, binding.personalized.id, false)

        // VIDEO ICON
        binding.playIcon.setVisible(articleTeaser.isVideoArticleTeaser())

        // ARTICLE TEASER LISTENER
        binding.articleContainer.setOnClickListener {
            // The listener captures position and teaser from this bind, so tracking reports the
            // slot the card held when it was last bound.
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(TealiumEventCategory.ARTICLE)
                .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
                .targetArticle(articleTeaser)
                .position(position)
                .track()

            // Nothing opens when the container supplied no context, but the tracking event above
            // is still sent.
            context?.let { ApiModelUtils.openIntent(it, articleTeaser) }
        }
    }

    class HomeArticleBigCardContainer(private val articleTeaser: ArticleTeaserModel, private val context: Context?) :
        Container<HomeArticleBigCard>(ContainerType.HOME_ARTICLE_CARD) {

        override fun bind() {
            // position comes from Container, while the teaser and context are the ones passed at
            // construction.
            view?.bind(position, articleTeaser, context)
        }
    }
}
