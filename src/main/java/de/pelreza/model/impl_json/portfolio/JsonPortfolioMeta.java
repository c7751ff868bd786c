/*
 * Reads a portfolio's summary figures from the JSON and key passed to the constructor: cash, sum
 * of positions, portfolio value, invested sum, and the potential, today's, realized and total
 * profit/loss. Every getter returns the formatted string stored under one Parameter key, with null
 * as fallback. No parsing or arithmetic happens here, so the figures are only as consistent as the
 * JSON that supplies them.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.portfolio.PortfolioMeta;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonPortfolioMeta extends AbstractJsonBaseData implements
		PortfolioMeta {

	/**
	 * JsonPortfolio builds this with its own JSON and Parameter.META.
	 */
	public JsonPortfolioMeta(JSONObject json, Parameter key) {
		super(json, key);
	}

	@Override
	public String getUnit() {
		return JsonUtils.getString(json, Parameter.UNIT, null);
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
	public String getProfitLossTodayAbs() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_TODAY_ABS, null);
	}

	@Override
	public String getProfitLossTodayPct() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_TODAY_PCT, null);
	}

	@Override
	public String getAmountCash() {
		return JsonUtils.getString(json, Parameter.AMOUNT_CASH, null);
	}

	@Override
	public String getSumPositions() {
		return JsonUtils.getString(json, Parameter.SUM_POSITIONS, null);
	}

	/**
	 * Portfolio value, sum of positions and cash are separate fields; none is computed from the
	 * others here.
	 */
	@Override
	public String getValuePortfolio() {
		return JsonUtils.getString(json, Parameter.VALUE_PORTFOLIO, null);
	}
	
	@Override
	public String getSumInvestments() {
		return JsonUtils.getString(json, Parameter.SUM_INVESTMENTS, null);
	}

	@Override
	public String getProfitLossRealizedAbs() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_REALIZED_ABS, null);
	}

	@Override
	public String getProfitLossTotalAbs() {
		return JsonUtils.getString(json, Parameter.PROFIT_LOSS_TOTAL_ABS, null);
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO_META;
	}
}
