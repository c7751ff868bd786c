/*
 * Turns one StockTop100Model entry into a flat row for a top-100 card. The row holds the
 * instrument name, the instrument and the product, plus one key figure chosen by the card type.
 * The companion factory createFrom reads the CardType and picks the matching pair of formatted and
 * raw key-figure fields; apart from those two, every branch fills the same fields. A missing
 * instrument or key figures fall back to an empty string and 0.0 rather than null.
 */
package de.pelreza.model.trends.trending.top100

import de.pelreza.model.trends.CardType
import de.pelreza.model.trends.Product
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel
import de.pelreza.models.webapi.model.v2.stock.StockTop100Model

/**
 * Every property has a default, so FactsetTop100Model() builds an empty row; instrument is the
 * only nullable field.
 */
data class FactsetTop100Model(
    val companyName: String = "",
    val value: String = "",
    val rawValue: Double = 0.0,
    val instrument: InstrumentModel? = null,
    val instrumentLogo: Product = Product()
) {
    companion object {
        /**
         * Returns FactsetTop100Model?, because a null cardType or any type outside the five listed
         * reaches else and yields null. Example: DIV_YIELD with keyFigures null gives value "" and
         * rawValue 0.0 but keeps companyName and instrument.
         */
        fun createFrom(stockTop100Model: StockTop100Model, cardType: CardType?) = when (cardType) {
            // value and rawValue come from the string and Double fields of the same figure and
            // default independently, so one can be empty while the other is set.
            CardType.FACTSET_TOP100_PER -> FactsetTop100Model(
                companyName = stockTop100Model.instrument?.name ?: "",
                value = stockTop100Model.keyFigures?.per ?: "",
                rawValue = stockTop100Model.keyFigures?.perRaw ?: 0.0,
                instrument = stockTop100Model.instrument,
                instrumentLogo = stockTop100Model.product
            )
            CardType.FACTSET_TOP100_DIV_YIELD -> {
                FactsetTop100Model(
                    companyName = stockTop100Model.instrument?.name ?: "",
                    value = stockTop100Model.keyFigures?.dividendYield ?: "",
                    rawValue = stockTop100Model.keyFigures?.dividendYieldRaw ?: 0.0,
                    instrument = stockTop100Model.instrument,
                    instrumentLogo = stockTop100Model.product
                )
            }
            CardType.FACTSET_TOP100_VOLA250 -> {
                FactsetTop100Model(
                    companyName = stockTop100Model.instrument?.name ?: "",
                    value = stockTop100Model.keyFigures?.vola250 ?: "",
                    rawValue = stockTop100Model.keyFigures?.vola250Raw ?: 0.0,
                    instrument = stockTop100Model.instrument,
                    instrumentLogo = stockTop100Model.product
                )
            }
            CardType.FACTSET_TOP100_DEBT_EQUITY -> {
                FactsetTop100Model(
                    companyName = stockTop100Model.instrument?.name ?: "",
                    value = stockTop100Model.keyFigures?.debtEquity ?: "",
                    rawValue = stockTop100Model.keyFigures?.debtEquityRaw ?: 0.0,
                    instrument = stockTop100Model.instrument,
                    instrumentLogo = stockTop100Model.product
                )
            }
            CardType.FACTSET_TOP100_PERFORMANCE_PCT -> {
                FactsetTop100Model(
                    companyName = stockTop100Model.instrument?.name ?: "",
                    value = stockTop100Model.keyFigures?.performance ?: "",
                    rawValue = stockTop100Model.keyFigures?.performanceRaw ?: 0.0,
                    instrument = stockTop100Model.instrument,
                    instrumentLogo = stockTop100Model.product
                )
            }
            else -> null
        }
    }
}
