/*
 * A wikifolio comment: it inherits the trader name and the two instruments from JsonWikifolioItem,
 * and adds the comment text and the creation time, both as a string and as a Long from the
 * separate DATETIME_CREATION_R key.
 */
package de.pelreza.model.impl_json.customer.wikifolio;

import de.pelreza.model.Model;
import de.pelreza.model.customer.wikifolio.WikifolioComment;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonWikifolioComment extends JsonWikifolioItem implements WikifolioComment {
    public JsonWikifolioComment(JSONObject json) {
        super(json);
    }

    @Override
    public String getComment() {
        return JsonUtils.getString(json, Parameter.COMMENT, null);
    }

    @Override
    public String getDateTime() {
        return JsonUtils.getString(json, Parameter.DATETIME_CREATION, null);
    }

    @Override
    public Long getDateTimeValue() {
        // Null is the fallback, so the boxed Long may be null; unboxing it without a check throws
        // a NullPointerException.
        return JsonUtils.getLong(json, Parameter.DATETIME_CREATION_R, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WIKIFOLIO_COMMENT;
    }
}
