/*
 * Gson-mapped response wrapper that carries a list of generic web API models, read from the
 * ITEM_LIST JSON key, next to whatever the inherited wrapper base holds.
 */
package de.pelreza.models.webapi.model.v1.tool;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class FavoriteListWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName("ITEM_LIST")
	private List<WebapiModel> itemList;

	public List<WebapiModel> getItemList() {
		return itemList;
	}

	public void setItemList(List<WebapiModel> itemList) {
		this.itemList = itemList;
	}


}
