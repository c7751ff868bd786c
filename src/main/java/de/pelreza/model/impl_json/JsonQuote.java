/*
 * Extends the price view with quote-only fields: the 52-week high, low and performance, and ask
 * and bid prices with their times and volumes. Each value is read live from the JSON object
 * through JsonUtils with a null fallback. The inherited price getters work unchanged on the same
 * object.
 */
package de.pelreza.model.impl_json;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;

import org.json.JSONObject;

public class JsonQuote extends JsonPrice implements Quote {

    public JsonQuote(final JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * Forwards the Parameter unchanged through JsonPrice to JsonInstrument.
     */
    public JsonQuote(final JSONObject jsonObject,
                     final Parameter parameter) {
        super(jsonObject, parameter);
    }

    @Override
    public String get52WHigh() {
        // As in JsonPrice, each text getter here has a numeric twin reading the matching *_R key.
        return JsonUtils.getString(json, Parameter.HIGH_PRICE_1_YEAR, null);
    }

    @Override
    public Double get52WHighValue() {
        return JsonUtils.getDouble(json, Parameter.HIGH_PRICE_1_YEAR_R, null);
    }

    @Override
    public String get52WLow() {
        return JsonUtils.getString(json, Parameter.LOW_PRICE_1_YEAR, null);
    }

    @Override
    public Double get52WLowValue() {
        return JsonUtils.getDouble(json, Parameter.LOW_PRICE_1_YEAR_R, null);
    }

    @Override
    public String get52WPerformanceAbs() {
        return JsonUtils.getString(json, Parameter.PERFORMANCE_ABS_1_YEAR, null);
    }

    @Override
    public String get52WPerformancePct() {
        return JsonUtils.getString(json, Parameter.PERFORMANCE_PCT_1_YEAR, null);
    }

    @Override
    public Performance get52WPerformance() {
        // Same pattern as JsonPrice.getPerformance, but over the 1-year percentage key. A stored
        // -4.2 gives new Performance(-4.2), and an absent key gives null.
        final Double value = JsonUtils.getDouble(json, Parameter.PERFORMANCE_PCT_1_YEAR_R, null);
        if (value != null) {
            return new Performance(value);
        }
        return null;
    }

    @Override
    public String getAsk() {
        return JsonUtils.getString(json, Parameter.ASK, null);
    }

    @Override
    public String getAskDateTime() {
        return JsonUtils.getString(json, Parameter.DATETIME_ASK, null);
    }

    @Override
    public String getAskVolume() {
        return JsonUtils.getString(json, Parameter.VOLUME_ASK, null);
    }

    @Override
    public String getBid() {
        return JsonUtils.getString(json, Parameter.BID, null);
    }

    @Override
    public String getBidDateTime() {
        return JsonUtils.getString(json, Parameter.DATETIME_BID, null);
    }

    @Override
    public String getBidVolume() {
        return JsonUtils.getString(json, Parameter.VOLUME_BID, null);
    }

    @Override
    public Model.ModelType getModelType() {
        // Overrides the PRICE type inherited from JsonPrice, so a quote reports QUOTE even though
        // it is also a Price.
        return Model.ModelType.QUOTE;
    }
}
