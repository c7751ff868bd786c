/*
 * Wrapper response carrying the broker definitions as a plain list of strings under
 * "BROKER_DEFINITIONS"; it is also the base class of the broking data wrapper, which adds a price.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class BrokerDefinitionsWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("BROKER_DEFINITIONS")
    private List<String> brokerDefinitions;

    public List<String> getBrokerDefinitions() {
        return brokerDefinitions;
    }

    public void setBrokerDefinitions(List<String> brokerDefinitions) {
        this.brokerDefinitions = brokerDefinitions;
    }
}
