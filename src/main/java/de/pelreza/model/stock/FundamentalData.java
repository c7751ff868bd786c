/*
 * Fundamental stock data that groups a yield list with a KGV list.
 */
package de.pelreza.model.stock;

public interface FundamentalData {
	YieldList getYieldList();
	KgvList getKgvList();
}
