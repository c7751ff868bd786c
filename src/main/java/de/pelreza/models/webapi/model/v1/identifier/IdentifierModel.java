/*
 * Data object for one identifier returned by the web API. Gson maps the upper-case JSON keys onto
 * its fields, and IdentifierModel$$Parcelable copies the same fields into and out of an Android
 * Parcel. The entity type has no field of its own and is kept in the modelType inherited from
 * WebapiModel.
 */
package de.pelreza.models.webapi.model.v1.identifier;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.enums.IdentifierProperty;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.UrlModel;

import java.util.List;

public class IdentifierModel extends WebapiModel {

    /**
     * The parcel wrapper reads and writes these fields by their Java names through InjectionUtil,
     * so renaming any of them breaks parceling even if the JSON keys stay the same.
     */
    @SerializedName("VALUE")
    private String entityValue;

    @SerializedName("PRODUCT_CODE")
    private String productCode;

    @SerializedName("DESCRIPTION")
    private String description;

    @SerializedName("URL_LIST")
    private List<UrlModel> urlList;

    @SerializedName("CUSTOMER_INTEGRATION")
    private String customerIntegration;

    /**
     * Filled from the JSON key IDENTIFIER, while the key VALUE fills entityValue, so the two are
     * easy to mix up.
     */
    @SerializedName("IDENTIFIER")
    private String encodedIdentifier;

    /**
     * Parceled by constant name, so each element must be null or an IdentifierProperty constant.
     */
    @SerializedName("PROPERTIES")
    private List<IdentifierProperty> properties;

    public IdentifierModel() {
    }

    /**
     * Returns the inherited model type, since there is no separate entity type field.
     */
    public String getEntityType() {
        return getModelType();
    }

    public void setEntityType(String entityType) {
        this.setModelType(entityType);
    }

    public String getEntityValue() {
        return entityValue;
    }

    public void setEntityValue(String entityValue) {
        this.entityValue = entityValue;
    }

    public String getEncodedIdentifier() {
        return encodedIdentifier;
    }

    public void setEncodedIdentifier(String encodedIdentifier) {
        this.encodedIdentifier = encodedIdentifier;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<UrlModel> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<UrlModel> urlList) {
        this.urlList = urlList;
    }

    public String getCustomerIntegration() {
        return customerIntegration;
    }

    public void setCustomerIntegration(String customerIntegration) {
        this.customerIntegration = customerIntegration;
    }

    public List<IdentifierProperty> getProperties() {
        return properties;
    }

    public void setProperties(List<IdentifierProperty> properties) {
        this.properties = properties;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
