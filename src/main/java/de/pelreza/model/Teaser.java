/*
 * Contract for URL-bearing teasers: headline, abstract, source and photo, with the time as both a
 * display string and a Long timestamp.
 */
package de.pelreza.model;

import de.pelreza.model.net.UrlModel;

public interface Teaser extends UrlModel {

    String getHeadline();

    String getTeaserAbstract();

    String getDateTime();

    Long getTimestamp();

    String getSource();

    Photo getTeaserPhoto();
}
