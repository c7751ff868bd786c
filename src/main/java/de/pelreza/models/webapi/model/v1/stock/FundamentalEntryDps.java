/*
 * Holds one yearly entry read from JSON, with the value kept twice: as text under DPS and as a
 * Double under DPS_R. A flag marks the entry as estimated. The year is stored as a String and is
 * never parsed.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class FundamentalEntryDps extends WebapiModel {

	@SerializedName(value = "DPS")
	private String dps;

	@SerializedName(value = "DPS_R")
	private Double dpsValue;

	/**
	 * Primitive boolean, so an entry without IS_ESTIMATED counts as not estimated.
	 */
	@SerializedName(value = "IS_ESTIMATED")
	private boolean isEstimated = false;

	@SerializedName(value = "YEAR")
	private String year;

	public String getDps() {
		return dps;
	}

	public void setDps(String dps) {
		this.dps = dps;
	}

	public Double getDpsValue() {
		return dpsValue;
	}

	public void setDpsValue(Double dpsValue) {
		this.dpsValue = dpsValue;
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
