/*
 * Exchange-rate snapshot that reuses the instrument snapshot's JSON handling and adds the rate's
 * two currencies, each built lazily from the same JSON object and kept in a field so repeated
 * calls return the same instance.
 */
package de.pelreza.model.impl_json.exchangerate;

import de.pelreza.model.Currency;
import de.pelreza.model.exchangerate.Snapshot;
import de.pelreza.model.impl_json.JsonCurrency;
import de.pelreza.net.Parameter;

import org.json.JSONObject;

/**
 * Implementation of the {@link de.pelreza.model.exchangerate.Snapshot} for JSON data.
 * @see de.pelreza.model.impl_json.instrument.JsonSnapshot
 * @see de.pelreza.model.exchangerate.Snapshot
 */
public class JsonSnapshot extends de.pelreza.model.impl_json.instrument.JsonSnapshot implements Snapshot {

    //cache
    private Currency currencyFrom = null;
    private Currency currencyTo = null;

    /**
     * Constructor.
     * @param json the underlying JSON object.
     */
    public JsonSnapshot(JSONObject json) {
        super(json);
    }

    /**
     * Built on first call from the whole JSON object with the CURRENCY_FROM key; getCurrencyTo
     * follows the same pattern with CURRENCY_TO.
     */
    @Override
    public Currency getCurrencyFrom() {
        if (currencyFrom == null) {
            currencyFrom = new JsonCurrency(json, Parameter.CURRENCY_FROM);
        }
        return currencyFrom;
    }

    @Override
    public Currency getCurrencyTo() {
        if (currencyTo == null) {
            currencyTo = new JsonCurrency(json, Parameter.CURRENCY_TO);
        }
        return currencyTo;
    }
}
