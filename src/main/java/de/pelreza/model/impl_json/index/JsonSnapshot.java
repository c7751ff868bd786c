/*
 * Index snapshot that extends the instrument snapshot with top/flop counts and an indication
 * price, both optional in the JSON and created only when their key is present.
 */
package de.pelreza.model.impl_json.index;

import de.pelreza.model.Price;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.index.Snapshot;
import de.pelreza.model.index.TopFlopInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implements the {@link de.pelreza.model.index.Snapshot} for JSON data.
 * @see de.pelreza.model.impl_json.instrument.JsonSnapshot
 */
public class JsonSnapshot extends de.pelreza.model.impl_json.instrument.JsonSnapshot implements Snapshot {

    //cache
    private TopFlopInfo topFlopInfo = null;
    private Price indicationPrice = null;

    /**
     * Constructor.
     * @param json the underlying JSON object.
     */
    public JsonSnapshot(JSONObject json) {
        super(json);
    }

    /**
     * Returns null when TOP_FLOP_INFO is absent; the cache then stays null, so the property check
     * runs again on every call instead of remembering the absence.
     */
    @Override
    public TopFlopInfo getTopFlopInfo() {
        if (topFlopInfo == null && JsonUtils.hasProperty(json, Parameter.TOP_FLOP_INFO)) {
            topFlopInfo = new JsonTopFlopInfo(json, Parameter.TOP_FLOP_INFO);
        }
        return topFlopInfo;
    }

    /**
     * Same optional, lazily cached pattern, keyed by PRICE_INDICATION_MAPPING.
     */
    @Override
    public Price getPriceOfIndicationMapping() {
        if (indicationPrice == null && JsonUtils.hasProperty(json, Parameter.PRICE_INDICATION_MAPPING)) {
            indicationPrice = new JsonPrice(json, Parameter.PRICE_INDICATION_MAPPING);
        }
        return indicationPrice;
    }
}
