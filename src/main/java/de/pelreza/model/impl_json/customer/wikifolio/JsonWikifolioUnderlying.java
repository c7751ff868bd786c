/*
 * One holding inside a wikifolio: instrument data plus share count, absolute and percentage value,
 * gain and unit, read as strings on each call. The gain is also offered as a Performance built
 * from a separate numeric key.
 */
package de.pelreza.model.impl_json.customer.wikifolio;

import de.pelreza.model.Model;
import de.pelreza.model.customer.wikifolio.WikifolioUnderlying;
import de.pelreza.model.impl_json.JsonInstrument;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;

import org.json.JSONObject;

public class JsonWikifolioUnderlying extends JsonInstrument implements WikifolioUnderlying {
    public JsonWikifolioUnderlying(JSONObject json) {
        super(json);
    }

    @Override
    public String getNumberShares() {
        return JsonUtils.getString(json, Parameter.NUMBER_SHARES, null);
    }

    @Override
    public String getValueAbs() {
        return JsonUtils.getString(json, Parameter.VALUE_ABS, null);
    }

    @Override
    public String getValuePct() {
        return JsonUtils.getString(json, Parameter.VALUE_PCT, null);
    }

    @Override
    public String getGainAbs() {
        return JsonUtils.getString(json, Parameter.GAIN_ABS, null);
    }

    @Override
    public String getGainPct() {
        // The percentage gain comes from GAIN_REL as text; getGain uses the separate GAIN_REL_R
        // number.
        return JsonUtils.getString(json, Parameter.GAIN_REL, null);
    }

    @Override
    public Performance getGain() {
        // Null when no number is found; for example, a stored -3.2 becomes new Performance(-3.2).
        Double pf = JsonUtils.getDouble(json, Parameter.GAIN_REL_R, null);
        if(pf != null) {
            return new Performance(pf);
        }
        return null;
    }

    @Override
    public String getUnitShort() {
        return JsonUtils.getString(json, Parameter.UNIT_SHORT, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WIKIFOLIO_UNDERLYING;
    }
}
