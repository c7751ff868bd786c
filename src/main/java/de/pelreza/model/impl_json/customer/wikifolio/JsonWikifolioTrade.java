/*
 * One executed wikifolio trade: it inherits the instruments and trader name, and adds price, unit,
 * share count, order type and execution time, all read from json on each call.
 */
package de.pelreza.model.impl_json.customer.wikifolio;

import de.pelreza.model.Model;
import de.pelreza.model.customer.wikifolio.WikifolioTrade;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonWikifolioTrade extends JsonWikifolioItem implements WikifolioTrade {
    public JsonWikifolioTrade(JSONObject json) {
        super(json);
    }

    @Override
    public String getPrice() {
        // The price is the execution price from PRICE_EXECUTION, kept as the stored string.
        return JsonUtils.getString(json, Parameter.PRICE_EXECUTION, null);
    }

    @Override
    public String getUnitShort() {
        return JsonUtils.getString(json, Parameter.UNIT_SHORT, null);
    }

    @Override
    public String getNumberShares() {
        return JsonUtils.getString(json, Parameter.NUMBER_SHARES, null);
    }

    @Override
    public WikifolioOrderType getOrderType() {
        // The order type is not cached; the CODE_TYPE_ORDER string is mapped through
        // WikifolioOrderType.getBy on every call.
        return WikifolioOrderType.getBy(JsonUtils.getString(json, Parameter.CODE_TYPE_ORDER, null));
    }

    @Override
    public String getDateTime() {
        return JsonUtils.getString(json, Parameter.DATETIME_EXECUTION, null);
    }

    @Override
    public Long getDateTimeValue() {
        // The Long comes from DATETIME_EXECUTION_R, a key separate from the string returned by
        // getDateTime, and may be null.
        return JsonUtils.getLong(json, Parameter.DATETIME_EXECUTION_R, null);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WIKIFOLIO_TRADE;
    }
}
