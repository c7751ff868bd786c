/*
 * Fund snapshot that extends the instrument snapshot with base data and fee sections, each wrapped
 * lazily around the same JSON object under its own key and kept for later calls, and that reports
 * itself as a fund snapshot model type.
 */
package de.pelreza.model.impl_json.fund;

import de.pelreza.model.Model;
import de.pelreza.model.fund.BaseData;
import de.pelreza.model.fund.Fee;
import de.pelreza.model.fund.Snapshot;
import de.pelreza.net.Parameter;

import org.json.JSONObject;

/**
 * Implementation of the {@link de.pelreza.model.fund.Snapshot} for JSON data.
 * @see de.pelreza.model.impl_json.instrument.JsonSnapshot
 * @see de.pelreza.model.fund.Snapshot
 */
public class JsonSnapshot extends de.pelreza.model.impl_json.instrument.JsonSnapshot implements Snapshot {

    //cache
    private BaseData baseData = null;
    private Fee fee = null;

    /**
     * Constructor.
     * @param json the underlying JSON object.
     */
    public JsonSnapshot(JSONObject json) {
        super(json);
    }

    @Override
    public BaseData getBaseData() {
        if (baseData == null) {
            baseData = new JsonBaseData(json, Parameter.BASE_DATA);
        }
        return baseData;
    }

    @Override
    public Fee getFee() {
        if (fee == null) {
            fee = new JsonFee(json, Parameter.FEE);
        }
        return fee;
    }

    /**
     * Replaces the parent's INSTRUMENT_SNAPSHOT, so the reported type for this object is
     * FUND_SNAPSHOT.
     */
    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.FUND_SNAPSHOT;
    }
}
