/*
 * Holds a recommendation group as Gson maps it: a name, and the RECOMMENDATION_LIST array stored
 * under the field recommendationModels.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import java.util.List;

/**
 * A named group of recommendations.
 */
public class RecommendationGroupModel extends WebapiModel {
    @SerializedName("NAME")
    private String name;
    @SerializedName("RECOMMENDATION_LIST")
    private List<RecommendationModel> recommendationModels;

    public String getName() {
        return name;
    }

    /**
     * Returns null when RECOMMENDATION_LIST is absent.
     */
    public List<RecommendationModel> getRecommendationModels() {
        return recommendationModels;
    }
}
