/*
 * Builds a card summarising an index's tops and flops: a header with the counts of tops, flops and
 * constituents, then the three best top entries and the three weakest flop entries.
 * IndexTopsFlopsCardCocoon holds the model and forwards it to the attached view. There,
 * handlePriceList rebuilds the content only when setHashIfDataNotNullAndNew reports new data.
 * addItems puts a gray separator before every row and makes each row open its price model.
 */
package de.pelreza.view.cards.index

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardIndexTopFlopBinding
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils

class IndexTopFlopCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    private val binding = ViewCardIndexTopFlopBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    class IndexTopsFlopsCardCocoon(private val topFlop: IndexTopFlopWrapperModel) : Container<IndexTopFlopCard>(
            ContainerType.INDEX_TOP_FLOP_ITEMS) {
        override fun bind() {
            view?.handlePriceList(topFlop)
        }
    }

    @SuppressLint("InflateParams")
    private fun handlePriceList(topFlop: IndexTopFlopWrapperModel) {
        // When this check returns false, the rows from the previous build stay as they are and
        // nothing is inflated.
        if (!setHashIfDataNotNullAndNew(topFlop)) return
        binding.container.removeAllViews()
        LayoutInflater.from(context).also { inflater ->
            inflater.inflate(R.layout.view_card_index_top_flop_info, binding.container, false).also {
                // Counts go through safe calls, so a missing topFlopInfo or count hands setText a
                // null instead of throwing.
                TextViewUtils.setText(it, R.id.tops, topFlop.topFlopInfo?.numberTop?.toString(), R.string.string_nbsp)
                TextViewUtils.setText(it, R.id.flops, topFlop.topFlopInfo?.numberFlop?.toString(), R.string.string_nbsp)
                TextViewUtils.setText(it,
                                      R.id.constituents,
                                      topFlop.topFlopInfo?.numberConstituents?.toString(),
                                      R.string.string_nbsp)
                binding.container.addView(it)
            }

            // Both lists are sorted highest percentage first. The top list keeps its first three
            // and the flop list its last three, so flops of -1, -4, -2, -6 become -2, -4, -6, in
            // that order.
            addItems(topFlop.topPriceList.sortedByDescending { it.performancePctValue }.take(3))
            addItems(topFlop.flopPriceList.sortedByDescending { it.performancePctValue }.takeLast(3))
        }
    }

    @SuppressLint("InflateParams")
    private fun addItems(prices: List<PriceModel>) {
        val inflater = LayoutInflater.from(context)
        prices.forEachIndexed { index, priceModel ->
            inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
            val item = inflater.inflate(R.layout.view_card_item_top_flop, binding.container, false)
            TextViewUtils.setText(item, R.id.name, priceModel.getName(), R.string.string_nbsp)
            TextViewUtils.setText(item, R.id.price, priceModel.price, R.string.string_nbsp)
            TextViewUtils.setText(item, R.id.unit, priceModel.priceUnitShort, R.string.string_nbsp)
            TextViewUtils.setText(item, R.id.pct, priceModel.performancePct, R.string.string_nbsp)
            TextViewUtils.setText(item, R.id.abs, priceModel.performanceAbs, R.string.string_nbsp)
            ColorUtils.setTextColor(item, R.id.pct, Performance(priceModel.performancePctValue))
            ColorUtils.setTextColor(item, R.id.abs, Performance(priceModel.performanceAbsValue))
            binding.container.addView(item)
            ViewUtils.makeClickable(item) { view -> ApiModelUtils.openIntent(context, priceModel) }
        }
    }

    companion object
}
