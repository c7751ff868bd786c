/*
 * Supplies a currency's ISO code as a string.
 */
package de.pelreza.model;

public interface Currency {

	public String getIsoCode();
}
