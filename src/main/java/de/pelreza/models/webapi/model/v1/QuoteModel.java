/*
 * Holds one quote as Gson maps it from JSON: bid and ask with their volumes and times, a four-week
 * volume, and one-year high, low and performance, on top of what PriceModel carries. Most keys
 * come in pairs, a text key bound to a String and a key ending in _R bound to a Double or Long.
 * The fields are reached through plain getters and setters. QuoteModel$$Parcelable also copies
 * them by reflection, using their name strings and the no-argument constructor this class has by
 * default.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

/**
 * Extends PriceModel, so a quote carries every price field too. The parcel wrapper writes this
 * class's own fields first and the inherited ones after.
 */
public class QuoteModel extends PriceModel {

    /**
     * Boxed Double and Long types let a key missing from the JSON stay null. This is also why the
     * parcel wrapper writes a null flag before each of them.
     */
    @SerializedName("BID_R")
    private Double bidValue;
    @SerializedName("VOLUME_BID_R")
    private Double volumeBidValue;
    /**
     * The text and _R forms of one value are separate fields with no link between them here, so
     * setting one does not update the other.
     */
    @SerializedName("DATETIME_BID")
    private String datetimeBid;
    @SerializedName("DATETIME_BID_R")
    private Long datetimeBidValue;
    @SerializedName("BID")
    private String bid;
    @SerializedName("ASK_R")
    private Double askValue;
    @SerializedName("VOLUME_ASK_R")
    private Double volumeAskValue;
    @SerializedName("DATETIME_ASK")
    private String datetimeAsk;
    @SerializedName("DATETIME_ASK_R")
    private Long datetimeAskValue;
    @SerializedName("ASK")
    private String ask;
    @SerializedName("HIGH_PRICE_1_YEAR_R")
    private Double highPriceOneYearValue;
    @SerializedName("VOLUME_4_WEEKS_R")
    private Double volume4WeeksValue;
    @SerializedName("VOLUME_BID")
    private String volumeBid;
    @SerializedName("VOLUME_4_WEEKS")
    private String volume4Weeks;
    @SerializedName("VOLUME_ASK")
    private String volumeAsk;
    @SerializedName("PERFORMANCE_PCT_1_YEAR")
    private String performancePctOneYear;
    @SerializedName("PERFORMANCE_PCT_1_YEAR_R")
    private Double performancePctOneYearValue;
    @SerializedName("DATETIME_HIGH_PRICE_1_YEAR")
    private String datetimeHighPriceOneYear;
    @SerializedName("DATETIME_HIGH_PRICE_1_YEAR_R")
    private Long datetimeHighPriceOneYearValue;
    @SerializedName("PERFORMANCE_ABS_1_YEAR")
    private String performanceAbsOneYear;
    @SerializedName("PERFORMANCE_ABS_1_YEAR_R")
    private Double performanceAbsOneYearValue;
    @SerializedName("LOW_PRICE_1_YEAR")
    private String lowPriceOneYear;
    @SerializedName("LOW_PRICE_1_YEAR_R")
    private Double lowPriceOneYearValue;
    /**
     * Renaming any field here also breaks QuoteModel$$Parcelable, which finds fields by their name
     * strings.
     */
    @SerializedName("HIGH_PRICE_1_YEAR")
    private String highPriceOneYear;
    @SerializedName("DATETIME_LOW_PRICE_1_YEAR_R")
    private Long datetimeLowPriceOneYearValue;
    @SerializedName("DATETIME_LOW_PRICE_1_YEAR")
    private String datetimeLowPriceOneYear;

    /**
     * The accessors return and store references directly, with no checks or conversion, so null
     * passes through both ways.
     */
    public String getHighPriceOneYear() {
        return highPriceOneYear;
    }

    public void setHighPriceOneYear(String highPriceOneYear) {
        this.highPriceOneYear = highPriceOneYear;
    }

    public Double getHighPriceOneYearValue() {
        return highPriceOneYearValue;
    }

    public void setHighPriceOneYearValue(Double highPriceOneYearValue) {
        this.highPriceOneYearValue = highPriceOneYearValue;
    }

    public String getDatetimeHighPriceOneYear() {
        return datetimeHighPriceOneYear;
    }

    public void setDatetimeHighPriceOneYear(String datetimeHighPriceOneYear) {
        this.datetimeHighPriceOneYear = datetimeHighPriceOneYear;
    }

    public Long getDatetimeHighPriceOneYearValue() {
        return datetimeHighPriceOneYearValue;
    }

