/*
 * Wraps a company profile JSON object and returns its description, read under the DESCRIPTION key
 * on each call with null passed as the default argument.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.stock.CompanyProfile;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonCompanyProfile extends AbstractJsonBaseData implements CompanyProfile {

    public JsonCompanyProfile(JSONObject json, Parameter key) {
        super(json, key);
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(this.json, Parameter.DESCRIPTION, null);
    }

}
