/*
 * Adds fund base data and fee figures to the general instrument snapshot.
 */
package de.pelreza.model.fund;

public interface Snapshot extends de.pelreza.model.instrument.Snapshot
{
	BaseData getBaseData();
	Fee getFee();
}
