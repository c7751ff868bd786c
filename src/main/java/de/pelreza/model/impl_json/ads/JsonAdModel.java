/*
 * Exposes the DFP keyword and DFP label strings of an ad entry from its JSON object, with null as
 * the fallback for absent keys. It reports its model type as AD.
 */
package de.pelreza.model.impl_json.ads;

import de.pelreza.model.Model;
import de.pelreza.model.ads.AdModel;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonAdModel extends AbstractJsonBaseData implements AdModel {

    public JsonAdModel(final JSONObject json,
                       final Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public String getDfpKeyword() {
        return JsonUtils.getString(json, Parameter.DFP_KEYWORD, null);
    }

    @Override
    public String getDfpLabel() {
        return JsonUtils.getString(json, Parameter.DFP_LABEL, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.AD;
    }
}
