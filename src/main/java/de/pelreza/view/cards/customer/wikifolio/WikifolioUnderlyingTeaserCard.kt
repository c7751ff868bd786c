/*
 * Shows one fixed layout and binds no data.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.ContainerView

class WikifolioUnderlyingTeaserCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    init {
        // The layout is inflated without attaching and then added once, here, at construction.
        addView(LayoutInflater.from(this.context).inflate(R.layout.view_card_cust_wikifolio_underlying_teaser, this, false))
    }
}
