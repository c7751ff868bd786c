package de.pelreza;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.pelreza.databinding.FragmentWatchlistBindingImpl;
import de.pelreza.databinding.FragmentWatchlistInfoBindingImpl;
import de.pelreza.databinding.FragmentWatchlistItemAdd2BindingImpl;
import de.pelreza.databinding.FragmentWatchlistItemAddBindingImpl;
import de.pelreza.databinding.FragmentWatchlistMainBindingImpl;
import de.pelreza.databinding.InclArticleTeaserSmallBindingImpl;
import de.pelreza.databinding.InclDepotCardLimitsFormBindingImpl;
import de.pelreza.databinding.InclDepotItemLimitsFormBindingImpl;
import de.pelreza.databinding.InclListItemInstrumentBindingImpl;
import de.pelreza.databinding.InclPremiumHeaderBindingImpl;
import de.pelreza.databinding.InclPromoBadgeBindingImpl;
import de.pelreza.databinding.InclQuoteBindingImpl;
import de.pelreza.databinding.InclRecommendationLimitsBindingImpl;
import de.pelreza.databinding.InclRecommendationPerformanceRowBindingImpl;
import de.pelreza.databinding.InclRecommendationQuoteBindingImpl;
import de.pelreza.databinding.InclRecommendationRecommendationBindingImpl;
import de.pelreza.databinding.InclSnippetCtaClassicBindingImpl;
import de.pelreza.databinding.InclSnippetCtaV1BindingImpl;
import de.pelreza.databinding.InclSnippetCtaV2BindingImpl;
import de.pelreza.databinding.InclSnippetCtaV3BindingImpl;
import de.pelreza.databinding.InclViewCardTeaserArticleInternalHeaderWithoutMenuBindingImpl;
import de.pelreza.databinding.InflCardFooterBindingImpl;
import de.pelreza.databinding.InflListItemFooterBindingImpl;
import de.pelreza.databinding.LayoutSimpleRecyclerviewBindingImpl;
import de.pelreza.databinding.SepHorizontalGrayBindingImpl;
import de.pelreza.databinding.SepHorizontalLightBindingImpl;
import de.pelreza.databinding.TwoValuesHorizontalBarChartBindingImpl;
import de.pelreza.databinding.ViewBrokerHeaderCardBindingImpl;
import de.pelreza.databinding.ViewCardAnnouncementBindingImpl;
import de.pelreza.databinding.ViewCardArticleListBindingImpl;
import de.pelreza.databinding.ViewCardAuth0LoginInfoBindingImpl;
import de.pelreza.databinding.ViewCardBisonBuySellBindingImpl;
import de.pelreza.databinding.ViewCardBuzzAlarmsBindingImpl;
import de.pelreza.databinding.ViewCardClickableLabelBindingImpl;
import de.pelreza.databinding.ViewCardCommunitySentimentBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioCashBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioCommentBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioKeyFiguresBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioProductTeaserBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioStrategyBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioTradeBindingImpl;
import de.pelreza.databinding.ViewCardCustWikifolioUnderlyingBindingImpl;
import de.pelreza.databinding.ViewCardCustomerIntegrationListBindingImpl;
import de.pelreza.databinding.ViewCardDepotArticleTeaserBindingImpl;
import de.pelreza.databinding.ViewCardDerivativeBaseDataBindingImpl;
import de.pelreza.databinding.ViewCardDerivativeDescriptionBindingImpl;
import de.pelreza.databinding.ViewCardDerivativeEmissionDataBindingImpl;
import de.pelreza.databinding.ViewCardDerivativeKeyFiguresBindingImpl;
import de.pelreza.databinding.ViewCardDerivativeMainDataBindingImpl;
import de.pelreza.databinding.ViewCardDerivativeUnderlyingsBindingImpl;

