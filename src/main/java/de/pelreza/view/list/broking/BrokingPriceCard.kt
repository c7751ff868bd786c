/*
 * Card showing one price quote (name, value, unit, performance, identifier, time and extributor)
 * that opens something on tap. handle fills each text from priceWrapperModel.price through
 * TextViewUtils.setText, with R.string.string_nbsp as the extra argument. It then colors both
 * performance texts from the numeric percentage and sets a click listener that passes the price to
 * ApiModelUtils.openIntent. A null wrapper leaves every text, color and listener as they were.
 */
package de.pelreza.view.list.broking

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class BrokingPriceCard(context: Context) : ContainerView(context) {
    init {
        LayoutInflater.from(context).inflate(
                R.layout.view_list_item_broking_price,
                this,
                true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun handle(priceWrapperModel: PriceWrapperModel?): Boolean {
        if (priceWrapperModel != null) {
            val priceModel = priceWrapperModel.price
            TextViewUtils.setText(this, R.id.name, priceModel?.name, R.string.string_nbsp)
            TextViewUtils.setText(this, R.id.price, priceModel?.price, R.string.string_nbsp)
            TextViewUtils.setText(this, R.id.unit, priceModel?.priceUnitShort, R.string.string_nbsp)
            TextViewUtils.setText(this, R.id.pct, priceModel?.performancePct, R.string.string_nbsp)
            TextViewUtils.setText(this, R.id.abs, priceModel?.performanceAbs, R.string.string_nbsp)

            // The isin slot shows the ISIN when it is not null, and otherwise the WKN.
            if (priceModel?.isin != null) {
                TextViewUtils.setText(this, R.id.isin, priceModel.isin, R.string.string_nbsp)
            } else {
                TextViewUtils.setText(this, R.id.isin, priceModel?.wkn, R.string.string_nbsp)
            }

            TextViewUtils.setText(this, R.id.time, priceModel?.datetimePrice, R.string.string_nbsp)
            TextViewUtils.setText(this, R.id.extributor, priceModel?.extributor, R.string.string_nbsp)



            // Performance derives a nine-star value from the numeric percentage. Its
            // backgroundColorResId is used as the text color of both pct and abs, so the two
            // always share one color.
            val nineStarValue = Performance(priceModel?.performancePctValue).nineStarValue
            ColorUtils.setTextColor(this, R.id.pct, nineStarValue.backgroundColorResId)
            ColorUtils.setTextColor(this, R.id.abs, nineStarValue.backgroundColorResId)
            // Replaces any earlier listener on the card. priceWrapperModel.price is read when the
            // card is tapped.
            setOnClickListener {
                ApiModelUtils.openIntent(context, priceWrapperModel.price)
            }
        }
        return false
    }

    /**
     * Keeps the possibly null wrapper until a view is attached, then hands it to handle.
     */
    class BrokingPriceCardContainer(private val priceWrapperModel: PriceWrapperModel?) : Container<BrokingPriceCard>(ContainerType.BROKING_PRICE_CARD) {
        override fun bind() {
            view?.handle(priceWrapperModel)
        }
    }
}
