/*
 * Holds one portfolio transaction as read from JSON with Gson, with each property bound to an
 * upper-case JSON key through @SerializedName. Several values come in pairs: a String from one key
 * and a number from the same key with an _R suffix, such as price and priceValue.
 * PortfolioTransactionModel$$Parcelable reads and writes these properties by their Kotlin field
 * names, so renaming a property means changing that wrapper too.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

class PortfolioTransactionModel : WebapiModel() {

    @SerializedName("ID_TRANSACTION")
    var idTransaction: String = ""

    @SerializedName("ID_NOTATION")
    var idNotation: String = ""

    @SerializedName("IDENTIFIER")
    var identifier: IdentifierModel = IdentifierModel()

    @SerializedName("ID_TYPE_TRANSACTION")
    var idTypeTransaction: String = ""

    @SerializedName("DATETIME_TRANSACTION")
    var datetimeTransaction: String = ""

    @SerializedName("DATETIME_TRANSACTION_R")
    var datetimeTransactionValue: Long = 0

    @SerializedName("DATE_TRANSACTION")
    var dateTransaction: String = ""

    @SerializedName("PRICE")
    var price: String = ""

    /**
     * Nullable, unlike chargesValue and valueValue. The parcel wrapper writes a -1 marker in place
     * of a value when it is null, and the same holds for numberSharesValue and exchangeRateValue.
     */
    @SerializedName("PRICE_R")
    var priceValue: Double? = null

    @SerializedName("NUMBER_SHARES")
    var numberShares: String = ""

    @SerializedName("NUMBER_SHARES_R")
    var numberSharesValue: Double? = null

    @SerializedName("CHARGES")
    var charges: String = ""

    @SerializedName("CHARGES_R")
    var chargesValue: Double = 0.0

    @SerializedName("ID_PAYOUT")
    var idPayout: String = ""

    @SerializedName("ID_TYPE_PAYOUT")
    var idTypePayout: String = ""

    @SerializedName("NAME_INSTRUMENT")
    var nameInstrument: String = ""

    @SerializedName("UNIT")
    var unit: String = ""

    @SerializedName("UNIT_SHORT")
    var unitShort: String = ""

    @SerializedName("WKN")
    var wkn: String = ""

    @SerializedName("VALUE")
    var value: String = ""

    @SerializedName("VALUE_R")
    var valueValue: Double = 0.0

    @SerializedName("NAME_TYPE_TRANSACTION")
    var nameTypeTransaction: String = ""

    @SerializedName("EXTRIBUTOR")
    var extributor: String = ""

    @SerializedName("CODE_MARKET")
    var codeMarket: String = ""

    @SerializedName("NUMBER_SHARES_UNIT")
    var numberSharesUnit: String = ""

    @SerializedName("ISO_CURRENCY_PORTFOLIO")
    var isoCurrencyPortfolio: String = ""

    @SerializedName("COMMENT")
    var comment: String = ""

    @SerializedName("EXCHANGE_RATE_R")
    var exchangeRateValue: Double? = null

}
