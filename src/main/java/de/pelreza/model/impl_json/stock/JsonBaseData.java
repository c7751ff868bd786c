/*
 * Exposes a stock's base data, such as country, sector, market cap and identifiers, as strings
 * read from a JSON object. The constructor hands the JSON and a Parameter key to
 * AbstractJsonBaseData. Each getter then looks up its own key in this.json on every call, passing
 * null as the default argument. Market cap and its unit come from separate keys.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.stock.BaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Base data from json
 */
public class JsonBaseData extends AbstractJsonBaseData implements BaseData {

    public JsonBaseData(JSONObject json, Parameter key) {
        super(json, key);
    }

    @Override
    public String getCountry() {
        return JsonUtils.getString(this.json, Parameter.NAME_COUNTRY, null);
    }

    @Override
    public String getSector() {
        return JsonUtils.getString(this.json, Parameter.SECTOR, null);
    }

    @Override
    public String getMarketCap() {
        return JsonUtils.getString(this.json, Parameter.MARKET_CAP, null);
    }

    @Override
    public String getMarketCapUnit() {
        return JsonUtils.getString(this.json, Parameter.MARKET_CAP_UNIT, null);
    }

    @Override
    public String getWkn() {
        return JsonUtils.getString(this.json, Parameter.WKN, null);
    }

    @Override
    public String getIsin() {
        return JsonUtils.getString(this.json, Parameter.ISIN, null);
    }

    @Override
    public String getSymbol() {
        return JsonUtils.getString(this.json, Parameter.SYMBOL, null);
    }

}
