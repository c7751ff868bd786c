/*
 * Shows a single buy/sell button. Its colour and caption come from remote config values, read
 * again on every bind. A click records a tracking event with the snapshot's ISIN and then starts
 * the buy/sell menu action for the identifier. The cocoon keeps the identifier and snapshot and
 * hands them to the card whenever a holder is bound.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardWikifolioBuySellBinding
import de.pelreza.model.Identifier
import de.pelreza.model.instrument.Snapshot
import de.pelreza.tracking.wikifolio.WikifolioTracking
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.view.cards.AbstractCard

class WikifolioBuySellCard(context: Context) : AbstractCard(context) {

    /**
     * Inflated without attaching, then added once in init.
     */
    private val binding: ViewCardWikifolioBuySellBinding = ViewCardWikifolioBuySellBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private fun bind(identifier: Identifier, snapshot: Snapshot) {
        val backgroundColor = RemoteConfig.getString(R.string.remote_config_wikifolio_buy_sell_button_color)
        val buttonText = RemoteConfig.getString(R.string.remote_config_wikifolio_buy_sell_button_text)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty one.
        binding.btnBuySell.setBackgroundColor(Color.parseColor(backgroundColor))
        binding.btnBuySell.text = buttonText
        // The listener captures this bind's snapshot and identifier, so each rebind replaces it
        // with current values.
        binding.btnBuySell.setOnClickListener {
            WikifolioTracking.track(WikifolioTrackAction.CLICK_INVEST_NOW, snapshot.quote.isin)
            MenuUtils.onMenuBuySellClicked(context, identifier)
        }
    }

    class WikifolioBuySellCardCocoon(position: Int, private val identifier: Identifier, private val snapshot: Snapshot) : RecyclerViewCocoon(position) {

        /**
         * The cocoon carries the data, and the card is only filled when a holder is bound.
         */
        override fun bind(holder: CardViewHolder?) {
            super.bind(holder)
            (holder?.itemView as WikifolioBuySellCard).bind(identifier, snapshot)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.WIKIFOLIO_BUY_SELL
        }
    }

}
