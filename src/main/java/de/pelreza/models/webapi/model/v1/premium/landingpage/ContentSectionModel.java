/*
 * Represents one section of a premium landing page: a list of content items, an optional
 * expandable block and a flag that marks the section as sidebar content. PremiumLandingPageInfo
 * holds these in CONTENT_SECTION_LIST, in JSON order.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class ContentSectionModel extends WebapiModel {

    /**
     * As in the expandable block, items are typed only as WebapiModel, so each one's runtime class
     * must be checked before use.
     */
    @SerializedName("CONTENT_ITEM_LIST")
    private List<WebapiModel> contentItems;

    /**
     * Null when the JSON has no CONTENT_SECTION_EXPANDABLE key, so callers must check it before
     * use.
     */
    @SerializedName("CONTENT_SECTION_EXPANDABLE")
    private ContentSectionExpandableModel contentSectionExpandable;

    @SerializedName("IS_SIDEBAR")
    private boolean isSidebar = false;

    public List<WebapiModel> getContentItems() {
        return contentItems;
    }

    public void setContentItems(List<WebapiModel> contentItems) {
        this.contentItems = contentItems;
    }

    public ContentSectionExpandableModel getContentSectionExpandable() {
        return contentSectionExpandable;
    }

    public void setContentSectionExpandable(ContentSectionExpandableModel contentSectionExpandable) {
        this.contentSectionExpandable = contentSectionExpandable;
    }

    public boolean isSidebar() {
        return isSidebar;
    }

    public void setIsSidebar(boolean isSidebar) {
        this.isSidebar = isSidebar;
    }
}
