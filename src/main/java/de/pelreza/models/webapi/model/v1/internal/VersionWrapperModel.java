/*
 * Carries version data of the web API as three strings, which Gson fills from the camelCase JSON
 * keys buildTime, startupTime and version; any key missing from the response leaves its field
 * null.
 */
package de.pelreza.models.webapi.model.v1.internal;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * Provides version information of the webapi
 */
public class VersionWrapperModel extends AbstractWebapiWrapperModel {

	/**
	 * Times are kept as the raw strings of the response, so no date parsing or validation happens
	 * here.
	 */
	@SerializedName("buildTime")
	private String buildTime;
	@SerializedName("startupTime")
	private String startupTime;
	@SerializedName("version")
	private String version;

	public String getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(String buildTime) {
		this.buildTime = buildTime;
	}

	public String getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(String startupTime) {
		this.startupTime = startupTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
