/*
 * Holds a stock's base data as Gson reads it from upper-case JSON keys into private fields. The
 * class has no setters, so the getters return exactly the strings that arrived, or null for an
 * absent key.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Base data of a stock.
 */
public class StockBaseDataModel extends WebapiModel {
    /**
     * ISIN, WKN and SYMBOL are three separate identifiers of the same stock, each read from its
     * own key; none is derived from another here.
     */
    @SerializedName("ISIN")
    private String isin;
    /**
     * Market cap is kept as text exactly as sent, so any numeric use must parse it, and its unit
     * comes from a separate key.
     */
    @SerializedName("MARKET_CAP")
    private String marketCap;
    @SerializedName("MARKET_CAP_UNIT")
    private String marketCapUnit;
    @SerializedName("NAME_COMPANY")
    private String nameCompany;
    @SerializedName("NAME_COUNTRY")
    private String nameCountry;
    @SerializedName("SECTOR")
    private String sector;
    @SerializedName("SYMBOL")
    private String symbol;
    @SerializedName("WKN")
    private String wkn;

    public String getIsin() {
        return isin;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public String getMarketCapUnit() {
        return marketCapUnit;
    }

    public String getNameCompany() {
        return nameCompany;
    }

    public String getNameCountry() {
        return nameCountry;
    }

    public String getSector() {
        return sector;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getWkn() {
        return wkn;
    }
}
