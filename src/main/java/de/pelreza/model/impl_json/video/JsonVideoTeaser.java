/*
 * Extends the generic teaser with a video model type and builds an Intent from the URL list in the
 * JSON.
 */
package de.pelreza.model.impl_json.video;

import android.content.Context;
import android.content.Intent;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.JsonTeaser;
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonVideoTeaser extends JsonTeaser implements VideoTeaser {
    public JsonVideoTeaser(JSONObject obj) {
        super(obj);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.VIDEO_TEASER;
    }

    @Override
    public Intent getUrlIntent(Context context) {
        // Both a context and the URL array are required. If either is missing, the method returns
        // null instead of calling UrlUtils.
        JSONArray urls = JsonUtils.getJSONArray(json, Parameter.URL_LIST);
        if ((context != null) && (urls != null)) {
            return UrlUtils.getVideoUrlIntent(context, urls);
        }
        return null;
    }
}
