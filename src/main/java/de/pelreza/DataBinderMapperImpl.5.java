package de.pelreza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.pelreza.databinding.ViewListItemInstrPerfMenuBindingImpl;
import de.pelreza.databinding.ViewListItemLabelBindingImpl;
import de.pelreza.databinding.ViewListItemOutbrainRecommendationBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumArticleOverviewHeaderBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumAuthorBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumAuthorsBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumAvailableProductTeaserBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumAverageRatingBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumBulletPointListBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumButtonBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumConfigurationLinkBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumErrorBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumExpandableSectionBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumHeadlineBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumLandingpageHeaderBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumLinkBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumMultiDurationPayboxBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumOwnedProductTeaserBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumOwnedProductsContainerBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumParagraphBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumPayboxBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumPayboxPromoBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumPhotoBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumRecommendationsBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumReviewBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumReviewListBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumSubheadlineBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumSubscriptionStatusNotOwnedBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumSubscriptionStatusOwnedBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumTaglistBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumTestimonialBindingImpl;
import de.pelreza.databinding.ViewListItemPremiumVideoTeaserBindingImpl;
import de.pelreza.databinding.ViewListItemRemoteConfigEntryBindingImpl;
import de.pelreza.databinding.ViewListItemScreenBindingImpl;
import de.pelreza.databinding.ViewListItemSearchInstrumentBindingImpl;
import de.pelreza.databinding.ViewListItemSearchSectionBindingImpl;
import de.pelreza.databinding.ViewListItemSearchSeparatorBindingImpl;
import de.pelreza.databinding.ViewListItemSeasonTeaserBindingImpl;
import de.pelreza.databinding.ViewListItemSectionBindingImpl;
import de.pelreza.databinding.ViewListItemSnippetCtaClassicBindingImpl;
import de.pelreza.databinding.ViewListItemSpecialsHeaderBindingImpl;
import de.pelreza.databinding.ViewListItemTeaserVideoBindingImpl;
import de.pelreza.databinding.ViewListItemTooltipBindingImpl;
import de.pelreza.databinding.ViewNativeLineChartBindingImpl;
import de.pelreza.databinding.ViewNoLimitsHeaderCardBindingImpl;
import de.pelreza.databinding.ViewPopupColorIconLabelBindingImpl;
import de.pelreza.databinding.ViewPopupDefaultLabelBindingImpl;
import de.pelreza.databinding.ViewStockDividendCardBindingImpl;
import de.pelreza.databinding.ViewStockFinanzHighlightsCardBindingImpl;
import de.pelreza.databinding.ViewStockFundamentalDataCardBindingImpl;

