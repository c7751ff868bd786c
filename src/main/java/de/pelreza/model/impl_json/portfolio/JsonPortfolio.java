/*
 * Presents a portfolio as a depot whose positions are built as portfolio positions, and adds a
 * metadata view and a chart view. Both extra views are built from the same JSON under the META and
 * CHART keys on first request. They are then kept in fields, so later calls return the same object
 * and do not re-read the JSON.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.impl_json.JsonChart;
import de.pelreza.model.impl_json.depot.JsonDepot;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioMeta;
import de.pelreza.net.Parameter;

import org.json.JSONObject;

public class JsonPortfolio extends JsonDepot implements Portfolio {

	private Chart chart;
	private PortfolioMeta meta;
	
	public JsonPortfolio(JSONObject json) {
		super(json);
	}

	
	public JsonPortfolio(JSONObject json, Parameter key) {
		super(json, key);
	}

	@Override
	public PortfolioMeta getPortfolioMeta() {
		if (meta == null) {
			meta = new JsonPortfolioMeta(json, Parameter.META);
		}
		return meta;
	}

	/**
	 * Each item passed in becomes a JsonPortfolioPosition, so its getters read portfolio keys such
	 * as the alert limits and profit/loss figures.
	 */
	@Override
	protected DepotPosition getDepotPosition(JSONObject item) {
		return new JsonPortfolioPosition(item);
	}

	@Override
	public Chart getChart() {
		if (chart == null) {
			chart = new JsonChart(json, Parameter.CHART);
		}
		return chart;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO;
	}
}
