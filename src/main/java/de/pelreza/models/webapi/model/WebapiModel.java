package de.pelreza.models.webapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the webapi models. "TYPE" names the model (a ModelType name); MappedGson picks the
 * subclass of a WebapiModel element by it and keeps it here.
 */
public class WebapiModel {
    @SerializedName("TYPE")
    private String modelType;

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    /**
     * The ModelType a subclass stands for, where it declares one; null here.
     */
    protected ModelType getType() {
        return null;
    }
}
