/*
 * Holds one subscription as Gson reads it: a URL string and an INTERNAL or EXTERNAL type taken
 * from TYPE_SUBSCRIPTION.
 */
package de.pelreza.models.webapi.model.v1.meta;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Subscription with its type and URL
 */
public class SubscriptionModel extends WebapiModel {

    @SerializedName("URL")
    private String url;

    /**
     * A TYPE_SUBSCRIPTION value that matches neither constant becomes null under Gson's default
     * enum handling, so callers should expect null here too.
     */
    @SerializedName("TYPE_SUBSCRIPTION")
    private SubscriptionType subscriptionType;

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
