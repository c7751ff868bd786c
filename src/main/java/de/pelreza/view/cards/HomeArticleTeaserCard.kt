/*
 * Renders one article teaser as a large card in a container-based list. The nested container keeps
 * the teaser and a context, and its bind passes both to the card's private bind along with the
 * list position. That bind fills the source/date line, kicker, headline, image, menu and
 * personalization marker, and wires an image click that tracks the tap before opening the article.
 * Every field is written on each bind, so one card instance can be filled again with a different
 * teaser.
 */
package de.pelreza.view.cards

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardTeaserArticleInternalLargeBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.resources.Configuration
import de.pelreza.tracking.ga.Variation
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
import de.pelreza.view.shape.RectangleView

class HomeArticleTeaserCard : ContainerView {

    private lateinit var binding: ViewCardTeaserArticleInternalLargeBinding
    private var identifier: Identifier? = null

    constructor(context: Context) : super(context) {
        binding = ViewCardTeaserArticleInternalLargeBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun bind(position: Int, articleTeaser: ArticleTeaserModel, variation: Variation, context: Context?) {
        if (articleTeaser.identifier != null) {
            identifier = Identifier.create(articleTeaser.identifier, null)
            // The source name and datetime are joined using the bullet separator resource. This
            // line and the kicker are only set for teasers that carry an identifier.
            val sourceDateText = StringUtils.concat(resources.getString(R.string.string_bullet_sep), null,
                articleTeaser.sourceName, articleTeaser.datetime
            )
            TextViewUtils.setText(this, binding.sourceDate.id, sourceDateText, R.string.string_empty)
            // A context is needed to resolve the blue colour. Without one, no rectangle is built.
            val rect: RectangleView? = if (context != null) RectangleView(
                ContextCompat.getColor(
                    context,
                    R.color.blue_regular
                )
            ) else null
            val shape = ShapeDrawable(rect)

            // Kicker priority: a non-empty customer presentation label wins, then the teaser's own
            // kicker. For example, label "Ad" with kicker "Sport" shows "Ad". With neither, the
            // background and text are cleared so no earlier kicker stays visible.
            if (articleTeaser.customerPresentation != null && StringUtils.isFilled(articleTeaser.customerPresentation.label)) {
                binding.internalHeader.kicker.background = shape
                TextViewUtils.setText(this, binding.internalHeader.kicker.id, articleTeaser.customerPresentation.label)
            } else if (StringUtils.isFilled(articleTeaser.kicker)) {
                binding.internalHeader.kicker.background = shape
                TextViewUtils.setText(
                    this, binding.internalHeader.kicker.id, articleTeaser.kicker,
                    R.string.string_empty
                )
            } else {
                binding.internalHeader.kicker.background = null
                binding.internalHeader.kicker.text = ""
            }
        }
        TextViewUtils.setText(this, binding.headline.id, articleTeaser.headline, R.string.string_empty)

        // When no teaser photo URL resolves, the fallback article photo resource is used. If the
        // context is also null, the loader gets null.
        var url2Load: String? = ApiModelUtils.resolvePhotoUrl(binding.image, articleTeaser.teaserPhoto)
        if (url2Load == null) {
            url2Load = context?.getString(R.string.fallback_article_photo_url)
        }

        ImageViewUtils.load(binding.image, url2Load)
        MenuUtils.attachIdentifierMenu(this.context, ViewUtils.findViewById(this, R.id.btn_menu), identifier)

        // true is passed to setGone only when the teaser is personalized and Configuration enables
        // the personalization hint. Every other combination passes false.
        if (articleTeaser.isPersonalized && Configuration.isPersonalizationHintEnabled()) {
            ViewUtils.setGone(this, binding.personalized.id, true)
        } else {
            ViewUtils.setGone(this, binding.personalized.id, false)
        }


        // The tracking event, carrying the teaser and its list position, is always sent first. The
        // article is opened only when a context was supplied.
        binding.image.setOnClickListener {
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE).eventCategory(TealiumEventCategory.ARTICLE)
                .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE).targetArticle(articleTeaser)
                .position(position)
                .track()
            context?.let { it ->
                ApiModelUtils.openIntent(it, articleTeaser)
            }
        }
    }

    class HomeArticleTeaserCardContainer(
        private val articleTeaser: ArticleTeaserModel,
        private val context: Context?
    ) : Container<HomeArticleTeaserCard>(ContainerType.HOME_ARTICLE_TEASER_CARD) {

        /**
         * Hands the card the inherited position and a fixed Variation.ATi7.
         */
        public override fun bind() {
            (view as HomeArticleTeaserCard).bind(position, articleTeaser, Variation.ATi7, context)
        }
    }
}
