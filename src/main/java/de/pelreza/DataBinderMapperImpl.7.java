package de.pelreza;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Binding mapper for this module. The nested table below maps each binding layout's tag string to
 * its layout resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Static lookup table that maps layout tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * The map is filled once, in the static block, when InnerLayoutIdLookup is first used rather
     * than when the outer class loads. JVM class initialization is thread-safe, so any thread that
     * reads sKeys afterwards sees every entry. Nothing in this file writes to the map after the
     * static block, so plain HashMap reads are enough. The 256 is only the starting bucket count,
     * not a limit. With HashMap's default load factor of 0.75, the table rehashes once it holds
     * more than 192 entries (256 × 0.75). Adding or removing layouts needs no change to this
     * number. A tag with no entry gets null from get, not 0, so a caller that unboxes the result
     * must check for null first.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(256);

    static {
      // Each key must match the tag string exactly: the resource folder, a slash, the layout file
      // name, then "_0". A key that differs in any character is never found. Each put with a new
      // key adds an entry. A second put with an existing key silently replaces the earlier id, so
      // every key must appear only once. Insertion order has no effect on lookups.
      sKeys.put("layout/activity_fab_nd_0", R.layout.activity_fab_nd);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_nd_pager2_0", R.layout.activity_nd_pager2);
      sKeys.put("layout/activity_spinner_nd_pager2_portfolio_0", R.layout.activity_spinner_nd_pager2_portfolio);
      sKeys.put("layout/activity_spinner_nd_pager2_watchlist_0", R.layout.activity_spinner_nd_pager2_watchlist);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // The landscape folder gets its own key, because the tag carries the folder name. It maps to
      // the same id as the "layout/" entry, so a tag from either configuration resolves to one
      // layout resource.
      sKeys.put("layout-land/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/component_customer_review_0", R.layout.component_customer_review);
      sKeys.put("layout/component_recommendation_card_header_0", R.layout.component_recommendation_card_header);
      sKeys.put("layout/component_season_teaser_0", R.layout.component_season_teaser);
      sKeys.put("layout/fragment_add_identifier_bottom_sheet_0", R.layout.fragment_add_identifier_bottom_sheet);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_auth_info_0", R.layout.fragment_auth_info);
      sKeys.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_dialog_auth_0", R.layout.fragment_dialog_auth);
      sKeys.put("layout/fragment_dialog_new_password_0", R.layout.fragment_dialog_new_password);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_finance_comparison_0", R.layout.fragment_finance_comparison);
      sKeys.put("layout/fragment_grid_search_instrument_0", R.layout.fragment_grid_search_instrument);
      sKeys.put("layout/fragment_grid_search_portfolio_0", R.layout.fragment_grid_search_portfolio);
      sKeys.put("layout/fragment_handle_push_category_bottom_sheet_0", R.layout.fragment_handle_push_category_bottom_sheet);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_instrument_search_0", R.layout.fragment_instrument_search);
      sKeys.put("layout/fragment_journal_0", R.layout.fragment_journal);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_list_ptr_0", R.layout.fragment_list_ptr);
      sKeys.put("layout/fragment_main_overview_0", R.layout.fragment_main_overview);
      // Same two-folder rule as for activity_splash: portrait and landscape tags both resolve to
      // R.layout.fragment_main_overview.
      sKeys.put("layout-land/fragment_main_overview_0", R.layout.fragment_main_overview);
      sKeys.put("layout/fragment_network_journal_detail_0", R.layout.fragment_network_journal_detail);
      sKeys.put("layout/fragment_portfolio_0", R.layout.fragment_portfolio);
      sKeys.put("layout/fragment_portfolio_arpro_0", R.layout.fragment_portfolio_arpro);
      sKeys.put("layout/fragment_portfolio_cash_reserve_edit_0", R.layout.fragment_portfolio_cash_reserve_edit);
      sKeys.put("layout/fragment_portfolio_comment_add_0", R.layout.fragment_portfolio_comment_add);
      sKeys.put("layout/fragment_portfolio_info_0", R.layout.fragment_portfolio_info);
      sKeys.put("layout/fragment_portfolio_item_buysell_0", R.layout.fragment_portfolio_item_buysell);
      sKeys.put("layout/fragment_portfolio_main_0", R.layout.fragment_portfolio_main);
      sKeys.put("layout/fragment_portfolio_transaction_0", R.layout.fragment_portfolio_transaction);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_recommendations_0", R.layout.fragment_recommendations);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_recyclerview_list_0", R.layout.fragment_recyclerview_list);
      sKeys.put("layout/fragment_recyclerview_list_ptr_0", R.layout.fragment_recyclerview_list_ptr);
      sKeys.put("layout/fragment_recyclerview_ptr_0", R.layout.fragment_recyclerview_ptr);
      sKeys.put("layout/fragment_recyclerview_ptr_no_padding_0", R.layout.fragment_recyclerview_ptr_no_padding);
      sKeys.put("layout/fragment_recyclerview_ptr_top_padding_0", R.layout.fragment_recyclerview_ptr_top_padding);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_search_instrument_0", R.layout.fragment_search_instrument);
      sKeys.put("layout/fragment_trends_0", R.layout.fragment_trends);
      sKeys.put("layout/fragment_user_feature_request_0", R.layout.fragment_user_feature_request);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_watchlist_0", R.layout.fragment_watchlist);
      sKeys.put("layout/fragment_watchlist_info_0", R.layout.fragment_watchlist_info);
      sKeys.put("layout/fragment_watchlist_item_add_0", R.layout.fragment_watchlist_item_add);
      // Only the final "_0" is the tag suffix. Any digits before it belong to the layout name.
      // Here "layout/fragment_watchlist_item_add_2_0" maps to fragment_watchlist_item_add_2, not
      // to fragment_watchlist_item_add. The same applies to the "_2_input" layout further down.
      sKeys.put("layout/fragment_watchlist_item_add_2_0", R.layout.fragment_watchlist_item_add_2);
      sKeys.put("layout/fragment_watchlist_main_0", R.layout.fragment_watchlist_main);
      sKeys.put("layout/incl_article_teaser_small_0", R.layout.incl_article_teaser_small);
      sKeys.put("layout/incl_depot_card_limits_form_0", R.layout.incl_depot_card_limits_form);
      sKeys.put("layout/incl_depot_item_limits_form_0", R.layout.incl_depot_item_limits_form);
      sKeys.put("layout/incl_list_item_instrument_0", R.layout.incl_list_item_instrument);
      sKeys.put("layout/incl_premium_header_0", R.layout.incl_premium_header);
      sKeys.put("layout/incl_promo_badge_0", R.layout.incl_promo_badge);
      sKeys.put("layout/incl_quote_0", R.layout.incl_quote);
      sKeys.put("layout/incl_recommendation_limits_0", R.layout.incl_recommendation_limits);
      sKeys.put("layout/incl_recommendation_performance_row_0", R.layout.incl_recommendation_performance_row);
      sKeys.put("layout/incl_recommendation_quote_0", R.layout.incl_recommendation_quote);
      sKeys.put("layout/incl_recommendation_recommendation_0", R.layout.incl_recommendation_recommendation);
      sKeys.put("layout/incl_snippet_cta_classic_0", R.layout.incl_snippet_cta_classic);
      sKeys.put("layout/incl_snippet_cta_v1_0", R.layout.incl_snippet_cta_v1);
      sKeys.put("layout/incl_snippet_cta_v2_0", R.layout.incl_snippet_cta_v2);
      sKeys.put("layout/incl_snippet_cta_v3_0", R.layout.incl_snippet_cta_v3);
      sKeys.put("layout/incl_view_card_teaser_article_internal_header_without_menu_0", R.layout.incl_view_card_teaser_article_internal_header_without_menu);
      sKeys.put("layout/infl_card_footer_0", R.layout.infl_card_footer);
      sKeys.put("layout/infl_list_item_footer_0", R.layout.infl_list_item_footer);
      sKeys.put("layout/layout_simple_recyclerview_0", R.layout.layout_simple_recyclerview);
      sKeys.put("layout/sep_horizontal_gray_0", R.layout.sep_horizontal_gray);
      sKeys.put("layout/sep_horizontal_light_0", R.layout.sep_horizontal_light);
      sKeys.put("layout/two_values_horizontal_bar_chart_0", R.layout.two_values_horizontal_bar_chart);
      sKeys.put("layout/view_broker_header_card_0", R.layout.view_broker_header_card);
      sKeys.put("layout/view_card_announcement_0", R.layout.view_card_announcement);
      sKeys.put("layout/view_card_article_list_0", R.layout.view_card_article_list);
      // The "0" inside "auth0" is part of the layout file name. Only the trailing "_0" is the
      // suffix, so the layout here is view_card_auth0_login_info.
      sKeys.put("layout/view_card_auth0_login_info_0", R.layout.view_card_auth0_login_info);
      sKeys.put("layout/view_card_bison_buy_sell_0", R.layout.view_card_bison_buy_sell);
      sKeys.put("layout/view_card_buzz_alarms_0", R.layout.view_card_buzz_alarms);
      sKeys.put("layout/view_card_clickable_label_0", R.layout.view_card_clickable_label);
      sKeys.put("layout/view_card_community_sentiment_0", R.layout.view_card_community_sentiment);
      sKeys.put("layout/view_card_cust_wikifolio_cash_0", R.layout.view_card_cust_wikifolio_cash);
      sKeys.put("layout/view_card_cust_wikifolio_comment_0", R.layout.view_card_cust_wikifolio_comment);
      sKeys.put("layout/view_card_cust_wikifolio_key_figures_0", R.layout.view_card_cust_wikifolio_key_figures);
      sKeys.put("layout/view_card_cust_wikifolio_product_teaser_0", R.layout.view_card_cust_wikifolio_product_teaser);
      sKeys.put("layout/view_card_cust_wikifolio_strategy_0", R.layout.view_card_cust_wikifolio_strategy);
      sKeys.put("layout/view_card_cust_wikifolio_trade_0", R.layout.view_card_cust_wikifolio_trade);
      sKeys.put("layout/view_card_cust_wikifolio_underlying_0", R.layout.view_card_cust_wikifolio_underlying);
      sKeys.put("layout/view_card_customer_integration_list_0", R.layout.view_card_customer_integration_list);
      sKeys.put("layout/view_card_depot_article_teaser_0", R.layout.view_card_depot_article_teaser);
      sKeys.put("layout/view_card_derivative_base_data_0", R.layout.view_card_derivative_base_data);
      sKeys.put("layout/view_card_derivative_description_0", R.layout.view_card_derivative_description);
      sKeys.put("layout/view_card_derivative_emission_data_0", R.layout.view_card_derivative_emission_data);
      sKeys.put("layout/view_card_derivative_key_figures_0", R.layout.view_card_derivative_key_figures);
      sKeys.put("layout/view_card_derivative_main_data_0", R.layout.view_card_derivative_main_data);
      sKeys.put("layout/view_card_derivative_underlyings_0", R.layout.view_card_derivative_underlyings);
      sKeys.put("layout/view_card_exchangerate_pocketguide_0", R.layout.view_card_exchangerate_pocketguide);
      sKeys.put("layout/view_card_experts_list_0", R.layout.view_card_experts_list);
      sKeys.put("layout/view_card_favorite_quote_0", R.layout.view_card_favorite_quote);
      sKeys.put("layout/view_card_favorite_teaser_0", R.layout.view_card_favorite_teaser);
      sKeys.put("layout/view_card_fund_base_data_0", R.layout.view_card_fund_base_data);
      sKeys.put("layout/view_card_fund_fee_0", R.layout.view_card_fund_fee);
      sKeys.put("layout/view_card_fund_fondsdiscont_0", R.layout.view_card_fund_fondsdiscont);
      sKeys.put("layout/view_card_home_article_big_card_0", R.layout.view_card_home_article_big_card);
      sKeys.put("layout/view_card_home_article_list_0", R.layout.view_card_home_article_list);
      sKeys.put("layout/view_card_image_0", R.layout.view_card_image);
      sKeys.put("layout/view_card_inbox_item_0", R.layout.view_card_inbox_item);
      sKeys.put("layout/view_card_index_0", R.layout.view_card_index);
      sKeys.put("layout/view_card_index_quote_details_0", R.layout.view_card_index_quote_details);
      sKeys.put("layout/view_card_index_top_flop_0", R.layout.view_card_index_top_flop);
      sKeys.put("layout/view_card_journal_network_request_0", R.layout.view_card_journal_network_request);
      sKeys.put("layout/view_card_journal_tracking_event_0", R.layout.view_card_journal_tracking_event);
      sKeys.put("layout/view_card_label_0", R.layout.view_card_label);
      sKeys.put("layout/view_card_message_0", R.layout.view_card_message);
      sKeys.put("layout/view_card_most_traded_stock_0", R.layout.view_card_most_traded_stock);
      sKeys.put("layout/view_card_native_add_content_0", R.layout.view_card_native_add_content);
      sKeys.put("layout/view_card_news_summary_0", R.layout.view_card_news_summary);
      sKeys.put("layout/view_card_performance_quote_0", R.layout.view_card_performance_quote);
      sKeys.put("layout/view_card_pf_info_list_0", R.layout.view_card_pf_info_list);
      sKeys.put("layout/view_card_pf_top_trades_0", R.layout.view_card_pf_top_trades);
      sKeys.put("layout/view_card_portfolio_cash_reserve_edit_0", R.layout.view_card_portfolio_cash_reserve_edit);
      sKeys.put("layout/view_card_portfolio_delete_0", R.layout.view_card_portfolio_delete);
      sKeys.put("layout/view_card_portfolio_item_add_payout_input_0", R.layout.view_card_portfolio_item_add_payout_input);
      sKeys.put("layout/view_card_portfolio_item_buysell_input_0", R.layout.view_card_portfolio_item_buysell_input);
      sKeys.put("layout/view_card_portfolio_item_details_0", R.layout.view_card_portfolio_item_details);
      // The density-qualified folder tag and the plain "layout/" tag below map to the same literal
      // id. Either tag therefore returns an identical value. If one of these two values is
      // changed, the other must change with it, or the two folders would resolve to different
      // layouts.
      sKeys.put("layout-mdpi/view_card_portfolio_item_header_0", 2131624380);
      sKeys.put("layout/view_card_portfolio_item_header_0", 2131624380);
      sKeys.put("layout/view_card_portfolio_rename_0", R.layout.view_card_portfolio_rename);
      sKeys.put("layout/view_card_recommendation_closed_0", R.layout.view_card_recommendation_closed);
      sKeys.put("layout/view_card_recommendation_current_0", R.layout.view_card_recommendation_current);
      sKeys.put("layout/view_card_recommendation_details_0", R.layout.view_card_recommendation_details);
      sKeys.put("layout/view_card_recommendation_details_header_0", R.layout.view_card_recommendation_details_header);
      sKeys.put("layout/view_card_recommendation_empty_0", R.layout.view_card_recommendation_empty);
      sKeys.put("layout/view_card_recommendation_error_0", R.layout.view_card_recommendation_error);
      sKeys.put("layout/view_card_recommendation_label_0", R.layout.view_card_recommendation_label);
      sKeys.put("layout/view_card_search_asset_type_0", R.layout.view_card_search_asset_type);
      sKeys.put("layout/view_card_search_instrument_0", R.layout.view_card_search_instrument);
      sKeys.put("layout/view_card_season_teaser_0", R.layout.view_card_season_teaser);
      sKeys.put("layout/view_card_sentiment_top_flop_0", R.layout.view_card_sentiment_top_flop);
      sKeys.put("layout/view_card_snippet_cta_classic_0", R.layout.view_card_snippet_cta_classic);
      sKeys.put("layout/view_card_snippet_cta_v1_0", R.layout.view_card_snippet_cta_v1);
      sKeys.put("layout/view_card_snippet_cta_v2_0", R.layout.view_card_snippet_cta_v2);
      sKeys.put("layout/view_card_snippet_cta_v3_0", R.layout.view_card_snippet_cta_v3);
      sKeys.put("layout/view_card_stock_base_data_0", R.layout.view_card_stock_base_data);
      sKeys.put("layout/view_card_stock_company_profile_0", R.layout.view_card_stock_company_profile);
      sKeys.put("layout/view_card_stock_owners_0", R.layout.view_card_stock_owners);
      sKeys.put("layout/view_card_teaser_article_internal_small_0", R.layout.view_card_teaser_article_internal_small);
      sKeys.put("layout/view_card_teaser_article_native_0", R.layout.view_card_teaser_article_native);
      sKeys.put("layout/view_card_tooltip_0", R.layout.view_card_tooltip);
      sKeys.put("layout/view_card_watchlist_create_0", R.layout.view_card_watchlist_create);
      sKeys.put("layout/view_card_watchlist_delete_0", R.layout.view_card_watchlist_delete);
      // As with fragment_watchlist_item_add_2 above, the "_2" sits inside the layout name. The key
      // ends in "_input_0", and the layout is view_card_watchlist_item_add_2_input.
      sKeys.put("layout/view_card_watchlist_item_add_2_input_0", R.layout.view_card_watchlist_item_add_2_input);
      // Distinct from the "_2_input" key above. The two differ only by the "_2" in the name, and
      // each maps to its own layout id.
      sKeys.put("layout/view_card_watchlist_item_add_input_0", R.layout.view_card_watchlist_item_add_input);
      sKeys.put("layout/view_card_watchlist_item_details_0", R.layout.view_card_watchlist_item_details);
      sKeys.put("layout/view_card_watchlist_item_header_0", R.layout.view_card_watchlist_item_header);
      sKeys.put("layout/view_card_watchlist_rename_0", R.layout.view_card_watchlist_rename);
      sKeys.put("layout/view_community_sentiment_content_summary_0", R.layout.view_community_sentiment_content_summary);
      sKeys.put("layout/view_community_sentiment_content_vote_0", R.layout.view_community_sentiment_content_vote);
      sKeys.put("layout/view_container_grid_item_0", R.layout.view_container_grid_item);
      sKeys.put("layout/view_container_grid_search_instrument_result_0", R.layout.view_container_grid_search_instrument_result);
      sKeys.put("layout/view_container_grid_search_portfolio_result_0", R.layout.view_container_grid_search_portfolio_result);
      sKeys.put("layout/view_container_item_ads_compound_0", R.layout.view_container_item_ads_compound);
      sKeys.put("layout/view_dialog_ar_plus_first_0", R.layout.view_dialog_ar_plus_first);
      sKeys.put("layout/view_dialog_ar_plus_second_0", R.layout.view_dialog_ar_plus_second);
      sKeys.put("layout/view_header_card_0", R.layout.view_header_card);
      sKeys.put("layout/view_item_ads_compound_0", R.layout.view_item_ads_compound);
      sKeys.put("layout/view_item_filter_0", R.layout.view_item_filter);
      sKeys.put("layout/view_item_tag_0", R.layout.view_item_tag);
      sKeys.put("layout/view_list_item_add_identifier_item_0", R.layout.view_list_item_add_identifier_item);
      sKeys.put("layout/view_list_item_article_ci_author_short_0", R.layout.view_list_item_article_ci_author_short);
      sKeys.put("layout/view_list_item_article_ci_button_0", R.layout.view_list_item_article_ci_button);
      sKeys.put("layout/view_list_item_article_ci_chart_0", R.layout.view_list_item_article_ci_chart);
      sKeys.put("layout/view_list_item_article_ci_conclusion_0", R.layout.view_list_item_article_ci_conclusion);
      sKeys.put("layout/view_list_item_article_ci_customer_presentation_0", R.layout.view_list_item_article_ci_customer_presentation);
      sKeys.put("layout/view_list_item_article_ci_datetime_source_0", R.layout.view_list_item_article_ci_datetime_source);
      sKeys.put("layout/view_list_item_article_ci_extended_chart_0", R.layout.view_list_item_article_ci_extended_chart);
      sKeys.put("layout/view_list_item_article_ci_header_0", R.layout.view_list_item_article_ci_header);
      sKeys.put("layout/view_list_item_article_ci_headline_0", R.layout.view_list_item_article_ci_headline);
      sKeys.put("layout/view_list_item_article_ci_kicker_0", R.layout.view_list_item_article_ci_kicker);
      sKeys.put("layout/view_list_item_article_ci_link_0", R.layout.view_list_item_article_ci_link);
      sKeys.put("layout/view_list_item_article_ci_padding_0", R.layout.view_list_item_article_ci_padding);
      sKeys.put("layout/view_list_item_article_ci_pagination_0", R.layout.view_list_item_article_ci_pagination);
      sKeys.put("layout/view_list_item_article_ci_paragraph_0", R.layout.view_list_item_article_ci_paragraph);
      sKeys.put("layout/view_list_item_article_ci_paywall_mark_0", R.layout.view_list_item_article_ci_paywall_mark);
      sKeys.put("layout/view_list_item_article_ci_photo_0", R.layout.view_list_item_article_ci_photo);
      sKeys.put("layout/view_list_item_article_ci_prefix_0", R.layout.view_list_item_article_ci_prefix);
      sKeys.put("layout/view_list_item_article_ci_recommendation_0", R.layout.view_list_item_article_ci_recommendation);
      sKeys.put("layout/view_list_item_article_ci_subheadline_0", R.layout.view_list_item_article_ci_subheadline);
      sKeys.put("layout/view_list_item_article_ci_teaser_0", R.layout.view_list_item_article_ci_teaser);
      sKeys.put("layout/view_list_item_article_iframe_0", R.layout.view_list_item_article_iframe);
      sKeys.put("layout/view_list_item_article_partner_information_0", R.layout.view_list_item_article_partner_information);
      sKeys.put("layout/view_list_item_article_quote_0", R.layout.view_list_item_article_quote);
      sKeys.put("layout/view_list_item_article_teaser_0", R.layout.view_list_item_article_teaser);
      sKeys.put("layout/view_list_item_deeplink_0", R.layout.view_list_item_deeplink);
      sKeys.put("layout/view_list_item_h1_0", R.layout.view_list_item_h1);
      sKeys.put("layout/view_list_item_h1_premium_0", R.layout.view_list_item_h1_premium);
      sKeys.put("layout/view_list_item_image_0", R.layout.view_list_item_image);
      sKeys.put("layout/view_list_item_instr_perf_menu_0", R.layout.view_list_item_instr_perf_menu);
      sKeys.put("layout/view_list_item_label_0", R.layout.view_list_item_label);
      sKeys.put("layout/view_list_item_outbrain_recommendation_0", R.layout.view_list_item_outbrain_recommendation);
      sKeys.put("layout/view_list_item_premium_article_overview_header_0", R.layout.view_list_item_premium_article_overview_header);
      sKeys.put("layout/view_list_item_premium_author_0", R.layout.view_list_item_premium_author);
      sKeys.put("layout/view_list_item_premium_authors_0", R.layout.view_list_item_premium_authors);
      sKeys.put("layout/view_list_item_premium_available_product_teaser_0", R.layout.view_list_item_premium_available_product_teaser);
      sKeys.put("layout/view_list_item_premium_average_rating_0", R.layout.view_list_item_premium_average_rating);
      sKeys.put("layout/view_list_item_premium_bullet_point_list_0", R.layout.view_list_item_premium_bullet_point_list);
      sKeys.put("layout/view_list_item_premium_button_0", R.layout.view_list_item_premium_button);
      sKeys.put("layout/view_list_item_premium_configuration_link_0", R.layout.view_list_item_premium_configuration_link);
      sKeys.put("layout/view_list_item_premium_error_0", R.layout.view_list_item_premium_error);
      sKeys.put("layout/view_list_item_premium_expandable_section_0", R.layout.view_list_item_premium_expandable_section);
      sKeys.put("layout/view_list_item_premium_headline_0", R.layout.view_list_item_premium_headline);
      sKeys.put("layout/view_list_item_premium_landingpage_header_0", R.layout.view_list_item_premium_landingpage_header);
      sKeys.put("layout/view_list_item_premium_link_0", R.layout.view_list_item_premium_link);
      sKeys.put("layout/view_list_item_premium_multi_duration_paybox_0", R.layout.view_list_item_premium_multi_duration_paybox);
      sKeys.put("layout/view_list_item_premium_owned_product_teaser_0", R.layout.view_list_item_premium_owned_product_teaser);
      sKeys.put("layout/view_list_item_premium_owned_products_container_0", R.layout.view_list_item_premium_owned_products_container);
      sKeys.put("layout/view_list_item_premium_paragraph_0", R.layout.view_list_item_premium_paragraph);
      sKeys.put("layout/view_list_item_premium_paybox_0", R.layout.view_list_item_premium_paybox);
      sKeys.put("layout/view_list_item_premium_paybox_promo_0", R.layout.view_list_item_premium_paybox_promo);
      sKeys.put("layout/view_list_item_premium_photo_0", R.layout.view_list_item_premium_photo);
      sKeys.put("layout/view_list_item_premium_recommendations_0", R.layout.view_list_item_premium_recommendations);
      sKeys.put("layout/view_list_item_premium_review_0", R.layout.view_list_item_premium_review);
      sKeys.put("layout/view_list_item_premium_review_list_0", R.layout.view_list_item_premium_review_list);
      sKeys.put("layout/view_list_item_premium_subheadline_0", R.layout.view_list_item_premium_subheadline);
      sKeys.put("layout/view_list_item_premium_subscription_status_not_owned_0", R.layout.view_list_item_premium_subscription_status_not_owned);
      sKeys.put("layout/view_list_item_premium_subscription_status_owned_0", R.layout.view_list_item_premium_subscription_status_owned);
      sKeys.put("layout/view_list_item_premium_taglist_0", R.layout.view_list_item_premium_taglist);
      sKeys.put("layout/view_list_item_premium_testimonial_0", R.layout.view_list_item_premium_testimonial);
      sKeys.put("layout/view_list_item_premium_video_teaser_0", R.layout.view_list_item_premium_video_teaser);
      sKeys.put("layout/view_list_item_remote_config_entry_0", R.layout.view_list_item_remote_config_entry);
      sKeys.put("layout/view_list_item_screen_0", R.layout.view_list_item_screen);
      sKeys.put("layout/view_list_item_search_instrument_0", R.layout.view_list_item_search_instrument);
      sKeys.put("layout/view_list_item_search_section_0", R.layout.view_list_item_search_section);
      sKeys.put("layout/view_list_item_search_separator_0", R.layout.view_list_item_search_separator);
      sKeys.put("layout/view_list_item_season_teaser_0", R.layout.view_list_item_season_teaser);
      sKeys.put("layout/view_list_item_section_0", R.layout.view_list_item_section);
      sKeys.put("layout/view_list_item_snippet_cta_classic_0", R.layout.view_list_item_snippet_cta_classic);
      sKeys.put("layout/view_list_item_specials_header_0", R.layout.view_list_item_specials_header);
      sKeys.put("layout/view_list_item_teaser_video_0", R.layout.view_list_item_teaser_video);
      sKeys.put("layout/view_list_item_tooltip_0", R.layout.view_list_item_tooltip);
      sKeys.put("layout/view_native_line_chart_0", R.layout.view_native_line_chart);
      sKeys.put("layout/view_no_limits_header_card_0", R.layout.view_no_limits_header_card);
      sKeys.put("layout/view_popup_color_icon_label_0", R.layout.view_popup_color_icon_label);
      sKeys.put("layout/view_popup_default_label_0", R.layout.view_popup_default_label);
      sKeys.put("layout/view_stock_dividend_card_0", R.layout.view_stock_dividend_card);
      sKeys.put("layout/view_stock_finanz_highlights_card_0", R.layout.view_stock_finanz_highlights_card);
      sKeys.put("layout/view_stock_fundamental_data_card_0", R.layout.view_stock_fundamental_data_card);
      sKeys.put("layout/view_stock_sales_profit_card_0", R.layout.view_stock_sales_profit_card);
      sKeys.put("layout/view_top_news_header_card_0", R.layout.view_top_news_header_card);
      sKeys.put("layout/view_top_news_summary_header_card_0", R.layout.view_top_news_summary_header_card);
    }
  }

}
