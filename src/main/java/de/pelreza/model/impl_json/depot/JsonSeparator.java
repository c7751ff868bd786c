package de.pelreza.model.impl_json.depot;

import de.pelreza.enums.DepotPositionType;
import de.pelreza.model.Model;
import de.pelreza.model.depot.Separator;

import org.json.JSONObject;

/**
 * Implementation of the {@link Separator} interface that is based on JSON data.
 */
public class JsonSeparator extends JsonDepotPosition implements Separator {

	public JsonSeparator(JSONObject json) {
		super(json);
	}

	/**
	 * Always SEPARATOR, the type JsonDepot switched on when it created this instance. A separator
	 * carries no further data.
	 */
	@Override
	public DepotPositionType getPositionType() {
		return DepotPositionType.SEPARATOR;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.DEPOT_SEPARATOR;
	}

}
