/*
 * Shows a teaser card whose button text names an underlying instrument; tapping the card opens the
 * wikifolio screen for that underlying's identifier. handle sets the text and the click listener.
 * The nested cocoon passes its stored instrument to handle once a view exists.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.view.LayoutInflater
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioProductTeaserBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.model.Instrument
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.TextViewUtils

class WikifolioProductTeaserCard(context: Context) : ContainerView(context) {
    private val binding: ViewCardCustWikifolioProductTeaserBinding =
        ViewCardCustWikifolioProductTeaserBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun handle(underlying: Instrument) {
        // If this returns false, the text and the listener from the previous instrument are kept.
        if (!setHashIfDataNotNullAndNew(underlying))
            return

        TextViewUtils.setText(binding.button, resources.getString(
            R.string.customer_wikifolio_wikifolios_for, underlying.name),
                R.string.customer_wikifolio_name)
        // The listener captures this underlying and replaces the one set by any earlier handle
        // call.
        binding.card.setOnClickListener {
            val intent = IntentUtils.create(context, R.string.intent_uri_path_customer_wikifolio_underlying, underlying.identifier)
            // When IntentUtils.create returns null, the tap does nothing.
            if (intent != null)
                context.startActivity(intent)
        }
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    class WikifolioProductTeaserCardCocoon(private val instrument: Instrument) : Container<WikifolioProductTeaserCard>(
        ContainerType.WIKIFOLIO_PRODUCT_TEASER_CARD) {
        override fun bind() {
            view?.handle(instrument)
        }
    }
}
