/*
 * Top-level response for a fund research query, adding the FUND_LIST array to the shared
 * AbstractWebapiWrapperModel fields.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class FundResearchWrapperModel extends AbstractWebapiWrapperModel {
    /**
     * Stays null, not empty, when the response lacks a FUND_LIST key.
     */
    @SerializedName("FUND_LIST")
    private List<FundResearchListItemModel> fundList;


    public List<FundResearchListItemModel> getFundList() {
        return fundList;
    }

    public void setFundList(List<FundResearchListItemModel> fundList) {
        this.fundList = fundList;
    }
}
