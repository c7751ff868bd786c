/*
 * Maps Content-Type header values to known media types through a lookup table built once from the
 * enum constants.
 */
package de.pelreza.net;

import de.pelreza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {
	APPLICATION_JSON("application/json");
	
	private final static Map<String, ContentType> map = new HashMap<String, ContentType>();
	static {
		for (ContentType type: values()) {
			map.put(type.type, type);
		}
	}

	private final String type;
	private ContentType(final String type) {
		this.type = type;
	}
			
	/**
	 * Drops any parameters from the first semicolon on before the exact, case-sensitive lookup, so
	 * "application/json; charset=utf-8" gives APPLICATION_JSON; unknown input, or input failing
	 * isFilled, gives null.
	 */
	public static ContentType getBy(String type) {
		if (StringUtils.isFilled(type)) {
			final int pos = type.indexOf(";");
			final String tmp = pos < 0 ? type : type.substring(0, pos);
			return map.get(tmp);
		}
		return null;
	}
}
