/*
 * Wrapper response listing customer integrations under "CUSTOMER_INTEGRATIONS" as bare strings
 * rather than objects; an empty array yields an empty list, while a missing key leaves the field
 * null.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class CustomerIntegrationListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("CUSTOMER_INTEGRATIONS")
    private List<String> customerIntegrations;

    public List<String> getCustomerIntegrations() {
        return customerIntegrations;
    }

    public void setCustomerIntegrations(List<String> customerIntegrations) {
        this.customerIntegrations = customerIntegrations;
    }
}
