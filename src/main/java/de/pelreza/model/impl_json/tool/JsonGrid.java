/*
 * Reads a price grid from JSON: a list of default keys and a list of key/price pairs. Each list is
 * parsed on first request and cached in a field. getPrice finds a price by key through the cached
 * pair list, so it starts that parse if it has not run yet. Entries with a blank key, and pairs
 * without a price object, are dropped silently.
 */
package de.pelreza.model.impl_json.tool;

import android.util.Pair;

import de.pelreza.model.Price;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.tool.Grid;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonGrid extends AbstractJsonBaseData implements Grid {
    private List<String> keys = null;
    private List<Pair<String, Price>> prices = null;

    public JsonGrid(JSONObject obj) {
        super(obj);
    }

    @Override
    public List<String> getDefaultKeys() {
        // The cache is filled only when the array exists. If it is missing, keys stays null and
        // each later call looks the array up again.
        if (keys == null) {
            JSONArray array = JsonUtils.getJSONArray(json, Parameter.DEFAULT_KEYS);
            if (array != null) {
                int size = array.length();
                keys = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String key = array.optString(i, null);
                    if (StringUtils.isFilled(key)) {
                        keys.add(key);
                    }
                }
            }
        }
        return keys;
    }

    @Override
    public List<Pair<String, Price>> getPriceMap() {
        if (prices == null) {
            JSONArray array = JsonUtils.getJSONArray(json, Parameter.PRICE_LIST);
            if (array != null) {
                int size = array.length();
                prices = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject obj = JsonUtils.getJSONElementAt(array, i);
                    if (obj != null) {
                        String key = JsonUtils.getString(obj, Parameter.KEY, null);
                        JSONObject priceObj = JsonUtils.getJSONObject(obj, Parameter.PRICE);
                        // An element is kept only when it has a filled key and a price object;
                        // otherwise it is skipped, so the list can be shorter than the array.
                        if (StringUtils.isFilled(key) && (priceObj != null)) {
                            prices.add(new Pair<>(key, new JsonPrice(priceObj)));
                        }
                    }
                }
            }
        }
        return prices;
    }

    @Override
    public Price getPrice(String gridKey) {
        if (StringUtils.isFilled(gridKey)) {
            List<Pair<String, Price>> priceMap = getPriceMap();
            if (priceMap != null) {
                // A linear scan returns the first match, so if two elements share a key the
                // earlier one wins.
                for (Pair<String, Price> cur : priceMap) {
                    if ((cur != null) && gridKey.equals(cur.first)) {
                        return cur.second;
                    }
                }
            }
        }
        return null;
    }
}
