/*
 * Adds the from and to currencies of an exchange rate to the general instrument snapshot.
 */
package de.pelreza.model.exchangerate;

import de.pelreza.model.Currency;

public interface Snapshot extends de.pelreza.model.instrument.Snapshot
{
	Currency getCurrencyFrom();
	Currency getCurrencyTo();
}
