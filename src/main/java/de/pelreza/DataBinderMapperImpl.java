package de.pelreza;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.databinding.ActivityFabNdBindingImpl;
import de.pelreza.databinding.ActivityGalleryBindingImpl;
import de.pelreza.databinding.ActivityNdPager2BindingImpl;
import de.pelreza.databinding.ActivitySpinnerNdPager2PortfolioBindingImpl;
import de.pelreza.databinding.ActivitySpinnerNdPager2WatchlistBindingImpl;
import de.pelreza.databinding.ActivitySplashBindingImpl;
import de.pelreza.databinding.ActivitySplashBindingLandImpl;
import de.pelreza.databinding.ComponentCustomerReviewBindingImpl;
import de.pelreza.databinding.ComponentRecommendationCardHeaderBindingImpl;
import de.pelreza.databinding.ComponentSeasonTeaserBindingImpl;
import de.pelreza.databinding.FragmentAddIdentifierBottomSheetBindingImpl;
import de.pelreza.databinding.FragmentArticleBindingImpl;
import de.pelreza.databinding.FragmentAuthInfoBindingImpl;
import de.pelreza.databinding.FragmentAuthenticationBindingImpl;
import de.pelreza.databinding.FragmentContainerBindingImpl;
import de.pelreza.databinding.FragmentDialogAuthBindingImpl;
import de.pelreza.databinding.FragmentDialogNewPasswordBindingImpl;
import de.pelreza.databinding.FragmentFavoritesBindingImpl;
import de.pelreza.databinding.FragmentFilterBindingImpl;
import de.pelreza.databinding.FragmentFinanceComparisonBindingImpl;
import de.pelreza.databinding.FragmentGridSearchInstrumentBindingImpl;
import de.pelreza.databinding.FragmentGridSearchPortfolioBindingImpl;
import de.pelreza.databinding.FragmentHandlePushCategoryBottomSheetBindingImpl;
import de.pelreza.databinding.FragmentInboxBindingImpl;
import de.pelreza.databinding.FragmentInstrumentSearchBindingImpl;
import de.pelreza.databinding.FragmentJournalBindingImpl;
import de.pelreza.databinding.FragmentListBindingImpl;
import de.pelreza.databinding.FragmentListPtrBindingImpl;
import de.pelreza.databinding.FragmentMainOverviewBindingImpl;
import de.pelreza.databinding.FragmentMainOverviewBindingLandImpl;
import de.pelreza.databinding.FragmentNetworkJournalDetailBindingImpl;
import de.pelreza.databinding.FragmentPortfolioArproBindingImpl;
import de.pelreza.databinding.FragmentPortfolioBindingImpl;
import de.pelreza.databinding.FragmentPortfolioCashReserveEditBindingImpl;
import de.pelreza.databinding.FragmentPortfolioCommentAddBindingImpl;
import de.pelreza.databinding.FragmentPortfolioInfoBindingImpl;
import de.pelreza.databinding.FragmentPortfolioItemBuysellBindingImpl;
import de.pelreza.databinding.FragmentPortfolioMainBindingImpl;
import de.pelreza.databinding.FragmentPortfolioTransactionBindingImpl;
import de.pelreza.databinding.FragmentPrivacyBindingImpl;
import de.pelreza.databinding.FragmentRecommendationsBindingImpl;
import de.pelreza.databinding.FragmentRecyclerviewBindingImpl;
import de.pelreza.databinding.FragmentRecyclerviewListBindingImpl;
import de.pelreza.databinding.FragmentRecyclerviewListPtrBindingImpl;
import de.pelreza.databinding.FragmentRecyclerviewPtrBindingImpl;
import de.pelreza.databinding.FragmentRecyclerviewPtrNoPaddingBindingImpl;
import de.pelreza.databinding.FragmentRecyclerviewPtrTopPaddingBindingImpl;
import de.pelreza.databinding.FragmentRegisterBindingImpl;
import de.pelreza.databinding.FragmentSearchInstrumentBindingImpl;
import de.pelreza.databinding.FragmentTrendsBindingImpl;
import de.pelreza.databinding.FragmentUserFeatureRequestBindingImpl;
import de.pelreza.databinding.FragmentVideoBindingImpl;

