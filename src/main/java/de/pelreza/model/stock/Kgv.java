/*
 * One yearly KGV entry, given as display string and Double, with a flag for estimated values.
 */
package de.pelreza.model.stock;

public interface Kgv {
	String getKgv();
	Double getKgvValue();
	String getYear();
	boolean isEstimated();
}
