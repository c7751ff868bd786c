/*
 * Gathers a stock's fundamental data, its current quote, its base data and a list of owners from
 * one JSON response into an AbstractWebapiWrapperModel envelope. Gson fills the four parts
 * independently, so any of them may be null when its key is absent. The fundamentals themselves
 * are the nested lists of StockFundamentalModel.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;

import java.util.List;

public class StockFundamentalWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "FUNDAMENTAL_DATA")
	private StockFundamentalModel fundamentalData;

	@SerializedName(value = "QUOTE")
	private QuoteModel quote;

	@SerializedName(value = "BASE_DATA")
	private StockBaseDataModel baseData;

	/**
	 * The key is OWNERS, not OWNER_LIST; the annotation, not the field name, sets the mapping.
	 */
	@SerializedName(value = "OWNERS")
	private List<StockOwnerModel> ownerList;

	public StockFundamentalModel getFundamentalData() {
		return fundamentalData;
	}

	public void setFundamentalData(StockFundamentalModel fundamentalData) {
		this.fundamentalData = fundamentalData;
	}

	public QuoteModel getQuote() {
		return quote;
	}

	public void setQuote(QuoteModel quote) {
		this.quote = quote;
	}

	public StockBaseDataModel getBaseData() {
		return baseData;
	}

	public void setBaseData(StockBaseDataModel baseData) {
		this.baseData = baseData;
	}

	public List<StockOwnerModel> getOwnerList() {
		return ownerList;
	}

	public void setOwnerList(List<StockOwnerModel> ownerList) {
		this.ownerList = ownerList;
	}

}
