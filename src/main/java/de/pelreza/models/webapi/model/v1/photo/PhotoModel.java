/*
 * Holds a photo as Gson reads it from JSON. PhotoModel$$Parcelable reads and writes credit,
 * photoUrlList and title by these exact field names, so renaming a field means changing its string
 * there too.
 */
package de.pelreza.models.webapi.model.v1.photo;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import java.util.List;

/**
 * A photo: its renditions (ApiModelUtils picks one by width), title and credit.
 */
public class PhotoModel extends WebapiModel {
    @SerializedName("CREDIT")
    private String credit;
    @SerializedName("PHOTO_URL_LIST")
    private List<PhotoUrlModel> photoUrlList;
    @SerializedName("TITLE")
    private String title;

    public String getCredit() {
        return credit;
    }

    public List<PhotoUrlModel> getPhotoUrlList() {
        return photoUrlList;
    }

    public String getTitle() {
        return title;
    }
}
