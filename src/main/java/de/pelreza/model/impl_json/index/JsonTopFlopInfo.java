package de.pelreza.model.impl_json.index;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.index.TopFlopInfo;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implements the {@link TopFlopInfo} for JSON data.
 * @see AbstractJsonBaseData
 * @see TopFlopInfo
 */
public class JsonTopFlopInfo extends AbstractJsonBaseData implements TopFlopInfo {

    /**
     * Constructor.
     * @param json the underlying JSON object.
     * @param key key to the sub object.
     */
    public JsonTopFlopInfo(JSONObject json, Parameter key) {
        super(json, key);
    }

    /**
     * Counts are boxed with a null fallback, so a missing count stays distinct from zero; unbox
     * only after a null check.
     */
    @Override
    public Integer getNumberConstituents() {
        return JsonUtils.getInteger(json, Parameter.NUMBER_CONSTITUENTS, null);
    }

    @Override
    public Integer getNumberTop() {
        return JsonUtils.getInteger(json, Parameter.NUMBER_TOP, null);
    }

    @Override
    public Integer getNumberFlop() {
        return JsonUtils.getInteger(json, Parameter.NUMBER_FLOP, null);
    }
}
