/*
 * Maps each custom Appboy event, attribute and property key to a string resource, so the key text
 * is read from the app's resources at runtime through getName rather than held in code.
 */
package de.pelreza.enums;

import android.content.Context;

import de.pelreza.R;

public enum AppboyCustom {
    //F100 Events
    EVENT_VISITED_RECOMMENDATION_LIST(R.string.appboy_custom_event_visited_recommendation_list),

    //F100 Attributes
    ATTRIBUTE_AUTHORIZED_USER(R.string.appboy_custom_attribute_authorized_user),
    ATTRIBUTE_HISTORY_ITEM_LIST(R.string.appboy_custom_attribute_history_item_list),

    //F100 Properties
    PROPERTY_NAME(R.string.appboy_custom_property_name),
    PROPERTY_ISIN(R.string.appboy_custom_property_isin),
    PROPERTY_IDENTIFIER_TYPE(R.string.appboy_custom_property_identifier_type),
    PROPERTY_IDENTIFIER_VALUE(R.string.appboy_custom_property_identifier_value),
    PROPERTY_PRODUCT_ID(R.string.appboy_custom_property_product_id),
    PROPERTY_WKN(R.string.appboy_custom_property_wkn);

    int nameResId;

    AppboyCustom(int nameResId) {
        this.nameResId = nameResId;
    }

    /**
     * Resolves the resource on every call; the context is used only to reach its Resources, so any
     * Context that can load app resources gives the same text.
     */
    public String getName(Context context) {
        return context.getResources().getString(nameResId);
    }
}
