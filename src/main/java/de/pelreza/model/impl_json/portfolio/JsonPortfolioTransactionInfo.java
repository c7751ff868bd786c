/*
 * Bundles the parts shown for a portfolio transaction: the portfolio, a price, a quote list, the
 * position and nominal info, each held under its own key in one JSON object. Each getter checks
 * for its key, builds the matching JSON wrapper on first success and caches it in a field. A
 * missing key yields null, and since the field stays null the key is checked again on the next
 * call.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.QuoteList;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.impl_json.JsonQuoteList;
import de.pelreza.model.portfolio.NominalInfo;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.model.portfolio.PortfolioTransactionInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonPortfolioTransactionInfo extends AbstractJsonBaseData
		implements PortfolioTransactionInfo {

	/**
	 * Cached wrappers; each stays null until its getter finds the key in the JSON.
	 */
	private Portfolio portfolio;
	private Price price;
	private QuoteList quoteList;
	private PortfolioPosition position;
	private NominalInfo nominalInfo;

	public JsonPortfolioTransactionInfo(JSONObject json) {
		super(json);
	}

	@Override
	public Portfolio getPortfolio() {
		if (this.portfolio == null) {
			if (JsonUtils.hasProperty(json, Parameter.PORTFOLIO)) {
				// The portfolio built here resolves its own meta, chart and positions lazily as
				// well.
				this.portfolio = new JsonPortfolio(json, Parameter.PORTFOLIO);
			}
		}
		return portfolio;
	}

	@Override
	public Price getPrice() {
		if (this.price == null) {
			if (JsonUtils.hasProperty(json, Parameter.PRICE)) {
				this.price = new JsonPrice(json, Parameter.PRICE);
			}
		}

		return this.price;
	}

	@Override
	public QuoteList getQuoteList() {
		if (this.quoteList == null) {
			if (JsonUtils.hasProperty(json, Parameter.QUOTE_LIST)) {
				this.quoteList = new JsonQuoteList(json, Parameter.QUOTE_LIST);
			}
		}

		return this.quoteList;
	}

	@Override
	public PortfolioPosition getPortfolioPosition() {
		if (this.position == null) {
			if (JsonUtils.hasProperty(json, Parameter.POSITION)) {
				this.position = new JsonPortfolioPosition(json,
						Parameter.POSITION);
			}
		}

		return this.position;
	}

	@Override
	public NominalInfo getNominalInfo() {
		if (this.nominalInfo == null) {
			if (JsonUtils.hasProperty(json, Parameter.NOMINAL_INFO)) {
				this.nominalInfo = new JsonNominalInfo(json,
						Parameter.NOMINAL_INFO);
			}
		}

		return nominalInfo;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO_TRANSACTION_INFO;
	}
}
