/*
 * Performs HTTP GETs, collecting status, Content-Type and body into an HttpResponse and parsing
 * JSON content. get builds an AbstractJob whose run calls request, then evaluateContent. run then
 * stores the response on a Handler and posts an empty message, so receiver.onResponse runs on the
 * looper of the thread that called get. request is public and fills a caller-supplied HttpResponse
 * synchronously.
 */
package de.pelreza.net;

import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.jobs.AbstractJob;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class Http extends AbstractJob implements Constants {

	/**
	 * Fixed bodies for local failures, so receivers get a readable message alongside the negative
	 * code.
	 */
	private final static byte[] SOCKET_TIMEOUT = "socket timeout".getBytes();
	private final static byte[] FAILED_TO_PARSE_URL = "failed to parse url".getBytes();
	private final static byte[] URL_MUST_NOT_BE_NULL = "url must not be null".getBytes();
	
	private final String url;
	private final ResponseHandler handler;

	private Http(final String url, final HttpReceiver receiver) {
		this.url = url;
		this.handler = new ResponseHandler(url, receiver);
	}

	/**
	 * url must be non-null here, since toString is called before request's own null check.
	 */
	public static void get(final Url url, final HttpReceiver receiver) {
		new Http(url.toString(), receiver).execute();
	}
	
	public void run() {
		final HttpResponse response = new HttpResponse();
		Http.request(response, url);
		response.evaluateContent();
		// The response is stored before the message is sent, so handleMessage finds it set.
		handler.setResponse(response);
		handler.sendEmptyMessage(0);
	}

	/**
	 * Negative codes are local: -100 means no status or no complete body was read, -200 a bad or null URL, -300 a
	 * socket timeout.
	 */
	public static void request(final HttpResponse response, final String url) {
		HttpURLConnection urlConnection;
		// A null response makes the whole call a no-op, including the traffic counters.
		if (response != null) {
			// When the response is non-null, startRequest and finishedRequest bracket each
			// attempt, including the null-url branch, because every exception in the try is
			// caught.
			TrafficObserver.startRequest();
			if (url != null) {
				urlConnection = null;
				InputStream inputStream = null;
				try {
					urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
					// Timeouts are in milliseconds: 16 s to connect and 20 s between reads.
					urlConnection.setConnectTimeout(16000);
					urlConnection.setReadTimeout(20000);
					
					// add the client info
					urlConnection.setRequestProperty("X-Pelreza-Client-Info", Configuration.getClientInfo());

					// If this is an authenticated request
					Auth0Utils auth0 = Auth0Utils.INSTANCE;
					// blockingGet blocks this thread until the token is ready. If it fails, the
					// general catch runs with the code still at the HttpResponse default of -100.
					if (auth0.isLoggedIn()) {
						urlConnection.setRequestProperty("Authorization", "Bearer " + auth0.getIdToken().blockingGet());
					}

					// read the header
					readHeaderFields(response, urlConnection);

					// read the stream
					inputStream = urlConnection.getInputStream();
					// The headers were read before getInputStream, because getInputStream throws
					// for error statuses and the code and Content-Type would otherwise be lost.
					readStream(response, inputStream);
				} catch (MalformedURLException urlException) {
					response.setCode(-200);
					response.setResponse(FAILED_TO_PARSE_URL);
				} catch (Exception exception) {
					// Other exceptions before the body stream opens keep the code read from the
					// headers; a failure while reading the body sets -100. The error stream, when
					// present, replaces the response bytes, even after a timeout.
					if (exception instanceof SocketTimeoutException) {
						response.setCode(-300);
						response.setResponse(SOCKET_TIMEOUT);
					} else if (inputStream != null) {
						response.setCode(-100);
					}
					try {
						readStream(response, urlConnection != null ? urlConnection.getErrorStream(): inputStream);
					} catch (Exception e) { /* nothing to do */ }
				} finally {
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}	
			} else {
				response.setCode(-200);
				response.setResponse(URL_MUST_NOT_BE_NULL);
			}				
			
			TrafficObserver.finishedRequest();
		}
	}
	
	private static void readHeaderFields(final HttpResponse response, final HttpURLConnection urlConnection) {
		// Index 0 is the status line, whose key is null. The loop first checks index 0, then
		// fetches index i at the end of each pass, and ends when both key and value are null.
		String fieldValue = urlConnection.getHeaderField(0);
		String key = urlConnection.getHeaderFieldKey(0);
		
        try {
            final int code = urlConnection.getResponseCode();
            response.setCode(code);
        }
        catch (final IOException e) {
            // A HttpRetryException still carries the server status, so that code is kept. Other IO
            // errors leave the earlier code, by default -100.
            if ( e instanceof HttpRetryException ) {
                final HttpRetryException re = (HttpRetryException) e;
                final int code = re.responseCode();
                response.setCode(code);
            }
        }
        
		for (int i = 1; fieldValue != null || key != null; i++) {
			// The key match is exact and case-sensitive.
			if ("Content-Type".equals(key)) {
				response.setContentType(fieldValue);
			}
			fieldValue = urlConnection.getHeaderField(i);
			key = urlConnection.getHeaderFieldKey(i);
		}
	}
	
	private static void readStream(final HttpResponse response, final InputStream inputStream) throws IOException {
		if (response != null && inputStream != null) {
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final int buffersize = 4096;
			final byte[] buffer = new byte[buffersize];
			int len = 0;
			// Copies the whole stream into memory in 4096-byte chunks. The response bytes are
			// replaced only after the stream ends, so a read error leaves the earlier bytes in
			// place.
			while ((len = inputStream.read(buffer, 0, buffersize)) != -1 ) {
				baos.write(buffer, 0, len);	
			}
			baos.flush();
			response.setResponse(baos.toByteArray());	
		}
	}
	
	/**
	 * Delivers the response once: receiver and response are cleared after the first call, so a
	 * repeated message does nothing.
	 */
	private static class ResponseHandler extends Handler {
		private final String url;
		private HttpReceiver receiver;
		private HttpResponse response;
		
		ResponseHandler(final String url, final HttpReceiver httpResponseHandler) {
			this.url = url;
			receiver = httpResponseHandler;
		}
		
		public final void setResponse(final HttpResponse response) {
			this.response = response;
		}
		
		@Override
		public final void handleMessage(final Message msg) {
			if (receiver != null && response != null) {
				receiver.onResponse(url, response);
				receiver = null;	
				response=null;	
			}
		}
	}	
}
