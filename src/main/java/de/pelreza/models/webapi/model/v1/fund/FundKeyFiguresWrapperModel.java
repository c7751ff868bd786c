package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * The Class FundKeyFiguresWrapperModel.
 *
 */
public class FundKeyFiguresWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The base data.
     */
    @SerializedName("BASE_DATA")
    private FundBaseDataModel baseData;

    /**
     * The fee.
     */
    @SerializedName("FEE")
    private FundFeeModel fee;

    /**
     * Fee and base data come from the FEE and BASE_DATA keys, and either can be null independently
     * of the other.
     */
    public FundFeeModel getFee() {
        return fee;
    }

    public void setFee(FundFeeModel fee) {
        this.fee = fee;
    }

    /**
     * Gets the fundBaseData model.
     *
     * @return the fundBaseData
     */
    public FundBaseDataModel getBaseData() {
        // Uses the same BASE_DATA key and type as FundSnapshotWrapperModel.
        return baseData;
    }

    /**
     * Sets the FundBaseData model.
     *
     * @param baseData the new fundBaseData Model
     */
    public void setBaseData(FundBaseDataModel baseData) {
        this.baseData = baseData;
    }
}
