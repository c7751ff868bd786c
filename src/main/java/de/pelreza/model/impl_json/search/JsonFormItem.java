/*
 * Wraps one form item of a search configuration and exposes its description and its groups, which
 * are read from the GROUPS array and wrapped as JsonGroup objects. getSelectedGroupItem walks
 * those groups and their items in array order and returns the first item whose selected flag is
 * set. The answer therefore depends on the IS_DEFAULT values read by JsonGroupItem and on any
 * later setSelected calls on the cached items.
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

public class JsonFormItem extends AbstractJsonBaseData implements SearchConfiguration.FormItem {

    /**
     * Filled on the first getGroups call and reused afterwards, so selection changes made on the
     * contained items persist across calls.
     */
    List<SearchConfiguration.Group> groups;

    public JsonFormItem(final JSONObject obj) {
        super(obj);
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(this.json, Parameter.DESCRIPTION, null);
    }

    @Override
    public List<SearchConfiguration.Group> getGroups() {
        // Array elements for which getJSONElementAt returns null are skipped. For example, a
        // GROUPS array of three entries with one such element yields two groups.
        if (this.groups == null) {
            this.groups = new ArrayList<>();
            final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.GROUPS);
            if (data != null) {
                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    if (obj != null) {
                        this.groups.add(new JsonGroup(obj));
                    }
                }
            }
        }
        return this.groups;
    }

    @Override
    public SearchConfiguration.GroupItem getSelectedGroupItem() {
        // The first selected item wins. If groups one and two both have a selected item, the one
        // in group one is returned; null means no item anywhere is selected.
        final List<SearchConfiguration.Group> groups = getGroups();
        if (groups != null) {
            for (final SearchConfiguration.Group g : groups) {
                final List<SearchConfiguration.GroupItem> items = g.getGroupItems();
                if (items != null) {
                    for (final SearchConfiguration.GroupItem i : items) {
                        if (i.isSelected()) {
                            return i;
                        }
                    }
                }
            }
        }
        return null;
    }

}
