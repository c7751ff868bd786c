/*
 * Holds the key figures for one bond in a research result, filled from a JSON object whose keys
 * are given by the SerializedName annotations. All five values are kept as Strings, so the text
 * and number formatting of the response pass through unchanged and nothing is parsed here.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class BondResearchKeyfiguresModel extends WebapiModel {
    /**
     * A key missing from the JSON leaves its field null, so callers must check each getter's
     * result before using it.
     */
    @SerializedName("NAME_TYPE_BOND")
    private String nameTypeBond;

    @SerializedName("COUPON")
    private String coupon;

    @SerializedName("DATE_MATURITY")
    private String dateMaturity;

    @SerializedName("YIELD_TO_MATURITY")
    private String yieldToMaturity;

    @SerializedName("CURRENT_YIELD")
    private String currentYield;


    public String getNameTypeBond() {
        return nameTypeBond;
    }

    public void setNameTypeBond(String nameTypeBond) {
        this.nameTypeBond = nameTypeBond;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getDateMaturity() {
        return dateMaturity;
    }

    public void setDateMaturity(String dateMaturity) {
        this.dateMaturity = dateMaturity;
    }

    public String getYieldToMaturity() {
        return yieldToMaturity;
    }

    public void setYieldToMaturity(String yieldToMaturity) {
        this.yieldToMaturity = yieldToMaturity;
    }

    public String getCurrentYield() {
        return currentYield;
    }

    public void setCurrentYield(String currentYield) {
        this.currentYield = currentYield;
    }
}
