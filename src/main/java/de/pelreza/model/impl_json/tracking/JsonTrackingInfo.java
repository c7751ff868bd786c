/*
 * Wraps a JSON object holding tracking data and exposes its code string, which is read on each
 * call and is null when absent. The constructor hands the Parameter to the base class together
 * with the object.
 */
package de.pelreza.model.impl_json.tracking;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.tracking.TrackingInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonTrackingInfo extends AbstractJsonBaseData implements TrackingInfo {
    public JsonTrackingInfo(JSONObject obj, Parameter parameter) {
        super(obj, parameter);
    }

    @Override
    public String getCode() {
        return JsonUtils.getString(json, Parameter.CODE, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.TRACKING_INFO;
    }
}
