/*
 * Gson-mapped data holder for a slot record. Each field is filled from the JSON key named in its
 * SerializedName annotation and is exposed only through getters, so instances are read-only after
 * parsing.
 */
package de.pelreza.model;

import com.google.gson.annotations.SerializedName;

public class YieldlabSlot {

    /**
     * When a key is absent, Gson leaves primitive fields at their defaults, so id, format and did
     * read as 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("advertiser")
    private String advertiser;

    @SerializedName("curl")
    private String curl;

    @SerializedName("format")
    private int format;

    @SerializedName("src")
    private String src;

    @SerializedName("pricerange")
    private String priceRange;

    @SerializedName("did")
    private int did;

    /**
     * The JSON key pid is stored in the field pvId; the annotation value, not the field name,
     * decides which key Gson reads.
     */
    @SerializedName("pid")
    private String pvId;

    // get/is - getters and setters

    public long getId() {
        return id;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCurl() {
        return curl;
    }

    public int getFormat() {
        return format;
    }

    public String getSrc() {
        return src;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public int getDid() {
        return did;
    }

    public String getPvId() {
        return pvId;
    }
}
