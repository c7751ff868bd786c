/*
 * Describes one fund holding that Gson builds from a JSON object, keeping the percentage both as
 * text and as a Double read from a second key. Accessors store and return values without checks.
 */
package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;

/**
 * The Class FundHoldingModel.
 *
 */
public class FundHoldingModel extends WebapiModel {

    /**
     * The name
     */
    @SerializedName("NAME")
    private String name;

    /**
     * The identifier
     */
    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;

    /**
     * The investment_pct
     */
    @SerializedName("INVESTMENT_PCT")
    private String investmentPct;

    /**
     * The investment_pct value
     */
    @SerializedName("INVESTMENT_PCT_R")
    private Double investmentPctValue;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The nested IDENTIFIER object is deserialized by Gson into an IdentifierModel and is null if
     * the key is absent.
     */
    public IdentifierModel getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierModel identifier) {
        this.identifier = identifier;
    }

    public String getInvestmentPct() {
        return investmentPct;
    }

    public void setInvestmentPct(String investmentPct) {
        this.investmentPct = investmentPct;
    }

    /**
     * Read from INVESTMENT_PCT_R independently of the text form, so the two can disagree or one
     * can be null.
     */
    public Double getInvestmentPctValue() {
        return investmentPctValue;
    }

    public void setInvestmentPctValue(Double investmentPctValue) {
        this.investmentPctValue = investmentPctValue;
    }
}
