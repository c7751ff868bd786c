/*
 * Holds the shared fields of one Stockpulse title: identifiers (name, WKN, ISIN, symbol and an
 * IdentifierModel), indication data, and buzz and sentiment readings with a timestamp string. Gson
 * fills each field from the key in its @SerializedName. StockpulseKeyEventModel,
 * StockpulseNamedTitleModel and StockpulseStandardTriggerModel extend this class, so these keys
 * are read from their JSON objects too. A subclass must not reuse any of these serialized names,
 * since Gson rejects a class whose hierarchy declares one JSON name twice.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

/**
 *
 * Stockpulse title model
 */
public class StockpulseTitleModel extends AbstractWebapiWrapperModel {

    @SerializedName("NAME")
    private String name;

    @SerializedName("WKN")
    private String wkn;

    @SerializedName("ISIN")
    private String isin;

    @SerializedName("SYMBOL")
    private String symbol;

    /**
     * Gson reads fields directly, so the key stays IS_INDICATION even though the accessors are
     * isIndication and setIsIndication; a missing key leaves the value false.
     */
    @SerializedName("IS_INDICATION")
    private boolean isIndication = false;

    @SerializedName("INDICATION_PROVIDER")
    private String indicationProvider;

    @SerializedName("INDICATION_MAPPING")
    private InstrumentModel indicationMapping;

    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;

    /**
     * BUZZ and BUZZ_R are separate keys: one is kept as a string, the other as a boxed Double that
     * is null, not zero, when absent. SENTIMENT and SENTIMENT_R are paired the same way.
     */
    @SerializedName("BUZZ")
    private String buzz;

    @SerializedName("BUZZ_R")
    private Double buzzValue;

    @SerializedName("SENTIMENT")
    private String sentiment;

    @SerializedName("SENTIMENT_R")
    private Double sentimentValue;

    /**
     * Kept as the raw string from the JSON; no parsing or format check happens here.
     */
    @SerializedName("DATETIME")
    private String datetime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWkn() {
        return wkn;
    }

    public void setWkn(String wkn) {
        this.wkn = wkn;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean isIndication() {
        return isIndication;
    }

    public void setIsIndication(boolean isIndication) {
        this.isIndication = isIndication;
    }

    public String getIndicationProvider() {
        return indicationProvider;
    }

    public void setIndicationProvider(String indicationProvider) {
        this.indicationProvider = indicationProvider;
    }

    public InstrumentModel getIndicationMapping() {
        return indicationMapping;
    }

    public void setIndicationMapping(InstrumentModel indicationMapping) {
        this.indicationMapping = indicationMapping;
    }

    public IdentifierModel getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierModel identifier) {
        this.identifier = identifier;
    }

    public String getBuzz() {
        return buzz;
    }

    public void setBuzz(String buzz) {
        this.buzz = buzz;
    }

    public Double getBuzzValue() {
        return buzzValue;
    }

    public void setBuzzValue(Double buzzValue) {
        this.buzzValue = buzzValue;
    }

    public String getSentiment() {
        return sentiment;
    }

    public void setSentiment(String sentiment) {
        this.sentiment = sentiment;
    }

    public Double getSentimentValue() {
        return sentimentValue;
    }

    public void setSentimentValue(Double sentimentValue) {
        this.sentimentValue = sentimentValue;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
