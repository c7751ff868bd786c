/*
 * Holds one instrument as returned by the web API. Gson fills each private field from the JSON key
 * in its SerializedName annotation, and the getters and setters pass values through unchanged.
 * InstrumentModel$$Parcelable reads and writes these fields by their Java names through
 * reflection, so renaming, adding or removing a field needs a matching change there. Market
 * capitalization arrives both as display text and as a separate nullable number, and
 * indicationMapping nests another instrument of the same type.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.CountryModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel;

/**
 * Simple container model for an instrument
 */
public class InstrumentModel extends WebapiModel {

    @SerializedName("CURRENCY_TO")
    private CurrencyModel currencyTo;

    @SerializedName("WKN")
    private String wkn;

    @SerializedName("US_SYMBOL")
    private String usSymbol;

    @SerializedName("COUNTRY")
    private CountryModel country;

    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;

    @SerializedName("CURRENCY_FROM")
    private CurrencyModel currencyFrom;

    /**
     * Points to another InstrumentModel. Both Gson and the parcel code follow this reference, so
     * it may be null or nest further.
     */
    @SerializedName("INDICATION_MAPPING")
    private InstrumentModel indicationMapping;

    @SerializedName("INDICATION_PROVIDER_DISPLAY_NAME")
    private String indicationProviderDisplayName;

    /**
     * Defaults to false, so a response without IS_INDICATION leaves it false. It is a primitive
     * and can never be null, unlike the boxed numeric fields.
     */
    @SerializedName("IS_INDICATION")
    private boolean isIndication = false;

    @SerializedName("INDICATION_PROVIDER")
    private String indicationProvider;

    /**
     * Boxed Double, so a missing MARKET_CAP_R stays null rather than becoming 0.0. It is the
     * numeric counterpart of the marketCap text.
     */
    @SerializedName("MARKET_CAP_R")
    private Double marketCapValue;

    @SerializedName("MARKET_CAP")
    private String marketCap;

    @SerializedName("NAME")
    private String name;

    @SerializedName("ISIN")
    private String isin;

    @SerializedName("SYMBOL")
    private String symbol;

    @SerializedName("BRANCH")
    private String branch;

    @SerializedName("MARKET_CAP_UNIT")
    private String marketCapUnit;

    /**
     * No-argument constructor. The parcel reader calls it to get an empty instance before setting
     * fields one by one, and Gson can use it the same way.
     */
    public InstrumentModel() {
        super();
    }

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

    /**
     * Readable value of the market capitalization.
     */
    public String getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    /**
     * Numerical value for the market capitalization.
     */
    public Double getMarketCapValue() {
        return marketCapValue;
    }

    /**
     * Null is allowed. When parceling, null is carried as its own marker rather than as a number.
     */
    public void setMarketCapValue(Double marketCapValue) {
        this.marketCapValue = marketCapValue;
    }

    /**
     * The market capitalization unit.
     */
    public String getMarketCapUnit() {
        return marketCapUnit;
    }

    public void setMarketCapUnit(String marketCapUnit) {
        this.marketCapUnit = marketCapUnit;
    }

    /**
     * Indicates if the instrument is an indication.
     */
    public boolean isIndication() {
        return isIndication;
    }

    /**
     * The setter is named setIsIndication and the getter isIndication(). The parcel code looks the
     * value up by the field name isIndication, not through these accessors.
     */
    public void setIsIndication(boolean isIndication) {
        this.isIndication = isIndication;
    }

    /**
     * The provider of the instruments indication.
     */
    public String getIndicationProvider() {
        return indicationProvider;
    }

    public void setIndicationProvider(String indicationProvider) {
        this.indicationProvider = indicationProvider;
    }

    /**
     * The display name of the instruments indication provider.
     */
    public String getIndicationProviderDisplayName() {
        return indicationProviderDisplayName;
    }

    public void setIndicationProviderDisplayName(String indicationProviderDisplayName) {
        this.indicationProviderDisplayName = indicationProviderDisplayName;
    }

    /**
     * Returns the indicated instrument.
     */
    public InstrumentModel getIndicationMapping() {
        return indicationMapping;
    }

    /**
     * Stores the reference as given. Any instrument set here is written and read by the parcel
     * code along with this one.
     */
    public void setIndicationMapping(InstrumentModel indicationMapping) {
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
