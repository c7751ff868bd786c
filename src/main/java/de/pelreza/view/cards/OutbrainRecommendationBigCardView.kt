/*
 * Shows one Outbrain SDK recommendation as a large teaser card. The nested container stores the
 * recommendation, a partner flag and an optional context, and its bind() passes them to the
 * private bind. That method fills the headline, kicker, source, disclosure icon and thumbnail, and
 * sets up the click handlers. In this variant the kicker also gets a blue rectangle background.
 * Viewability tracking is registered last, after the content is in place.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.Viewability.OBFrameLayout

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardOutbrainRecommendationBigCardBinding
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.IntentUtilsNg
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.shape.RectangleView

class OutbrainRecommendationBigCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * The binding is inflated without being attached, and the init block then adds its root to
     * this view, so bind can reach the binding's views.
     */
    val binding = ViewCardOutbrainRecommendationBigCardBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Keeps one card's data until a view is attached. bind() does nothing while view is null, and
     * it passes on the stored context, which may be null.
     */
    class OutbrainRecommendationBigCardViewContainer(
        private val recommendation: OBRecommendation,
        private val isPartner: Boolean,
        private val context: Context?
    ) :
        Container<OutbrainRecommendationBigCardView>(ContainerType.OUTBRAIN_RECOMMENDATION_BIG_CARD) {
        override fun bind() {
            view?.bind(recommendation, isPartner, context)
        }
    }

    private fun bind(recommendation: OBRecommendation, isPartner: Boolean, context: Context?) {

        TextViewUtils.setText(binding.teaser.headline, recommendation.content, R.string.string_empty)

        // If the context is null, no RectangleView is built and the drawable is created without a
        // shape.
        val drawable = ShapeDrawable(context?.let {
            RectangleView(ContextCompat.getColor(it, R.color.blue_regular))
        })
        binding.teaser.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.background = drawable
        // The disclosure icon appears only for paid recommendations that ask for it. In every
        // other case the image is set to GONE, so it takes no space in the layout.
        if (recommendation.isPaid && recommendation.shouldDisplayDisclosureIcon()) {
            ImageViewUtils.load(binding.teaser.sourceImage, recommendation.disclosure.iconUrl)
            binding.teaser.sourceImage.setOnClickListener {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(recommendation.disclosure.clickUrl))
                // This uses the view's own context, not the passed one, so the click still works
                // when the container was given a null context.
                this@OutbrainRecommendationBigCardView.context.startActivity(i)
            }
            binding.teaser.sourceImage.visibility = View.VISIBLE
        } else {
            binding.teaser.sourceImage.visibility = View.GONE
        }

        binding.teaser.sourceDate.apply {
            text = recommendation.sourceName
            visibility = View.VISIBLE
        }

        if (isPartner) {
            binding.teaser.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.setText(R.string.outbrain_partner)
        } else {
            binding.teaser.inclViewCardTeaserArticleInternalHeaderWithoutMenu.kicker.setText(R.string.customer_presentation_advertorial)
        }

        ImageViewUtils.loadOrGone(binding.teaser.image, recommendation.thumbnail.url)

        // Paid links open in a Custom Tab tinted blue_regular. Other links first try
        // IntentUtilsNg.getRedirectIntent and fall back to a plain ACTION_VIEW intent when it
        // returns null.
        ViewUtils.makeClickable(binding.root, {
            val url = Outbrain.getUrl(recommendation)
            if (recommendation.isPaid) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(context!!, R.color.blue_regular))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } else {
                val startIntent = IntentUtilsNg.getRedirectIntent(Uri.parse(url)) ?: Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(startIntent)
            }
        })
        // Opens the URL from Outbrain.getOutbrainAboutURL with ACTION_VIEW. Nothing starts if the
        // context is null.
        binding.teaser.footer.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(Outbrain.getOutbrainAboutURL())
            context?.startActivity(intent)
        }

        binding.teaser.footer.setBackgroundResource(R.drawable.selector_click_light)
        // Looks up the OBFrameLayout with id root in this view's tree and ties viewability
        // tracking to this recommendation.
        Outbrain.configureViewabilityPerListingFor(findViewById<OBFrameLayout>(R.id.root), recommendation)
    }
}
