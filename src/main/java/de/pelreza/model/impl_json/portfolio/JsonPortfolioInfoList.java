/*
 * Turns a JSON array of portfolio info objects into a list of JsonPortfolioInfo wrappers. It can
 * be built from an object plus the key of the array, or directly from an array. The list is
 * rebuilt on every call, so callers get a fresh list each time.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPortfolioInfoList extends AbstractJsonArrayData implements
		PortfolioInfoList {

	public JsonPortfolioInfoList(JSONObject json, Parameter key) {
		super(json, key);
	}

	public JsonPortfolioInfoList(JSONArray json) {
		super(json);
	}

	@Override
	public List<PortfolioInfo> getPortfolioInfoList() {
		List<PortfolioInfo> list = new ArrayList<PortfolioInfo>();

		// With no array the method returns an empty list, never null.
		if (this.array != null) {
			int length = this.array.length();
			for (int i = 0; i < length; i++) {
				JSONObject item = JsonUtils.getJSONElementAt(this.array, i);
				// Elements that getJSONElementAt gives back as null are skipped, so the result can
				// be shorter than the array; for example, three elements with one null give two
				// entries.
				if (item != null) {
					list.add(new JsonPortfolioInfo(item));
				}
			}
		}

		return list;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO_INFO_LIST;
	}

}
