/*
 * Defines event action strings, each constant carrying the value it stands for. Values are not
 * unique, and they are not always derived from the constant name. Code that builds tracking data
 * must read value rather than name, and a lookup from value back to a constant cannot always find
 * a single match.
 */
package de.pelreza.tracking.tealium.event

/**
 * value is the emitted string. It mixes prefixes such as click_, display_ and action_ with bare
 * nouns, so no rule predicts a value from a constant name.
 */
enum class TealiumEventAction(val value: String) {
    CLICK_AD_BANNER("click_ad_banner"),
    CLICK_BROKING("click_broking"),
    CLICK_CONTENT_TYPE_BUTTON("click_content_type_button"),
    CLICK_CONTENT_TYPE_LINK("click_content_type_link"),
    DISPLAY_CARD("display_card"),
    CLICK_CARD("click_card"),
    DISPLAY_CTA("display_cta"),
    CLICK_CTA("click_cta"),
    DISPLAY_CTA_CLOSE("display_cta_close"),
    CLICK_CTA_CLOSE("click_cta_close"),
    CLICK_DISMISS("click_dismiss"),
    CLICK_CLOSE_BUTTON("click_close_button"),
    CLICK_PLAY_BUTTON("click_play_button"),
    CLICK_DOCUMENT("click_document"),
    CLICK_DOCUMENT_DOWNLOAD("click_document_download"),
    CLICK_DOCUMENT_SUBSCRIBE("click_document_subscribe"),
    CLICK_DOCUMENT_SUBSCRIBE_SEND("click_document_subscribe_send"),
    CLICK_HIGHLIGHTED_SEARCH_RESULT("click_highlighted_search_result"),
    CLICK_OPEN_DEPOT("click_open_depot"),
    CLICK_TEASER("click_teaser"),
    CLICK_TEASER_ARTICLE("click_teaser_article"),
    CLICK_TEASER_SPONSORED_SEARCH("click_teaser_sponsored_search"),
    CLICK_TEASER_MICROSITE("click_teaser_microsite"),
    CLICK("click"),
    SWIPE("swipe"),
    CLICK_LOGIN_COMMUNICATION("click_login_communication"),
    DISPLAY("display"),
    DISPLAY_AD_BANNER("display_ad_banner"),
    DISPLAY_HIGHLIGHTED_SEARCH_RESULT("display_highlighted_search_result"),
    DROP_AD_BANNER("drop_ad_banner"),
    FAIL_AD_BANNER("fail_ad_banner"),
    LOAD_AD_BANNER("load_ad_banner"),
    OPEN_BY_REFERRER("open_by_referrer"),
    REGISTRATION("registration"),
    SEEN("seen"),
    SEEN_WIN("seen_win"),
    SEEN_LOSE("seen_lose"),
    API_CODE_VALIDATION_CALLED("api_code_validation_called"),
    API_CODE_VALIDATION_FAILED("api_code_validation_failed"),
    SEE_GAME_BANNER("see_game_banner"),
    /**
     * The value is spelled dialogue although the constant says DIALOG; DISPLAY_FEEDBACK_DIALOG
     * does the same.
     */
    DISPLAY_RATING_DIALOG("display_rating_dialogue"),
    CLICK_POSITIVE_CTA("click_positive_cta"),
    CLICK_NEGATIVE_CTA("click_negative_cta"),
    CLICK_CANCEL_CTA("click_cancel_cta"),
    DISPLAY_FEEDBACK_DIALOG("display_feedback_dialogue"),
    /**
     * The value click_feedback_cta drops the word GIVE that appears in the constant name.
     */
    CLICK_GIVE_FEEDBACK_CTA("click_feedback_cta"),
    /**
     * Shares the value click_cancel_cta with CLICK_CANCEL_CTA, so the two constants produce
     * identical strings.
     */
    CLICK_CANCEL_FEEDBACK_CTA("click_cancel_cta"),
    DISPLAY_EMAIL_MODAL("display_email_modal"),
    CLICK_BROKER_COMPARISON_CTA("click_broker_comparison_cta"),
    CLICK_MORE_NEWS("click_more_news"),
    CLICK_MORE_VIDEOS("click_more_videos"),
    CLICK_MORE_VIDEO_NEWS("click_more_video_news"),
    CLICK_MORE_DAX("click_more_dax"),
    CLICK_BULLISH_CTA("click_bullish_cta"),
    CLICK_BEARISH_CTA("click_bearish_cta"),
    CLICK_TODAY_TAB_CTA("click_today_tab_cta"),
    CLICK_WEEK_TAB_CTA("click_week_tab_cta"),
    CLICK_MONTH_TAB_CTA("click_month_tab_cta"),
    /**
     * The three PRODO constants carry generic ad_widget values that do not contain the word prodo.
     */
    LOAD_AD_PRODO_WIDGET("load_ad_widget"),
    DISPLAY_PRODO_WIDGET("display_ad_widget"),
    CLICK_PRODO_WIDGET("click_ad_widget"),
    CLICK_STOCK("click_stock"),
    CLICK_INFO_ICON("click_info_icon"),
    /**
     * The part of the value after the click_ prefix is camelCase, unlike its snake_case
     * neighbours.
     */
    CLICK_DELETE_ACCOUNT("click_deleteAccount"),
    /**
     * These three values are plain nouns; watchlist is also the value of WATCHLIST further down.
     */
    NEWS_MULTILANG_PORTFOLIO("portfolio"),
    NEWS_MULTILANG_WATCHLIST("watchlist"),
    NEWS_MULTILANG_DOSSIER("dossier"),
    CLICK_FROM_CARD_DETAIL("click_from_card_detail"),
    CLICK_STREAM_CARD("click_stream_card"),
    CLICK_INFO_BUTTON("click_info_button"),
    ACTION_ADD_IN_WATCHLIST("action_add_in_watchlist"),
    ACTION_ADD_IN_PORTFOLIO("action_add_in_portfolio"),
    ACTION_ADD_LIMIT("action_add_limit"),
    ACTION_ADD_FAVOURITE("action_add_favourite"),
    WIDGET_ADD("widget_add"),
    WIDGET_REMOVE("widget_remove"),
    WIDGET_UPDATE("widget_update"),
    WIDGET_CLICK("widget_click"),
    ACTION_SHARED("action_shared"),
    ACTION_VIEW_SHARED("action_view_shared"),
    /**
     * Has the same value as the F100_AUTH0_LOGOUT category, so action and category carry the same
     * string.
     */
    F100_AUTH0_LOGOUT("f100_auth0_logout"),
    CLICK_BACKWARD("click_backward"),
    CLICK_FORWARD("click_forward"),
    CLICK_DOSSIER("click_dossier"),
    F100_AUTH0_RETRY_SUCCESS("f100_auth0_retry_success"),
    /**
     * The value cloneWatchlist is camelCase with no action_ prefix, unlike the other ACTION_
     * constants.
     */
    ACTION_CLONE_WATCHLIST("cloneWatchlist"),
    PROFILE("profile"),
    WATCHLIST("watchlist"),
    EDIT("edit")
}
