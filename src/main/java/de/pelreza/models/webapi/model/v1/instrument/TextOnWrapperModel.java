/*
 * Wraps one TextOnModel that Gson reads from the TEXT key of a web API response.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class TextOnWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The Java name textModel differs from the JSON key TEXT; Gson goes by the annotation.
     */
    @SerializedName("TEXT")
    private TextOnModel textModel;

    public TextOnModel getTextModel() {
        return textModel;
    }

    public void setTextModel(TextOnModel textModel) {
        this.textModel = textModel;
    }
}
