/*
 * Holds the key figures for one stock in a research result, reached through
 * StockResearchListItemModel and filled from JSON by the SerializedName keys. All six figures are
 * Strings, so numbers such as market cap or dividend yield arrive as unparsed text and any
 * formatting the response applies is kept.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class StockResearchKeyfiguresModel extends WebapiModel {
    @SerializedName("VOLUME_4W")
    private String volume4W;

    @SerializedName("VOLATILITY_250D")
    private String volatility250D;

    /**
     * Field names follow the JSON keys in lower case; a key missing from the response leaves its
     * field null.
     */
    @SerializedName("PER")
    private String per;

    @SerializedName("MARKET_CAP")
    private String marketCap;

    @SerializedName("PRICE_BOOK")
    private String priceBook;

    @SerializedName("DIV_YIELD")
    private String divYield;


    public String getVolume4W() {
        return volume4W;
    }

    public void setVolume4W(String volume4W) {
        this.volume4W = volume4W;
    }

    public String getVolatility250D() {
        return volatility250D;
    }

    public void setVolatility250D(String volatility250D) {
        this.volatility250D = volatility250D;
    }

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public String getPriceBook() {
        return priceBook;
    }

    public void setPriceBook(String priceBook) {
        this.priceBook = priceBook;
    }

    public String getDivYield() {
        return divYield;
    }

    public void setDivYield(String divYield) {
        this.divYield = divYield;
    }
}
