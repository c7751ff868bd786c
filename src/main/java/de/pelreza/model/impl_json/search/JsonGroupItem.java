/*
 * Wraps one selectable entry of a group. The selected flag starts from the IS_DEFAULT value and
 * afterwards lives only in this object, while the description and query parameters are read from
 * the wrapped JSON.
 */
package de.pelreza.model.impl_json.search;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.net.JsonRequestParameterList;
import de.pelreza.model.net.RequestParameterList;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonGroupItem extends AbstractJsonBaseData implements SearchConfiguration.GroupItem {

    /**
     * Held in the object and not written back to the JSON, so setSelected changes are lost if the
     * item is rebuilt from the JSON.
     */
    private boolean selected = false;
    RequestParameterList requestParameterList = null;

    public JsonGroupItem(final JSONObject obj) {
        super(obj);

        // Runs during construction, so isSelected already reports the default (false when
        // IS_DEFAULT is absent) before any setSelected call.
        init();
    }

    private void init() {
        setSelected(JsonUtils.getBool(this.json, Parameter.IS_DEFAULT, false));
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(this.json, Parameter.DESCRIPTION, null);
    }

    @Override
    public RequestParameterList getRequestParameterList() {
        // Built once from QUERY_PARAMETERS and then returned as the same instance on every later
        // call.
        if (this.requestParameterList == null) {
            this.requestParameterList = new JsonRequestParameterList(this.json, Parameter.QUERY_PARAMETERS);
        }
        return this.requestParameterList;
    }

    @Override
    public void setSelected(final boolean val) {
        this.selected = val;
    }

}
