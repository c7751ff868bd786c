/*
 * Read-only customer view built from a parent JSON object plus a Parameter, as JsonCustomerMapping
 * does with CUSTOMER; name and code are looked up on each call with null as the fallback.
 */
package de.pelreza.model.impl_json.customer;

import de.pelreza.model.Model;
import de.pelreza.model.customer.Customer;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonCustomer extends AbstractJsonBaseData implements Customer {
    public JsonCustomer(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public String getName() {
        return JsonUtils.getString(json, Parameter.NAME, null);
    }

    @Override
    public String getCode() {
        return JsonUtils.getString(json, Parameter.CODE, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.CUSTOMER;
    }

}
