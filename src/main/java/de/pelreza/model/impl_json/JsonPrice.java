/*
 * Exposes one price record kept as a JSON object through the Price interface, reading each field
 * on demand instead of copying it at construction. Most getters pass a Parameter key to JsonUtils
 * with null as the fallback. The plain getters return stored text, while the *Value variants read
 * a separately keyed *_R entry through getDouble. The JSON object comes from the JsonInstrument
 * superclass, which also supplies the fallback toString.
 */
package de.pelreza.model.impl_json;

import de.pelreza.enums.PriceQuality;
import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;

import org.json.JSONObject;

public class JsonPrice extends JsonInstrument implements Price {

    public JsonPrice(final JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * Forwards the Parameter unchanged to JsonInstrument along with the object.
     */
    public JsonPrice(final JSONObject jsonObject,
                     final Parameter parameter) {
        super(jsonObject, parameter);
    }

    @Override
    public String getPrice() {
        return JsonUtils.getString(json, Parameter.PRICE, null);
    }

    @Override
    public Double getPriceValue() {
        return JsonUtils.getDouble(json, Parameter.PRICE_R, null);
    }

    @Override
    public String getIdNotation() {
        return JsonUtils.getString(json, Parameter.ID_NOTATION, null);
    }

    @Override
    public String getUnitShort() {
        return JsonUtils.getString(json, Parameter.UNIT_SHORT, null);
    }

    @Override
    public String getDateTime() {
        return JsonUtils.getString(json, Parameter.DATETIME_PRICE, null);
    }

    @Override
    public String getPerformanceAbs() {
        return JsonUtils.getString(json, Parameter.PERFORMANCE_ABS, null);
    }

    @Override
    public String getPerformancePct() {
        return JsonUtils.getString(json, Parameter.PERFORMANCE_PCT, null);
    }

    @Override
    public Performance getPerformance() {
        // Reads the numeric percentage key, not the text key used by getPerformancePct, and wraps
        // it. For example, a stored 2.5 yields new Performance(2.5), while an absent key returns
        // null instead of an object.
        final Double value = JsonUtils.getDouble(json, Parameter.PERFORMANCE_PCT_R, null);
        if (value != null) {
            return new Performance(value);
        }
        return null;
    }

    @Override
    public String getExtributor() {
        return JsonUtils.getString(json, Parameter.EXTRIBUTOR, null);
    }

    @Override
    public String getHigh() {
        return JsonUtils.getString(json, Parameter.HIGH, null);
    }

    @Override
    public Double getHighValue() {
        return JsonUtils.getDouble(json, Parameter.HIGH_R, null);
    }

    @Override
    public String getLow() {
        return JsonUtils.getString(json, Parameter.LOW, null);
    }

    @Override
    public Double getLowValue() {
        return JsonUtils.getDouble(json, Parameter.LOW_R, null);
    }

    @Override
    public String getVolumeTotal() {
        return JsonUtils.getString(json, Parameter.TOTAL_VOLUME, null);
    }

    @Override
    public String getVolumeUnit() {
        return JsonUtils.getString(json, Parameter.VOLUME_UNIT, null);
    }

    @Override
    public String getMoneyTotal() {
        return JsonUtils.getString(json, Parameter.TOTAL_MONEY, null);
    }

    @Override
    public String getMoneyUnit() {
        return JsonUtils.getString(json, Parameter.MONEY_UNIT, null);
    }

    @Override
    public PriceQuality getPriceQuality() {
        // The raw quality code is handed to PriceQuality.getByCode even when the key is absent, so
        // that method receives null and decides the result.
        return PriceQuality.getByCode(JsonUtils.getString(json, Parameter.CODE_QUALITY_PRICE, null));
    }

    @Override
    public String getPricePrevious() {
        return JsonUtils.getString(json, Parameter.PREVIOUS_LAST, null);
    }

    @Override
    public Double getPricePreviousValue() {
        return JsonUtils.getDouble(json, Parameter.PREVIOUS_LAST_R, null);
    }

    @Override
    public String getPriceOpen() {
        return JsonUtils.getString(json, Parameter.FIRST, null);
    }

    @Override
    public String toString() {
        // Prefers the extributor text as the display label when StringUtils.isFilled accepts it.
        // Otherwise it falls back to the instrument's own toString.
        final String extributor = getExtributor();
        if (StringUtils.isFilled(extributor)) {
            return extributor;
        }
        return super.toString();
    }

    @Override
    public Model.ModelType getModelType() {
        // Tags the object as PRICE for callers that switch on ModelType; JsonQuote overrides this.
        return Model.ModelType.PRICE;
    }
}
