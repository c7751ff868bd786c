/*
 * Top-level response for a stock research query, adding STOCK_LIST and a TOTAL_AMOUNT count to the
 * shared AbstractWebapiWrapperModel fields.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class StockResearchWrapperModel extends AbstractWebapiWrapperModel {
    @SerializedName("STOCK_LIST")
    private List<StockResearchListItemModel> stockList;

    /**
     * Taken from the response as is and never compared with the size of stockList; being an
     * Integer, it is null when the key is absent.
     */
    @SerializedName("TOTAL_AMOUNT")
    private Integer totalAmount;


    public List<StockResearchListItemModel> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockResearchListItemModel> stockList) {
        this.stockList = stockList;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }
}
