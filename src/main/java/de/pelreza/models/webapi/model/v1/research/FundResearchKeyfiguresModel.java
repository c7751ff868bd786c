/*
 * Holds the key figures for one fund in a research result, read from JSON through the
 * SerializedName keys and reached via FundResearchListItemModel. Every value, including fees,
 * performance, volatility, volume, Sharpe ratio and the emission date, is stored as a String, so
 * the text arrives unparsed and any numeric or date handling is left to the caller. A key absent
 * from the JSON leaves its field null.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class FundResearchKeyfiguresModel extends WebapiModel {
    @SerializedName("ISSUER")
    private String issuer;

    @SerializedName("MAX_PCT_INITIAL_FEE")
    private String maxPctInitialFee;

    /**
     * The JSON key is matched character for character, so this field is filled only from a member
     * spelled exactly as in the annotation, and editing that spelling changes which member feeds
     * it.
     */
    @SerializedName("MAX_PCT_MAMAGEMENT_FEE")
    private String maxPctManagementFee;

    @SerializedName("PERFORMANCE_PCT_1_YEAR")
    private String performancePct1Year;

    @SerializedName("VOLATILITY_1Y")
    private String volatility1Y;

    @SerializedName("VOLUME_FUND_EURO")
    private String volumeFundEuro;

    @SerializedName("SHARPE_RATIO_1Y")
    private String sharpeRatio1Y;

    /**
     * Kept as a String rather than a date type, so its format is whatever the response supplies.
     */
    @SerializedName("DATE_EMISSION")
    private String dateEmission;

    @SerializedName("NAME_INVESTMENT_FOCUS")
    private String nameInvestmentFocus;


    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getMaxPctInitialFee() {
        return maxPctInitialFee;
    }

    public void setMaxPctInitialFee(String maxPctInitialFee) {
        this.maxPctInitialFee = maxPctInitialFee;
    }

    public String getMaxPctManagementFee() {
        return maxPctManagementFee;
    }

    public void setMaxPctManagementFee(String maxPctManagementFee) {
        this.maxPctManagementFee = maxPctManagementFee;
    }

    public String getPerformancePct1Year() {
        return performancePct1Year;
    }

    public void setPerformancePct1Year(String performancePct1Year) {
        this.performancePct1Year = performancePct1Year;
    }

    public String getVolatility1Y() {
        return volatility1Y;
    }

    public void setVolatility1Y(String volatility1Y) {
        this.volatility1Y = volatility1Y;
    }

    public String getVolumeFundEuro() {
        return volumeFundEuro;
    }

    public void setVolumeFundEuro(String volumeFundEuro) {
        this.volumeFundEuro = volumeFundEuro;
    }

    public String getSharpeRatio1Y() {
        return sharpeRatio1Y;
    }

    public void setSharpeRatio1Y(String sharpeRatio1Y) {
        this.sharpeRatio1Y = sharpeRatio1Y;
    }

    public String getDateEmission() {
        return dateEmission;
    }

    public void setDateEmission(String dateEmission) {
        this.dateEmission = dateEmission;
    }

    public String getNameInvestmentFocus() {
        return nameInvestmentFocus;
    }

    public void setNameInvestmentFocus(String nameInvestmentFocus) {
        this.nameInvestmentFocus = nameInvestmentFocus;
    }
}
