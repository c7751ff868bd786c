package de.pelreza.model.impl_json.depot;

import de.pelreza.enums.DepotPositionType;
import de.pelreza.model.Model;
import de.pelreza.model.depot.Depot;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of the {@link Depot} interface that is based on JSON data.
 */
public abstract class JsonDepot extends AbstractJsonBaseData implements Depot {

	/**
	 * Filled lazily by getPositions(). Stays null while the position list is absent from the JSON,
	 * so each call reads the JSON again.
	 */
	private List<DepotPosition> positions;

	/**
	 * Initialises the new instance.
	 * 
	 * @param json
	 *            A {@link JSONObject} containing the depot data.
	 */
	public JsonDepot(JSONObject json) {
		super(json);
	}

	/**
	 * Initialises the new instance.
	 * 
	 * @param json
	 *            The base {@link JSONObject} which will be used for the target
	 *            data.
	 * @param key
	 *            The key which targets a nested object.
	 * 
	 */
	public JsonDepot(JSONObject json, Parameter key) {
		super(json, key);
	}

	@Override
	public String getName() {
		return JsonUtils.getString(json, Parameter.NAME, null);
	}

	/**
	 * Entries that are not objects, or whose position type is unknown, are dropped. Indexes in the
	 * returned list therefore need not match those of the JSON array.
	 */
	@Override
	public List<DepotPosition> getPositions() {
		if (positions == null) {
			final JSONArray jsonArray = JsonUtils.getJSONArray(json, Parameter.POSITION_LIST);
			if (jsonArray != null) {
				positions = new ArrayList<>();
				final int size = jsonArray.length();
				for (int index = 0; index < size; index++) {
					final JSONObject jsonObject = JsonUtils.getJSONElementAt(jsonArray, index);
					if (jsonObject != null) {
						final DepotPositionType positionType = DepotPositionType.getBy(jsonObject);
						if (positionType != null) {
							switch (positionType) {
								case COMMENT:
									positions.add(new JsonComment(jsonObject));
									break;
								// Portfolio and watchlist entries need depot-specific position
								// classes, so the subclass builds them.
								case PORTFOLIO:
									positions.add(getDepotPosition(jsonObject));
									break;
								case SEPARATOR:
									positions.add(new JsonSeparator(jsonObject));
									break;
								case WATCHLIST:
									positions.add(getDepotPosition(jsonObject));
									break;
							}
						}
					}
				}
			}
		}
		return positions;
	}

	/**
	 * Keeps the positions whose type is among the given ones. Duplicate arguments have no effect.
	 * Returns null for a null argument or when there are no positions, but an empty list when none
	 * match. A call with no arguments passes an empty array, not null, and so gives an empty list.
	 */
	@Override
	public List<DepotPosition> getPositions(DepotPositionType... depotPositionTypes) {
		if (depotPositionTypes != null) {
			// The cached list is only read. Matches go into a new list, so callers cannot alter
			// the cache through the result.
			final List<DepotPosition> positions = getPositions();
			if ((positions != null) && (positions.size() > 0)) {
				final List<DepotPosition> filteredPositions = new ArrayList<>();
				DepotPositionType positionType;
				final Set<DepotPositionType> positionTypes = new HashSet<>();
				for (final DepotPositionType depotPositionType : depotPositionTypes) {
					positionTypes.add(depotPositionType);
				}
				for (final DepotPosition position : positions) {
					positionType = position != null ? position.getPositionType() : null;
					if ((positionType != null) && positionTypes.contains(positionType)) {
						filteredPositions.add(position);
					}
				}
				return filteredPositions;
			}
		}
		return null;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.DEPOT;
	}

	/**
	 * Must return the corresponding {@link DepotPosition} implementation for the
	 * provided JSON data.
	 * 
	 * @param json
	 *            A {@link JSONObject} containing the position data.
	 * @return The new {@link DepotPosition} implementation instance.
	 */
	protected abstract DepotPosition getDepotPosition(JSONObject json);

}
