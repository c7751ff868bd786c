/*
 * Wraps the segments of a price list page without photos; Gson reads them from MARKET_LIST, the
 * same key MarketSegmentListWrapperModel reads, so the element type depends on which wrapper a
 * response is parsed into.
 */
package de.pelreza.models.webapi.model.v1.market;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * List of all segments for a price list page
 */
public class PriceListSegmentListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName("MARKET_LIST")
	private List<PriceListSegmentModel> priceListSegmentList;

	public List<PriceListSegmentModel> getPriceListSegmentList() {
		return priceListSegmentList;
	}

	public void setPriceListSegmentList(List<PriceListSegmentModel> priceListSegmentList) {
		this.priceListSegmentList = priceListSegmentList;
	}
}
