package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import java.util.List;

/**
 * A text page made of content items (paragraphs, headlines, photos ...).
 */
public class TextModel extends WebapiModel {
    @SerializedName("CONTENT_ITEM_LIST")
    private List<WebapiModel> contentItemList;

    public List<WebapiModel> getContentItemList() {
        return contentItemList;
    }
}
