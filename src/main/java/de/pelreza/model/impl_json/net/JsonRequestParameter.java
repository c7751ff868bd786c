/*
 * Turns a JSON name/value pair into a query parameter for requests.
 */
package de.pelreza.model.impl_json.net;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.net.RequestParameter;
import de.pelreza.net.Parameter;
import de.pelreza.net.QueryParameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonRequestParameter extends AbstractJsonBaseData implements RequestParameter {

    /**
     * Constructor.
     *
     * @param json the json data.
     */
    public JsonRequestParameter(JSONObject json) {
        super(json);
    }

    @Override
    public QueryParameter getQueryParameter() {
        // The NAME string is looked up as a Parameter constant; when that lookup yields null, the
        // method returns null without reading VALUE or calling map.
        Parameter key = Parameter.getBy(JsonUtils.getString(json, Parameter.NAME, null));
        if (key != null) {
            return key.map(JsonUtils.getString(json, Parameter.VALUE, null));
        } else {
            return null;
        }
    }
}
