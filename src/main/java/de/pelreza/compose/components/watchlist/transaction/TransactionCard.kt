/*
 * Draws one portfolio transaction as a watchlist card titled with the instrument name. Under a
 * wrapping row of chips for the WKN, the historical price with its unit, and the extributor, a
 * full-width row puts a bought-or-sold label on the left and the transaction date on the right.
 * The label text and its blue colour come from two separate comparisons of idTypeTransaction.
 */
package de.pelreza.compose.components.watchlist.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.watchlist.WatchlistItemCard
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textM
import de.pelreza.model.portfolio.PortfolioTransactionType
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.utils.models.WatchlistTransactionType

@Composable
fun TransactionCard(transaction: PortfolioTransactionModel) {
    val nameInstrument = transaction.nameInstrument
    WatchlistItemCard(title = nameInstrument) {
        WrappingTagsRow {
            Chip(message = stringResource(R.string.wkn_text, transaction.wkn))
            val course = transaction.price
            val unitShort = transaction.unitShort
            // price and unitShort are the format arguments of the historical-course text, in that
            // order.
            val value = stringResource(R.string.transaction_historical_course, course, unitShort)

            Chip(message = value)
            Chip(message = transaction.extributor)
        }
        SpacerSM()
        val idTypeTransaction = transaction.idTypeTransaction
        // idTypeTransaction is matched against the string form of the converted buy and sell
        // types. Any other value gives an empty label, so the row shows only the date.
        val added = when (idTypeTransaction) {
            PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_BUY.convert().toString() -> stringResource(R.string.transaction_added)
            PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_SELL.convert().toString() -> stringResource(R.string.transaction_removed)
            else -> ""
        }

        val textStyle = textM
        // Blue marks only transactions whose type equals the buy value of
        // WatchlistTransactionType; every other type keeps the surrounding text colour.
        val textColor = if (transaction.idTypeTransaction == WatchlistTransactionType.TRANSACTION_TYPE_BUY.value) {
            blueRegular
        } else {
            LocalTextStyle.current.color
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = added, color = textColor, style = textStyle)
            // The weighted spacer takes all leftover width, which pushes the date to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = transaction.dateTransaction, style = textM)
        }
    }
}
