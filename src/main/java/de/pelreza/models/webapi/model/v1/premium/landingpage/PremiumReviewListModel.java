/*
 * Carries PremiumReviewModel entries from the JSON key REVIEW_LIST; the list is null rather than
 * empty when that key is missing.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class PremiumReviewListModel extends WebapiModel {

  @SerializedName("REVIEW_LIST")
  private List<PremiumReviewModel> reviewList;

  public List<PremiumReviewModel> getReviewList() {
    return reviewList;
  }

  public void setReviewList(List<PremiumReviewModel> reviewList) {
    this.reviewList = reviewList;
  }
}
