/*
 * Represents one KGV entry for a year, read from a JSON object: the KGV as text and as a number,
 * the year, whether the figure is estimated, and the STOCK_KGV model type.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.Model;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.stock.Kgv;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Model for kgv
 */
public class JsonKgv extends AbstractJsonBaseData implements Kgv {

    public JsonKgv(JSONObject json) {
        super(json);
    }
    
    @Override
    public String getKgv() {
        return JsonUtils.getString(this.json, Parameter.KGV, null);
    }

    /**
     * Reads the separate KGV_R key rather than KGV, so the text and numeric forms come from
     * different fields; the result can be null.
     */
    @Override
    public Double getKgvValue() {
        return JsonUtils.getDouble(this.json, Parameter.KGV_R, null);
    }

    @Override
    public String getYear() {
        return JsonUtils.getString(this.json, Parameter.YEAR, null);
    }

    /**
     * False is passed as the default argument for this flag.
     */
    @Override
    public boolean isEstimated() {
        return JsonUtils.getBool(this.json, Parameter.IS_ESTIMATED, false);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.STOCK_KGV;
    }

}
