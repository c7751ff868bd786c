/*
 * Renders a watchlist position without price limits as a card showing its name, a WKN chip, a text
 * button that calls MenuUtils.watchlistPositionLimits, and a card click.
 * WatchlistNoLimitsCardCocoon keeps the model and a premium flag. On bind it forwards them to
 * handleWatchlistPosition if a view is attached. That method does nothing for a null model.
 */
package de.pelreza.view.list.watchlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfNoLimitsBinding
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class WatchlistNoLimitsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    val binding: ViewCardPfNoLimitsBinding = ViewCardPfNoLimitsBinding.inflate(
        LayoutInflater.from(context),
        this, false
    )

    init {
        addView(binding.root)
    }

    fun handleWatchlistPosition(watchlistPositionModel: WatchlistPositionModel?, fromPremiumWatchList: Boolean?) {
        watchlistPositionModel?.let {
            TextViewUtils.setText(this, R.id.name, watchlistPositionModel.name, R.string.string_nbsp)
            val wkn = it.wkn
            // The WKN chip shows only for a non-blank WKN and is hidden otherwise.
            if(wkn?.isBlank() == false) {
                binding.chipWkn.text = context.getString(R.string.wkn_text,
                    wkn)
                binding.chipWkn.visibility = View.VISIBLE
            } else {
                binding.chipWkn.visibility = View.GONE
            }
            // Only an explicit true hides the button; false and null both leave it visible.
            if(fromPremiumWatchList == true) {
                binding.textButton.visibility = View.GONE
            } else {
                binding.textButton.visibility = View.VISIBLE
            }
            // Without an identifier the button is hidden again, which overrides the premium check
            // above, and any card click listener from an earlier bind is cleared.
            if(it.identifier != null) {
                binding.textButton.setOnClickListener {
                    MenuUtils.watchlistPositionLimits(this.context, watchlistPositionModel)
                }
                // Inside the let, it refers to the identifier, so the open call runs only if the
                // identifier is still non-null at tap time.
                binding.containerItem.setOnClickListener { view ->
                    it.identifier?.let {
                        ApiModelUtils.openIntent(view.context,
                            watchlistPositionModel.identifier,
                            watchlistPositionModel.codeMarket)
                    }
                }
            } else {
                binding.textButton.visibility = View.GONE
                binding.containerItem.setOnClickListener(null)
            }
        }
    }

    class WatchlistNoLimitsCardCocoon(
        private val watchlistPosition: WatchlistPositionModel,
        private val fromPremiumWatchList: Boolean?
    ) : Container<WatchlistNoLimitsCard>(ContainerType.WATCHLIST_NO_LIMITS_CARD) {

        override fun bind() {
            view?.handleWatchlistPosition(watchlistPosition, fromPremiumWatchList)
        }
    }
}
