/*
 * Holds one yearly entry read from JSON, with the value kept twice: as text under EMPLOYEES and as
 * an Integer under EMPLOYEES_R. A flag marks it as estimated. The numeric form is Integer, not
 * Double as in the sibling entries, so it holds only whole numbers.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class FundamentalEntryEmployees extends WebapiModel {

	@SerializedName(value = "EMPLOYEES")
	private String employees;

	@SerializedName(value = "EMPLOYEES_R")
	private Integer employeesValue;

	/**
	 * A missing IS_ESTIMATED key leaves this false.
	 */
	@SerializedName(value = "IS_ESTIMATED")
	private boolean isEstimated = false;

	@SerializedName(value = "YEAR")
	private String year;

	public String getEmployees() {
		return employees;
	}

	public void setEmployees(String employees) {
		this.employees = employees;
	}

	public Integer getEmployeesValue() {
		return employeesValue;
	}

	public void setEmployeesValue(Integer employeesValue) {
		this.employeesValue = employeesValue;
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
