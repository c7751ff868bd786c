/*
 * Turns a JSON array into a list of watchlist info objects. The array is either given directly or
 * taken from an object under a Parameter. The list is built once on first request and then cached.
 */
package de.pelreza.model.impl_json.watchlist;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonWatchlistInfoList extends AbstractJsonArrayData implements WatchlistInfoList {
    private List<WatchlistInfo> list = null;

    public JsonWatchlistInfoList(JSONArray array) {
        super(array);
    }

    public JsonWatchlistInfoList(JSONObject obj, Parameter parameter) {
        super(obj, parameter);
    }

    @Override
    public List<WatchlistInfo> getWatchlistInfoList() {
        // With no array the method returns null rather than an empty list. Elements for which
        // getJSONElementAt returns null are skipped, so the list can be shorter than the array.
        if ((list == null) && (array != null)) {
            list = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject obj = JsonUtils.getJSONElementAt(array, i);
                if (obj != null) {
                    list.add(new JsonWatchlistInfo(obj));
                }
            }
        }
        return list;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WATCHLIST_INFO_LIST;
    }
}
