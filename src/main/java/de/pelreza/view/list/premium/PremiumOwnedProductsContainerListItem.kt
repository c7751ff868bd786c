/*
 * Hosts a nested vertical list of owned premium product teasers inside a single outer list row.
 * The init block sets up the inner RecyclerView with a linear layout manager, a divider decoration
 * and its own adapter. Each bind resolves every teaser to its local premium configuration and
 * hands the resulting owned-teaser cocoons to that adapter. The outer cocoon only carries the
 * teaser list into this row.
 */
package de.pelreza.view.list.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.databinding.ViewListItemPremiumOwnedProductsContainerBinding
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserModel
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class PremiumOwnedProductsContainerListItem @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs) {
    private val binding: ViewListItemPremiumOwnedProductsContainerBinding
    private val adapter: RecyclerViewListAdapter

    init {
        binding = ViewListItemPremiumOwnedProductsContainerBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            false
        )
        adapter = RecyclerViewListAdapter()
        binding.list.layoutManager = LinearLayoutManager(getContext())
        binding.list.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        binding.list.adapter = adapter
        disableListItemStyle()
        addView(binding.root)
    }

    private fun bind(items: List<PremiumProductTeaserModel>) {
        // Teasers without a resolvable configuration are skipped. Each position is taken from
        // cocoons.size, so positions stay contiguous: for three teasers where only the middle
        // lookup returns null, the kept cocoons get positions 0 and 1.
        val cocoons: MutableList<RecyclerViewCocoon?> = ArrayList()
        for (model in items) {
            val configuration = PremiumHelper.getPremiumProductById(model.productId)
            if (configuration != null) {
                val cocoon = PremiumOwnedProductTeaserListItem.PremiumOwnedProductTeaserListItemCocoon(
                        cocoons.size,
                        model,
                        configuration
                )
                cocoons.add(cocoon)
            }
        }
        // This runs on every bind with the freshly built list. An empty input, or one where every
        // lookup fails, passes an empty list.
        adapter.setAll(cocoons)
    }

    class PremiumOwnedProductsContainerListItemCocoon(
            position: Int,
            private val items: List<PremiumProductTeaserModel>
    ) : RecyclerViewCocoon(position) {
        /**
         * A null holder, or one whose view is not this container, makes the cast throw.
         */
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as PremiumOwnedProductsContainerListItem).bind(items)
        }

        override fun getType(): ListItemType {
            return ListItemType.PREMIUM_PRODUCT_TEASER_CONTAINER
        }
    }
}
