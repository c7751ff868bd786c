/*
 * Represents one shareholder of a stock, read from a JSON object: the owner's name, the holding
 * percentage as text and as a number from separate keys, and the STOCK_OWNER model type.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.stock.Owner;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Model for Owner
 */
public class JsonOwner extends AbstractJsonBaseData implements Owner {

    public JsonOwner(JSONObject json) {
        super(json);
    }

    @Override
    public String getName() {
        return JsonUtils.getString(this.json, Parameter.NAME, null);
    }

    @Override
    public String getPercentage() {
        return JsonUtils.getString(this.json, Parameter.PERCENTAGE, null);
    }

    @Override
    public Double getPercentageValue() {
        // Reads PERCENTAGE_R, not PERCENTAGE, and returns a Double that can be null.
        return JsonUtils.getDouble(this.json, Parameter.PERCENTAGE_R, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.STOCK_OWNER;
    }

}
