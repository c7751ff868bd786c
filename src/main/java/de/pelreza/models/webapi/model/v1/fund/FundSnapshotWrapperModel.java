package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel;

/**
 * The Class FundSnapshotWrapperModel.
 *
 */
public class FundSnapshotWrapperModel extends SnapshotWrapperModel {


    /**
     * The fund base data model.
     */
    @SerializedName("BASE_DATA")
    private FundBaseDataModel baseData;


    /**
     * The fund fee model.
     */
    @SerializedName("FEE")
    private FundFeeModel fee;

    /**
     * Gets the fund base data model
     *
     * @return the fundBaseDataModel
     */
    public FundBaseDataModel getBaseData() {
        // Fund base data read from BASE_DATA on top of what SnapshotWrapperModel holds; null when
        // the response has no such key.
        return baseData;
    }

    /**
     * Sets the fund base data model
     *
     * @param baseData the new fundBaseData Model
     */
    public void setBaseData(FundBaseDataModel baseData) {
        this.baseData = baseData;
    }

    /**
     * Gets the fund fee model
     *
     * @return the fundFeeModel
     */
    public FundFeeModel getFee() {
        // Read from the FEE key as the same FundFeeModel used by FundKeyFiguresWrapperModel; null
        // if absent.
        return fee;
    }

    /**
     * Sets the fund fee model
     *
     * @param fee the new fundFeeModel
     */
    public void setFee(FundFeeModel fee) {
        this.fee = fee;
    }


}
