/*
 * Market segment with its prices, read from a JSON object: the segment type string is mapped to
 * the MarketSegment enum, the price array is wrapped once and cached, and a teaser photo is built
 * only when present.
 */
package de.pelreza.model.impl_json.market;

import de.pelreza.enums.MarketSegment;
import de.pelreza.model.Model;
import de.pelreza.model.Photo;
import de.pelreza.model.PriceList;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPhoto;
import de.pelreza.model.impl_json.JsonPriceList;
import de.pelreza.model.market.MarketSegmentPrice;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implements the {@link MarketSegmentPrice} for JSON data.
 * @see AbstractJsonBaseData
 * @see MarketSegmentPrice
 */
public class JsonMarketSegment extends AbstractJsonBaseData implements MarketSegmentPrice {

    /**
     * Filled lazily by getPriceList; no other member sets it.
     */
    private PriceList priceList;

    public JsonMarketSegment(JSONObject json) {
        super(json);
    }

    @Override
    public MarketSegment getMarketSegment() {
        return MarketSegment.getBy(JsonUtils.getString(json, Parameter.SEGMENT_TYPE, null));
    }

    @Override
    public PriceList getPriceList() {
        if (priceList == null) {
            priceList = new JsonPriceList(JsonUtils.getJSONArray(json, Parameter.PRICE_LIST));
        }
        return priceList;
    }

    /**
     * Not cached: each call with a photo present builds a new JsonPhoto, and null is returned when
     * TEASER_PHOTO is absent.
     */
    @Override
    public Photo getTeaserPhoto() {
        if (JsonUtils.hasProperty(json, Parameter.TEASER_PHOTO)) {
            return new JsonPhoto(JsonUtils.getJSONObject(json, Parameter.TEASER_PHOTO));
        }
        return null;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.MARKET_SEGMENT_PRICE;
    }
}