/**
 * Maps layout ids to their generated binding implementations, validating the layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout from its numeric id and the tag found on the inflated root
   * view. Ids 1 to 50 each map to one layout name. The tag must then name that same layout, or one
   * of its listed resource variants. A known id with a wrong or missing tag throws
   * IllegalArgumentException. An id outside 1 to 50 returns null instead, so callers have to tell
   * those two outcomes apart.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case numbers follow the alphabetical order of the layout names, from activity_fab_nd at
    // 1 to fragment_video at 50. Each number must agree with the id the caller passes for that
    // layout. Inserting a layout in the middle of the order means renumbering every case after it,
    // or bindings get built for the wrong view.
    switch(internalId) {
      case  1: {
        // The literal is on the left side of equals, so a null tag never throws
        // NullPointerException here. A null tag simply fails the match and reaches the
        // IllegalArgumentException, where the message shows "null".
        if ("layout/activity_fab_nd_0".equals(tag)) {
          return new ActivityFabNdBindingImpl(component, view);
        }
        // The message holds the received tag, so a view inflated from a different layout, or from
        // an unlisted folder, can be traced from the exception. The exact string match also means
        // a tag with different case or spacing is rejected.
        throw new IllegalArgumentException("The tag for activity_fab_nd is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_nd_pager2_0".equals(tag)) {
          return new ActivityNdPager2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nd_pager2 is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_spinner_nd_pager2_portfolio_0".equals(tag)) {
          return new ActivitySpinnerNdPager2PortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spinner_nd_pager2_portfolio is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_spinner_nd_pager2_watchlist_0".equals(tag)) {
          return new ActivitySpinnerNdPager2WatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spinner_nd_pager2_watchlist is invalid. Received: " + tag);
      }
      // This is one of two cases with more than one accepted tag. The plain layout folder is
      // tested first, then layout-land. The order does not matter, because the two strings can
      // never both match.
      case  6: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        // Only activity_splash and fragment_main_overview have a second accepted tag here, from
        // the layout-land folder. The folder prefix in the tag picks which implementation class is
        // built, so a portrait view never gets the landscape binding. If another folder variant of
        // either layout is added, it needs its own branch like this one, or its tag falls through
        // to the throw below.
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/component_customer_review_0".equals(tag)) {
          // This constructor is called with a one-element View array instead of the single view.
          // The same is done for component_season_teaser, while every other case passes the view
          // directly. Switching this call to the single-view form changes which constructor is
          // used.
          return new ComponentCustomerReviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for component_customer_review is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/component_recommendation_card_header_0".equals(tag)) {
          return new ComponentRecommendationCardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_recommendation_card_header is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/component_season_teaser_0".equals(tag)) {
          // Wraps the view in a one-element array, the same as component_customer_review, and
          // unlike the other cases.
          return new ComponentSeasonTeaserBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for component_season_teaser is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/fragment_add_identifier_bottom_sheet_0".equals(tag)) {
          return new FragmentAddIdentifierBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_identifier_bottom_sheet is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new FragmentArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/fragment_auth_info_0".equals(tag)) {
          return new FragmentAuthInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_info is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/fragment_authentication_0".equals(tag)) {
          return new FragmentAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_dialog_auth_0".equals(tag)) {
          return new FragmentDialogAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_auth is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_dialog_new_password_0".equals(tag)) {
          return new FragmentDialogNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_new_password is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_finance_comparison_0".equals(tag)) {
          return new FragmentFinanceComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finance_comparison is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_grid_search_instrument_0".equals(tag)) {
          return new FragmentGridSearchInstrumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_search_instrument is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_grid_search_portfolio_0".equals(tag)) {
          return new FragmentGridSearchPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_search_portfolio is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_handle_push_category_bottom_sheet_0".equals(tag)) {
          return new FragmentHandlePushCategoryBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_handle_push_category_bottom_sheet is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new FragmentInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_instrument_search_0".equals(tag)) {
          return new FragmentInstrumentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instrument_search is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_journal_0".equals(tag)) {
          return new FragmentJournalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journal is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        // fragment_list (26) and fragment_list_ptr (27) are separate ids and separate classes. A
        // tag for one never matches the other's case, even though one name is a prefix of the
        // other, because the comparison is on the whole string.
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_list_ptr_0".equals(tag)) {
          return new FragmentListPtrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_ptr is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_main_overview_0".equals(tag)) {
          return new FragmentMainOverviewBindingImpl(component, view);
        }
        // The same folder split as activity_splash: the plain layout tag builds
        // FragmentMainOverviewBindingImpl and the layout-land tag builds
        // FragmentMainOverviewBindingLandImpl. Any other prefix for this layout is rejected.
        if ("layout-land/fragment_main_overview_0".equals(tag)) {
          return new FragmentMainOverviewBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_overview is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_network_journal_detail_0".equals(tag)) {
          return new FragmentNetworkJournalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_journal_detail is invalid. Received: " + tag);
      }
      case  30: {
        // fragment_portfolio sorts before fragment_portfolio_arpro and the other
        // fragment_portfolio_ names, so it takes 30 and they follow from 31 to 37.
        if ("layout/fragment_portfolio_0".equals(tag)) {
          return new FragmentPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_portfolio_arpro_0".equals(tag)) {
          return new FragmentPortfolioArproBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_arpro is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_portfolio_cash_reserve_edit_0".equals(tag)) {
          return new FragmentPortfolioCashReserveEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_cash_reserve_edit is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_portfolio_comment_add_0".equals(tag)) {
          return new FragmentPortfolioCommentAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_comment_add is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_portfolio_info_0".equals(tag)) {
          return new FragmentPortfolioInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_info is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_portfolio_item_buysell_0".equals(tag)) {
          return new FragmentPortfolioItemBuysellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_item_buysell is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_portfolio_main_0".equals(tag)) {
          return new FragmentPortfolioMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_main is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_portfolio_transaction_0".equals(tag)) {
          return new FragmentPortfolioTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portfolio_transaction is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_recommendations_0".equals(tag)) {
          return new FragmentRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendations is invalid. Received: " + tag);
      }
      case  40: {
        // The five fragment_recyclerview layouts (40 to 45) are matched by their full names, so
        // each padding or list variant gets its own binding class. A tag from a sibling variant
        // throws here rather than reusing this class.
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new FragmentRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_recyclerview_list_0".equals(tag)) {
          return new FragmentRecyclerviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_list is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_recyclerview_list_ptr_0".equals(tag)) {
          return new FragmentRecyclerviewListPtrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_list_ptr is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_recyclerview_ptr_0".equals(tag)) {
          return new FragmentRecyclerviewPtrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_ptr is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_recyclerview_ptr_no_padding_0".equals(tag)) {
          return new FragmentRecyclerviewPtrNoPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_ptr_no_padding is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_recyclerview_ptr_top_padding_0".equals(tag)) {
          return new FragmentRecyclerviewPtrTopPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_ptr_top_padding is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_search_instrument_0".equals(tag)) {
          return new FragmentSearchInstrumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_instrument is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_trends_0".equals(tag)) {
          return new FragmentTrendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trends is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_user_feature_request_0".equals(tag)) {
          return new FragmentUserFeatureRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_feature_request is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, such as 0, a negative id or anything above 50.
    // The result is null rather than an exception, so an unmapped id is not reported here at all.
    return null;
  }
}
