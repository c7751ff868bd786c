/*
 * Holds one RecommendationModel that Gson reads from the RECOMMENDATION key; the field is null
 * when that key is missing, and the accessors pass it through unchanged.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class RecommendationWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("RECOMMENDATION")
    private RecommendationModel recommendation;

    public RecommendationModel getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(RecommendationModel recommendation) {
        this.recommendation = recommendation;
    }
}
