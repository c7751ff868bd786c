/*
 * Opens a crypto currency provider's web page when a buy/sell element is clicked. The public
 * function resolves a CryptoCurrency from the exchange-rate snapshot via processCurrency, tracks a
 * click event, then starts an ACTION_VIEW activity for that currency's url. processCurrency tries
 * the snapshot's source currency first, then its target currency, then a configured entry with iso
 * code "UNMAPPED". If no entry or url is found, nothing is tracked or launched.
 */
package de.pelreza.view.cards.customer.bison

import android.content.Context
import android.content.Intent
import android.net.Uri

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.application.CryptoCurrency
import de.pelreza.models.webapi.model.v1.exchange_rate.ExchangeRateSnapshotWrapperModel
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

fun overrideCryptoCurrencyProviderBuySellClick(excRateSnapshotModel: ExchangeRateSnapshotWrapperModel?, context: Context, identifier: Identifier) {

    val currency = excRateSnapshotModel?.let { processCurrency(it) }
    // Returns early when the snapshot is null, no currency matches, or the match has no url, so
    // tracking and navigation are skipped together.
    val uri = Uri.parse(currency?.url ?: return)
    val intent = Intent(Intent.ACTION_VIEW, uri)

    val interactionMode = InteractionMode.INTERACTIVE
    // The event property is the same fixed value for every resolved currency.
    TealiumDataLayer.buildEvent(interactionMode).eventCategory(TealiumEventCategory.BROKING)
        .eventPageElementName(TealiumEventAction.CLICK_TEASER).eventAction(interactionMode, false).eventProperty("bitpanda")
        .pageId(identifier).track()

    context.startActivity(intent)

}

private fun processCurrency(excRateSnapshotModel: ExchangeRateSnapshotWrapperModel): CryptoCurrency? {
    val currencyFrom= excRateSnapshotModel.currencyFrom
    val currencyTo= excRateSnapshotModel.currencyTo

    val cryptoCurrencies = Configuration.getCryptoCurrencies()

    // Both sides are lowercased, so "BTC" in the configuration matches "btc" in the snapshot; a
    // null configuration list yields null here and in both fallbacks.
    var cryptoCurrency = cryptoCurrencies?.firstOrNull { it.isoCode.lowercase() == currencyFrom.isoCode.lowercase() }

    if (cryptoCurrency == null) cryptoCurrency =
        cryptoCurrencies?.firstOrNull { it.isoCode.lowercase() == currencyTo.isoCode.lowercase() }

    // Last fallback, used only when neither side of the pair is configured.
    if (cryptoCurrency == null) cryptoCurrency =
        cryptoCurrencies?.firstOrNull { it.isoCode.lowercase() == "UNMAPPED".lowercase() }

    return cryptoCurrency
}
