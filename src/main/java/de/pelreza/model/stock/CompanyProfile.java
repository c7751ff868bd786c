/*
 * Company profile that exposes only a text description.
 */
package de.pelreza.model.stock;

public interface CompanyProfile {
	String getDescription();
}
