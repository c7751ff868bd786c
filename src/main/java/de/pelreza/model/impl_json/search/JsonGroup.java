/*
 * Wraps one group of a form item and exposes its description and its choosable entries. The
 * entries are read from the GROUP key, not the form item's GROUPS key, and are built once as
 * JsonGroupItem objects, so the selected state set on them survives repeated getGroupItems calls.
 */
package de.pelreza.model.impl_json.search;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonGroup extends AbstractJsonBaseData implements SearchConfiguration.Group {

    /**
     * Cached list: after the first call it is never null, only empty when the GROUP array is
     * missing.
     */
    List<SearchConfiguration.GroupItem> items;

    public JsonGroup(final JSONObject obj) {
        super(obj);
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(this.json, Parameter.DESCRIPTION, null);
    }

    @Override
    public List<SearchConfiguration.GroupItem> getGroupItems() {
        // Elements for which getJSONElementAt returns null are dropped, so the list can be shorter
        // than the array.
        if (this.items == null) {
            this.items = new ArrayList<>();
            final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.GROUP);
            if (data != null) {
                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    if (obj != null) {
                        this.items.add(new JsonGroupItem(obj));
                    }
                }
            }
        }
        return this.items;
    }

}
