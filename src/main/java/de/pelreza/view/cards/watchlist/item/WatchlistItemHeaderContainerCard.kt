/*
 * Shows the header of a watchlist position: name, price, unit, absolute and percentage
 * performance, WKN, marketplace and price time. The absolute and percentage figures are coloured
 * by a rating taken from the numeric percentage value. The nested container keeps the position and
 * binds it once the adapter has attached a view.
 */
package de.pelreza.view.cards.watchlist.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardWatchlistItemHeaderBinding
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils

class WatchlistItemHeaderContainerCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    /**
     * The binding is inflated without being attached to this view and is added in init.
     */
    var binding: ViewCardWatchlistItemHeaderBinding = ViewCardWatchlistItemHeaderBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * All eight text fields look up their views by id under binding.root, and each uses
     * R.string.string_hyphen as its fallback resource.
     */
    private fun bind(watchlistPosition: WatchlistPositionModel) {
        TextViewUtils.setText(binding.root, R.id.name, watchlistPosition.name, R.string.string_hyphen)
        TextViewUtils.setText(binding.root, R.id.price, watchlistPosition.price, R.string.string_hyphen)
        TextViewUtils.setText(binding.root, R.id.unit, watchlistPosition.priceUnitShort, R.string.string_hyphen)
        TextViewUtils.setText(binding.root, R.id.abs, watchlistPosition.performanceAbs, R.string.string_hyphen)
        TextViewUtils.setText(binding.root, R.id.pct, watchlistPosition.performancePct, R.string.string_hyphen)
        TextViewUtils.setText(binding.root, R.id.wkn, watchlistPosition.wkn, R.string.string_hyphen)
        // The marketplace view is filled from the extributor field.
        TextViewUtils.setText(binding.root, R.id.marketplace, watchlistPosition.extributor, R.string.string_hyphen)
        TextViewUtils.setText(binding.root, R.id.time, watchlistPosition.datetimePrice, R.string.string_hyphen)

        // Builds a Performance from performancePctValue, not from the formatted performancePct
        // text, and takes its threeStarValue.
        val threeStarValue = Performance(watchlistPosition.performancePctValue).threeStarValue
        // The three-star value's backgroundColorResId is used as the text colour here, so abs and
        // pct always get the same colour.
        ColorUtils.setTextColor(binding.root, R.id.abs, threeStarValue.backgroundColorResId)
        ColorUtils.setTextColor(binding.root, R.id.pct, threeStarValue.backgroundColorResId)
    }

    /**
     * Tagged with ContainerType.WATCHLIST_POSITION_HEADER_CARD, and binds only when a view is
     * attached.
     */
    class WatchlistItemHeaderContainerCardCocoon(private val watchlistPosition: WatchlistPositionModel) : Container<WatchlistItemHeaderContainerCard>(ContainerType.WATCHLIST_POSITION_HEADER_CARD) {
        override fun bind() {
            view?.bind(watchlistPosition)
        }

    }
}
