/*
 * Exposes a fund's master data, identifiers, country, currency, volume and dates, all as Strings.
 */
package de.pelreza.model.fund;

public interface BaseData
{
	String getDateEmission();
	String getFiscalYear();
	String getIsin();
	String getIsoCountry();
	String getIsoCurrency();
	String getNameTypeCapitalisation();
	String getVolume();
	String getWkn();
}
