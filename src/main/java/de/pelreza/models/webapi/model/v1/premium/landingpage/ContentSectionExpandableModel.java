/*
 * Describes a collapsible block of content: a toggle-button label for each state, the items shown
 * inside, whether it opens by itself on desktop, and a tracking action string. ContentSectionModel
 * can hold one of these next to its own item list.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class ContentSectionExpandableModel extends WebapiModel {

    @SerializedName("BUTTON_TEXT_EXPANDED")
    private String buttonTextExpanded;

    @SerializedName("BUTTON_TEXT_COLLAPSED")
    private String buttonTextCollapsed;

    /**
     * Items are typed only as WebapiModel, so a consumer must check each item's runtime class
     * before using subtype members.
     */
    @SerializedName("CONTENT_ITEM_LIST")
    private List<WebapiModel> contentItems;

    /**
     * A missing AUTOEXPAND_DESKTOP key leaves this false, so the block starts collapsed.
     */
    @SerializedName("AUTOEXPAND_DESKTOP")
    private boolean autoexpandDesktop = false;

    @SerializedName("TRACKING_EVENT_ACTION")
    private String trackingEventAction;

    public String getButtonTextCollapsed() {
        return buttonTextCollapsed;
    }

    public void setButtonTextCollapsed(String buttonTextCollapsed) {
        this.buttonTextCollapsed = buttonTextCollapsed;
    }

    public String getButtonTextExpanded() {
        return buttonTextExpanded;
    }

    public void setButtonTextExpanded(String buttonTextExpanded) {
        this.buttonTextExpanded = buttonTextExpanded;
    }

    public List<WebapiModel> getContentItems() {
        return contentItems;
    }

    public void setContentItems(List<WebapiModel> contentItems) {
        this.contentItems = contentItems;
    }

    public boolean isAutoexpandDesktop() {
        return autoexpandDesktop;
    }

    /**
     * The setter's name starts with Is while the getter's does not; Gson writes the field
     * directly, so this naming has no effect on JSON mapping.
     */
    public void setIsAutoexpandDesktop(boolean autoexpandDesktop) {
        this.autoexpandDesktop = autoexpandDesktop;
    }

    public String getTrackingEventAction() {
        return trackingEventAction;
    }

    public void setTrackingEventAction(String trackingEventAction) {
        this.trackingEventAction = trackingEventAction;
    }
}
