/*
 * Offers a JSON array of yield entries as a list, wrapping each element that JsonUtils gives as an
 * object in a JsonYield, in array order.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.stock.Yield;
import de.pelreza.model.stock.YieldList;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonYieldList extends AbstractJsonArrayData implements YieldList {
    /**
     * Built on the first call and kept, so every later call returns the same instance.
     */
    private List<Yield> yieldList;

    public JsonYieldList(JSONArray array) {
        super(array);
    }

    @Override
    public List<Yield> getYieldList() {
        // Built once on the first call; a missing array gives an empty list. Elements that are
        // not objects are skipped.
        if (yieldList == null) {
            yieldList = new ArrayList<>();
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = JsonUtils.getJSONElementAt(array, i);
                    if (json != null) {
                        // Indexes may differ from the array: an element at index 1 that gives null
                        // moves index 2 to list position 1.
                        yieldList.add(new JsonYield(json));
                    }
                }
            }
        }
        return yieldList;
    }
}
