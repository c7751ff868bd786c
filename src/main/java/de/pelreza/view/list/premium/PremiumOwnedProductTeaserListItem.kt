/*
 * Shows a premium product the user already owns as a compact row with its title and photo, and
 * sends a tap to either the product's overview or its status screen. The owned-products container
 * builds the nested cocoon for each teaser whose configuration it could resolve, and the cocoon
 * passes both into bind.
 */
package de.pelreza.view.list.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.databinding.ViewListItemPremiumOwnedProductTeaserBinding
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserModel
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class PremiumOwnedProductTeaserListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs) {
    private val binding: ViewListItemPremiumOwnedProductTeaserBinding

    init {
        binding = ViewListItemPremiumOwnedProductTeaserBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        disableListItemStyle()
    }

    fun bind(teaser: PremiumProductTeaserModel, configuration: LocalPremiumConfiguration) {
        binding.label.text = teaser.title
        ImageViewUtils.load(binding.image, teaser.photo)
        // The branch is evaluated when the tap happens, not at bind time, so it follows
        // hasProductPage() at that moment. With a product page the overview opens; otherwise the
        // status screen opens.
        binding.root.setOnClickListener {
            if (configuration.hasProductPage()) {
                context.startActivity(PremiumHelper.createOverviewIntent(configuration))
            } else {
                context.startActivity(PremiumHelper.createStatusIntent(configuration))
            }
        }
    }

    class PremiumOwnedProductTeaserListItemCocoon(
            position: Int,
            private val teaser: PremiumProductTeaserModel,
            private val configuration: LocalPremiumConfiguration
    ) : RecyclerViewCocoon(position) {
        /**
         * The cast fails with ClassCastException if the holder's view is not this row.
         */
        override fun bind(vh: ListViewHolder) {
            (vh.itemView as PremiumOwnedProductTeaserListItem).bind(teaser, configuration)
        }

        /**
         * This type tag must match the holder's view, which the cast in bind expects to be this
         * row.
         */
        override fun getType(): ListItemType {
            return ListItemType.PREMIUM_PRODUCT_TEASER_OWNED_ITEM
        }
    }
}
