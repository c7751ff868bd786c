package de.pelreza.consumer;

import de.pelreza.net.Url;

import org.json.JSONObject;

/**
 * Receives the JSON that DataProvider loaded for a subscribed Url. DataProvider calls the form
 * with the load status (3 after a response, 4 after an error, json then being null); consumers
 * implement either form. Returning false ends the subscription.
 */
public interface JsonConsumer {

    default boolean handleJson(JSONObject json, Url url, int status) {
        return handleJson(json, url);
    }

    default boolean handleJson(JSONObject json, Url url) {
        return true;
    }
}
