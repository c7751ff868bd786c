/*
 * Shows one Outbrain SDK recommendation as a standard teaser card. The nested container holds the
 * recommendation, partner flag and optional context until a view is attached, then forwards them
 * to the private bind. That method fills the text and images, chooses the kicker label, and sets
 * up the card, disclosure and footer clicks. Unlike the big card, this one gives the kicker no
 * custom background. Viewability is registered at the end of bind.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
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
import de.pelreza.databinding.ViewCardOutbrainRecommendationBinding
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.IntentUtilsNg
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class OutbrainRecommendationCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * The root is inflated without being attached and is added in init, which gives the card full
     * width and a height that wraps its content.
     */
    val binding = ViewCardOutbrainRecommendationBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }


    /**
     * bind() is a no-op until a view is attached. The context it forwards may be null, and the
     * click handlers inside the card check for that.
     */
    class OutbrainRecommendationCardContainer(
        private val recommendation: OBRecommendation,
        private val isPartner: Boolean,
        private val context: Context?
    ) :
        Container<OutbrainRecommendationCard>(ContainerType.OUTBRAIN_RECOMMENDATION_CARD) {
        override fun bind() {
            view?.bind(recommendation, isPartner, context)
        }
    }

    private fun bind(recommendation: OBRecommendation, isPartner: Boolean, context: Context?) {

        TextViewUtils.setText(binding.teaser.headline, recommendation.content, R.string.string_empty)

        // Paid recommendations that request disclosure get a visible icon whose tap opens the
        // disclosure click URL. Otherwise the icon is GONE.
        if (recommendation.isPaid && recommendation.shouldDisplayDisclosureIcon()) {
            ImageViewUtils.load(binding.teaser.sourceImage, recommendation.disclosure.iconUrl)
            binding.teaser.sourceImage.setOnClickListener {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(recommendation.disclosure.clickUrl))
                this@OutbrainRecommendationCard.context.startActivity(i)
            }
            binding.teaser.sourceImage.visibility = View.VISIBLE
        } else {
            binding.teaser.sourceImage.visibility = View.GONE
        }

        binding.teaser.sourceDate.apply {
            text = recommendation.sourceName
            visibility = View.VISIBLE
        }

        // Partners get the partner label, and every other recommendation is labelled as an
        // advertorial.
        if (isPartner) {
            binding.teaser.kicker.setText(R.string.outbrain_partner)
        } else {
            binding.teaser.kicker.setText(R.string.customer_presentation_advertorial)
        }

        ImageViewUtils.loadOrGone(binding.teaser.image, recommendation.thumbnail.url)

        // For a paid recommendation the URL opens in a blue_regular Custom Tab. Otherwise the
        // redirect intent is used, or a plain ACTION_VIEW intent when none is returned.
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
        // The footer opens the SDK's about page.
        binding.teaser.footer.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(Outbrain.getOutbrainAboutURL())
            context?.startActivity(intent)
        }

        binding.teaser.footer.setBackgroundResource(R.drawable.selector_click_light)
        // Viewability is tied to the OBFrameLayout with id root, once all content and listeners
        // are set.
        Outbrain.configureViewabilityPerListingFor(findViewById<OBFrameLayout>(R.id.root), recommendation)
    }
}
