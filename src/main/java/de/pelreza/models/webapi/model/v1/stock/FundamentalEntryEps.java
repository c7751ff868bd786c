/*
 * Holds one yearly entry read from JSON, with the value kept twice: as text under EPS and as a
 * Double under EPS_R. A flag marks the entry as estimated. The year is stored as a String and is
 * never parsed.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class FundamentalEntryEps extends WebapiModel {

	@SerializedName(value = "EPS")
	private String eps;

	@SerializedName(value = "EPS_R")
	private Double epsValue;

	/**
	 * Primitive boolean, so an entry without IS_ESTIMATED counts as not estimated.
	 */
	@SerializedName(value = "IS_ESTIMATED")
	private boolean isEstimated = false;

	@SerializedName(value = "YEAR")
	private String year;

	public String getEps() {
		return eps;
	}

	public void setEps(String eps) {
		this.eps = eps;
	}

	public Double getEpsValue() {
		return epsValue;
	}

	public void setEpsValue(Double epsValue) {
		this.epsValue = epsValue;
	}

	public boolean isEstimated() {
		return isEstimated;
	}

	public void setIsEstimated(boolean isEstimated) {
		this.isEstimated = isEstimated;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
