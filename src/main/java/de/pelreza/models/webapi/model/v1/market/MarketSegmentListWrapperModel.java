/*
 * Wraps the market list of a response: Gson reads the MARKET_LIST array into MarketSegmentModel
 * objects, each holding a segment type, title, price performances and photo.
 */
package de.pelreza.models.webapi.model.v1.market;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * List of markets with prices and performances
 */
public class MarketSegmentListWrapperModel extends AbstractWebapiWrapperModel {

	/**
	 * Null when the key is absent.
	 */
	@SerializedName("MARKET_LIST")
	private List<MarketSegmentModel> marketSegmentList;

	public List<MarketSegmentModel> getMarketSegmentList() {
		return marketSegmentList;
	}

	public void setMarketSegmentList(List<MarketSegmentModel> marketSegmentList) {
		this.marketSegmentList = marketSegmentList;
	}
}
