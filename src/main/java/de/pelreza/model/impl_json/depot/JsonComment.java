/*
 * A depot position of comment type; besides the depot reference and position id inherited from
 * JsonDepotPosition, it exposes the text stored under TEXT.
 */
package de.pelreza.model.impl_json.depot;

import de.pelreza.enums.DepotPositionType;
import de.pelreza.model.Model;
import de.pelreza.model.depot.Comment;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implementation of the {@link Comment} interface that is based on JSON data.
 */
public class JsonComment extends JsonDepotPosition implements Comment {

	public JsonComment(JSONObject json) {
		super(json);
	}

	@Override
	public DepotPositionType getPositionType() {
		return DepotPositionType.COMMENT;
	}

	@Override
	public String getText() {
		// Read anew on every call rather than cached like the inherited depot identifier.
		return JsonUtils.getString(json, Parameter.TEXT, null);
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.DEPOT_COMMENT;
	}

}
