/*
 * Model for stock search results. Each item pairs a quote with key figures returned as strings:
 * KBV, KGV, market cap, dividend yield, Vola250 and four-week volume.
 */
package de.pelreza.model.search.assets;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;

import java.util.List;

public interface StockSearchResult extends Model {
    List<StockSearchResultItem> getStockResultItems();

    public interface StockResultKeyFigures {
        String getKBV();

        String getMarketCap();

        String getDivYield();

        String getVola250();

        String getKGV();

        String getVolume4Weeks();
    }

    public interface StockSearchResultItem {
        StockResultKeyFigures getKeyFigures();

        Quote getQuote();
    }
}
