/*
 * Holds one subheadline string read from the JSON key SUBHEADLINE; it stays null when the key is
 * absent.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class PremiumSubheadlineModel extends WebapiModel {

  @SerializedName("SUBHEADLINE")
  private String subheadline;

  public String getSubheadline() {
    return subheadline;
  }

  public void setSubheadline(String subheadline) {
    this.subheadline = subheadline;
  }
}
