/*
 * Price view of an instrument: current, previous, open, high and low prices, volume, money totals,
 * absolute and percent performance, timestamp, notation id and a PriceQuality. Each figure is a
 * display string, and price, previous price, high and low also come as Double.
 */
package de.pelreza.model;

import de.pelreza.enums.PriceQuality;
import de.pelreza.utils.Performance;

public interface Price extends Instrument {

	public String getPrice();

	/**
	 * The boxed Double lets an implementation return null where no numeric value exists.
	 */
	public Double getPriceValue();

	public String getMoneyUnit();

	public String getPricePrevious();

	public Double getPricePreviousValue();

	public String getPriceOpen();

	public String getDateTime();

	public String getVolumeTotal();

	public String getVolumeUnit();

	public String getPerformanceAbs();

	public String getPerformancePct();

	public Performance getPerformance();

	public String getMoneyTotal();

	public String getUnitShort();

	public String getHigh();

	public Double getHighValue();

	public String getLow();

	public Double getLowValue();

	public String getExtributor();

	public String getIdNotation();

	public PriceQuality getPriceQuality();
}
