/*
 * Shareholder entry with a name and a share, given as both text and Double.
 */
package de.pelreza.model.stock;

public interface Owner {
	String getName();
	String getPercentage();
	Double getPercentageValue();
}
