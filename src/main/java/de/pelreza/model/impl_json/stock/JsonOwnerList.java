/*
 * Reads the owner entries of a JSON array from AbstractJsonArrayData and lists each one that
 * JsonUtils gives as an object as a JsonOwner, keeping array order.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.stock.Owner;
import de.pelreza.model.stock.OwnerList;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonOwnerList extends AbstractJsonArrayData implements OwnerList {
    /**
     * Lazily built on the first getOwnerList call and returned as-is on every call after it.
     */
    private List<Owner> ownerList;

    public JsonOwnerList(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public List<Owner> getOwnerList() {
        // Built once on the first call; a missing array gives an empty list. Elements that are
        // not objects are skipped.
        if (ownerList == null) {
            ownerList = new ArrayList<>();
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = JsonUtils.getJSONElementAt(array, i);
                    if (json != null) {
                        // Example: for an array of two objects and one null element, the list
                        // holds two owners. Callers share this one list, so edits through it
                        // persist.
                        ownerList.add(new JsonOwner(json));
                    }
                }
            }
        }
        return ownerList;
    }
}
