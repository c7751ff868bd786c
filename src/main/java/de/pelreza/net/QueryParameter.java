/*
 * Name/value pair for URL query strings, keyed by a Parameter. Equality, hashing and ordering use
 * only the parameter, so a set holds one value per parameter, sorted by the parameter's value()
 * string. toString encodes values as UTF-8 URL text. parseQuery splits on '&' and '=', decodes
 * each value and drops pieces it cannot map.
 */
package de.pelreza.net;

import android.util.Log;
import android.util.Pair;

import de.pelreza.resources.Constants;

import java.util.Collections;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QueryParameter extends Pair<Parameter, String> implements Constants, Comparable<QueryParameter> {
	/**
	 * Shared read-only empty collection; adding to it throws UnsupportedOperationException.
	 */
	public static final Collection<QueryParameter> EMPTY_COLLECTION = Collections.unmodifiableCollection( new ArrayList<QueryParameter>() ) ;


	/**
	 * A null value becomes the empty string, so getValue does not return null.
	 */
	public QueryParameter(final Parameter parameter, final String value) { super(parameter, value != null ? value : ""); }

	/**
	 * Only the parameter counts: two instances with the same parameter and different values are
	 * equal.
	 */
	@Override
	public boolean equals(Object object) { return object != null && object instanceof QueryParameter? first.equals(((QueryParameter) object).first) : false; }

	@Override
	public int hashCode() { return first.hashCode(); }

	/**
	 * Orders by the parameter's value() string, so a TreeSet treats parameters with the same
	 * string as duplicates.
	 */
	@Override
	public int compareTo(final QueryParameter queryParameter) { return first.value().compareTo(queryParameter.first.value()); }

	public Parameter getParameter() { return first; }

	public String getValue() { return second; }

	public String toString() {
		try {
			// UTF-8 is required on every Java platform, so the fallback to the platform-encoding
			// overload is not expected to run. Spaces become '+', so "a b&c" encodes as "a+b%26c".
			return first.value() + "=" + URLEncoder.encode(getValue(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return first.value() + "=" + URLEncoder.encode(getValue());
		}
	}

	public static QueryParameter parseQueryParameter(final String input) {
		if (input != null && input.length() > 0) {
			// Needs exactly one '=' between non-empty parts. "k=" splits to one element and
			// "k=a=b" to three, so both return null. An unknown name is logged and also gives
			// null.
			final String[] tmp = input.split("=");
			if (tmp != null && tmp.length == 2) {
				try {
					final Parameter parameter = Parameter.getBy(tmp[0]);
					if (parameter != null) {
						try {
							// Decoding turns '+' into a space and %XX escapes into characters. A
							// malformed escape throws IllegalArgumentException, which the outer
							// catch turns into null.
							return new QueryParameter(parameter, URLDecoder.decode(tmp[1], "UTF-8"));
						} catch (UnsupportedEncodingException e) {
							return new QueryParameter(parameter, URLDecoder.decode(tmp[1]));
						}
					} else {
						Log.e("F100Net", "unknown parameter :" + tmp[0]);
					}
				} catch (Exception e) {
					// nothing to do
				}
			}
		}
		return null;
	}

	/**
	 * Joins each encoded pair with '&' in the collection's iteration order; null or empty input
	 * gives "".
	 */
	public static String toString(final Collection<QueryParameter> queryParameters) {
		final StringBuilder queryBuilder = new StringBuilder();

		if (queryParameters != null) {
			String separator = "";
			for (final QueryParameter queryParameter: queryParameters) {
				queryBuilder.append(separator).append(queryParameter.toString());
				separator = "&";
			}
		}

		return queryBuilder.toString();
	}

	public static Collection<QueryParameter> parseQuery(final String query) {
		final List<QueryParameter> result = new ArrayList<QueryParameter>();
		if (query != null && query.length() > 0) {
			// Empty pieces, as in "a=1&&b=2", fail parsing and are skipped like any other piece
			// that cannot be parsed.
			final String[] params = query.split("&");
			if (params != null) {
				for (final String param: params) {
					final QueryParameter queryParameter = parseQueryParameter(param);
					if (queryParameter != null) {
						result.add(queryParameter);
					}
				}
			}
		}
		return result;
	}
}
