/*
 * Holds one market segment as Gson reads it: an enum segment type, a title, a list of price
 * performance entries and a photo, each under its own upper-case JSON key.
 */
package de.pelreza.models.webapi.model.v1.market;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.enums.MarketSegment;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

import java.util.List;

/**
 * Market element with prices and performances
 */
public class MarketSegmentModel {

	/**
	 * Gson matches the SEGMENT_TYPE string against the MarketSegment constants; a value with no
	 * matching constant yields null instead of an error.
	 */
	@SerializedName("SEGMENT_TYPE")
	private MarketSegment segmentType;

	@SerializedName("TITLE")
	private String title;

	/**
	 * Null when the key is absent, so code iterating this list has to check for null first.
	 */
	@SerializedName("PRICE_PERFORMANCE_LIST")
	private List<PricePerformanceModel> pricePerformanceList;

	@SerializedName("PHOTO")
	private PhotoModel photo;

	public MarketSegment getSegmentType() {
		return segmentType;
	}

	public void setSegmentType(MarketSegment segmentType) {
		this.segmentType = segmentType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<PricePerformanceModel> getPricePerformanceList() {
		return pricePerformanceList;
	}

	public void setPricePerformanceList(List<PricePerformanceModel> pricePerformanceList) {
		this.pricePerformanceList = pricePerformanceList;
	}

	public PhotoModel getPhoto() {
		return photo;
	}

	public void setPhoto(PhotoModel photo) {
		this.photo = photo;
	}
}
