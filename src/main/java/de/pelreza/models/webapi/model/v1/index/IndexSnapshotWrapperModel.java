/*
 * Extends the snapshot wrapper with parts specific to an index, which Gson fills from the
 * BASE_DATA, TOP_FLOP_INFO and PRICE_INDICATION_MAPPING keys: base data, the top/flop summary and
 * a single price model. Each nested object stays null when its key is absent.
 */
package de.pelreza.models.webapi.model.v1.index;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel;

public class IndexSnapshotWrapperModel extends SnapshotWrapperModel {

    @SerializedName("BASE_DATA")
    private IndexBaseDataModel baseData;
    @SerializedName("TOP_FLOP_INFO")
    private IndexTopFlopInfoModel topFlopInfo;
    /**
     * Mapped to a single PriceModel, so the JSON value under this key must be an object. An array
     * here makes Gson fail to parse it.
     */
    @SerializedName("PRICE_INDICATION_MAPPING")
    private PriceModel priceIndicationMapping;

    public IndexSnapshotWrapperModel() {
    }

    public IndexBaseDataModel getBaseData() {
        return baseData;
    }

    public void setBaseData(IndexBaseDataModel baseData) {
        this.baseData = baseData;
    }

    public IndexTopFlopInfoModel getTopFlopInfo() {
        return topFlopInfo;
    }

    public void setTopFlopInfo(IndexTopFlopInfoModel topFlopInfo) {
        this.topFlopInfo = topFlopInfo;
    }

    public PriceModel getPriceIndicationMapping() {
        return priceIndicationMapping;
    }

    public void setPriceIndicationMapping(PriceModel priceIndicationMapping) {
        this.priceIndicationMapping = priceIndicationMapping;
    }
}
