/*
 * Shows one wikifolio underlying as a list card: the cocoon keeps the model, and when the adapter
 * binds it, it passes the model to the attached card view. The view then fills its text fields and
 * tints the gain values. It also sets the click action that opens the model.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioUnderlyingBinding
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioUnderlyingModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class WikifolioUnderlyingCard(
    context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * Inflated without attaching; the init block below adds the root itself, and it can do so
     * because this initializer runs first.
     */
    private val binding = ViewCardCustWikifolioUnderlyingBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    /**
     * Overwrites every field and the click listener, so a recycled card shows nothing from the
     * model it showed before.
     */
    fun bind(underlying: WikifolioUnderlyingModel) {

        with(binding) {
            // The name falls back to R.string.string_nbsp and every figure to
            // R.string.string_hyphen when the model value is missing.
            TextViewUtils.setText(name, underlying.name, R.string.string_nbsp)
            TextViewUtils.setText(pieces, underlying.numberShares, R.string.string_hyphen)
            TextViewUtils.setText(value, underlying.valueAbs, R.string.string_hyphen)
            TextViewUtils.setText(unit, underlying.priceUnitShort, R.string.string_hyphen)
            TextViewUtils.setText(abs, underlying.gainAbs, R.string.string_hyphen)
            TextViewUtils.setText(pct, underlying.gainPct, R.string.string_hyphen)
            TextViewUtils.setText(amount, underlying.valuePct, R.string.string_hyphen)

            // Both gain views take their colour from gainPctValue, so the absolute and percentage
            // gain are always tinted alike.
            ColorUtils.setTextColor(abs, Performance(underlying.gainPctValue))
            ColorUtils.setTextColor(pct, Performance(underlying.gainPctValue))
        }

        // The listener is replaced on each bind, so a tap opens the model bound last.
        setOnClickListener { ApiModelUtils.openIntent(context, underlying) }
    }

    init {
        addView(binding.root)
    }

    class WikifolioUnderlyingCardCocoon(
        private val underlying: WikifolioUnderlyingModel
    ) : Container<WikifolioUnderlyingCard>(ContainerType.CUST_WIKIFOLIO_UNDERLYING_ITEM) {

        override fun bind() {
            // When no card view is attached, view is null and nothing happens.
            view?.bind(underlying)
        }
    }
}
