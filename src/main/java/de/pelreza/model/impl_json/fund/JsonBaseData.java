/*
 * Fund base data read from JSON: the constructor hands the object and a key to the shared base
 * class, and each getter reads one string field through JsonUtils. Nothing is cached, so every
 * call repeats the lookup, and each getter passes null as the default, so absent fields can reach
 * callers as null.
 */
package de.pelreza.model.impl_json.fund;

import de.pelreza.model.fund.BaseData;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implementation of the {@link BaseData} for JSON data.
 * @see de.pelreza.model.impl_json.AbstractJsonBaseData
 * @see BaseData
 */
public class JsonBaseData extends AbstractJsonBaseData implements BaseData {

    /**
     * Constructor.
     * @param json the underlying JSON object.
     * @param key key to the content.
     */
    public JsonBaseData(JSONObject json, Parameter key) {
        super(json, key);
    }

    @Override
    public String getIsoCountry() {
        return JsonUtils.getString(json, Parameter.ISO_COUNTRY, null);
    }

    @Override
    public String getIsoCurrency() {
        return JsonUtils.getString(json, Parameter.ISO_CURRENCY_FUND, null);
    }

    @Override
    public String getWkn() {
        return JsonUtils.getString(json, Parameter.WKN, null);
    }

    @Override
    public String getIsin() {
        return JsonUtils.getString(json, Parameter.ISIN, null);
    }

    @Override
    public String getFiscalYear() {
        return JsonUtils.getString(json, Parameter.FISCAL_YEAR, null);
    }

    /**
     * Volume is returned as the raw string from the JSON; no numeric parsing happens here, so
     * callers must parse it themselves.
     */
    @Override
    public String getVolume() {
        return JsonUtils.getString(json, Parameter.VOLUME, null);
    }

    @Override
    public String getNameTypeCapitalisation() {
        return JsonUtils.getString(json, Parameter.NAME_TYPE_CAPITALISATION, null);
    }

    @Override
    public String getDateEmission() {
        return JsonUtils.getString(json, Parameter.DATE_EMISSION, null);
    }
}
