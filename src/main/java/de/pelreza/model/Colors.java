/*
 * Resolves a color resource id to its color value.
 */
package de.pelreza.model;

public interface Colors {
	int getColor(final int resource);
}
