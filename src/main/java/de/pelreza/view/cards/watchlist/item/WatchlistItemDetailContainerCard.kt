/*
 * Shows the detail rows of a watchlist position: the extributor, the bid and ask prices, and the
 * upper and lower alert limits, each price with its unit label. Each value is written by
 * TextViewUtils.setText, looked up by id within this card. The Boolean that call returns decides
 * whether the matching unit view gets priceUnitShort. The nested container keeps the position and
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
import de.pelreza.databinding.ViewCardWatchlistItemDetailsBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.TextViewUtils

/**
 * attrs defaults to null so the card can be built from code with only a context.
 */
class WatchlistItemDetailContainerCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    var binding: ViewCardWatchlistItemDetailsBinding = ViewCardWatchlistItemDetailsBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // The root is inflated without being attached, so it must be added here.
        addView(binding.root)
    }

    private fun bind(positionModel: WatchlistPositionModel) {
        // R.string.string_hyphen_sep is the fallback resource when no extributor text is shown.
        TextViewUtils.setText(this, R.id.extributor, positionModel.extributor, R.string.string_hyphen_sep)

        // The inner call fills the bid value first; only if it returns true does the unit view get
        // priceUnitShort, otherwise it gets null with string_empty as the fallback resource. The
        // next three lines follow the same pattern for ask and the two limits.
        TextViewUtils.setText(this, R.id.unit_bid, if (TextViewUtils.setText(this, R.id.bid, positionModel.bid, R.string.string_hyphen_sep)) positionModel.priceUnitShort else null, R.string.string_empty)
        TextViewUtils.setText(this, R.id.unit_ask, if (TextViewUtils.setText(this, R.id.ask, positionModel.ask, R.string.string_hyphen_sep)) positionModel.priceUnitShort else null, R.string.string_empty)

        TextViewUtils.setText(this, R.id.unit_upper_limit, if (TextViewUtils.setText(this, R.id.upper_limit, positionModel.upperPriceAlerting, R.string.string_hyphen_sep)) positionModel.priceUnitShort else null, R.string.string_empty)
        TextViewUtils.setText(this, R.id.unit_lower_limit, if (TextViewUtils.setText(this, R.id.lower_limit, positionModel.lowerPriceAlerting, R.string.string_hyphen_sep)) positionModel.priceUnitShort else null, R.string.string_empty)
    }

    /**
     * Reports this card as MultiCardType.WITH_TITLE to the ContainerView base.
     */
    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    /**
     * Tagged with ContainerType.WATCHLIST_POSITION_DETAIL_CARD, and binds only when a view is
     * attached.
     */
    class WatchlistItemDetailContainerCardCocoon(private val watchlistPosition: WatchlistPositionModel) : Container<WatchlistItemDetailContainerCard>(ContainerType.WATCHLIST_POSITION_DETAIL_CARD) {
        override fun bind() {

            view?.bind(watchlistPosition)
        }
    }
}
