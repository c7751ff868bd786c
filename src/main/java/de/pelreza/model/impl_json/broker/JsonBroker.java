/*
 * Wraps one broker JSON object and exposes its code, its logo and two kinds of link as Intents,
 * reading every value from the shared json on each call instead of caching it. The depot and trade
 * methods work the same way: they fetch a URL list, return null when it is absent, and otherwise
 * let UrlUtils choose either a typed entry or the default one.
 */
package de.pelreza.model.impl_json.broker;

import android.content.Context;
import android.content.Intent;

import de.pelreza.enums.UrlType;
import de.pelreza.model.Model;
import de.pelreza.model.Photo;
import de.pelreza.model.broker.Broker;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPhoto;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonBroker extends AbstractJsonBaseData implements Broker {
    public JsonBroker(JSONObject json) {
        super(json);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.BROKER;
    }

    @Override
    public String getCode() {
        return JsonUtils.getString(json, Parameter.CODE, null);
    }

    @Override
    public Intent getDepotUrlIntent(Context context, UrlType urlType) {
        // With no DEPOT_URL_LIST the method returns null without touching UrlUtils; a null urlType
        // switches from the typed lookup to UrlUtils.getUrlIntent over the whole list.
        JSONArray urlList = JsonUtils.getJSONArray(json, Parameter.DEPOT_URL_LIST);
        if(urlList != null) {
            if(urlType != null) {
                return UrlUtils.getUrlIntentByType(context, urlList, urlType);
            } else {
                return UrlUtils.getUrlIntent(context, urlList);
            }
        }
        return null;
    }

    @Override
    public Intent getTradeUrlIntent(Context context, UrlType urlType) {
        // Mirrors getDepotUrlIntent but reads TRADE_URL_LIST, so the two link kinds come from
        // separate arrays in the same object.
        JSONArray urlList = JsonUtils.getJSONArray(json, Parameter.TRADE_URL_LIST);
        if(urlList != null) {
            if(urlType != null) {
                return UrlUtils.getUrlIntentByType(context, urlList, urlType);
            } else {
                return UrlUtils.getUrlIntent(context, urlList);
            }
        }
        return null;
    }

    @Override
    public Photo getLogo() {
        // A new JsonPhoto is built on every call and is never null, even when no LOGO entry
        // exists, because no hasProperty guard is applied here.
        return new JsonPhoto(JsonUtils.getJSONObject(json, Parameter.LOGO));
    }
}
