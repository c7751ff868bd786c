/*
 * Gson places the STRATEGY object of a response in this wrapper, and the two accessors read or
 * replace that reference.
 */
package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * The Class FundStrategyWrapperModel.
 *
 */
public class FundStrategyWrapperModel extends AbstractWebapiWrapperModel {


    /**
     * The strategy
     */
    @SerializedName("STRATEGY")
    private FundStrategyModel strategy;

    /**
     * Returns null when the response had no STRATEGY key.
     */
    public FundStrategyModel getStrategy() {
        return strategy;
    }

    public void setStrategy(FundStrategyModel strategy) {
        this.strategy = strategy;
    }
}
