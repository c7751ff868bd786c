/*
 * Gson wrapper that reads a list of StockNewsModel entries from the STOCK_NEWS_LIST key, on top of
 * what AbstractWebapiWrapperModel maps. The list is null if the key is absent.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class StockNewsListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("STOCK_NEWS_LIST")
    private List<StockNewsModel> stockNewsList;

    public List<StockNewsModel> getStockNewsList() {
        return stockNewsList;
    }

    public void setStockNewsList(List<StockNewsModel> stockNewsList) {
        this.stockNewsList = stockNewsList;
    }
}
