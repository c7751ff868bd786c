/*
 * Exposes a nominal info record as a unit string and a value string, each read from the wrapped
 * JSON under a fixed Parameter key with null as fallback, and tags it with the nominal-info model
 * type.
 */
package de.pelreza.model.impl_json.portfolio;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.portfolio.NominalInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonNominalInfo extends AbstractJsonBaseData implements
		NominalInfo {

	public JsonNominalInfo(JSONObject json, Parameter key) {
		super(json, key);
	}

	@Override
	public String getUnit() {
		return JsonUtils.getString(json, Parameter.UNIT, null);
	}

	@Override
	public String getValue() {
		return JsonUtils.getString(json, Parameter.VALUE, null);
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.PORTFOLIO_NOMINAL_INFO;
	}
}
