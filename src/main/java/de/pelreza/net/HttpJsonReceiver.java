/*
 * Parses a successful body as a JSONObject for the abstract onSuccess(JSONObject). Any exception,
 * including one thrown by that callback, is swallowed, and onError is not called.
 */
package de.pelreza.net;

import de.pelreza.resources.Constants;

import org.json.JSONObject;

public abstract class HttpJsonReceiver extends HttpReceiver implements Constants {
		
    public abstract void onSuccess(JSONObject json);

    @Override
    public final void onSuccess(byte [] response) {
    	try {
			final JSONObject json = new JSONObject(new String(response));
			onSuccess(json);
		} catch (Exception e) {
		}		
    }	
}
