/*
 * Shows one recommendation from the Outbrain SDK as a teaser row in a recycler list. The nested
 * cocoon holds a recommendation and a partner flag. When the list binds a holder, the cocoon casts
 * the item view to this class and calls handleRecommendation. That method fills the headline,
 * kicker, image and disclosure icon, then sets the click handlers. Because rows are recycled, both
 * branches of each visibility check set the visibility explicitly, so an earlier recommendation's
 * state does not carry over.
 */
package de.pelreza.view.list.article

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Outbrain

import de.pelreza.R
import de.pelreza.databinding.ViewListItemOutbrainRecommendationBinding
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.IntentUtilsNg
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class OutbrainRecommendationListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs) {

    /**
     * Inflated without attaching; the init block adds the root as this view's only child.
     */
    private val binding = ViewListItemOutbrainRecommendationBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
    }

    fun handleRecommendation(recommendation: OBRecommendation, isPartner: Boolean) {
        TextViewUtils.setText(binding.teaser.headline, recommendation.content.trim(), R.string.string_empty)

        // Partner rows get a fixed sponsored kicker, the source name in sourceDate and a visible
        // footer. Other rows put the source name into the kicker instead and hide the footer.
        if (isPartner) {
            binding.teaser.kicker.setText(R.string.outbrain_recommendation_sponsored)
            binding.teaser.sourceDate.text = recommendation.sourceName
            binding.teaser.footer.visibility = View.VISIBLE
        } else {
            // For example, a null, empty or blank sourceName shows the generic title, while a name
            // "X" is formatted into the personalised title string.
            if (recommendation.sourceName.isNullOrBlank()) {
                binding.teaser.kicker.setText(R.string.outbrain_recommendation_title)
            } else {
                binding.teaser.kicker.text =
                    context.getString(
                        R.string.outbrain_recommendation_title_personalised,
                        recommendation.sourceName
                    )
            }

            // The footer is hidden here, but its click listener below is still set on every bind.
            binding.teaser.footer.visibility = View.GONE
        }

        ImageViewUtils.loadOrGone(binding.teaser.image, recommendation.thumbnail.url)

        // The icon is shown only when the recommendation is paid and the SDK asks for disclosure.
        // Otherwise it is set to GONE, so a recycled row loses any earlier icon.
        if (recommendation.isPaid() && recommendation.shouldDisplayDisclosureIcon()) {
            ImageViewUtils.load(binding.teaser.adChoices, recommendation.disclosure.iconUrl)

            binding.teaser.adChoices.setOnClickListener {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(recommendation.disclosure.clickUrl)
                    )
                )
            }

            binding.teaser.adChoices.visibility = View.VISIBLE
        } else {
            binding.teaser.adChoices.visibility = View.GONE
        }

        // The target URL is resolved through Outbrain.getUrl when the row is clicked, not when it
        // is bound.
        ViewUtils.makeClickable(binding.root, View.OnClickListener {
            val url = Outbrain.getUrl(recommendation)

            // Paid links open in a Custom Tab whose toolbar uses the primary colour. Other links
            // use the redirect intent from IntentUtilsNg, or a plain ACTION_VIEW intent when that
            // returns null.
            if (recommendation.isPaid()) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                val intent = builder.build()
                intent.launchUrl(context, Uri.parse(url))
            } else {
                context.startActivity(
                    IntentUtilsNg.getRedirectIntent(Uri.parse(url))
                        ?: Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            }
        })

        // Opens the Outbrain about page in whatever app handles ACTION_VIEW.
        binding.teaser.footer.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Outbrain.getOutbrainAboutURL())))
        }

        binding.teaser.footer.setBackgroundResource(R.drawable.button_background)
    }

    class OutbrainRecommendationRecyclerListItemCocoon(
        index: Int,
        private val recommendation: OBRecommendation,
        private val isPartner: Boolean
    ) : RecyclerViewCocoon(index) {
        /**
         * The cast expects the holder's view to have been created for OUTBRAIN_RECOMMENDATION; any
         * other view class throws a ClassCastException.
         */
        override fun bind(vh: ListViewHolder) {
            (vh.itemView as OutbrainRecommendationListItem).handleRecommendation(recommendation, isPartner)
        }

        override fun getType(): ListItemType {
            return ListItemType.OUTBRAIN_RECOMMENDATION
        }
    }
}
