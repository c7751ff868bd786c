/*
 * Derivative snapshot built on the instrument snapshot: each accessor wraps a part of the JSON in
 * its own model object on the first call and keeps it in a field for later calls. Last quote, ask,
 * bid and key figures wrap nested keys without checking that they exist, so once called they are
 * never null. Benchmark colours and competitor are created only when their JSON exists; otherwise
 * they stay null and are looked up again on each call.
 */
package de.pelreza.model.impl_json.derivative;

import de.pelreza.model.Colors;
import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.Quote;
import de.pelreza.model.derivative.Competitor;
import de.pelreza.model.derivative.KeyFigures;
import de.pelreza.model.derivative.Snapshot;
import de.pelreza.model.impl_json.JsonColor;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonSnapshot extends de.pelreza.model.impl_json.instrument.JsonSnapshot implements Snapshot {

	private Quote last = null;
	private Price bid = null;
	private Price ask = null;
	private List<Price> underlyings = null;
	private KeyFigures keyFigures = null;
	private Colors colors = null;
	private Competitor competitor = null;

	public JsonSnapshot(JSONObject json) {
		super(json);
	}

	@Override
	public Quote getQuote() {
		if (last == null) {
			last = new JsonQuote(json, Parameter.LAST);
		}
		return last;
	}

	@Override
	public Price getAsk() {
		if (ask == null) {
			ask = new JsonPrice(json, Parameter.ASK);
		}
		return ask;
	}

	@Override
	public Price getBid() {
		if (bid == null) {
			bid = new JsonPrice(json, Parameter.BID);
		}
		return bid;
	}

	@Override
	public List<Price> getUnderlyings() {
		if (underlyings == null) {
			// The list is created before the lookup, so a missing UNDERLYINGS array gives an empty
			// list rather than null, unlike the instruments in JsonDepotInfo.
			underlyings = new ArrayList<>();
			final JSONArray array = JsonUtils.getJSONArray(json, Parameter.UNDERLYINGS);
			if (array != null) {
				final int length = array.length();
				for (int index = 0; index < length; index++) {
					final JSONObject item = JsonUtils.getJSONElementAt(array, index);
					if (item != null) {
						// Each element object is wrapped directly, not through a nested key as ask
						// and bid are.
						underlyings.add(new JsonPrice(item));
					}
				}
			}
		}
		return underlyings;
	}

	@Override
	public KeyFigures getKeyFigures() {
		if (keyFigures == null) {
			// Shares the snapshot's json with the KEY_FIGURES key, so the figures object reads the
			// nested part of the same data.
			keyFigures = new JsonKeyFigures(json, Parameter.KEY_FIGURES);
		}
		return keyFigures;
	}

	@Override
	public Colors getBenchmarkColors() {
		if (colors == null) {
			// Benchmarks sit one level down: first the COLORS object, then its BENCHMARKS array.
			final JSONArray array = JsonUtils.getJSONArray(JsonUtils.getJSONObject(json, Parameter.COLORS),
			        Parameter.BENCHMARKS);
			if (array != null) {
				colors = new JsonColor(array);
			}
		}
		return colors;
	}

	@Override
	public Competitor getCompetitor() {
		if (competitor == null) {
			final JSONObject object = JsonUtils.getJSONObject(json, Parameter.COMPETITOR);
			if (object != null) {
				competitor = new JsonCompetitor(object);
			}
		}
		return competitor;
	}

	@Override
	public Model.ModelType getModelType() {
		return Model.ModelType.DERIVATIVE_SNAPSHOT;
	}

}
