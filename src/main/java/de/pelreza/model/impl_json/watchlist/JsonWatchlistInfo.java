/*
 * Treats depot info JSON as watchlist info. Every field comes from the depot info parsing, and
 * only the reported model type is changed to the watchlist one.
 */
package de.pelreza.model.impl_json.watchlist;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.depot.JsonDepotInfo;
import de.pelreza.model.watchlist.WatchlistInfo;

import org.json.JSONObject;

public class JsonWatchlistInfo extends JsonDepotInfo implements WatchlistInfo {
    public JsonWatchlistInfo(JSONObject obj) {
        super(obj);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WATCHLIST_INFO;
    }
}
