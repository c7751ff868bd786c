/*
 * Response wrapper for an index's top/flop view. Gson fills the summary info, the TOPS and FLOPS
 * price lists and an advertisement model, and the getters return the stored references unchanged.
 */
package de.pelreza.models.webapi.model.v1.index;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.AdvertisementModel;
import de.pelreza.models.webapi.model.v1.PriceModel;

import java.util.List;

public class IndexTopFlopWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("TOP_FLOP_INFO")
    private IndexTopFlopInfoModel topFlopInfo;

    /**
     * Gson keeps the order of the JSON array. A missing key leaves the list null, which is
     * distinct from an empty list sent as [].
     */
    @SerializedName("TOPS")
    private List<PriceModel> topPriceList;

    @SerializedName("FLOPS")
    private List<PriceModel> flopPriceList;

    /**
     * Filled only when the response carries AD_MODEL, so this may be null even when both price
     * lists are present.
     */
    @SerializedName("AD_MODEL")
    private AdvertisementModel advertisement;

    public IndexTopFlopWrapperModel() {
    }

    public List<PriceModel> getTopPriceList() {
        return topPriceList;
    }

    public void setTopPriceList(List<PriceModel> topPriceList) {
        this.topPriceList = topPriceList;
    }

    public List<PriceModel> getFlopPriceList() {
        return flopPriceList;
    }

    public void setFlopPriceList(List<PriceModel> flopPriceList) {
        this.flopPriceList = flopPriceList;
    }

    public AdvertisementModel getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementModel advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Same type as the summary inside IndexSnapshotWrapperModel, so both responses can share code
     * that reads IndexTopFlopInfoModel.
     */
    public IndexTopFlopInfoModel getTopFlopInfo() {
        return topFlopInfo;
    }

    public void setTopFlopInfo(IndexTopFlopInfoModel topFlopInfo) {
        this.topFlopInfo = topFlopInfo;
    }
}
