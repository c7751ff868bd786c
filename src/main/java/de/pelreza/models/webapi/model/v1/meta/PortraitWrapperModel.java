/*
 * Wraps one PortraitModel, which Gson reads from the PORTRAIT key; the field stays null when the
 * response lacks that key.
 */
package de.pelreza.models.webapi.model.v1.meta;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * Stores information of a portrait page to present
 */
public class PortraitWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("PORTRAIT")
    private PortraitModel portrait;

    public PortraitModel getPortrait() {
        return portrait;
    }

    public void setPortrait(PortraitModel portrait) {
        this.portrait = portrait;
    }
}
