/*
 * Base for JSON-backed depot entries. It resolves the owning depot's identifier from two string
 * fields once and caches it, derives a portfolio or watchlist depot type from that identifier's
 * type, and reads the position id. Subclasses such as JsonComment supply the position type.
 */
package de.pelreza.model.impl_json.depot;

import de.pelreza.enums.DepotType;
import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implementation of the {@link DepotPosition} interface that is based on JSON
 * data.
 */
public abstract class JsonDepotPosition extends AbstractJsonBaseData implements DepotPosition {

	private Identifier depot;

	public JsonDepotPosition(JSONObject json) {
		super(json);
	}

	@Override
	public Identifier getDepot() {
		// Created on first use from the identifier type and value strings, then reused on later
		// calls.
		if (depot == null) {
			depot = Identifier.create(JsonUtils.getString(json, Parameter.DEPOT_IDENTIFIER_TYPE, null),
			        JsonUtils.getString(json, Parameter.DEPOT_IDENTIFIER_VALUE, null));
		}
		return depot;
	}

	@Override
	public DepotType getDepotType() {
		final Identifier depot = getDepot();
		final Identifier.Type type = depot != null ? depot.getType() : null;
		if (type != null) {
			switch (type) {
				case PORTFOLIO:
					return DepotType.PORTFOLIO;
				case WATCHLIST:
					return DepotType.WATCHLIST;
			}
		}
		// Reached when there is no identifier, no type, or a type other than portfolio or
		// watchlist.
		return null;
	}

	@Override
	public Integer getIdPosition() {
		return JsonUtils.getInteger(json, Parameter.ID_POSITION, null);
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.DEPOT_POSITION;
	}

}
