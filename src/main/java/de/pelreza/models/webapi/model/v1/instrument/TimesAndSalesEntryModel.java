/*
 * Holds one row of a times-and-sales list from the web API: price, volume, total volume and the
 * price time in several forms, all filled by Gson from their keys.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Container model for a webapi TimesAndSalesEntry
 */
public class TimesAndSalesEntryModel extends WebapiModel {

    /**
     * Price and volume values are kept as strings exactly as the API sends them, and no parsing
     * happens in this class.
     */
    @SerializedName("PRICE")
    private String price;

    /**
     * DATE_PRICE and TIME_PRICE are separate string fields next to DATETIME_PRICE, and nothing
     * here keeps the three consistent.
     */
    @SerializedName("DATE_PRICE")
    private String datePrice;

    @SerializedName("DATETIME_PRICE")
    private String datetimePrice;

    /**
     * Numeric form of the price time from DATETIME_PRICE_R. It is a boxed Long, so a missing value
     * stays null rather than 0.
     */
    @SerializedName("DATETIME_PRICE_R")
    private Long datetimePriceValue;

    @SerializedName("VOLUME")
    private String volume;

    @SerializedName("TIME_PRICE")
    private String timePrice;

    @SerializedName("TOTAL_VOLUME")
    private String totalVolume;


    public TimesAndSalesEntryModel() {
        super();
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDatetimePrice() {
        return datetimePrice;
    }

    public void setDatetimePrice(String datetimePrice) {
        this.datetimePrice = datetimePrice;
    }

    public Long getDatetimePriceValue() {
        return datetimePriceValue;
    }

    public void setDatetimePriceValue(Long datetimePriceValue) {
        this.datetimePriceValue = datetimePriceValue;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(String totalVolume) {
        this.totalVolume = totalVolume;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(String timePrice) {
        this.timePrice = timePrice;
    }

    public String getDatePrice() {
        return datePrice;
    }

    public void setDatePrice(String datePrice) {
        this.datePrice = datePrice;
    }
}
