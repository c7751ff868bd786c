/*
 * Shows one wikifolio as a teaser row with its name, overall and four-week performance, and its
 * sum of investments with unit. Text comes from the model's formatted strings, while the text
 * colours come from ColorUtils fed with Performance objects built from the separate numeric
 * values. Every bound row opens the wikifolio on tap. The cocoon reuses a passed-in row or builds
 * a new one before binding.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.databinding.ViewListItemCustWikifolioTeaserBinding
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.list.AbstractListItem

class WikifolioTeaserListItem(context: Context, attrs: AttributeSet? = null) : AbstractListItem(context, attrs) {
    private lateinit var binding: ViewListItemCustWikifolioTeaserBinding

    init {
        binding = ViewListItemCustWikifolioTeaserBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
        ).also {
            addView(it.root)
        }
    }

    fun bind(
            wikifolio: WikifolioModel
    ) {
        // Only the name goes through TextViewUtils, with R.string.string_nbsp as the third
        // argument; the other fields are assigned directly.
        TextViewUtils.setText(binding.name, wikifolio.nameWikifolio, R.string.string_nbsp)
        binding.performance.text = wikifolio.performance
        binding.performance1Month.text = wikifolio.performanceFourWeeks
        binding.sumInvestments.text = wikifolio.sumInvestments
        binding.unit.text = wikifolio.unitShortWikifolio

        // The colour depends on performanceValue, not on the text shown, so text and colour come
        // from two model fields that have to agree.
        ColorUtils.setTextColor(binding.performance, Performance(wikifolio.performanceValue))
        ColorUtils.setTextColor(binding.performance1Month, Performance(wikifolio.performanceFourWeeksValue))

        // A new listener replaces the old one on each bind, so a reused row opens the wikifolio it
        // shows now.
        super.setOnClickListener {
            ApiModelUtils.openIntent(context, wikifolio, false)
        }
    }

    class WikifolioTeaserListItemCocoon(position: Int,
                                         private val wikifolio: WikifolioModel
    ): ListItemCocoon(position) {
        override fun getType(): ListItemType
            = ListItemType.WIKIFOLIO_TEASER_ITEM
        override fun createListItem(context: Context, cv: View?, position: Int): View {
            // `cv` has to be a WikifolioTeaserListItem, otherwise the cast throws.
            val row = cv ?: WikifolioTeaserListItem(context)
            (row as WikifolioTeaserListItem).bind(wikifolio)
            return row
        }
    }
}
