/*
 * Holds the TAG_LIST array as a list of plain strings. Gson leaves it null when the key is absent.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import java.util.List;

/**
 * Tags shown on a premium landing page.
 */
public class TagListModel extends WebapiModel {
    @SerializedName("TAG_LIST")
    private List<String> tagList;

    public List<String> getTagList() {
        return tagList;
    }
}
