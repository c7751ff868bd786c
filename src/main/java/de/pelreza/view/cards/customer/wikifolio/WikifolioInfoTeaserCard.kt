/*
 * Shows a fixed info teaser whose container opens the wikifolio info screen when tapped. The
 * binding is inflated when the card is constructed and added in init. The click handler is
 * attached at the same time. The cocoon supplies only the adapter type and binds nothing, since
 * the card carries no data.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardCustWikifolioInfoTeaserBinding
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.cards.AbstractCard

class WikifolioInfoTeaserCard(context: Context, attrs: AttributeSet? = null)
    : AbstractCard(context, attrs) {

    private val binding = ViewCardCustWikifolioInfoTeaserBinding.inflate(LayoutInflater.from(context), this, false)

    class WikifolioInfoTeaserCardCocoon(position: Int)
        : RecyclerViewCocoon(position) {

        override fun getType() = RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_INFO_TEASER

        override fun bind(vh: CardViewHolder) {

        }
    }

    init {
        addView(binding.root)
        ViewUtils.makeClickable(binding.container, R.drawable.selector_click_default) {
            // The safe call starts the activity only when IntentUtils.create yields an intent for
            // the info path.
            IntentUtils.create(context, R.string.intent_uri_path_customer_wikifolio_info)?.let {
                context.startActivity(it)
            }
        }
    }
}
