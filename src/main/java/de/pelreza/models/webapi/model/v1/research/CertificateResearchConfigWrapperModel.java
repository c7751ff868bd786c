/*
 * Extends the research configuration response with a second list, so one object carries both the
 * inherited CONFIGURATION entries and the PREMIUM_CONFIGURATION entries.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificateResearchConfigWrapperModel extends ResearchConfigWrapperModel {

    /**
     * Same element type as the inherited list; the two lists are filled independently from their
     * own keys.
     */
    @SerializedName("PREMIUM_CONFIGURATION")
    private List<ResearchConfigurationModel> premiumConfigurationList;


    public List<ResearchConfigurationModel> getPremiumConfigurationList() {
        return premiumConfigurationList;
    }

    public void setPremiumConfigurationList(List<ResearchConfigurationModel> premiumConfigurationList) {
        this.premiumConfigurationList = premiumConfigurationList;
    }
}
