/*
 * Model that exposes a single tracking code string.
 */
package de.pelreza.model.tracking;

import de.pelreza.model.Model;

public interface TrackingInfo extends Model {
	String getCode();
}
