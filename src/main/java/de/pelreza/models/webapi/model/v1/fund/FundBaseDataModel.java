/*
 * Holds fund master data that Gson fills from the upper-case JSON keys given in the
 * @SerializedName annotations. The Java field names differ from those keys, so renaming a field
 * keeps the mapping, while editing an annotation string silently stops that key from being read.
 * Every value except the year-to-date figure is stored as an unparsed String, so its format and
 * units are exactly what the response sent. Each getter returns the stored value and each setter
 * overwrites it without any check, so any field may be null when its key was absent.
 */
package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * The Class FundBaseDataModel.
 *
 */
public class FundBaseDataModel extends WebapiModel {


    /**
     * The wkn
     */
    @SerializedName("WKN")
    private String wkn;

    /**
     * The isin
     */
    @SerializedName("ISIN")
    private String isin;


    /**
     * The iso-currency-fund
     */
    @SerializedName("ISO_CURRENCY_FUND")
    private String isoCurrencyFund;

    /**
     * The fiscal year
     */
    @SerializedName("FISCAL_YEAR")
    private String fiscalYear;

    /**
     * The volume
     */
    @SerializedName("VOLUME")
    private String volume;

    /**
     * The iso-currency-volume
     */
    @SerializedName("ISO_CURRENCY_VOLUME")
    private String isoCurrencyVolume;

    /**
     * The name_type_capitalisation
     */
    @SerializedName("NAME_TYPE_CAPITALISATION")
    private String nameTypeCapitalisation;


    /**
     * The date_emission
     */
    @SerializedName("DATE_EMISSION")
    private String dateEmission;

    /**
     * The iso-country
     */
    @SerializedName("ISO_COUNTRY")
    private String isoCountry;

    /**
     * The name_country
     */
    @SerializedName("NAME_COUNTRY")
    private String nameCountry;

    /**
     * The legal structure
     */
    @SerializedName("LEGAL_STRUCTURE")
    private String legalStructure;

    /**
     * The minimum initial investment
     */
    @SerializedName("MIN_INITIAL_INVESTMENT")
    private String minimumInitialInvestment;

    /**
     * The name_type_fund
     */
    @SerializedName("NAME_TYPE_FUND")
    private String nameTypeFund;

    /**
     * The name_investment_focus
     */
    @SerializedName("NAME_INVESTMENT_FOCUS")
    private String nameInvestmentFocus;

    /**
     * The ytd
     */
    @SerializedName("PERFORMANCE_YTD_PCT")
    private String performanceYtdPct;

    /**
     * The ytd value
     */
    @SerializedName("PERFORMANCE_YTD_PCT_R")
    private Double performanceYtdPctValue;


    /**
     * Returns the WKN text as received; nothing here checks its length or characters.
     */
    public String getWkn() {
        return wkn;
    }

    public void setWkn(String wkn) {
        this.wkn = wkn;
    }

    /**
     * Returns the ISIN text unvalidated; it is a separate field from the WKN, and nothing keeps
     * the two consistent.
     */
    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getIsoCurrencyFund() {
        return isoCurrencyFund;
    }

    public void setIsoCurrencyFund(String isoCurrencyFund) {
        this.isoCurrencyFund = isoCurrencyFund;
    }

    /**
     * The fiscal year is kept as a String, so no date or number parsing happens here and callers
     * must handle any format the response uses.
     */
    public String getFiscalYear() {
        return fiscalYear;
    }

    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    /**
     * Volume is text, not a number; its currency sits in a separate field, and this class does not
     * link or convert the two.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getIsoCurrencyVolume() {
        return isoCurrencyVolume;
    }

    public void setIsoCurrencyVolume(String isoCurrencyVolume) {
        this.isoCurrencyVolume = isoCurrencyVolume;
    }

    public String getNameTypeCapitalisation() {
        return nameTypeCapitalisation;
    }

    public void setNameTypeCapitalisation(String nameTypeCapitalisation) {
        this.nameTypeCapitalisation = nameTypeCapitalisation;
    }

    /**
     * The emission date stays a raw String, so parsing and time-zone handling are left to the
     * caller.
     */
    public String getDateEmission() {
        return dateEmission;
    }

    public void setDateEmission(String dateEmission) {
        this.dateEmission = dateEmission;
    }

    /**
     * The country name and the ISO country code are independent fields, so one can be set while
     * the other is null.
     */
    public String getNameCountry() {
        return nameCountry;
    }

    public void setNameCountry(String nameCountry) {
        this.nameCountry = nameCountry;
    }

    public String getIsoCountry() {
        return isoCountry;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }

    public String getLegalStructure() {
        return legalStructure;
    }

    public void setLegalStructure(String legalStructure) {
        this.legalStructure = legalStructure;
    }

    /**
     * The minimum initial investment is held as text and carries no currency field of its own in
     * this class.
     */
    public String getMinimumInitialInvestment() {
        return minimumInitialInvestment;
    }

    public void setMinimumInitialInvestment(String minimumInitialInvestment) {
        this.minimumInitialInvestment = minimumInitialInvestment;
    }

    public String getNameTypeFund() {
        return nameTypeFund;
    }

    public void setNameTypeFund(String nameTypeFund) {
        this.nameTypeFund = nameTypeFund;
    }

    public String getNameInvestmentFocus() {
        return nameInvestmentFocus;
    }

    public void setNameInvestmentFocus(String nameInvestmentFocus) {
        this.nameInvestmentFocus = nameInvestmentFocus;
    }

    /**
     * The text form of the year-to-date performance, kept apart from the Double value read from
     * the key with the _R suffix.
     */
    public String getPerformanceYtdPct() {
        return performanceYtdPct;
    }

    public void setPerformanceYtdPct(String performanceYtdPct) {
        this.performanceYtdPct = performanceYtdPct;
    }

    /**
     * Gson fills this Double directly from JSON; a missing or null key leaves it null, so unboxing
     * it to a double would throw a NullPointerException.
     */
    public Double getPerformanceYtdPctValue() {
        return performanceYtdPctValue;
    }

    /**
     * Accepts null, which is also the state after deserialization when the key is absent.
     */
    public void setPerformanceYtdPctValue(Double performanceYtdPctValue) {
        this.performanceYtdPctValue = performanceYtdPctValue;
    }
}
