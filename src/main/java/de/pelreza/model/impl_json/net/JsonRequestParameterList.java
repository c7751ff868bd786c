/*
 * Turns the JSON array held by AbstractJsonArrayData into a list of RequestParameter objects, one
 * JsonRequestParameter per usable element, kept in array order.
 */
package de.pelreza.model.impl_json.net;

import de.pelreza.model.net.RequestParameter;
import de.pelreza.model.net.RequestParameterList;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRequestParameterList extends AbstractJsonArrayData implements RequestParameterList {
    /**
     * Cached result; null until getRequestParameterList first runs, after which it is never
     * replaced.
     */
    private List<RequestParameter> requestParameterList;

    public JsonRequestParameterList(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public List<RequestParameter> getRequestParameterList() {
        // Built once on the first call; a missing array gives an empty list. Elements that are
        // not objects are skipped.
        if (requestParameterList == null) {
            requestParameterList = new ArrayList<>();
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = JsonUtils.getJSONElementAt(array, i);
                    if (json != null) {
                        // Example: an array of three where getJSONElementAt gives null for index 1
                        // yields two parameters, from indexes 0 and 2. Later calls return this
                        // same list object, so changes a caller makes to it are seen by every
                        // later caller.
                        requestParameterList.add(new JsonRequestParameter(json));
                    }
                }
            }
        }
        return requestParameterList;
    }
}
