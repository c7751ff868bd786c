/*
 * Wrapper response whose "NEWSLETTER_LIST" array becomes a list of newsletter models, one per
 * element; callers must allow for null when the response carries no such key.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class CustomerNewsletterListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("NEWSLETTER_LIST")
    private List<CustomerNewsletterModel> newsletterList;

    public List<CustomerNewsletterModel> getNewsletterList() {
        return newsletterList;
    }

    public void setNewsletterList(List<CustomerNewsletterModel> newsletterList) {
        this.newsletterList = newsletterList;
    }
}