/**
 * Mapper from layout ids and view tags to binding classes. This method handles ids 51 to 100, and
 * each one is accepted only together with its own tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id and its tag to the matching generated binding class for layouts 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ties one id to exactly one tag string and one binding class. If the id, the tag
    // literal or the class for a case are changed without the others, the view is rejected with an
    // exception when it is bound, not when this is built.
    switch(internalId) {
      // The ids run in order with no gaps from 51 to 100, one case per layout. Every case has the
      // same shape: check the tag, build the binding, or throw.
      case  51: {
        // The literal goes on the left of equals, so a null tag simply fails the check and falls
        // through to the exception instead of throwing NullPointerException. The id alone is not
        // enough: the view's tag must also name this layout before a binding is built.
        if ("layout/fragment_watchlist_0".equals(tag)) {
          return new FragmentWatchlistBindingImpl(component, view);
        }
        // The message includes whatever tag was received, so a null tag prints as "Received:
        // null". A view whose tag belongs to another layout ends up here too, rather than being
        // bound to the wrong class.
        throw new IllegalArgumentException("The tag for fragment_watchlist is invalid. Received: " + tag);
      }
      case  52: {
        // Same rule as every case: the tag must be the layout path followed by "_0"; any other
        // value, null included, is rejected below.
        if ("layout/fragment_watchlist_info_0".equals(tag)) {
          return new FragmentWatchlistInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchlist_info is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_watchlist_item_add_0".equals(tag)) {
          return new FragmentWatchlistItemAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchlist_item_add is invalid. Received: " + tag);
      }
      case  54: {
        // The match is exact, not by prefix, so "fragment_watchlist_item_add_0" in the case above
        // never matches this layout's tag, and this one never matches that.
        if ("layout/fragment_watchlist_item_add_2_0".equals(tag)) {
          return new FragmentWatchlistItemAdd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchlist_item_add_2 is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_watchlist_main_0".equals(tag)) {
          return new FragmentWatchlistMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchlist_main is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/incl_article_teaser_small_0".equals(tag)) {
          return new InclArticleTeaserSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_article_teaser_small is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/incl_depot_card_limits_form_0".equals(tag)) {
          return new InclDepotCardLimitsFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_depot_card_limits_form is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/incl_depot_item_limits_form_0".equals(tag)) {
          return new InclDepotItemLimitsFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_depot_item_limits_form is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/incl_list_item_instrument_0".equals(tag)) {
          return new InclListItemInstrumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_list_item_instrument is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/incl_premium_header_0".equals(tag)) {
          // This is the only case that wraps the view in a one-element View[] rather than passing
          // it alone, because this binding's constructor takes an array of root views. Passing the
          // bare view here would not match that constructor, and wrapping the view for any other
          // case would not match theirs.
          return new InclPremiumHeaderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for incl_premium_header is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/incl_promo_badge_0".equals(tag)) {
          return new InclPromoBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_promo_badge is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/incl_quote_0".equals(tag)) {
          return new InclQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_quote is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/incl_recommendation_limits_0".equals(tag)) {
          return new InclRecommendationLimitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_recommendation_limits is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/incl_recommendation_performance_row_0".equals(tag)) {
          return new InclRecommendationPerformanceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_recommendation_performance_row is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/incl_recommendation_quote_0".equals(tag)) {
          return new InclRecommendationQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_recommendation_quote is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/incl_recommendation_recommendation_0".equals(tag)) {
          return new InclRecommendationRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_recommendation_recommendation is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/incl_snippet_cta_classic_0".equals(tag)) {
          // The four snippet CTA layouts (classic, v1, v2, v3) are separate ids with separate
          // tags, so a view inflated from one variant cannot be bound with another variant's
          // class.
          return new InclSnippetCtaClassicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_snippet_cta_classic is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/incl_snippet_cta_v1_0".equals(tag)) {
          return new InclSnippetCtaV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_snippet_cta_v1 is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/incl_snippet_cta_v2_0".equals(tag)) {
          return new InclSnippetCtaV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_snippet_cta_v2 is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/incl_snippet_cta_v3_0".equals(tag)) {
          return new InclSnippetCtaV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_snippet_cta_v3 is invalid. Received: " + tag);
      }
      case  71: {
        // This tag is compared character for character like the others, so renaming the layout
        // means changing this literal and the message below to match.
        if ("layout/incl_view_card_teaser_article_internal_header_without_menu_0".equals(tag)) {
          return new InclViewCardTeaserArticleInternalHeaderWithoutMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incl_view_card_teaser_article_internal_header_without_menu is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/infl_card_footer_0".equals(tag)) {
          return new InflCardFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for infl_card_footer is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/infl_list_item_footer_0".equals(tag)) {
          return new InflListItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for infl_list_item_footer is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/layout_simple_recyclerview_0".equals(tag)) {
          return new LayoutSimpleRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_recyclerview is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/sep_horizontal_gray_0".equals(tag)) {
          return new SepHorizontalGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sep_horizontal_gray is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/sep_horizontal_light_0".equals(tag)) {
          // The two horizontal separators differ only in their tag suffix before "_0"; a gray
          // separator view reaching this case throws instead of being bound as the light one.
          return new SepHorizontalLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sep_horizontal_light is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/two_values_horizontal_bar_chart_0".equals(tag)) {
          return new TwoValuesHorizontalBarChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_values_horizontal_bar_chart is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/view_broker_header_card_0".equals(tag)) {
          return new ViewBrokerHeaderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_broker_header_card is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/view_card_announcement_0".equals(tag)) {
          return new ViewCardAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_announcement is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/view_card_article_list_0".equals(tag)) {
          return new ViewCardArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_article_list is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/view_card_auth0_login_info_0".equals(tag)) {
          return new ViewCardAuth0LoginInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_auth0_login_info is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/view_card_bison_buy_sell_0".equals(tag)) {
          return new ViewCardBisonBuySellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_bison_buy_sell is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/view_card_buzz_alarms_0".equals(tag)) {
          return new ViewCardBuzzAlarmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_buzz_alarms is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/view_card_clickable_label_0".equals(tag)) {
          return new ViewCardClickableLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_clickable_label is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/view_card_community_sentiment_0".equals(tag)) {
          return new ViewCardCommunitySentimentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_community_sentiment is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/view_card_cust_wikifolio_cash_0".equals(tag)) {
          return new ViewCardCustWikifolioCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_cash is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/view_card_cust_wikifolio_comment_0".equals(tag)) {
          return new ViewCardCustWikifolioCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_comment is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/view_card_cust_wikifolio_key_figures_0".equals(tag)) {
          return new ViewCardCustWikifolioKeyFiguresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_key_figures is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/view_card_cust_wikifolio_product_teaser_0".equals(tag)) {
          return new ViewCardCustWikifolioProductTeaserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_product_teaser is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/view_card_cust_wikifolio_strategy_0".equals(tag)) {
          return new ViewCardCustWikifolioStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_strategy is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/view_card_cust_wikifolio_trade_0".equals(tag)) {
          return new ViewCardCustWikifolioTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_trade is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/view_card_cust_wikifolio_underlying_0".equals(tag)) {
          return new ViewCardCustWikifolioUnderlyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_cust_wikifolio_underlying is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/view_card_customer_integration_list_0".equals(tag)) {
          return new ViewCardCustomerIntegrationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_customer_integration_list is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/view_card_depot_article_teaser_0".equals(tag)) {
          return new ViewCardDepotArticleTeaserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_depot_article_teaser is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/view_card_derivative_base_data_0".equals(tag)) {
          return new ViewCardDerivativeBaseDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_base_data is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/view_card_derivative_description_0".equals(tag)) {
          return new ViewCardDerivativeDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_description is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/view_card_derivative_emission_data_0".equals(tag)) {
          return new ViewCardDerivativeEmissionDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_emission_data is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/view_card_derivative_key_figures_0".equals(tag)) {
          return new ViewCardDerivativeKeyFiguresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_key_figures is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/view_card_derivative_main_data_0".equals(tag)) {
          return new ViewCardDerivativeMainDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_main_data is invalid. Received: " + tag);
      }
      case  100: {
        // Upper end of this range. An id of 101 or more is not handled here and falls through to
        // the null return after the switch.
        if ("layout/view_card_derivative_underlyings_0".equals(tag)) {
          return new ViewCardDerivativeUnderlyingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_underlyings is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of 51 to 100. No binding is built, and the caller
    // gets null instead of an exception. Callers must therefore tell "id outside this range"
    // (null) apart from "id known but tag wrong" (thrown).
    return null;
  }

}
