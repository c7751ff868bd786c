/*
 * Wraps a single StockCompanyProfileModel under the JSON key COMPANY_PROFILE in an
 * AbstractWebapiWrapperModel envelope; the field is null when the key is absent.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class StockCompanyProfileWrapperModel extends AbstractWebapiWrapperModel {

	@SerializedName(value = "COMPANY_PROFILE")
	private StockCompanyProfileModel companyProfile;

	public StockCompanyProfileModel getCompanyProfile() {
		return companyProfile;
	}

	public void setCompanyProfile(StockCompanyProfileModel companyProfile) {
		this.companyProfile = companyProfile;
	}
}
