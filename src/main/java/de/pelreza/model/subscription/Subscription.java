/*
 * Subscription model with a URL and a type, either INTERNAL or EXTERNAL.
 */
package de.pelreza.model.subscription;

import de.pelreza.model.Model;

public interface Subscription extends Model {
	enum Type {
		INTERNAL,
		EXTERNAL;

		/**
		 * Returns null for null and for any string that is not an exact, case-sensitive constant
		 * name, so "internal" gives null.
		 */
		public static Type getBy(String type) {
			if (type == null) {
				return null;
			} else {
				try {
					return Type.valueOf(type);
				} catch (Exception e) {
					return null;
				}
			}
		}
	}

	Type getType();
	String getUrl();
}
