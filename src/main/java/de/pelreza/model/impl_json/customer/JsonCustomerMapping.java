/*
 * Links a customer to its presentation data, both taken from entries of the same JSON object. Each
 * wrapper is built once, only when its key exists, and is then cached. The two constructors pass
 * straight through to AbstractJsonBaseData with or without a Parameter.
 */
package de.pelreza.model.impl_json.customer;

import de.pelreza.model.Model;
import de.pelreza.model.customer.Customer;
import de.pelreza.model.customer.CustomerMapping;
import de.pelreza.model.customer.CustomerPresentation;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonCustomerMapping extends AbstractJsonBaseData implements CustomerMapping {

    /**
     * Caches that stay null while the matching key is missing, so a getter returns null in that
     * case and keeps rechecking on each call.
     */
    private Customer customer;
    private CustomerPresentation customerPresentation;

    public JsonCustomerMapping(JSONObject json) {
        super(json);
    }

    public JsonCustomerMapping(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public Customer getCustomer() {
        if(customer == null) {
            if(JsonUtils.hasProperty(json, Parameter.CUSTOMER)) {
                // JsonCustomer gets this mapping's json together with the CUSTOMER key rather than
                // an extracted child object; JsonCustomerPresentation below is built the same way.
                customer = new JsonCustomer(json, Parameter.CUSTOMER);
            }
        }
        return customer;
    }

    @Override
    public CustomerPresentation getCustomerPresentation() {
        if(customerPresentation == null) {
            if(JsonUtils.hasProperty(json, Parameter.CUSTOMER_PRESENTATION)) {
                customerPresentation = new JsonCustomerPresentation(json, Parameter.CUSTOMER_PRESENTATION);
            }
        }
        return customerPresentation;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.CUSTOMER_MAPPING;
    }

}
