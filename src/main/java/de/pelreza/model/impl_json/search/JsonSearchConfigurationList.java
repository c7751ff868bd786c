/*
 * Wraps a JSON array of search configurations. The first getSearchConfigurations call turns each
 * non-null object element into a JsonSearchConfiguration, and later calls return the same cached
 * list.
 */
package de.pelreza.model.impl_json.search;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.model.search.SearchConfigurationList;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonSearchConfigurationList extends AbstractJsonArrayData implements SearchConfigurationList {

    private List<SearchConfiguration> items;

    public JsonSearchConfigurationList(final JSONArray data) {
        super(data);
    }

    @Override
    public synchronized List<SearchConfiguration> getSearchConfigurations() {
        if (this.items == null) {
            this.items = new ArrayList<SearchConfiguration>();
            // A null array yields an empty list rather than null.
            if (this.array != null) {
                final int size = this.array.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(this.array, i);
                    if (obj != null) {
                        this.items.add(new JsonSearchConfiguration(obj));
                    }
                }
            }
        }
        return this.items;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.SEARCH_CONFIGURATION_LIST;
    }

}
