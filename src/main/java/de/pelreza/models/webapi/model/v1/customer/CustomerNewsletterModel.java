/*
 * Describes one newsletter offer as read from JSON: a code, title, description, teaser photo,
 * preview and subscribe links, an external-subscription flag and tracking info. Gson fills each
 * field from its annotated key, and the accessors only pass values through.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.meta.TrackingModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

public class CustomerNewsletterModel extends WebapiModel {

    @SerializedName("CODE")
    private String code;
    @SerializedName("TITLE")
    private String title;
    @SerializedName("DESCRIPTION")
    private String description;
    /**
     * Read from "TEASER_PHOTO", not "PHOTO", although the accessors are named getPhoto and
     * setPhoto.
     */
    @SerializedName("TEASER_PHOTO")
    private PhotoModel photo;
    @SerializedName("URL_PREVIEW")
    private String previewUrl;
    @SerializedName("URL_SUBSCRIBE")
    private String subscribeUrl;
    /**
     * A primitive, so it can never be null: when the key is missing or the JSON gives false, the
     * flag reads false. Gson binds by field, so the setter's name, setIsSubscriptionExternal, has
     * no bearing on parsing.
     */
    @SerializedName("IS_SUBSCRIPTION_EXTERNAL")
    private boolean isSubscriptionExternal = false;
    @SerializedName("TRACKING_INFO")
    private TrackingModel trackingInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    public void setSubscribeUrl(String subscribeUrl) {
        this.subscribeUrl = subscribeUrl;
    }

    /**
     * Boolean getter in is-form; it reports the stored flag unchanged.
     */
    public boolean isSubscriptionExternal() {
        return isSubscriptionExternal;
    }

    public void setIsSubscriptionExternal(boolean isSubscriptionExternal) {
        this.isSubscriptionExternal = isSubscriptionExternal;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public TrackingModel getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingModel trackingInfo) {
        this.trackingInfo = trackingInfo;
    }
}
