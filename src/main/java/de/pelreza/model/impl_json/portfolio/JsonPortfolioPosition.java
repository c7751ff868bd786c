/*
 * Wraps one portfolio position JSON object as an instrument carrying holding, price, alert and
 * profit/loss data. Most figures come in pairs: a formatted string under a plain key and a Double
 * under the matching _R key, so display code and arithmetic read different fields. Percent figures
 * become Performance objects only when their raw number exists. The depot identifier is built once
 * from two string keys and cached, while position type and depot type are fixed constants.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.enums.DepotPositionType;
import de.pelreza.enums.DepotType;
import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.impl_json.JsonInstrument;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;

import org.json.JSONObject;

public class JsonPortfolioPosition extends JsonInstrument implements PortfolioPosition {

	/**
	 * Cached depot identifier, filled on the first getDepot call and null until then.
	 */
	private Identifier portfolio;

	/**
	 * Used when the position item is itself the JSON object, as with each item JsonPortfolio hands
	 * to getDepotPosition.
	 */
	public JsonPortfolioPosition(JSONObject json) {
		super(json);
	}
	/**
	 * Used when the position sits inside a larger object under a key, as
	 * JsonPortfolioTransactionInfo does with Parameter.POSITION.
	 */
	public JsonPortfolioPosition(JSONObject json, Parameter key) {
		super(json, key);
	}
	
	@Override
	public DepotPositionType getPositionType() {
		return DepotPositionType.PORTFOLIO;
	}
	
	@Override
	public Integer getIdPosition() {
		return JsonUtils.getInteger(json, Parameter.ID_POSITION, null);
	}

	@Override
	public String getIdNotation() {
		return JsonUtils.getString(json, Parameter.ID_NOTATION, null);
	}

	@Override
	public Identifier getDepot() {
		// Identifier.create receives both strings even when either is null. Whatever it returns is
		// cached, and a null return leads to a new attempt on the next call.
		if (portfolio == null) {
			portfolio = Identifier.create(
					JsonUtils.getString(json, Parameter.DEPOT_IDENTIFIER_TYPE, null), 
					JsonUtils.getString(json, Parameter.DEPOT_IDENTIFIER_VALUE, null));
		}
		return portfolio;
	}

	@Override
	public String getPrice() {
		return JsonUtils.getString(json, Parameter.PRICE, null);
	}

	@Override
	public Double getPriceValue() {
		return JsonUtils.getDouble(json, Parameter.PRICE_R, null);
	}

	@Override
	public String getUnitShort() {
		return JsonUtils.getString(json, Parameter.UNIT_SHORT, null);
	}

	@Override
	public String getDateTime() {
		return JsonUtils.getString(json, Parameter.DATETIME_PRICE, null);
	}

	@Override
	public String getPerformanceAbs() {
		return JsonUtils.getString(json, Parameter.PERFORMANCE_ABS, null);
	}

	@Override
	public String getPerformancePct() {
		return JsonUtils.getString(json, Parameter.PERFORMANCE_PCT, null);
	}

	@Override
	public Performance getPerformance() {
		// The Performance is built from the raw percent under PERFORMANCE_PCT_R, not from the
		// formatted string that getPerformancePct returns.
		Double rawTrend = JsonUtils.getDouble(json, Parameter.PERFORMANCE_PCT_R, null);
		if (rawTrend != null){
			return new Performance(rawTrend);
		}
		
		return null;
	}
	
	@Override
	public String getExtributor() {
		return JsonUtils.getString(json, Parameter.EXTRIBUTOR, null);
	}

	@Override
	public String getUpperPriceAlerting() {
		return JsonUtils.getString(json, Parameter.UPPER_PRICE_ALERTING, null);
	}
	
	@Override
	public Double getUpperPriceAlertingValue() {
		return JsonUtils.getDouble(json, Parameter.UPPER_PRICE_ALERTING_R, null);
	}

	@Override
	public String getUpperPriceAlertingDifference() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_UPPER_LIMIT_PCT, null);
	}
	
	@Override
	public Double getUpperPriceAlertingDifferenceValue() {
		return JsonUtils.getDouble(json, Parameter.DIFFERENCE_UPPER_LIMIT_PCT_R, null);
	}

	@Override
	public String getLowerPriceAlerting() {
		return JsonUtils.getString(json, Parameter.LOWER_PRICE_ALERTING, null);
	}
	
	@Override
	public Double getLowerPriceAlertingValue() {
		return JsonUtils.getDouble(json, Parameter.LOWER_PRICE_ALERTING_R, null);
	}

	@Override
	public String getLowerPriceAlertingDifference() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_LOWER_LIMIT_PCT, null);
	}
	
	@Override
	public Double getLowerPriceAlertingDifferenceValue() {
		return JsonUtils.getDouble(json, Parameter.DIFFERENCE_LOWER_LIMIT_PCT_R, null);
	}

	@Override
	public String getAsk() {
		// The formatted ask is returned only when the raw ask key exists, so a formatted string
		// without a raw quote is not shown.
		if(JsonUtils.hasProperty(json, Parameter.ASK_R)) {
			return JsonUtils.getString(json, Parameter.ASK, null);
		} else {
			return null; // return empty value if quote doesn't exist
		}
	}

	@Override
	public String getBid() {
		// Same rule as getAsk, gated on the raw bid key.
		if(JsonUtils.hasProperty(json, Parameter.BID_R)) { 
			return JsonUtils.getString(json, Parameter.BID, null);
		} else {
			return null; // return empty value if quote doesn't exist
		}
	}

	@Override
	public String getBidDateTime() {
		return JsonUtils.getString(json, Parameter.DATETIME_BID, null);
	}

	@Override
	public String getNumberShares() {
		return JsonUtils.getString(json, Parameter.NUMBER_SHARES, null);
	}

	@Override
	public String getNumberSharesUnit() {
		return JsonUtils.getString(json, Parameter.NUMBER_SHARES_UNIT, null);
	}
	
	@Override
	public String getPriceBuy() {
		return JsonUtils.getString(json, Parameter.PRICE_BUY, null);
	}

	@Override
	public String getValueBuy() {
		return JsonUtils.getString(json, Parameter.VALUE_BUY, null);
	}
	
	@Override
	public String getProfitLossPotentialAbs() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_POTENTIAL_ABS, null);
	}

	@Override
	public String getProfitLossPotentialPct() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_POTENTIAL_PCT, null);
	}

	@Override
	public Performance getProfitLossPotential(Double precision) {
		// Unlike the other raw reads here, precision goes into getDouble's last argument, where
		// the other calls pass null.
		Double rawTrend = JsonUtils.getDouble(json, Parameter.PROFIT_LOSS_POTENTIAL_PCT_R, precision);
		if (rawTrend != null){
			return new Performance(rawTrend);
		}
		
		return null;
	}
	
	@Override
	public String getProfitLossTodayAbs() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_TODAY_ABS, null);
	}

	@Override
	public String getProfitLossTodayPct() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_TODAY_PCT, null);
	}

	@Override
	public Performance getProfitLossToday(Double precision) {
		Double rawTrend = JsonUtils.getDouble(json, Parameter.PROFIT_LOSS_TODAY_PCT_R, null);
		if (rawTrend != null){
			return new Performance(rawTrend);
		}
		
		return null;
		}

	@Override
	public String getValue() {
		return JsonUtils.getString(json, Parameter.VALUE, null);
	}

	@Override
	public Double getValueValue() {
		return JsonUtils.getDouble(json, Parameter.VALUE_R, null);
	}
	
	/**
	 * Both this and getPositionType report the portfolio constant whatever the JSON holds.
	 */
	@Override
	public DepotType getDepotType() {
		return DepotType.PORTFOLIO;
	}
	
	
	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO_POSITION;
	}
}
