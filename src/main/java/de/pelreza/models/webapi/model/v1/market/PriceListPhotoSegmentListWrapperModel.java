/*
 * Wraps the segments of a price list page that carry teaser photos: Gson reads the
 * MARKET_SEGMENT_PRICE_LIST array into PriceListSegmentPhotoModel objects, which add a teaser
 * photo to the fields inherited from PriceListSegmentModel.
 */
package de.pelreza.models.webapi.model.v1.market;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * List of all segments for a price list page
 */
public class PriceListPhotoSegmentListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName("MARKET_SEGMENT_PRICE_LIST")
	private List<PriceListSegmentPhotoModel> priceListSegmentPhotoList;

	public List<PriceListSegmentPhotoModel> getPriceListSegmentPhotoList() {
		return priceListSegmentPhotoList;
	}

	public void setPriceListSegmentPhotoList(List<PriceListSegmentPhotoModel> priceListSegmentPhotoList) {
		this.priceListSegmentPhotoList = priceListSegmentPhotoList;
	}
}
