package de.pelreza.models.webapi.model.v1.external;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * The Class ExternalPhotoListWrapperModel.
 *
 */
public class ExternalPhotoListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The photo list.
     */
    @SerializedName("photoList")
    private List<ExternalPhotoModel> photoList;


    /**
     * Gets the photo list.
     *
     * @return the photo list
     */
    public List<ExternalPhotoModel> getPhotoList() {
        // Returns the stored list itself, not a copy, and it is null when the response has no
        // photoList key.
        return photoList;
    }

    /**
     * Sets the photo list.
     *
     * @param photoList the new photo list
     */
    public void setPhotoList(List<ExternalPhotoModel> photoList) {
        // Stores the caller's list by reference.
        this.photoList = photoList;
    }
}
