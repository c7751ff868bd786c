/*
 * Top-level response carrying research configurations as a list under CONFIGURATION;
 * CertificateResearchConfigWrapperModel extends it with a premium list.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class ResearchConfigWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * Null when the key is absent; each element describes one configuration.
     */
    @SerializedName("CONFIGURATION")
    private List<ResearchConfigurationModel> configurationList;


    public List<ResearchConfigurationModel> getConfigurationList() {
        return configurationList;
    }

    public void setConfigurationList(List<ResearchConfigurationModel> configurationList) {
        this.configurationList = configurationList;
    }
}
