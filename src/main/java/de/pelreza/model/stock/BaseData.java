/*
 * Stock master data as strings: ISIN, WKN, country, sector, symbol, market cap and its unit.
 */
package de.pelreza.model.stock;

public interface BaseData {
	String getIsin();
	String getWkn();
	String getCountry();
	String getSector();
	String getSymbol();
	String getMarketCap();
	String getMarketCapUnit();
}
