package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * An owner of a stock with its share, as text and as a number.
 */
public class StockOwnerModel extends WebapiModel {
    @SerializedName("NAME")
    private String name;
    @SerializedName("PERCENTAGE")
    private String percentage;
    @SerializedName("PERCENTAGE_R")
    private Double percentageValue;

    public String getName() {
        return name;
    }

    public String getPercentage() {
        return percentage;
    }

    public Double getPercentageValue() {
        return percentageValue;
    }
}
