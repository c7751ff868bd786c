/*
 * Holds one yearly entry read from JSON, with the value kept twice: as text under YIELD and as a
 * Double under YIELD_R. A flag marks the entry as estimated. The year stays a String, and field
 * order has no effect on Gson's mapping.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class FundamentalEntryYield extends WebapiModel {

	@SerializedName(value = "YEAR")
	private String year;

	@SerializedName(value = "YIELD")
	private String yield;

	@SerializedName(value = "YIELD_R")
	private Double yieldValue;

	/**
	 * Primitive boolean, so an entry without IS_ESTIMATED counts as not estimated.
	 */
	@SerializedName(value = "IS_ESTIMATED")
	private boolean isEstimated = false;

	public String getYield() {
		return yield;
	}

	public void setYield(String yield) {
		this.yield = yield;
	}

	public Double getYieldValue() {
		return yieldValue;
	}

	public void setYieldValue(Double yieldValue) {
		this.yieldValue = yieldValue;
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
