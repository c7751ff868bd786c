/*
 * Presentation data for a customer, built from a parent JSON object plus a Parameter; it only
 * offers a label, read on each call.
 */
package de.pelreza.model.impl_json.customer;

import de.pelreza.model.Model;
import de.pelreza.model.customer.CustomerPresentation;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonCustomerPresentation extends AbstractJsonBaseData implements CustomerPresentation {
    public JsonCustomerPresentation(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public String getLable() {
        return JsonUtils.getString(json, Parameter.LABEL, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.CUSTOMER_PRESENTATION;
    }
}
