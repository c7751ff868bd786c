/*
 * Holds one category entry parsed from JSON by Gson, whose @SerializedName keys match the field
 * names. The numbers are boxed so an absent key stays null. CatIABModel$$Parcelable sets and reads
 * these private fields by their names, so renaming a field here breaks it.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import com.google.gson.annotations.SerializedName;

public class CatIABModel {
    @SerializedName("category")
    private String category;

    @SerializedName("v1")
    private String v1;

    @SerializedName("v2")
    private Integer v2;

    @SerializedName("v2Parent")
    private Integer v2Parent;

    @SerializedName("weight")
    private Double weight;

    public Integer getV2Parent() {
        return v2Parent;
    }

    public void setV2Parent(Integer v2Parent) {
        this.v2Parent = v2Parent;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getV2() {
        return v2;
    }

    public void setV2(Integer v2) {
        this.v2 = v2;
    }


}
