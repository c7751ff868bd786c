/*
 * Base data for an instrument, adding WKN, ISIN, name and an indication flag.
 */
package de.pelreza.model;

public interface Instrument extends BaseData {
	
	public String getWkn();
	
	public String getIsin();
	
	public String getName();
	
	public boolean isIndication();
}
