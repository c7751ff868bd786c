/*
 * Extends a price with bid and ask, each with its volume and timestamp, and with 52-week high, low
 * and performance figures; the 52-week high and low also come as Double.
 */
package de.pelreza.model;

import de.pelreza.utils.Performance;

public interface Quote extends Price {

	public String getBid();

	public String getBidVolume();

	public String getAsk();

	public String getAskVolume();

	public String get52WHigh();

	public Double get52WHighValue();

	public String get52WLow();

	public Double get52WLowValue();

	public String get52WPerformanceAbs();

	public String get52WPerformancePct();

	public Performance get52WPerformance();

	public String getBidDateTime();

	public String getAskDateTime();
}
