/*
 * Carries PremiumAuthorModel entries from the JSON key AUTHOR_LIST; the getter hands back the
 * stored list itself, so any change a caller makes to it shows up in this model.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorModel;

import java.util.List;

public class AuthorListModel extends WebapiModel {

  @SerializedName("AUTHOR_LIST")
  private List<PremiumAuthorModel> authorList;

  public List<PremiumAuthorModel> getAuthorList() {
    return authorList;
  }

  public void setAuthorList(List<PremiumAuthorModel> authorList) {
    this.authorList = authorList;
  }
}
