/*
 * Describes the overview grid as two lists read by Gson from the upper-case keys DEFAULT_KEY_LIST
 * and PRICE_KEY_LIST; it extends WebapiModel, so it also carries that base type's fields.
 */
package de.pelreza.models.webapi.model.v1.main.overview;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.PriceKeyModel;

import java.util.List;

/**
 * Grid definition
 */
public class OverviewGridModel extends WebapiModel {

	/**
	 * Either list stays null when its key is absent, and the getters return the held list itself,
	 * so changes made through it alter this model.
	 */
	@SerializedName("DEFAULT_KEY_LIST")
	private List<String> defaultKeyList;

	@SerializedName("PRICE_KEY_LIST")
	private List<PriceKeyModel> priceKeyList;

	public List<String> getDefaultKeyList() {
		return defaultKeyList;
	}

	public void setDefaultKeyList(List<String> defaultKeyList) {
		this.defaultKeyList = defaultKeyList;
	}

	public List<PriceKeyModel> getPriceKeyList() {
		return priceKeyList;
	}

	public void setPriceKeyList(List<PriceKeyModel> priceKeyList) {
		this.priceKeyList = priceKeyList;
	}
}
