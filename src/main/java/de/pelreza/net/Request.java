/*
 * Splits a request string into a path and a sorted set of query parameters, and rebuilds the
 * string with toString. Unless suppressed, locale and F parameters are added at construction.
 * setQueryParameter replaces the entry for the same parameter. A null request string leaves both
 * path and parameters null.
 */
package de.pelreza.net;

import de.pelreza.resources.Configuration;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class Request {
	private String path = null;
	private String representation = null;
	private Set<QueryParameter> parameters;

	Request(final String requestString, final boolean suppress) {
		if (requestString != null) {
			parameters = new TreeSet<QueryParameter>();
			// Only the first '?' splits path from query. Without '?', a string containing '=' is
			// read as a bare query and path stays null, so "a=1" has no path.
			final int pos = requestString.indexOf('?');
			
			if (pos > -1) {
				final String p = requestString.substring(0, pos);
				final String q = requestString.substring(pos + 1);
				path = p;
				parameters.addAll(QueryParameter.parseQuery(q));
			} else {
				if (requestString.indexOf("=") == -1) {
					path = requestString;
				} else {
					parameters.addAll(QueryParameter.parseQuery(requestString));
				}
			}
			
			// Parameters parsed from the string win over these defaults, because TreeSet.add keeps
			// an existing equal element.
			if (!suppress) {
				parameters.add(Parameter._LOCALE.map(Configuration.getLocale()));
				parameters.add(Parameter._F.map(1));
			}
		}
	}
	
	/**
	 * Removes first because TreeSet.add would otherwise keep the old element for the same
	 * parameter; clears the cached string as well.
	 */
	public synchronized final void setQueryParameter(final QueryParameter queryParameter) {
		if (queryParameter != null) {
			representation = null;
			if (parameters == null) {
				parameters = new TreeSet<QueryParameter>();
			} else {
				parameters.remove(queryParameter);
			}
			parameters.add(queryParameter);
		}
	}

	public final String getPath() {
		return path;
	}
	
	public final Collection<QueryParameter> getQueryParameters() {
		return parameters;
	}
	
	/**
	 * Builds path plus "?" and the joined parameters, e.g. "x?a=1&b=2". The "?" is omitted when
	 * there are no parameters, and the result is "" when there is neither a path nor parameters.
	 */
	public String toString() {
		if (representation != null) {
			return representation;
		} 
		final StringBuilder builder = new StringBuilder();
		
		final String path = getPath();
		if (path != null) {
			builder.append(path);
		} 

		final Collection<QueryParameter> queryParameters = getQueryParameters();
		if (queryParameters != null && queryParameters.size() > 0) {
			builder.append("?");
			builder.append(QueryParameter.toString(queryParameters));
		}
		return builder.toString();
	}
	
}
