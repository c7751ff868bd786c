package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

/**
 * teaser model describing a portfolio
 */
class PortfolioTeaserModel : WebapiModel() {

  /**
   * helper for fetching total value, which is a string with currency suffix and
   * thousands separator
   */
  @SerializedName("TOTAL_VALUE_R") var totalValueValue: Double? = null

  /**
   * Display name of the portfolio. The empty default keeps the property non-null when the key is
   * absent.
   */
  @SerializedName("NAME") var name: String = ""

  /**
   * Non-null default, so an identifier object exists even when the response omits this key.
   */
  @SerializedName("IDENTIFIER") var identifier: IdentifierModel = IdentifierModel()

  /**
   * Starts as an empty list, so a response without this key still yields a list rather than null.
   */
  @SerializedName("INSTRUMENT_LIST") var instrumentList: List<InstrumentModel> = ArrayList()

  @SerializedName("UNIT") var unit: String = ""

  /**
   * absolute profit or loss of this portfolio since its creation
   */
  @SerializedName("PROFIT_LOSS_POTENTIAL_ABS") var profitLossPotentialAbs: String = ""

  /**
   * helper for fetching profit/loss percentage, which is a string with decimal separator and percent symbol
   */
  @SerializedName("PROFIT_LOSS_POTENTIAL_PCT_R") var profitLossPotentialPctValue: Double? = null

  /**
   * Written to a parcel as 1 or 0. Only 1 reads back as true.
   */
  @SerializedName("IS_FAVORITE") var isFavorite: Boolean = false

  /**
   * relative change of the positions value since its creation.
   */
  @SerializedName("PROFIT_LOSS_POTENTIAL_PCT") var profitLossPotentialPct: String = ""

  /**
   * helper for fetching cash value, which is a string with currency unit and
   * thousands separator
   */
  @SerializedName("AMOUNT_CASH_R") var amountCashValue: Double? = null

  /**
   * timestamp of when the deposit was created
   */
  @SerializedName("DATETIME_CREATION") var datetimeCreation: Long? = null

  /**
   * helper for fetching absolute value, which is a string with currency suffix and
   * thousands separator
   */
  @SerializedName("PROFIT_LOSS_POTENTIAL_ABS_R") var profitLossPotentialAbsValue: Double? = null

  /**
   * total value of securities in this portfolio
   */
  @SerializedName("TOTAL_VALUE") var totalValue: String = ""

  /**
   * Text form of the cash amount. amountCashValue holds the same amount as a number.
   */
  @SerializedName("AMOUNT_CASH") var amountCash: String = ""
}
