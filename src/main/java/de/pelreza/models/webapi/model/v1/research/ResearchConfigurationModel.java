/*
 * Describes one research configuration: an identifier type and description, the form items and
 * query parameters that belong to it, and a customer. Unlike the other research models here it
 * does not extend WebapiModel, so it inherits nothing from that base class. It is the element type
 * of both configuration lists in the config wrapper models.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.CustomerModel;

import java.util.List;

public class ResearchConfigurationModel {
    @SerializedName("IDENTIFIER_TYPE")
    private String identifierType;

    @SerializedName("DESCRIPTION")
    private String description;

    @SerializedName("FORM_ITEMS")
    private List<ResearchFormItemModel> formItemList;

    /**
     * Both lists and the customer stay null when their keys are missing from the JSON.
     */
    @SerializedName("QUERY_PARAMETERS")
    private List<QueryParameterModel> queryParameterList;

    @SerializedName("CUSTOMER")
    private CustomerModel customer;


    public String getIdentifierType() {
        return identifierType;
    }

    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ResearchFormItemModel> getFormItemList() {
        return formItemList;
    }

    public void setFormItemList(List<ResearchFormItemModel> formItemList) {
        this.formItemList = formItemList;
    }

    public List<QueryParameterModel> getQueryParameterList() {
        return queryParameterList;
    }

    public void setQueryParameterList(List<QueryParameterModel> queryParameterList) {
        this.queryParameterList = queryParameterList;
    }

    public CustomerModel getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }
}
