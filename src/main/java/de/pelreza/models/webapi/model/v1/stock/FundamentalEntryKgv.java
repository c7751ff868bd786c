/*
 * Holds one yearly entry read from JSON, with the value kept twice: as text under KGV and as a
 * Double under KGV_R. A flag marks the entry as estimated. The year stays a String and is never
 * parsed.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class FundamentalEntryKgv extends WebapiModel {

	@SerializedName(value = "KGV")
	private String kgv;

	@SerializedName(value = "KGV_R")
	private Double kgvValue;

	/**
	 * Primitive boolean, so an entry without IS_ESTIMATED counts as not estimated.
	 */
	@SerializedName(value = "IS_ESTIMATED")
	private boolean isEstimated = false;

	@SerializedName(value = "YEAR")
	private String year;

	public String getKgv() {
		return kgv;
	}

	public void setKgv(String kgv) {
		this.kgv = kgv;
	}

	public Double getKgvValue() {
		return kgvValue;
	}

	public void setKgvValue(Double kgvValue) {
		this.kgvValue = kgvValue;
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
