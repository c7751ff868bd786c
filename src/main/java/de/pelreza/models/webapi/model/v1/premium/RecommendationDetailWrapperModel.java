/*
 * Holds the single RecommendationDetailModel that Gson reads from the RECOMMENDATION_DETAIL key of
 * a response body; the field stays null when that key is absent, so callers must check it before
 * use.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class RecommendationDetailWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("RECOMMENDATION_DETAIL")
    private RecommendationDetailModel recommendationDetailModel;

    public RecommendationDetailModel getRecommendationDetailModel() {
        return recommendationDetailModel;
    }

    public void setRecommendationDetailModel(RecommendationDetailModel recommendationDetailModel) {
        this.recommendationDetailModel = recommendationDetailModel;
    }
}
