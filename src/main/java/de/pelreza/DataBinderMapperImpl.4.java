package de.pelreza;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.pelreza.databinding.ViewCardTeaserArticleNativeBindingImpl;
import de.pelreza.databinding.ViewCardTooltipBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistCreateBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistDeleteBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistItemAdd2InputBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistItemAddInputBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistItemDetailsBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistItemHeaderBindingImpl;
import de.pelreza.databinding.ViewCardWatchlistRenameBindingImpl;
import de.pelreza.databinding.ViewCommunitySentimentContentSummaryBindingImpl;
import de.pelreza.databinding.ViewCommunitySentimentContentVoteBindingImpl;
import de.pelreza.databinding.ViewContainerGridItemBindingImpl;
import de.pelreza.databinding.ViewContainerGridSearchInstrumentResultBindingImpl;
import de.pelreza.databinding.ViewContainerGridSearchPortfolioResultBindingImpl;
import de.pelreza.databinding.ViewContainerItemAdsCompoundBindingImpl;
import de.pelreza.databinding.ViewDialogArPlusFirstBindingImpl;
import de.pelreza.databinding.ViewDialogArPlusSecondBindingImpl;
import de.pelreza.databinding.ViewHeaderCardBindingImpl;
import de.pelreza.databinding.ViewItemAdsCompoundBindingImpl;
import de.pelreza.databinding.ViewItemFilterBindingImpl;
import de.pelreza.databinding.ViewItemTagBindingImpl;
import de.pelreza.databinding.ViewListItemAddIdentifierItemBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiAuthorShortBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiButtonBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiChartBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiConclusionBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiCustomerPresentationBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiDatetimeSourceBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiExtendedChartBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiHeaderBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiHeadlineBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiKickerBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiLinkBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiPaddingBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiPaginationBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiParagraphBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiPaywallMarkBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiPhotoBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiPrefixBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiRecommendationBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiSubheadlineBindingImpl;
import de.pelreza.databinding.ViewListItemArticleCiTeaserBindingImpl;
import de.pelreza.databinding.ViewListItemArticleIframeBindingImpl;
import de.pelreza.databinding.ViewListItemArticlePartnerInformationBindingImpl;
import de.pelreza.databinding.ViewListItemArticleQuoteBindingImpl;
import de.pelreza.databinding.ViewListItemArticleTeaserBindingImpl;
import de.pelreza.databinding.ViewListItemDeeplinkBindingImpl;
import de.pelreza.databinding.ViewListItemH1BindingImpl;
import de.pelreza.databinding.ViewListItemH1PremiumBindingImpl;
import de.pelreza.databinding.ViewListItemImageBindingImpl;

