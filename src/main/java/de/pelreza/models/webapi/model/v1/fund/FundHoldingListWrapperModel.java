package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * The Class FundHoldingListWrapperModel.
 *
 */
public class FundHoldingListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The holding list.
     */
    @SerializedName("FUND_HOLDING_LIST")
    private List<FundHoldingModel> holdingList;

    /**
     * Gets the holding list.
     *
     * @return the holding list
     */
    public List<FundHoldingModel> getHoldingList() {
        // Returns the stored list itself, not a copy; null when FUND_HOLDING_LIST is missing.
        return holdingList;
    }

    /**
     * Sets the holding list.
     *
     * @param holdingList the new holding list
     */
    public void setHoldingList(List<FundHoldingModel> holdingList) {
        // Keeps the given reference as is.
        this.holdingList = holdingList;
    }
}
