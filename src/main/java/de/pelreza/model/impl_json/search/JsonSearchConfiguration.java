/*
 * Wraps one search configuration: its description, its form items, its query parameters under
 * QUERY_PARAMETERS and an optional customer. Form items and parameters are built on the first
 * request and cached, so later calls return the same JsonFormItem objects, together with the
 * selection state held in their group items. getModelType reports SEARCH_CONFIGURATION for this
 * object.
 */
package de.pelreza.model.impl_json.search;

import de.pelreza.model.Model;
import de.pelreza.model.customer.Customer;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.customer.JsonCustomer;
import de.pelreza.model.impl_json.net.JsonRequestParameterList;
import de.pelreza.model.net.RequestParameterList;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonSearchConfiguration extends AbstractJsonBaseData implements SearchConfiguration {

    /**
     * Stays null until getFormItems first runs; after that it is a list, possibly empty.
     */
    private List<SearchConfiguration.FormItem> items;
    private RequestParameterList requestParameterList = null;
    private Customer customer = null;

    public JsonSearchConfiguration(final JSONObject obj) {
        super(obj);
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(this.json, Parameter.DESCRIPTION, null);
    }

    @Override
    public List<SearchConfiguration.FormItem> getFormItems() {
        // Only elements for which getJSONElementAt returns non-null become JsonFormItem objects; a
        // missing FORM_ITEMS array leaves the list empty.
        if (this.items == null) {
            this.items = new ArrayList<>();
            final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.FORM_ITEMS);
            if (data != null) {
                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    if (obj != null) {
                        this.items.add(new JsonFormItem(obj));
                    }
                }
            }
        }
        return this.items;
    }

    @Override
    public RequestParameterList getRequestParameterList() {
        if (this.requestParameterList == null) {
            this.requestParameterList = new JsonRequestParameterList(this.json, Parameter.QUERY_PARAMETERS);
        }
        return this.requestParameterList;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.SEARCH_CONFIGURATION;
    }

    @Override
    public Customer getCustomer() {
        // A customer is created only when the CUSTOMER property exists. Otherwise null is
        // returned, and because a null field also means "not built yet", the property check is
        // repeated on every call.
        if (this.customer == null && JsonUtils.hasProperty(this.json, Parameter.CUSTOMER)) {
            this.customer = new JsonCustomer(this.json, Parameter.CUSTOMER);
        }
        return this.customer;
    }
}
