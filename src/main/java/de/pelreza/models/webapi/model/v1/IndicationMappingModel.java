/*
 * Holds one instrument's mapping data as Gson reads it from JSON and writes it back, with each
 * field bound to an upper-case key through its SerializedName. Plain getters and setters expose
 * the fields. Scalar text, a numeric market cap, a flag and a provider sit beside nested
 * identifier, country and currency objects, and the type can nest another instance of itself.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel;

public class IndicationMappingModel extends WebapiModel {

    @SerializedName("NAME")
    private String name;

    @SerializedName("WKN")
    private String wkn;

    @SerializedName("ISIN")
    private String isin;

    @SerializedName("SYMBOL")
    private String symbol;

    @SerializedName("US_SYMBOL")
    private String usSymbol;

    @SerializedName("BRANCH")
    private String branch;

    /**
     * MARKET_CAP is kept as text, and MARKET_CAP_R below holds the same figure as a Double. The
     * two are set independently, so a caller that changes one must change the other itself.
     */
    @SerializedName("MARKET_CAP")
    private String marketCap;

    /**
     * This is a boxed Double, so it stays null when the key is missing or null in the JSON rather
     * than reading as 0.
     */
    @SerializedName("MARKET_CAP_R")
    private Double marketCapValue;

    @SerializedName("MARKET_CAP_UNIT")
    private String marketCapUnit;

    /**
     * The class has an implicit no-argument constructor that Gson can call, so a response without
     * IS_INDICATION leaves this primitive at its false default, and it is never null.
     */
    @SerializedName("IS_INDICATION")
    private boolean isIndication = false;

    @SerializedName("INDICATION_PROVIDER")
    private String indicationProvider;

    /**
     * This field has the same type as the enclosing class, so mappings can nest to any depth. A
     * chain ends where this is null, so a caller walking it must check each level.
     */
    @SerializedName("INDICATION_MAPPING")
    private IndicationMappingModel indicationMapping;

    /**
     * Gson deserializes each nested object into its own model type, and each one stays null when
     * its key is absent.
     */
    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;

    @SerializedName("COUNTRY")
    private CountryModel country;

    @SerializedName("CURRENCY_FROM")
    private CurrencyModel currencyFrom;

    @SerializedName("CURRENCY_TO")
    private CurrencyModel currencyTo;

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

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public Double getMarketCapValue() {
        return marketCapValue;
    }

    public void setMarketCapValue(Double marketCapValue) {
        this.marketCapValue = marketCapValue;
    }

    public String getMarketCapUnit() {
        return marketCapUnit;
    }

    public void setMarketCapUnit(String marketCapUnit) {
        this.marketCapUnit = marketCapUnit;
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

    public IndicationMappingModel getIndicationMapping() {
        return indicationMapping;
    }

    public void setIndicationMapping(IndicationMappingModel indicationMapping) {
        this.indicationMapping = indicationMapping;
    }

    public IdentifierModel getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierModel identifier) {
        this.identifier = identifier;
    }

    public CountryModel getCountry() {
        return country;
    }

    public void setCountry(CountryModel country) {
        this.country = country;
    }

    public CurrencyModel getCurrencyFrom() {
        return currencyFrom;
    }

    public void setCurrencyFrom(CurrencyModel currencyFrom) {
        this.currencyFrom = currencyFrom;
    }

    public CurrencyModel getCurrencyTo() {
        return currencyTo;
    }

    public void setCurrencyTo(CurrencyModel currencyTo) {
        this.currencyTo = currencyTo;
    }

    public String getUsSymbol() {
        return usSymbol;
    }

    public void setUsSymbol(String usSymbol) {
        this.usSymbol = usSymbol;
    }
}
