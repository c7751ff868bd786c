/*
 * Turns a JSON array of price objects into a list of JsonPrice views, built lazily on the first
 * request and then cached.
 */
package de.pelreza.model.impl_json;

import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.PriceList;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPriceList extends AbstractJsonArrayData implements PriceList {

    /**
     * Cache for getPriceList: null until the first call. After that the same list instance is
     * returned, so changes a caller makes to it are seen by later callers.
     */
    private List<Price> prices;

    public JsonPriceList(final JSONObject json,
                         final Parameter parameter) {
        super(json, parameter);
    }

    public JsonPriceList(final JSONArray array) {
        super(array);
    }

    @Override
    public List<Price> getPriceList() {

        if (prices == null) {

            prices = new ArrayList<>();

            // A null array leaves the cached list empty rather than null.
            if (array != null) {

                final int length = array.length();
                JSONObject jsonObject;
                for (int i = 0; i < length; i++) {

                    // Elements that JsonUtils does not return as an object come back null and are
                    // skipped, so the list can be shorter than the array.
                    jsonObject = JsonUtils.getJSONElementAt(array, i);
                    if (jsonObject != null) {
                        prices.add(new JsonPrice(jsonObject));
                    }
                }
            }
        }

        return prices;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.PRICE_LIST;
    }
}
