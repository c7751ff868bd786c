/*
 * Describes one customer book as read from JSON: title, description, separate store links for
 * Google Play and the App Store, a photo and tracking info. Gson sets the fields straight from the
 * annotated keys, and the getters and setters only pass values through with no checks.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.meta.TrackingModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

public class CustomerBookModel extends WebapiModel {

    @SerializedName("TITLE")
    private String title;
    @SerializedName("DESCRIPTION")
    private String description;
    /**
     * Both store links are plain strings taken as sent; nothing here checks that they are URLs,
     * and either can be null when its key is missing.
     */
    @SerializedName("URL_GOOGLEPLAY")
    private String googlePlayUrl;
    @SerializedName("URL_APPSTORE")
    private String appstoreUrl;
    /**
     * Nested objects, each parsed by its own model type.
     */
    @SerializedName("PHOTO")
    private PhotoModel photo;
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

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public String getAppstoreUrl() {
        return appstoreUrl;
    }

    public void setAppstoreUrl(String appstoreUrl) {
        this.appstoreUrl = appstoreUrl;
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
