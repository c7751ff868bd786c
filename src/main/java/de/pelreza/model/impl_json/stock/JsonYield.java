/*
 * Represents one yield entry for a year, read from JSON: the yield as text from YIELD and as a
 * Double from YIELD_R, the year, an estimated flag with false passed as its default argument, and
 * the STOCK_YIELD model type.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.stock.Yield;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Model for yield
 */
public class JsonYield extends AbstractJsonBaseData implements Yield {

    public JsonYield(JSONObject json) {
        super(json);
    }

    @Override
    public String getYield() {
        return JsonUtils.getString(this.json, Parameter.YIELD, null);
    }

    @Override
    public Double getYieldValue() {
        return JsonUtils.getDouble(this.json, Parameter.YIELD_R, null);
    }

    @Override
    public String getYear() {
        return JsonUtils.getString(this.json, Parameter.YEAR, null);
    }

    @Override
    public boolean isEstimated() {
        return JsonUtils.getBool(this.json, Parameter.IS_ESTIMATED, false);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.STOCK_YIELD;
    }

}
