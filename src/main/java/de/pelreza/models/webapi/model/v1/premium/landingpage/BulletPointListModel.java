/*
 * Models a bullet list for a landing-page section: its strings come from BULLET_POINT, and a flag
 * says whether they are shown numbered.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class BulletPointListModel extends WebapiModel {

  @SerializedName("BULLET_POINT")
  private List<String> bulletPointList;

  /**
   * Defaults to false, which is also Java's boolean default, so a missing IS_NUMBERED_LIST key
   * yields an unnumbered list.
   */
  @SerializedName("IS_NUMBERED_LIST")
  private boolean isNumberedList = false;

  public List<String> getBulletPointList() {
    return bulletPointList;
  }

  public void setBulletPointList(List<String> bulletPointList) {
    this.bulletPointList = bulletPointList;
  }

  public boolean isNumberedList() {
    return isNumberedList;
  }

  public void setIsNumberedList(boolean isNumberedList) {
    this.isNumberedList = isNumberedList;
  }
}