/**
 * Turns a numeric layout id and the tag on a view into the binding class made for that layout. The
 * id picks the expected layout, and the tag has to confirm it. So the case number and the tag
 * string in each branch must always be changed together: moving a layout to another number without
 * its tag makes every bind for it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids 201 to 250 to their view binding implementations, checking the
   * layout tag of the view before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is no default branch and no break statement. No break is needed because each case body
    // ends in a return or a throw, so control never falls into the next case. Unmatched ids leave
    // the switch and reach the final return.
    switch(internalId) {
        case 201: {
          // The string literal is on the left of equals, so a null tag does not throw
          // NullPointerException here. It fails the match and ends in the IllegalArgumentException
          // below, reading "Received: null". Every case keeps this order for the same reason, and
          // new cases should keep it too.
          if ("layout/view_list_item_instr_perf_menu_0".equals(tag)) {
            // A new binding object is built on every call, and component and view are handed to
            // its constructor as received. Nothing is cached, so two calls for the same view yield
            // two separate binding instances.
            return new ViewListItemInstrPerfMenuBindingImpl(component, view);
          }
          // Thrown when the view's tag names a different layout than the id stands for. An example
          // is a view whose tag is "layout/view_list_item_label_0" passed with id 201. The message
          // carries the bare layout name and the received tag, so the mismatch can be read from
          // the log. Nothing in this method catches it.
          throw new IllegalArgumentException("The tag for view_list_item_instr_perf_menu is invalid. Received: " + tag);
        }
        case 202: {
          // Only the tag ending in "_0" is accepted. A tag for the same layout with any other
          // suffix is rejected just like a tag from an unrelated layout.
          if ("layout/view_list_item_label_0".equals(tag)) {
            return new ViewListItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_label is invalid. Received: " + tag);
        }
        case 203: {
          if ("layout/view_list_item_outbrain_recommendation_0".equals(tag)) {
            return new ViewListItemOutbrainRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_outbrain_recommendation is invalid. Received: " + tag);
        }
        case 204: {
          if ("layout/view_list_item_premium_article_overview_header_0".equals(tag)) {
            return new ViewListItemPremiumArticleOverviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_article_overview_header is invalid. Received: " + tag);
        }
        case 205: {
          if ("layout/view_list_item_premium_author_0".equals(tag)) {
            return new ViewListItemPremiumAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_author is invalid. Received: " + tag);
        }
        case 206: {
          if ("layout/view_list_item_premium_authors_0".equals(tag)) {
            // equals compares the whole string, so "layout/view_list_item_premium_author_0" from
            // case 205 never satisfies this case, even though both names share the same start.
            // Each id accepts exactly one tag.
            return new ViewListItemPremiumAuthorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_authors is invalid. Received: " + tag);
        }
        case 207: {
          if ("layout/view_list_item_premium_available_product_teaser_0".equals(tag)) {
            return new ViewListItemPremiumAvailableProductTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_available_product_teaser is invalid. Received: " + tag);
        }
        case 208: {
          if ("layout/view_list_item_premium_average_rating_0".equals(tag)) {
            return new ViewListItemPremiumAverageRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_average_rating is invalid. Received: " + tag);
        }
        case 209: {
          if ("layout/view_list_item_premium_bullet_point_list_0".equals(tag)) {
            return new ViewListItemPremiumBulletPointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_bullet_point_list is invalid. Received: " + tag);
        }
        case 210: {
          if ("layout/view_list_item_premium_button_0".equals(tag)) {
            return new ViewListItemPremiumButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_button is invalid. Received: " + tag);
        }
        case 211: {
          if ("layout/view_list_item_premium_configuration_link_0".equals(tag)) {
            return new ViewListItemPremiumConfigurationLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_configuration_link is invalid. Received: " + tag);
        }
        case 212: {
          if ("layout/view_list_item_premium_error_0".equals(tag)) {
            return new ViewListItemPremiumErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_error is invalid. Received: " + tag);
        }
        case 213: {
          if ("layout/view_list_item_premium_expandable_section_0".equals(tag)) {
            return new ViewListItemPremiumExpandableSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_expandable_section is invalid. Received: " + tag);
        }
        case 214: {
          if ("layout/view_list_item_premium_headline_0".equals(tag)) {
            return new ViewListItemPremiumHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_headline is invalid. Received: " + tag);
        }
        case 215: {
          if ("layout/view_list_item_premium_landingpage_header_0".equals(tag)) {
            return new ViewListItemPremiumLandingpageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_landingpage_header is invalid. Received: " + tag);
        }
        case 216: {
          if ("layout/view_list_item_premium_link_0".equals(tag)) {
            return new ViewListItemPremiumLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_link is invalid. Received: " + tag);
        }
        case 217: {
          if ("layout/view_list_item_premium_multi_duration_paybox_0".equals(tag)) {
            return new ViewListItemPremiumMultiDurationPayboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_multi_duration_paybox is invalid. Received: " + tag);
        }
        case 218: {
          if ("layout/view_list_item_premium_owned_product_teaser_0".equals(tag)) {
            return new ViewListItemPremiumOwnedProductTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_owned_product_teaser is invalid. Received: " + tag);
        }
        case 219: {
          if ("layout/view_list_item_premium_owned_products_container_0".equals(tag)) {
            return new ViewListItemPremiumOwnedProductsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_owned_products_container is invalid. Received: " + tag);
        }
        case 220: {
          if ("layout/view_list_item_premium_paragraph_0".equals(tag)) {
            return new ViewListItemPremiumParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_paragraph is invalid. Received: " + tag);
        }
        case 221: {
          if ("layout/view_list_item_premium_paybox_0".equals(tag)) {
            return new ViewListItemPremiumPayboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_paybox is invalid. Received: " + tag);
        }
        case 222: {
          // Same whole-string rule. The plain paybox tag of case 221 is a prefix of this one's
          // layout name but still fails here, and this tag fails in case 221.
          if ("layout/view_list_item_premium_paybox_promo_0".equals(tag)) {
            return new ViewListItemPremiumPayboxPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_paybox_promo is invalid. Received: " + tag);
        }
        case 223: {
          if ("layout/view_list_item_premium_photo_0".equals(tag)) {
            return new ViewListItemPremiumPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_photo is invalid. Received: " + tag);
        }
        case 224: {
          if ("layout/view_list_item_premium_recommendations_0".equals(tag)) {
            return new ViewListItemPremiumRecommendationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_recommendations is invalid. Received: " + tag);
        }
        case 225: {
          if ("layout/view_list_item_premium_review_0".equals(tag)) {
            return new ViewListItemPremiumReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_review is invalid. Received: " + tag);
        }
        case 226: {
          // The review tag of case 225 and this review_list tag differ only by a suffix inside the
          // name. Exact matching keeps the two bindings apart in both directions.
          if ("layout/view_list_item_premium_review_list_0".equals(tag)) {
            return new ViewListItemPremiumReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_review_list is invalid. Received: " + tag);
        }
        case 227: {
          if ("layout/view_list_item_premium_subheadline_0".equals(tag)) {
            return new ViewListItemPremiumSubheadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_subheadline is invalid. Received: " + tag);
        }
        case 228: {
          // This tag and the one in case 229 differ only by "not_". Because the comparison is
          // exact, an owned-status view can never be bound to the not-owned binding or the
          // reverse.
          if ("layout/view_list_item_premium_subscription_status_not_owned_0".equals(tag)) {
            return new ViewListItemPremiumSubscriptionStatusNotOwnedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_subscription_status_not_owned is invalid. Received: " + tag);
        }
        case 229: {
          if ("layout/view_list_item_premium_subscription_status_owned_0".equals(tag)) {
            return new ViewListItemPremiumSubscriptionStatusOwnedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_subscription_status_owned is invalid. Received: " + tag);
        }
        case 230: {
          if ("layout/view_list_item_premium_taglist_0".equals(tag)) {
            return new ViewListItemPremiumTaglistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_taglist is invalid. Received: " + tag);
        }
        case 231: {
          if ("layout/view_list_item_premium_testimonial_0".equals(tag)) {
            return new ViewListItemPremiumTestimonialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_testimonial is invalid. Received: " + tag);
        }
        case 232: {
          if ("layout/view_list_item_premium_video_teaser_0".equals(tag)) {
            return new ViewListItemPremiumVideoTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_premium_video_teaser is invalid. Received: " + tag);
        }
        case 233: {
          if ("layout/view_list_item_remote_config_entry_0".equals(tag)) {
            return new ViewListItemRemoteConfigEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_remote_config_entry is invalid. Received: " + tag);
        }
        case 234: {
          if ("layout/view_list_item_screen_0".equals(tag)) {
            return new ViewListItemScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_screen is invalid. Received: " + tag);
        }
        case 235: {
          if ("layout/view_list_item_search_instrument_0".equals(tag)) {
            return new ViewListItemSearchInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_search_instrument is invalid. Received: " + tag);
        }
        case 236: {
          if ("layout/view_list_item_search_section_0".equals(tag)) {
            return new ViewListItemSearchSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_search_section is invalid. Received: " + tag);
        }
        case 237: {
          if ("layout/view_list_item_search_separator_0".equals(tag)) {
            return new ViewListItemSearchSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_search_separator is invalid. Received: " + tag);
        }
        case 238: {
          if ("layout/view_list_item_season_teaser_0".equals(tag)) {
            return new ViewListItemSeasonTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_season_teaser is invalid. Received: " + tag);
        }
        case 239: {
          if ("layout/view_list_item_section_0".equals(tag)) {
            return new ViewListItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_section is invalid. Received: " + tag);
        }
        case 240: {
          if ("layout/view_list_item_snippet_cta_classic_0".equals(tag)) {
            return new ViewListItemSnippetCtaClassicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_snippet_cta_classic is invalid. Received: " + tag);
        }
        case 241: {
          if ("layout/view_list_item_specials_header_0".equals(tag)) {
            return new ViewListItemSpecialsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_specials_header is invalid. Received: " + tag);
        }
        case 242: {
          if ("layout/view_list_item_teaser_video_0".equals(tag)) {
            return new ViewListItemTeaserVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_teaser_video is invalid. Received: " + tag);
        }
        case 243: {
          if ("layout/view_list_item_tooltip_0".equals(tag)) {
            return new ViewListItemTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_tooltip is invalid. Received: " + tag);
        }
        case 244: {
          // From id 244 on, the layout names no longer start with view_list_item, yet the
          // numbering continues without a gap. The id alone says nothing about the kind of layout;
          // only the paired tag string does.
          if ("layout/view_native_line_chart_0".equals(tag)) {
            return new ViewNativeLineChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_native_line_chart is invalid. Received: " + tag);
        }
        case 245: {
          if ("layout/view_no_limits_header_card_0".equals(tag)) {
            return new ViewNoLimitsHeaderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_limits_header_card is invalid. Received: " + tag);
        }
        case 246: {
          if ("layout/view_popup_color_icon_label_0".equals(tag)) {
            return new ViewPopupColorIconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_color_icon_label is invalid. Received: " + tag);
        }
        case 247: {
          if ("layout/view_popup_default_label_0".equals(tag)) {
            return new ViewPopupDefaultLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_default_label is invalid. Received: " + tag);
        }
        case 248: {
          if ("layout/view_stock_dividend_card_0".equals(tag)) {
            return new ViewStockDividendCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stock_dividend_card is invalid. Received: " + tag);
        }
        case 249: {
          if ("layout/view_stock_finanz_highlights_card_0".equals(tag)) {
            return new ViewStockFinanzHighlightsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stock_finanz_highlights_card is invalid. Received: " + tag);
        }
        case 250: {
          if ("layout/view_stock_fundamental_data_card_0".equals(tag)) {
            return new ViewStockFundamentalDataCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stock_fundamental_data_card is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 201 to 250, because every case inside the range
    // either returns or throws. A null result therefore means the id is not handled here. A
    // handled id with a wrong or missing tag never comes back as null; it always throws.
    return null;
  }
}
