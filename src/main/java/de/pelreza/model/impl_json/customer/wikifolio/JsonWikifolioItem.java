/*
 * Abstract base for wikifolio trades and comments. It shares the lazy lookup of the wikifolio and
 * underlying instrument sub-objects and the trader name, while subclasses add their own fields and
 * model type.
 */
package de.pelreza.model.impl_json.customer.wikifolio;

import de.pelreza.model.Instrument;
import de.pelreza.model.customer.wikifolio.WikifolioItem;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonInstrument;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public abstract class JsonWikifolioItem extends AbstractJsonBaseData implements WikifolioItem {

    /**
     * Both caches stay null while their sub-object is missing, so the lookup is repeated on each
     * call until the object is found.
     */
    private Instrument underlying = null;
    private Instrument wikifolio = null;

    public JsonWikifolioItem(JSONObject json) {
        super(json);
    }

    @Override
    public Instrument getWikifolio() {
        if(wikifolio == null) {
            JSONObject jsonInstrument = JsonUtils.getJSONObject(json, Parameter.INSTRUMENT_WIKIFOLIO);
            if(jsonInstrument != null) {
                // The nested object itself is wrapped with the one-argument JsonInstrument
                // constructor, unlike the (json, parameter) form used by JsonWikifolioSnapshot.
                wikifolio = new JsonInstrument(jsonInstrument);
            }
        }
        return wikifolio;
    }

    @Override
    public Instrument getUnderlying() {
        if(underlying == null) {
            JSONObject jsonInstrument = JsonUtils.getJSONObject(json, Parameter.INSTRUMENT_UNDERLYING);
            if(jsonInstrument != null) {
                underlying = new JsonInstrument(jsonInstrument);
            }
        }
        return underlying;
    }

    @Override
    public String getNameTrader() {
        return JsonUtils.getString(json, Parameter.NAME_TRADER, null);
    }
}
