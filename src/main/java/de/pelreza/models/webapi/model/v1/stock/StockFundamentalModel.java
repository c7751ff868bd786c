/*
 * Groups five series of yearly fundamental entries, one list per entry type, under the keys DPS,
 * EMPLOYEES, EPS, KGV and YIELD. Each outer key reappears as a field key inside its entries at the
 * next nesting level. For example, {"DPS":[{"DPS":"1,50","DPS_R":1.5}]} yields a dpsList of one
 * FundamentalEntryDps whose dps is "1,50" and whose dpsValue is 1.5. Gson fills each list
 * independently, and any list whose key is missing stays null.
 */
package de.pelreza.models.webapi.model.v1.stock;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class StockFundamentalModel extends WebapiModel {

	/**
	 * Here DPS names an array of entry objects, while inside FundamentalEntryDps the same key
	 * names a string, so the two annotations bind different shapes.
	 */
	@SerializedName(value = "DPS")
	private List<FundamentalEntryDps> dpsList;

	@SerializedName(value = "EMPLOYEES")
	private List<FundamentalEntryEmployees> employeesList;

	@SerializedName(value = "EPS")
	private List<FundamentalEntryEps> epsList;

	@SerializedName(value = "KGV")
	private List<FundamentalEntryKgv> kgvList;

	@SerializedName(value = "YIELD")
	private List<FundamentalEntryYield> yieldList;

	public List<FundamentalEntryDps> getDpsList() {
		return dpsList;
	}

	public void setDpsList(List<FundamentalEntryDps> dpsList) {
		this.dpsList = dpsList;
	}

	public List<FundamentalEntryEps> getEpsList() {
		return epsList;
	}

	public void setEpsList(List<FundamentalEntryEps> epsList) {
		this.epsList = epsList;
	}

	public List<FundamentalEntryEmployees> getEmployeesList() {
		return employeesList;
	}

	public void setEmployeesList(List<FundamentalEntryEmployees> employeesList) {
		this.employeesList = employeesList;
	}

	public List<FundamentalEntryKgv> getKgvList() {
		return kgvList;
	}

	public void setKgvList(List<FundamentalEntryKgv> kgvList) {
		this.kgvList = kgvList;
	}

	public List<FundamentalEntryYield> getYieldList() {
		return yieldList;
	}

	public void setYieldList(List<FundamentalEntryYield> yieldList) {
		this.yieldList = yieldList;
	}

}
