/*
 * Extends the depot info summary with profit/loss potential and a unit, read from the wrapped
 * JSON. The formatted absolute and percent figures come back as strings. getProfitLossPotential
 * instead reads the raw percent number under its separate _R key and wraps it in a Performance.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.depot.JsonDepotInfo;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;

import org.json.JSONObject;

public class JsonPortfolioInfo extends JsonDepotInfo implements PortfolioInfo {

	public JsonPortfolioInfo(JSONObject json) {
		super(json);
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
	public Performance getProfitLossPotential() {
		// A missing raw percent gives null from getDouble, so no Performance is built and the
		// caller gets null rather than a zero trend.
		Double rawTrend = JsonUtils.getDouble(json, Parameter.PROFIT_LOSS_POTENTIAL_PCT_R, null);
		if (rawTrend != null){
			return new Performance(rawTrend);
		}
		
		return null;
	}

	@Override
	public String getUnit() {
		return JsonUtils.getString(json, Parameter.UNIT, null);
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO_INFO;
	}
}
