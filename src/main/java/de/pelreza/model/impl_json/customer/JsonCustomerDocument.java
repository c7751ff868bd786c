/*
 * Exposes a customer document: the title and description are read on every call, while the photo,
 * subscription, tracking info and customer enum are built lazily and cached only when their
 * property exists. setCustomer writes into the same json that getCustomer reads, so call order
 * matters: once getCustomer has cached a value, a later setCustomer does not change what it
 * returns.
 */
package de.pelreza.model.impl_json.customer;

import android.content.Context;
import android.content.Intent;

import de.pelreza.enums.Customer;
import de.pelreza.model.Photo;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPhoto;
import de.pelreza.model.impl_json.subscription.JsonSubscription;
import de.pelreza.model.impl_json.tracking.JsonTrackingInfo;
import de.pelreza.model.subscription.Subscription;
import de.pelreza.model.tracking.TrackingInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class JsonCustomerDocument extends AbstractJsonBaseData implements CustomerDocument {

    /**
     * Lazy caches. A null field means either "not yet read" or "property absent", so an absent
     * property is checked again on every call.
     */
    private Photo photo;
    private Subscription subscription;
    private Customer customer;
    private TrackingInfo trackingInfo;

    public JsonCustomerDocument(JSONObject json) {
        super(json);
    }

    @Override
    public String getTitle() {
        return JsonUtils.getString(json, Parameter.TITLE, null);
    }

    @Override
    public String getDescription() {
        return JsonUtils.getString(json, Parameter.DESCRIPTION, null);
    }

    @Override
    public Photo getTeaserPhoto() {
        if(photo == null) {
            // The hasProperty guard makes this return null when the document has no teaser photo,
            // unlike JsonBroker.getLogo, which always wraps.
            if(JsonUtils.hasProperty(json, Parameter.TEASER_PHOTO)) {
                photo = new JsonPhoto(JsonUtils.getJSONObject(json, Parameter.TEASER_PHOTO));
            }
        }
        return photo;
    }

    @Override
    public Subscription getSubscription() {
        if(subscription == null) {
            if(JsonUtils.hasProperty(json, Parameter.SUBSCRIPTION)) {
                subscription = new JsonSubscription(JsonUtils.getJSONObject(json, Parameter.SUBSCRIPTION));
            }
        }
        return subscription;
    }

    @Override
    public Intent getUrlIntent(Context context) {
        // The whole document json is handed to UrlUtils, so the URL is taken from this object's
        // own fields rather than from a named list.
        return UrlUtils.getUrlIntent(context, json);
    }

    @Override
    public TrackingInfo getTrackingInfo() {
        if(trackingInfo == null) {
            if(JsonUtils.hasProperty(json, Parameter.TRACKING_INFO)) {
                // TrackingInfo receives the parent json plus the TRACKING_INFO key, whereas the
                // photo and the subscription are built from the extracted child object.
                trackingInfo =  new JsonTrackingInfo(json, Parameter.TRACKING_INFO);
            }
        }
        return trackingInfo;
    }

    public void setCustomer(Customer enumCustomer) {
        // A null argument is ignored, so this method cannot remove an existing CUSTOMER value.
        if(enumCustomer != null) {
            JsonUtils.put(json, Parameter.CUSTOMER, enumCustomer);
        }
    }

    @Override
    public Customer getCustomer() {
        if(customer == null) {
            if(JsonUtils.hasProperty(json, Parameter.CUSTOMER)) {
                // The stored string is mapped through Customer.getBy; if that gives null, the
                // cache stays null and the lookup repeats on the next call.
                customer = Customer.getBy(JsonUtils.getString(json, Parameter.CUSTOMER, null));
            }
        }
        return customer;
    }
}
