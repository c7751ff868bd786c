package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Average customer rating of a premium product and the number of ratings.
 */
public class PremiumAverageRatingModel extends WebapiModel {
    @SerializedName("AVG_RATING")
    private double avgRating;
    @SerializedName("COUNT_RATING")
    private int countRating;

    public double getAvgRating() {
        return avgRating;
    }

    public int getCountRating() {
        return countRating;
    }
}
