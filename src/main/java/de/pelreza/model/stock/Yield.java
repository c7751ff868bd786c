/*
 * One yearly yield, given as display string and Double, flagged when estimated.
 */
package de.pelreza.model.stock;

public interface Yield {
	String getYield();
	Double getYieldValue();
	String getYear();
	boolean isEstimated();
}
