/*
 * Mutable holder for one HTTP exchange: the status code, the recognised content type, the raw body
 * and, after evaluateContent, the parsed content. The code starts at -100, so a request that never
 * reads a status reports that local failure code.
 */
package de.pelreza.net;

import de.pelreza.resources.Constants;

import org.json.JSONObject;

public class HttpResponse implements Constants {
	private ContentType contentType;
	private int code = -100;
	private Object content = null;
	private byte[] response = null;
	
	public void setCode(final int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}

	public void setResponse(byte[] response) {
		this.response = response;
	}
	
	public byte[] getResponse() {
		return response;
	}
	
	public void setContentType(final String contentType) {
		this.contentType = ContentType.getBy(contentType);
	}
	
	/**
	 * Parses only when the type is known and the bytes are non-null. A JSON parse error returns
	 * false and leaves content null, which hasContentFor then reports as no content.
	 */
	public boolean evaluateContent() {
		if (contentType != null && response != null) {
			try {
				switch (contentType) {
					case APPLICATION_JSON: {
						content = new JSONObject(new String(response));
						return true;
					}	
					default:
						break;
				}				
			} catch (Exception e) {
			}
		}
		
		return false;
	}
	
	public boolean hasContentFor(final ContentType type) {
		// True only when the requested type is the one recognised from the header and
		// evaluateContent produced content.
		return type != null && contentType != null && contentType == type && content != null;
	}
	
	public Object getContentFor(final ContentType type) {
		return type != null && contentType != null && contentType == type && content != null? content : null;
	}
}
