/*
 * Names the key strings of the common tracking data layer as constants. The tag string is the key
 * itself; the constant name only identifies it in code.
 */
package de.pelreza.tracking.tealium.event

/**
 * Keys mix camelCase and snake_case, so tags must be copied exactly as written. Renaming a
 * constant leaves its key unchanged, while editing a tag changes the key.
 */
enum class DataCommonTags(val tag: String) {
    ENVIRONMENT("environment"),
    DATA_LAYER_VERSION("dataLayerVersion"),
    APP_ID("appId"),
    BRAND("brand"),
    PLATFORM("platform"),
    PAGE_IVW_CODE("pageIvwCode"),
    PAGE_IVW_OFFER_IDENTIFIER("pageIvwOfferIdentifier"),
    SNOWPLOW_CONSENT("snowplowConsent"),
    PAGE_LEVEL_1("pageLevel1"),
    PAGE_LEVEL_2("pageLevel2"),
    PAGE_LEVEL_3("pageLevel3"),
    PAGE_VIEW_DATA("pageViewData"),
    PAGE_NAME("pageName"),
    PAGE_DISPLAY_FORMAT("pageDisplayFormat"),
    PAGE_AUTHOR("pageAuthor"),
    PAGE_INITIAL_TITLE("pageInitialPageTitle"),
    PAGE_CURRENT_TITLE("pageCurrentPageTitle"),
    SALES_FORCE_DATA_PROVIDER_ID("salesforceDataproviderId"),
    SALES_FORCE_PARTNER_ID("salesforcePartnerId"),
    PAGE_CONTENT_ID("pageContentId"),
    PAGE_TEMPLATE("pageTemplate"),
    PAGE_TEMPLATE_DETAIL("pageTemplateDetail"),
    PAGE_JOB("pageJob"),
    PAGE_JOB_GROUP("pageJobGroup"),
    PAGE_JOB_ID("pageJobId"),
    PAGE_CANONICAL_URL("pageCanonicalUrl"),
    PAGE_CANONICAL_URL_HASH("pageCanonicalUrlHash"),
    PAGE_APP_URL("pageAppUrl"),
    /**
     * The event_* keys, TEALIUM_EVENT and APP_UNIQUE_USER_ID use snake_case, unlike the camelCase
     * page keys above.
     */
    EVENT_NAME("event_name"),
    EVENT_CATEGORY("event_category"),
    EVENT_ACTION("event_action"),
    EVENT_LABEL("event_label"),
    EVENT_PROPERTY("event_property"),
    EVENT_PAGE_ELEMENT_NAME("pageElementName"),
    EVENT_PAGE_ELEMENT_TYPE("pageElementType"),
    EVENT_PAGE_ELEMENT_ID("pageElementId"),
    EVENT_PAGE_ELEMENT_CAMPAIGN_ID("pageElementCampaignId"),
    EVENT_PAGE_ELEMENT_CAMPAIGN_NAME("pageElementCampaignName"),
    /**
     * The constant name POSITION does not match its key, which is pageElementPosition.
     */
    POSITION("pageElementPosition"),
    EVENT_PAGE_ELEMENT_CREATIVE("pageElementCreative"),
    TEALIUM_EVENT("tealium_event"),
    APP_UNIQUE_USER_ID("app_unique_user_id")
}
