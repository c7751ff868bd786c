/*
 * Wraps a depot info JSON object, returning its name directly and turning its instrument list into
 * JsonInstrument objects on the first request, after which the same list instance is returned.
 */
package de.pelreza.model.impl_json.depot;

import de.pelreza.model.Instrument;
import de.pelreza.model.Model;
import de.pelreza.model.depot.DepotInfo;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonInstrument;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of the {@link DepotInfo} interface that is based on JSON data.
 */
public class JsonDepotInfo extends AbstractJsonBaseData implements DepotInfo {

	/**
	 * Built once by getInstruments; stays null while the JSON has no instrument list.
	 */
	private List<Instrument> instruments;

	/**
	 * Initialises the new instance.
	 * 
	 * @param json
	 *            {@link JSONObject} that contains the depot data.
	 */
	public JsonDepotInfo(JSONObject json) {
		super(json);
	}

	@Override
	public String getName() {
		return JsonUtils.getString(json, Parameter.NAME, null);
	}

	@Override
	public List<Instrument> getInstruments() {
		if (instruments == null) {
			final JSONArray array = JsonUtils.getJSONArray(json, Parameter.INSTRUMENT_LIST);
			// Without an array the field stays null, so null is returned and the lookup is
			// repeated on the next call.
			if (array != null) {
				instruments = new ArrayList<>();
				final int length = array.length();
				for (int index = 0; index < length; index++) {
					final JSONObject item = JsonUtils.getJSONElementAt(array, index);
					// Elements that yield no object are skipped, so the list can be shorter than
					// the array.
					if (item != null) {
						instruments.add(new JsonInstrument(item));
					}
				}
			}
		}
		return instruments;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.DEPOT_INFO;
	}

}
