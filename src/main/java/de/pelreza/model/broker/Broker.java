/*
 * Broker contract: a code and a logo, plus trade and depot Intents built from a Context and a
 * UrlType.
 */
package de.pelreza.model.broker;

import android.content.Context;
import android.content.Intent;

import de.pelreza.enums.UrlType;
import de.pelreza.model.Photo;

public interface Broker {
    String getCode();
    Photo getLogo();

    Intent getTradeUrlIntent(Context context, UrlType urlType);
    Intent getDepotUrlIntent(Context context, UrlType urlType);
}
