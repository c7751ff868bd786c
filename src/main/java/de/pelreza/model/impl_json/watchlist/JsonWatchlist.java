/*
 * Reuses the depot parsing for a watchlist; only the position factory and the model type differ.
 * Each position built through getDepotPosition therefore becomes a JsonWatchlistPosition.
 */
package de.pelreza.model.impl_json.watchlist;

import de.pelreza.model.Model;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.impl_json.depot.JsonDepot;
import de.pelreza.model.watchlist.Watchlist;

import org.json.JSONObject;

public class JsonWatchlist extends JsonDepot implements Watchlist {
    public JsonWatchlist(JSONObject json) {
        super(json);
    }

    @Override
    protected DepotPosition getDepotPosition(JSONObject obj) {
        return new JsonWatchlistPosition(obj);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WATCHLIST;
    }
}
