/*
 * Collects recommendation groups from one response into three separate lists keyed OPEN_POSITIONS,
 * CLOSED_POSITIONS and BEGINNER_POSITIONS; Gson fills each list independently, so any mix of them
 * may be present.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class RecommendationListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * A missing key leaves the list null rather than empty, so iterate only after a null check;
     * the same holds for the closed and beginner lists.
     */
    @SerializedName("OPEN_POSITIONS")
    private List<RecommendationGroupModel> openPositions;

    @SerializedName("CLOSED_POSITIONS")
    private List<RecommendationGroupModel> closedPositions;

    @SerializedName("BEGINNER_POSITIONS")
    private List<RecommendationGroupModel> beginnerPositions;

    public List<RecommendationGroupModel> getOpenPositions() {
        return openPositions;
    }

    public void setOpenPositions(List<RecommendationGroupModel> openPositions) {
        this.openPositions = openPositions;
    }

    public List<RecommendationGroupModel> getClosedPositions() {
        return closedPositions;
    }

    public void setClosedPositions(List<RecommendationGroupModel> closedPositions) {
        this.closedPositions = closedPositions;
    }

    public List<RecommendationGroupModel> getBeginnerPositions() {
        return beginnerPositions;
    }

    public void setBeginnerPositions(List<RecommendationGroupModel> beginnerPositions) {
        this.beginnerPositions = beginnerPositions;
    }
}