    public void setDatetimeHighPriceOneYearValue(Long datetimeHighPriceOneYearValue) {
        this.datetimeHighPriceOneYearValue = datetimeHighPriceOneYearValue;
    }

    public String getLowPriceOneYear() {
        return lowPriceOneYear;
    }

    public void setLowPriceOneYear(String lowPriceOneYear) {
        this.lowPriceOneYear = lowPriceOneYear;
    }

    public Double getLowPriceOneYearValue() {
        return lowPriceOneYearValue;
    }

    public void setLowPriceOneYearValue(Double lowPriceOneYearValue) {
        this.lowPriceOneYearValue = lowPriceOneYearValue;
    }

    public String getDatetimeLowPriceOneYear() {
        return datetimeLowPriceOneYear;
    }

    public void setDatetimeLowPriceOneYear(String datetimeLowPriceOneYear) {
        this.datetimeLowPriceOneYear = datetimeLowPriceOneYear;
    }

    public Long getDatetimeLowPriceOneYearValue() {
        return datetimeLowPriceOneYearValue;
    }

    public void setDatetimeLowPriceOneYearValue(Long datetimeLowPriceOneYearValue) {
        this.datetimeLowPriceOneYearValue = datetimeLowPriceOneYearValue;
    }

    public String getPerformanceAbsOneYear() {
        return performanceAbsOneYear;
    }

    public void setPerformanceAbsOneYear(String performanceAbsOneYear) {
        this.performanceAbsOneYear = performanceAbsOneYear;
    }

    public Double getPerformanceAbsOneYearValue() {
        return performanceAbsOneYearValue;
    }

    public void setPerformanceAbsOneYearValue(Double performanceAbsOneYearValue) {
        this.performanceAbsOneYearValue = performanceAbsOneYearValue;
    }

    public String getPerformancePctOneYear() {
        return performancePctOneYear;
    }

    public void setPerformancePctOneYear(String performancePctOneYear) {
        this.performancePctOneYear = performancePctOneYear;
    }

    public Double getPerformancePctOneYearValue() {
        return performancePctOneYearValue;
    }

    public void setPerformancePctOneYearValue(Double performancePctOneYearValue) {
        this.performancePctOneYearValue = performancePctOneYearValue;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public Double getAskValue() {
        return askValue;
    }

    public void setAskValue(Double askValue) {
        this.askValue = askValue;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public Double getBidValue() {
        return bidValue;
    }

    public void setBidValue(Double bidValue) {
        this.bidValue = bidValue;
    }

    public String getDatetimeAsk() {
        return datetimeAsk;
    }

    public void setDatetimeAsk(String datetimeAsk) {
        this.datetimeAsk = datetimeAsk;
    }

    public Long getDatetimeAskValue() {
        return datetimeAskValue;
    }

    public void setDatetimeAskValue(Long datetimeAskValue) {
        this.datetimeAskValue = datetimeAskValue;
    }

    public String getDatetimeBid() {
        return datetimeBid;
    }

    public void setDatetimeBid(String datetimeBid) {
        this.datetimeBid = datetimeBid;
    }

    public Long getDatetimeBidValue() {
        return datetimeBidValue;
    }

    public void setDatetimeBidValue(Long datetimeBidValue) {
        this.datetimeBidValue = datetimeBidValue;
    }

    public String getVolumeAsk() {
        return volumeAsk;
    }

    public void setVolumeAsk(String volumeAsk) {
        this.volumeAsk = volumeAsk;
    }

    public Double getVolumeAskValue() {
        return volumeAskValue;
    }

    public void setVolumeAskValue(Double volumeAskValue) {
        this.volumeAskValue = volumeAskValue;
    }

    public String getVolumeBid() {
        return volumeBid;
    }

    public void setVolumeBid(String volumeBid) {
        this.volumeBid = volumeBid;
    }

    public Double getVolumeBidValue() {
        return volumeBidValue;
    }

    public void setVolumeBidValue(Double volumeBidValue) {
        this.volumeBidValue = volumeBidValue;
    }

    public String getVolume4Weeks() {
        return volume4Weeks;
    }

    public void setVolume4Weeks(String volume4Weeks) {
        this.volume4Weeks = volume4Weeks;
    }

    public Double getVolume4WeeksValue() {
        return volume4WeeksValue;
    }

    /**
     * Like every other setter here, this leaves the text field volume4Weeks untouched even though
     * it comes from the paired VOLUME_4_WEEKS key.
     */
    public void setVolume4WeeksValue(Double volume4WeeksValue) {
        this.volume4WeeksValue = volume4WeeksValue;
    }
}
