/*
 * Top-level response for a bond research query, adding the BOND_LIST array to the shared
 * AbstractWebapiWrapperModel fields.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class BondResearchWrapperModel extends AbstractWebapiWrapperModel{

    /**
     * Stays null, not empty, when the response has no BOND_LIST key.
     */
    @SerializedName("BOND_LIST")
    private List<BondResearchListItemModel> bondList;


    public List<BondResearchListItemModel> getBondList() {
        return bondList;
    }

    public void setBondList(List<BondResearchListItemModel> bondList) {
        this.bondList = bondList;
    }
}
