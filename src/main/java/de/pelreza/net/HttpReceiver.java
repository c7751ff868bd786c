package de.pelreza.net;

import de.pelreza.resources.Constants;
import de.pelreza.utils.Journal;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Base callback for Http; onResponse runs on the handler's thread and routes by status code.
 */
public abstract class HttpReceiver implements Constants {
	
	public abstract void onSuccess(byte [] response);

  
    /**
     *
     * Called when the web request does not complete successfully.
     * <p>
     * This is a convenience method when you do not want to implement all of the
     * callback functions. Don't do anything in this function.
     *
     * @param response Contains any body / text response that may have been
     *                 returned with the HTTP response
     */
	public void onError(int code, byte [] response) {
		
	}

    /**
     * Only code 200 counts as success. Any other code, including other 2xx codes and Http's
     * negative local codes, goes to onError. A null response is reported as -100 with an empty
     * body.
     */
    public void onResponse(final String url, final HttpResponse response) {
    	if (response != null) {
    		final int code = response.getCode();

			// Check if the response has any content?
			if (response.hasContentFor(ContentType.APPLICATION_JSON)) {
				// get the content as JSON Object to retrieve the elapsed time from ET parameter (to log the performance of the webservice)
				final Object content = response.getContentFor(ContentType.APPLICATION_JSON);
				if (content instanceof JSONObject) {
					final JSONObject jsonContent = (JSONObject) content;
					// if the ET property exists to retrieve the elapsed time in milliseconds to log the performance of the webservice
					if (JsonUtils.hasProperty(jsonContent, Parameter._ET)) {
						// ET is logged only when the parsed JSON body carries it; the method is
						// always reported as GET.
						final Long elapsedTimeInMillis = JsonUtils.getLong(jsonContent, Parameter._ET, null);
						if (elapsedTimeInMillis != null) {
							// retrieve date and time of this log
							final long timeMillis = System.currentTimeMillis();
							// retrieve The HTTP-Method
							final String httpMethod = "GET";
							// No user agent or app id is available here, so both are logged as
							// null.
							final String userAgent = null;
							final String appId = null;
							// log the performance
							Journal.INSTANCE.logNetworkRequest(code, httpMethod, elapsedTimeInMillis, url, userAgent, appId, timeMillis,"Legacy",null);
						}
					}
				}
			}

			// inform the receiver about the response
			// Known success response codes
			if (code == 200) {
				onSuccess(response.getResponse());
			} else {
				onError(code, response.getResponse());
			}
		} else {
			onError(-100, new byte[0]);
		}  	
    }
    
}
