/*
 * Gson-mapped holder for an index's base data: four strings read from the NAME_TYPE_INDEX,
 * ISO_COUNTRY, NAME and NAME_COUNTRY keys, with plain getters and setters.
 */
package de.pelreza.models.webapi.model.v1.index;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class IndexBaseDataModel extends WebapiModel {

    /**
     * Every field stays null when its key is missing from the JSON, so callers must null-check
     * before using the string.
     */
    @SerializedName("NAME_TYPE_INDEX")
    private String nameTypeIndex;

    @SerializedName("ISO_COUNTRY")
    private String isoCountry;

    @SerializedName("NAME")
    private String name;

    @SerializedName("NAME_COUNTRY")
    private String nameCountry;

    public IndexBaseDataModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsoCountry() {
        return isoCountry;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }

    public String getNameCountry() {
        return nameCountry;
    }

    public void setNameCountry(String nameCountry) {
        this.nameCountry = nameCountry;
    }

    public String getNameTypeIndex() {
        return nameTypeIndex;
    }

    public void setNameTypeIndex(String nameTypeIndex) {
        this.nameTypeIndex = nameTypeIndex;
    }
}
