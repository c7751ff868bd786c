/*
 * Declares an open wikifolio highlight card that inherits all its behaviour from
 * DerivativeHighlightCard.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.util.AttributeSet

import de.pelreza.view.cards.derivative.DerivativeHighlightCard

open class WikifolioHighlightCard(context: Context, attrs: AttributeSet? = null)
    : DerivativeHighlightCard(context, attrs)
