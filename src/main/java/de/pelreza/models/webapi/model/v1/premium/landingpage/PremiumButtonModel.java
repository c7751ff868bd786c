/*
 * Adds a ButtonType style, read from BUTTON_STYLE, to the link fields inherited from
 * PremiumLinkModel, so a button is a link with a style.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.ButtonType;

public class PremiumButtonModel extends PremiumLinkModel {

  @SerializedName("BUTTON_STYLE")
  private ButtonType buttonStyle;

  public ButtonType getButtonStyle() {
    return buttonStyle;
  }

  public void setButtonStyle(ButtonType buttonStyle) {
    this.buttonStyle = buttonStyle;
  }
}
