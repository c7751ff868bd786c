/*
 * Wrapper response whose "CONTACT_ITEM_LIST" array is read into customer contact item models in
 * array order; the getter returns the stored list itself, so edits through it change this model.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class CustomerContactItemListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("CONTACT_ITEM_LIST")
    private List<CustomerContactItemModel> contactItemList;

    public List<CustomerContactItemModel> getContactItemList() {
        return contactItemList;
    }

    public void setContactItemList(List<CustomerContactItemModel> contactItemList) {
        this.contactItemList = contactItemList;
    }
}
