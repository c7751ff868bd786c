package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Price alert set on a recommendation: an UPPER or LOWER limit, its value and when it was set.
 */
public class RecommendationAlertModel extends WebapiModel {
    @SerializedName("ALERT_DATE")
    private String alertDate;
    @SerializedName("LIMIT_TYPE")
    private String limitType;
    @SerializedName("LIMIT_VALUE")
    private Double limitValue;

    public String getAlertDate() {
        return alertDate;
    }

    public String getLimitType() {
        return limitType;
    }

    public Double getLimitValue() {
        return limitValue;
    }
}
