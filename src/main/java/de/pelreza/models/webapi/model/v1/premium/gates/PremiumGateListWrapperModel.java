/*
 * Wraps a list of premium gate entries under the JSON key PREMIUM_GATE_LIST; the list is null
 * rather than empty when the key is absent, and the getter returns the stored list itself.
 */
package de.pelreza.models.webapi.model.v1.premium.gates;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class PremiumGateListWrapperModel extends AbstractWebapiWrapperModel {

  @SerializedName("PREMIUM_GATE_LIST")
  private List<PremiumGateModel> premiumGateModelList;

  public List<PremiumGateModel> getPremiumGateModelList() {
    return premiumGateModelList;
  }

  public void setPremiumGateModelList(List<PremiumGateModel> premiumGateModelList) {
    this.premiumGateModelList = premiumGateModelList;
  }
}
