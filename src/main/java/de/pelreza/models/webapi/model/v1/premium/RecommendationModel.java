/*
 * Maps one recommendation record from JSON onto fields by the key names in the SerializedName
 * annotations, and exposes every field through a plain getter and setter with no checks or
 * conversion. Buy, sell, current-performance and last-change values arrive twice: once under a key
 * holding a String, and once under the same key with an _R suffix holding a Double or Long. The
 * two are stored independently, so nothing keeps them consistent. Nested objects for the
 * instrument, price, alert, news identifier and action are mapped by their own types.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class RecommendationModel extends WebapiModel {

    /**
     * Both ids are boxed Integer, so a missing key stays null, and unboxing either into an int
     * then throws NullPointerException.
     */
    @SerializedName("ID_RECOMMENDATION")
    private Integer idRecommendation;

    @SerializedName("ID_RECOMMENDATION_LIST")
    private Integer idRecommendationList;

    @SerializedName("NAME")
    private String name;

    /**
     * PRICE_BUY and PRICE_BUY_R are separate keys, so calling one setter leaves its partner at
     * whatever value it held before.
     */
    @SerializedName("PRICE_BUY")
    private String priceBuy;

    @SerializedName("PRICE_BUY_R")
    private Double priceBuyR;

    @SerializedName("DATETIME_BUY")
    private String datetimeBuy;

    /**
     * The _R timestamps are boxed Long and stay null when absent, while the unsuffixed String
     * beside each keeps whatever text the response sent.
     */
    @SerializedName("DATETIME_BUY_R")
    private Long datetimeBuyR;

    @SerializedName("PERFORMANCE_CURRENT_PCT")
    private String performanceCurrent;

    @SerializedName("PERFORMANCE_CURRENT_PCT_R")
    private Double performanceCurrentR;

    /**
     * Absent sell keys leave all six sell fields null rather than zero or empty, and the getters
     * return that null unchanged.
     */
    @SerializedName("PRICE_SELL")
    private String priceSell;

    @SerializedName("PRICE_SELL_R")
    private Double priceSellR;

    @SerializedName("DATETIME_SELL")
    private String datetimeSell;

    @SerializedName("DATETIME_SELL_R")
    private Long datetimeSellR;

    @SerializedName("PERFORMANCE_SELL_PCT")
    private String performanceSell;

    @SerializedName("PERFORMANCE_SELL_PCT_R")
    private Double performanceSellR;

    @SerializedName("ALERT")
    private RecommendationAlertModel alert;

    /**
     * The limits are boxed Double, so a missing LOWER_LIMIT or UPPER_LIMIT yields null, and no
     * ordering between the two is checked here.
     */
    @SerializedName("LOWER_LIMIT")
    private Double lowerLimit;

    @SerializedName("UPPER_LIMIT")
    private Double upperLimit;

    @SerializedName("RECOMMENDATION_ACTION")
    private RecommendationAction recommendationAction;

    /**
     * The JSON key is DATE_LAST_CHANGE while the field is named datetimeLastChange, so searching a
     * payload for the field name will not find it.
     */
    @SerializedName("DATE_LAST_CHANGE")
    private String datetimeLastChange;

    @SerializedName("DATE_LAST_CHANGE_R")
    private Long datetimeLastChangeR;

    /**
     * INSTRUMENT and PRICE map to shared v1 model types, so a change to InstrumentModel or
     * PriceModel also alters how these fields parse.
     */
    @SerializedName("INSTRUMENT")
    private InstrumentModel instrument;

    @SerializedName("NEWS_IDENTIFIER")
    private IdentifierModel newsIdentifier;

    @SerializedName("PRICE")
    private PriceModel priceModel;

    /**
     * The three flags are primitive booleans initialised to false, so an absent key reads as false
     * rather than null.
     */
    @SerializedName("IS_WATCHED")
    private boolean isWatched = false;

    @SerializedName("IS_BEGINNER")
    private boolean isBeginner = false;

    @SerializedName("IS_REBUY")
    private boolean isRebuy = false;

    public InstrumentModel getInstrument() {
        return instrument;
    }

    public void setInstrument(InstrumentModel instrument) {
        this.instrument = instrument;
    }

    public PriceModel getPriceModel() {
        return priceModel;
    }

    public void setPriceModel(PriceModel priceModel) {
        this.priceModel = priceModel;
    }

    public Integer getIdRecommendation() {
        return idRecommendation;
    }

    public void setIdRecommendation(Integer idRecommendation) {
        this.idRecommendation = idRecommendation;
    }

    public Integer getIdRecommendationList() {
        return idRecommendationList;
    }

    public void setIdRecommendationList(Integer idRecommendationList) {
        this.idRecommendationList = idRecommendationList;
    }

    public String getPriceBuy() {
        return priceBuy;
    }

    public void setPriceBuy(String priceBuy) {
        this.priceBuy = priceBuy;
    }

    public Double getPriceBuyR() {
        return priceBuyR;
    }

    public void setPriceBuyR(Double priceBuyR) {
        this.priceBuyR = priceBuyR;
    }

    public String getDatetimeBuy() {
        return datetimeBuy;
    }

    public void setDatetimeBuy(String datetimeBuy) {
        this.datetimeBuy = datetimeBuy;
    }

    public Long getDatetimeBuyR() {
        return datetimeBuyR;
    }

    public void setDatetimeBuyR(Long datetimeBuyR) {
        this.datetimeBuyR = datetimeBuyR;
    }

    public String getPerformanceCurrent() {
        return performanceCurrent;
    }

    public void setPerformanceCurrent(String performanceCurrent) {
        this.performanceCurrent = performanceCurrent;
    }

    public Double getPerformanceCurrentR() {
        return performanceCurrentR;
    }

    public void setPerformanceCurrentR(Double performanceCurrentR) {
        this.performanceCurrentR = performanceCurrentR;
    }

    public String getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(String priceSell) {
        this.priceSell = priceSell;
    }

    public Double getPriceSellR() {
        return priceSellR;
    }

    public void setPriceSellR(Double priceSellR) {
        this.priceSellR = priceSellR;
    }

    public String getDatetimeSell() {
        return datetimeSell;
    }

    public void setDatetimeSell(String datetimeSell) {
        this.datetimeSell = datetimeSell;
    }

    public Long getDatetimeSellR() {
        return datetimeSellR;
    }

    public void setDatetimeSellR(Long datetimeSellR) {
        this.datetimeSellR = datetimeSellR;
    }

    public String getPerformanceSell() {
        return performanceSell;
    }

    public void setPerformanceSell(String performanceSell) {
        this.performanceSell = performanceSell;
    }

    public Double getPerformanceSellR() {
        return performanceSellR;
    }

    public void setPerformanceSellR(Double performanceSellR) {
        this.performanceSellR = performanceSellR;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public RecommendationAction getRecommendationAction() {
        return recommendationAction;
    }

    public void setRecommendationAction(RecommendationAction recommendationAction) {
        this.recommendationAction = recommendationAction;
    }

    public String getDatetimeLastChange() {
        return datetimeLastChange;
    }

    public void setDatetimeLastChange(String datetimeLastChange) {
        this.datetimeLastChange = datetimeLastChange;
    }

    public Long getDatetimeLastChangeR() {
        return datetimeLastChangeR;
    }

    public void setDatetimeLastChangeR(Long datetimeLastChangeR) {
        this.datetimeLastChangeR = datetimeLastChangeR;
    }

    public IdentifierModel getNewsIdentifier() {
        return newsIdentifier;
    }

    public void setNewsIdentifier(IdentifierModel newsIdentifier) {
        this.newsIdentifier = newsIdentifier;
    }

    public boolean isWatched() {
        return isWatched;
    }

    /**
     * The setter is named setIsWatched while the getter is isWatched; Gson reads and writes the
     * field itself, so neither name affects the IS_WATCHED mapping.
     */
    public void setIsWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }

    public RecommendationAlertModel getAlert() {
        return alert;
    }

    public void setAlert(RecommendationAlertModel alert) {
        this.alert = alert;
    }

    public boolean isBeginner() {
        return isBeginner;
    }

    /**
     * The field is assigned without this., which works only because the parameter is called
     * beginner; renaming the parameter to isBeginner would turn the line into a self-assignment.
     */
    public void setIsBeginner(boolean beginner) {
        isBeginner = beginner;
    }

    public boolean isRebuy() {
        return isRebuy;
    }

    /**
     * This relies on the same unqualified assignment, here through the parameter name rebuy.
     */
    public void setIsRebuy(boolean rebuy) {
        isRebuy = rebuy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
