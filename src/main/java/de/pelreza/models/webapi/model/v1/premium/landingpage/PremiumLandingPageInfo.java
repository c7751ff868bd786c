/*
 * Holds the top-level content of a premium landing page: an ordered list of content sections plus
 * a teaser list value.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class PremiumLandingPageInfo extends WebapiModel {

  @SerializedName("CONTENT_SECTION_LIST")
  private List<ContentSectionModel> contentSections;

  /**
   * Stored as a plain String and not parsed into a model here.
   */
  @SerializedName("TEASER_LIST")
  private String teaserList;

  public List<ContentSectionModel> getContentSections() {
    return contentSections;
  }

  public void setContentSections(List<ContentSectionModel> contentSections) {
    this.contentSections = contentSections;
  }

  public String getTeaserList() {
    return teaserList;
  }

  public void setTeaserList(String teaserList) {
    this.teaserList = teaserList;
  }
}
