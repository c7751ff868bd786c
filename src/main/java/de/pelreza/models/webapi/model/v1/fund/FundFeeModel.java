/*
 * Holds fee and earning figures that Gson reads from the upper-case JSON keys named in the
 * annotations. All values are unparsed Strings, so percentages, amounts and dates keep whatever
 * text form the response used. Getters return the stored value and setters overwrite it without
 * checks, and any field stays null if its key is missing.
 */
package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * The Class FundFeeModel.
 *
 */
public class FundFeeModel extends WebapiModel {


    /**
     * The max_pct_initial_fee
     */
    @SerializedName("MAX_PCT_INITIAL_FEE")
    private String maxInitialFeePct;


    /**
     * The max_pct_management_fee
     */
    @SerializedName("MAX_PCT_MANAGEMENT_FEE")
    private String maxManagementFeePct;


    /**
     * The total_expense_ratio
     */
    @SerializedName("TOTAL_EXPENSE_RATIO")
    private String totalExpenseRatio;


    /**
     * The max_pct_redemption_fee
     */
    @SerializedName("MAX_PCT_REDEMPTION_FEE")
    private String maxRedemptionFeePct;


    /**
     * The custodian_bank_fee
     */
    @SerializedName("CUSTODIAN_BANK_FEE_PCT")
    private String custodianBankFeePct;

    /**
     * The earning
     */
    @SerializedName("EARNING")
    private String earning;

    /**
     * The iso-currency-earning
     */
    @SerializedName("ISO_CURRENCY_EARNING")
    private String isoCurrencyEarning;


    /**
     * The  dateEarning
     */
    @SerializedName("DATE_EARNING")
    private String dateEarning;


    /**
     * The maximum initial fee comes from MAX_PCT_INITIAL_FEE as text; no percentage parsing
     * happens here.
     */
    public String getMaxInitialFeePct() {
        return maxInitialFeePct;
    }

    public void setMaxInitialFeePct(String maxInitialFeePct) {
        this.maxInitialFeePct = maxInitialFeePct;
    }

    public String getMaxManagementFeePct() {
        return maxManagementFeePct;
    }

    public void setMaxManagementFeePct(String maxManagementFeePct) {
        this.maxManagementFeePct = maxManagementFeePct;
    }

    /**
     * The total expense ratio is returned as the raw text of TOTAL_EXPENSE_RATIO.
     */
    public String getTotalExpenseRatio() {
        return totalExpenseRatio;
    }

    public void setTotalExpenseRatio(String totalExpenseRatio) {
        this.totalExpenseRatio = totalExpenseRatio;
    }

    public String getMaxRedemptionFeePct() {
        return maxRedemptionFeePct;
    }

    public void setMaxRedemptionFeePct(String maxRedemptionFeePct) {
        this.maxRedemptionFeePct = maxRedemptionFeePct;
    }

    /**
     * This field reads the key CUSTODIAN_BANK_FEE_PCT, whose naming pattern differs from the
     * MAX_PCT_ keys, so the annotation string must match it exactly.
     */
    public String getCustodianBankFeePct() {
        return custodianBankFeePct;
    }

    public void setCustodianBankFeePct(String custodianBankFeePct) {
        this.custodianBankFeePct = custodianBankFeePct;
    }

    /**
     * Earning, its currency and its date are three separate fields, and this class does not check
     * that they belong together.
     */
    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public String getIsoCurrencyEarning() {
        return isoCurrencyEarning;
    }

    public void setIsoCurrencyEarning(String isoCurrencyEarning) {
        this.isoCurrencyEarning = isoCurrencyEarning;
    }

    public String getDateEarning() {
        return dateEarning;
    }

    /**
     * Overwrites the earning date without parsing it, and null is accepted.
     */
    public void setDateEarning(String dateEarning) {
        this.dateEarning = dateEarning;
    }
}
