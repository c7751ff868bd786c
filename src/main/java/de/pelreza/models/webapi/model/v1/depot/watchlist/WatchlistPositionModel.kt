/*
 * Holds one watchlist position as Gson reads it from JSON, adding watchlist fields on top of
 * everything QuoteModel already carries. Each @SerializedName ties a property to its upper-case
 * JSON key, so renaming a property leaves parsing intact but changing a key string breaks it.
 * Several values come in pairs: a String under a plain key and a numeric property under the same
 * key plus "_R", for example DIFFERENCE_LOWER_LIMIT_PCT and DIFFERENCE_LOWER_LIMIT_PCT_R.
 * COMMENT_DATETIME pairs with COMMENT_DATETIME_VALUE instead, as a Long.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.DepotLimitModel

@Suppress("SpellCheckingInspection", "MemberVisibilityCanPrivate")
class WatchlistPositionModel : QuoteModel() {
	/**
	 * Nullable numeric properties stay null when their key is absent, so callers must check before
	 * doing arithmetic.
	 */
	@SerializedName("COMMENT_DATETIME")
	var commentDateTime: String? = null
	@SerializedName("COMMENT_DATETIME_VALUE")
	var commentDateTimeValue: Long? = null
	/**
	 * This pair and its upper counterpart are non-null Double with default 0.0. An absent key
	 * therefore reads as 0.0, which looks the same as a real zero. The parcel writer stores these
	 * two without a null marker.
	 */
	@SerializedName("DIFFERENCE_LOWER_LIMIT_PCT_R")
	var differenceLowerLimitPctValue = 0.0
	@SerializedName("DIFFERENCE_UPPER_LIMIT_PCT_R")
	var differenceUpperLimitPctValue = 0.0
	@SerializedName("ID_POSITION")
	var idPosition: Int? = null
	@SerializedName("LOWER_PRICE_ALERTING_R")
	var lowerPriceAlertingValue: Double? = null
	@SerializedName("PERFORMANCE_PCT_3_YEARS_R")
	var performancePct3YearsValue: Double? = null
	@SerializedName("PROFIT_LOSS_POTENTIAL_ABS_R")
	var profitLossPotentialAbsValue: Double? = null
	@SerializedName("PROFIT_LOSS_POTENTIAL_CURRENCY_PORTFOLIO_PCT_R")
	var profitLossPotentialCurrencyPortfolioPctValue: Double? = null
	@SerializedName("PROFIT_LOSS_POTENTIAL_PCT_R")
	var profitLossPotentialPctValue: Double? = null
	@SerializedName("UPPER_PRICE_ALERTING_R")
	var upperPriceAlertingValue: Double? = null
	/**
	 * The String properties start with non-null defaults, so a key missing from the JSON keeps the
	 * default rather than null.
	 */
	@SerializedName("ORDER_KEY")
	var orderKey = ""
	@SerializedName("DATETIME_BID_ASK")
	var datetimeBidAsk = ""
	@SerializedName("DEPOT_IDENTIFIER_TYPE")
	var depotIdentifierType = ""
	@SerializedName("DEPOT_IDENTIFIER_VALUE")
	var depotIdentifierValue = ""
	@SerializedName("DIFFERENCE_LOWER_LIMIT_PCT")
	var differenceLowerLimitPct = ""
	@SerializedName("DIFFERENCE_UPPER_LIMIT_PCT")
	var differenceUpperLimitPct = ""
	@SerializedName("PERFORMANCE_PCT_3_YEARS")
	var performancePct3Years = ""
	@SerializedName("VOLATILITY_250_DAYS")
	var volatility250Days = ""
	/**
	 * This property starts as a fresh DepotLimitModel, so it is non-null even when DEPOT_LIMIT is
	 * absent from the JSON.
	 */
	@SerializedName("DEPOT_LIMIT")
	var limit: DepotLimitModel = DepotLimitModel()
	@SerializedName("UPPER_PRICE_ALERTING")
	var upperPriceAlerting = ""
	@SerializedName("LOWER_PRICE_ALERTING")
	var lowerPriceAlerting = ""
	@SerializedName("COMMENT")
	var comment = ""
	@SerializedName("DATETIME_BUY")
	var datetimeBuy = ""
	@SerializedName("PRICE_BUY")
	var priceBuy = ""
	@SerializedName("PROFIT_LOSS_POTENTIAL_CURRENCY_PORTFOLIO_PCT")
	var profitLossPotentialCurrencyPortfolioPct = ""
	@SerializedName("PROFIT_LOSS_POTENTIAL_ABS")
	var profitLossPotentialAbs = ""
	@SerializedName("PROFIT_LOSS_POTENTIAL_PCT")
	var profitLossPotentialPct = ""
}
