/*
 * Contract for a customer document: a Model with a URL that also carries tracking info, a
 * subscription, a teaser photo, a title and a description.
 */
package de.pelreza.model.customer;

import de.pelreza.model.Model;
import de.pelreza.model.Photo;
import de.pelreza.model.net.UrlModel;
import de.pelreza.model.subscription.Subscription;
import de.pelreza.model.tracking.TrackingInfo;

/**
 * getCustomer here returns the de.pelreza.enums.Customer enum, not this package's Customer
 * interface.
 */
public interface CustomerDocument extends Model, UrlModel {
    TrackingInfo getTrackingInfo();

    /**
     * Fully qualified because this package also declares a Customer interface, which the simple
     * name would resolve to.
     */
    de.pelreza.enums.Customer getCustomer();

    Subscription getSubscription();

    Photo getTeaserPhoto();

    String getTitle();

    String getDescription();
}
