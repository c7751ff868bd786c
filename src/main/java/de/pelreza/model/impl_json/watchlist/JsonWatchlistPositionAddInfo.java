/*
 * Pairs a watchlist identifier supplied by the caller with a price and a quote list parsed lazily
 * from the JSON object. Each is built once when first requested and then cached.
 */
package de.pelreza.model.impl_json.watchlist;

import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.QuoteList;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.impl_json.JsonQuoteList;
import de.pelreza.model.watchlist.WatchlistPositionAddInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonWatchlistPositionAddInfo extends AbstractJsonBaseData implements WatchlistPositionAddInfo {
    /**
     * This value is not read from JSON; it is whatever the constructor received, null included.
     */
    private final Identifier watchlist;
    private Price price;
    private QuoteList quoteList;

    public JsonWatchlistPositionAddInfo(JSONObject json, Identifier watchlist) {
        super(json);
        this.watchlist = watchlist;
    }

    @Override
    public Identifier getWatchlist() {
        return watchlist;
    }

    @Override
    public Price getPrice() {
        if (price == null) {
            // The property check leaves an absent price as null instead of wrapping a missing
            // object. While the price is absent, each call checks again.
            if (JsonUtils.hasProperty(json, Parameter.PRICE)) {
                price = new JsonPrice(json, Parameter.PRICE);
            }
        }
        return price;
    }

    @Override
    public QuoteList getQuoteList() {
        if (quoteList == null) {
            // Same pattern as getPrice: JsonQuoteList is only built when the key exists.
            if (JsonUtils.hasProperty(json, Parameter.QUOTE_LIST)) {
                quoteList = new JsonQuoteList(json, Parameter.QUOTE_LIST);
            }
        }
        return quoteList;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WATCHLIST_POSITION_ADD_INFO;
    }
}
