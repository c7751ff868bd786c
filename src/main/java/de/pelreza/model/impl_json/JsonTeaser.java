/*
 * Reads the common fields of a news teaser from a JSON object: headline, source, abstract, time
 * and photo. It also builds an Android Intent for the teaser's link through UrlUtils. The JSON
 * object is inherited from JsonCustomerMapping.
 */
package de.pelreza.model.impl_json;

import android.content.Context;
import android.content.Intent;

import de.pelreza.model.Photo;
import de.pelreza.model.Teaser;
import de.pelreza.model.impl_json.customer.JsonCustomerMapping;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class JsonTeaser extends JsonCustomerMapping implements Teaser {

    public JsonTeaser(final JSONObject jsonObject) {
        super(jsonObject);
    }

    public JsonTeaser(final JSONObject jsonObject,
                      final Parameter parameter) {
        super(jsonObject, parameter);
    }

    @Override
    public String getDateTime() {
        return JsonUtils.getString(json, Parameter.DATETIME, null);
    }

    @Override
    public Long getTimestamp() {
        // Reads the numeric timestamp from a different key than the text returned by getDateTime,
        // with null as the fallback.
        return JsonUtils.getLong(json, Parameter.DATETIME_R, null);
    }

    @Override
    public String getSource() {
        return JsonUtils.getString(json, Parameter.SOURCE_NAME, null);
    }

    @Override
    public String getHeadline() {
        return JsonUtils.getString(json, Parameter.HEADLINE, null);
    }

    @Override
    public String getTeaserAbstract() {
        return JsonUtils.getString(json, Parameter.TEASER_ABSTRACT, null);
    }

    @Override
    public Photo getTeaserPhoto() {

        // Checks for the photo key first, so a missing photo gives null instead of a JsonPhoto
        // built around nothing.
        if (JsonUtils.hasProperty(json, Parameter.TEASER_PHOTO)) {

            return new JsonPhoto(JsonUtils.getJSONObject(json, Parameter.TEASER_PHOTO));
        }
        return null;
    }

    @Override
    public Intent getUrlIntent(final Context context) {
        // Passes the whole JSON object, so UrlUtils chooses which URL fields to use.
        return UrlUtils.getUrlIntent(context, json);
    }
}