/**
 * Resolves an internal layout id and the tag found on a layout's root view to the matching binding
 * class. The method shown covers only ids 151 to 200, and each id is tied to exactly one layout
 * name and one binding class. The tag check means a view can only be bound by the class written
 * for its own layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the internal layout ids 151 to 200 to their generated binding implementations,
   * validating each layout tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case order has no effect on dispatch, because Java selects by value. The ids in this range
    // are contiguous and run in alphabetical order of layout name, which makes a gap, a duplicated
    // id or a mismatched pair easy to spot. The id, the tag literal, the binding class and the
    // layout name in the message must all change together.
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag cannot throw a NullPointerException
        // here. It fails the match and reaches the exception below, whose message then ends with
        // "Received: null". The tag is typed Object, so a tag that is not a String never matches
        // either.
        if ("layout/view_card_teaser_article_native_0".equals(tag)) {
          // Each call constructs a new binding instance from the component and view passed in.
          // Nothing is cached or reused, so asking twice for the same view yields two separate
          // bindings.
          return new ViewCardTeaserArticleNativeBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, makes a view with the wrong tag fail at once
        // with the received value in the message. Otherwise that view would be handed to a binding
        // class built for a different layout. Every case below follows the same check-then-throw
        // pattern.
        throw new IllegalArgumentException("The tag for view_card_teaser_article_native is invalid. Received: " + tag);
      }
      case 152: {
        // The expected tag is built as "layout/", then the layout name, then "_0". A tag with the
        // same layout name but any other prefix or suffix fails this exact equality and is
        // rejected, just like a tag for an unrelated layout.
        if ("layout/view_card_tooltip_0".equals(tag)) {
          return new ViewCardTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_tooltip is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_card_watchlist_create_0".equals(tag)) {
          return new ViewCardWatchlistCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_create is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/view_card_watchlist_delete_0".equals(tag)) {
          return new ViewCardWatchlistDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_delete is invalid. Received: " + tag);
      }
      case 155: {
        // The comparison is exact, so the tag view_card_watchlist_item_add_input_0, which belongs
        // to id 156, never matches here. The two names differ only by the "_2" segment, and each
        // has its own id and binding class.
        if ("layout/view_card_watchlist_item_add_2_input_0".equals(tag)) {
          return new ViewCardWatchlistItemAdd2InputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_item_add_2_input is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/view_card_watchlist_item_add_input_0".equals(tag)) {
          return new ViewCardWatchlistItemAddInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_item_add_input is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/view_card_watchlist_item_details_0".equals(tag)) {
          return new ViewCardWatchlistItemDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_item_details is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/view_card_watchlist_item_header_0".equals(tag)) {
          return new ViewCardWatchlistItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_item_header is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/view_card_watchlist_rename_0".equals(tag)) {
          return new ViewCardWatchlistRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_watchlist_rename is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/view_community_sentiment_content_summary_0".equals(tag)) {
          return new ViewCommunitySentimentContentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_community_sentiment_content_summary is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/view_community_sentiment_content_vote_0".equals(tag)) {
          return new ViewCommunitySentimentContentVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_community_sentiment_content_vote is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/view_container_grid_item_0".equals(tag)) {
          return new ViewContainerGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_container_grid_item is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/view_container_grid_search_instrument_result_0".equals(tag)) {
          return new ViewContainerGridSearchInstrumentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_container_grid_search_instrument_result is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/view_container_grid_search_portfolio_result_0".equals(tag)) {
          return new ViewContainerGridSearchPortfolioResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_container_grid_search_portfolio_result is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/view_container_item_ads_compound_0".equals(tag)) {
          return new ViewContainerItemAdsCompoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_container_item_ads_compound is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/view_dialog_ar_plus_first_0".equals(tag)) {
          return new ViewDialogArPlusFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_ar_plus_first is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/view_dialog_ar_plus_second_0".equals(tag)) {
          // Ids 166 and 167 are separate layouts, first and second, each with its own tag and
          // binding class. A view carrying the second layout's tag is rejected here rather than
          // bound as the first.
          return new ViewDialogArPlusSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_ar_plus_second is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/view_header_card_0".equals(tag)) {
          return new ViewHeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_card is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/view_item_ads_compound_0".equals(tag)) {
          return new ViewItemAdsCompoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_ads_compound is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/view_item_filter_0".equals(tag)) {
          return new ViewItemFilterBindingImpl(component, view);
        }
        // The same pattern applies throughout the article_ci group from 173 to 192. Each layout
        // name is a distinct string with no shared prefix match. A view tagged for one article
        // element therefore cannot be bound by the class of another, even though they appear side
        // by side in the same list.
        throw new IllegalArgumentException("The tag for view_item_filter is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/view_item_tag_0".equals(tag)) {
          return new ViewItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_tag is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/view_list_item_add_identifier_item_0".equals(tag)) {
          return new ViewListItemAddIdentifierItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_add_identifier_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/view_list_item_article_ci_author_short_0".equals(tag)) {
          return new ViewListItemArticleCiAuthorShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_author_short is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/view_list_item_article_ci_button_0".equals(tag)) {
          return new ViewListItemArticleCiButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_button is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/view_list_item_article_ci_chart_0".equals(tag)) {
          return new ViewListItemArticleCiChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_chart is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/view_list_item_article_ci_conclusion_0".equals(tag)) {
          return new ViewListItemArticleCiConclusionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_conclusion is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/view_list_item_article_ci_customer_presentation_0".equals(tag)) {
          return new ViewListItemArticleCiCustomerPresentationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_customer_presentation is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/view_list_item_article_ci_datetime_source_0".equals(tag)) {
          return new ViewListItemArticleCiDatetimeSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_datetime_source is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/view_list_item_article_ci_extended_chart_0".equals(tag)) {
          return new ViewListItemArticleCiExtendedChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_extended_chart is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_list_item_article_ci_header_0".equals(tag)) {
          return new ViewListItemArticleCiHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_header is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/view_list_item_article_ci_headline_0".equals(tag)) {
          return new ViewListItemArticleCiHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_headline is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/view_list_item_article_ci_kicker_0".equals(tag)) {
          return new ViewListItemArticleCiKickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_kicker is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_list_item_article_ci_link_0".equals(tag)) {
          return new ViewListItemArticleCiLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_link is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/view_list_item_article_ci_padding_0".equals(tag)) {
          return new ViewListItemArticleCiPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_padding is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/view_list_item_article_ci_pagination_0".equals(tag)) {
          return new ViewListItemArticleCiPaginationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_pagination is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/view_list_item_article_ci_paragraph_0".equals(tag)) {
          return new ViewListItemArticleCiParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_paragraph is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/view_list_item_article_ci_paywall_mark_0".equals(tag)) {
          return new ViewListItemArticleCiPaywallMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_paywall_mark is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/view_list_item_article_ci_photo_0".equals(tag)) {
          return new ViewListItemArticleCiPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_photo is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/view_list_item_article_ci_prefix_0".equals(tag)) {
          return new ViewListItemArticleCiPrefixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_prefix is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/view_list_item_article_ci_recommendation_0".equals(tag)) {
          return new ViewListItemArticleCiRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_recommendation is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/view_list_item_article_ci_subheadline_0".equals(tag)) {
          return new ViewListItemArticleCiSubheadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_subheadline is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/view_list_item_article_ci_teaser_0".equals(tag)) {
          return new ViewListItemArticleCiTeaserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_ci_teaser is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/view_list_item_article_iframe_0".equals(tag)) {
          return new ViewListItemArticleIframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_iframe is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/view_list_item_article_partner_information_0".equals(tag)) {
          return new ViewListItemArticlePartnerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_partner_information is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/view_list_item_article_quote_0".equals(tag)) {
          return new ViewListItemArticleQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_quote is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/view_list_item_article_teaser_0".equals(tag)) {
          return new ViewListItemArticleTeaserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_article_teaser is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/view_list_item_deeplink_0".equals(tag)) {
          return new ViewListItemDeeplinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_deeplink is invalid. Received: " + tag);
      }
      case 198: {
        // An exact match keeps view_list_item_h1_0 apart from view_list_item_h1_premium_0 at id
        // 199. A prefix or contains test would send premium views to this plain binding, because
        // one name starts with the other.
        if ("layout/view_list_item_h1_0".equals(tag)) {
          return new ViewListItemH1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_h1 is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/view_list_item_h1_premium_0".equals(tag)) {
          return new ViewListItemH1PremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_h1_premium is invalid. Received: " + tag);
      }
      // Id 200 is the upper bound of this method's range. A new id above it lands in the default
      // branch and yields null until a matching case is added here.
      case 200: {
        if ("layout/view_list_item_image_0".equals(tag)) {
          return new ViewListItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_image is invalid. Received: " + tag);
      }
      // Ids below 151 or above 200 return null instead of throwing. A null result therefore means
      // only that this method has no entry for the id. An IllegalArgumentException means the id is
      // known but the view's tag belongs to some other layout or is missing. Keep these two
      // outcomes distinct when adding cases, since they report different problems.
      default:
        return null;
    }
  }
}
