/*
 * Shows a premium product the user can still get as a teaser row with headline, description and
 * photo. Tapping the teaser content opens that product's landing page. The row inflates its layout
 * once at construction. The nested cocoon carries the teaser and its configuration into bind when
 * a list holder displays the row.
 */
package de.pelreza.view.list.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.databinding.ViewListItemPremiumAvailableProductTeaserBinding
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserModel
import de.pelreza.resources.Constants
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.view.list.AbstractListItem

class PremiumAvailableProductTeaserListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs), Constants {

    private lateinit var binding: ViewListItemPremiumAvailableProductTeaserBinding

    init {
        // The layout is inflated against this row with attachToParent false, and its root is
        // attached explicitly by the addView call below.
        binding = ViewListItemPremiumAvailableProductTeaserBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        disableListItemStyle()
    }

    fun bind(teaser: PremiumProductTeaserModel, premiumProduct: LocalPremiumConfiguration) {
        binding.headline.text = teaser.title
        binding.description.text = teaser.description
        ImageViewUtils.load(binding.image, teaser.photo)
        // Only the teaserContent view reacts to taps. Each bind replaces the previous listener, so
        // a recycled row opens the product it was last bound to.
        binding.teaserContent.setOnClickListener {
            context.startActivity(PremiumHelper.createLandingPageIntent(premiumProduct))
        }
    }

    class PremiumAvailableProductTeaserCocoon(
        position: Int,
        private val teaser: PremiumProductTeaserModel,
        private val configuration: LocalPremiumConfiguration
    ) : RecyclerViewCocoon(position) {
        override fun getType(): ListItemCocoon.ListItemType {
            return ListItemCocoon.ListItemType.PREMIUM_PRODUCT_TEASER_AVAILABLE_ITEM
        }

        /**
         * The cast throws ClassCastException if the holder's view is not this row.
         */
        override fun bind(vh: ListViewHolder) {
            (vh.itemView as PremiumAvailableProductTeaserListItem).bind(teaser, configuration)
        }
    }
}
