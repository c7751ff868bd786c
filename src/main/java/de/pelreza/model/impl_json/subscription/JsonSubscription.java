/*
 * Exposes a subscription held in a JSON object. The URL and the type are read from the object on
 * every call rather than cached, and a missing URL key yields null.
 */
package de.pelreza.model.impl_json.subscription;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.subscription.Subscription;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonSubscription extends AbstractJsonBaseData implements Subscription {
    public JsonSubscription(JSONObject json) {
        super(json);
    }

    @Override
    public String getUrl() {
        return JsonUtils.getString(json, Parameter.URL, null);
    }

    @Override
    public Type getType() {
        // A missing type key passes null to Type.getBy, so the result for that case is decided
        // there.
        return Type.getBy(JsonUtils.getString(json, Parameter.TYPE_SUBSCRIPTION, null));
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.SUBSCRIPTION;
    }
}
