/*
 * Resolves Android data binding requests for this app's layouts. A layout resource id is first
 * translated to a dense internal number from 1 to 253. The view's tag is then read, and the group
 * method covering that number compares it with the exact expected strings before constructing the
 * matching binding class. Integer division of the number picks one of six
 * internalGetViewDataBinding methods, each holding one block of consecutive numbers. A second
 * getDataBinder overload serves bindings built from a View array, and getLayoutId runs the reverse
 * path from a tag string to a resource id through a map built in a nested class.
 */
package de.pelreza;

import android.util.SparseIntArray;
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
import de.pelreza.databinding.ViewCardExchangeratePocketguideBindingImpl;
import de.pelreza.databinding.ViewCardExpertsListBindingImpl;
import de.pelreza.databinding.ViewCardFavoriteQuoteBindingImpl;
import de.pelreza.databinding.ViewCardFavoriteTeaserBindingImpl;
import de.pelreza.databinding.ViewCardFundBaseDataBindingImpl;
import de.pelreza.databinding.ViewCardFundFeeBindingImpl;
import de.pelreza.databinding.ViewCardFundFondsdiscontBindingImpl;
import de.pelreza.databinding.ViewCardHomeArticleBigCardBindingImpl;
import de.pelreza.databinding.ViewCardHomeArticleListBindingImpl;
import de.pelreza.databinding.ViewCardImageBindingImpl;
import de.pelreza.databinding.ViewCardInboxItemBindingImpl;
import de.pelreza.databinding.ViewCardIndexBindingImpl;
import de.pelreza.databinding.ViewCardIndexQuoteDetailsBindingImpl;
import de.pelreza.databinding.ViewCardIndexTopFlopBindingImpl;
import de.pelreza.databinding.ViewCardJournalNetworkRequestBindingImpl;
import de.pelreza.databinding.ViewCardJournalTrackingEventBindingImpl;
import de.pelreza.databinding.ViewCardLabelBindingImpl;
import de.pelreza.databinding.ViewCardMessageBindingImpl;
import de.pelreza.databinding.ViewCardMostTradedStockBindingImpl;
import de.pelreza.databinding.ViewCardNativeAddContentBindingImpl;
import de.pelreza.databinding.ViewCardNewsSummaryBindingImpl;
import de.pelreza.databinding.ViewCardPerformanceQuoteBindingImpl;
import de.pelreza.databinding.ViewCardPfInfoListBindingImpl;
import de.pelreza.databinding.ViewCardPfTopTradesBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioCashReserveEditBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioDeleteBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioItemAddPayoutInputBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioItemBuysellInputBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioItemDetailsBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioItemHeaderBindingImpl;
import de.pelreza.databinding.ViewCardPortfolioItemHeaderBindingMdpiImpl;
import de.pelreza.databinding.ViewCardPortfolioRenameBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationClosedBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationCurrentBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationDetailsBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationDetailsHeaderBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationEmptyBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationErrorBindingImpl;
import de.pelreza.databinding.ViewCardRecommendationLabelBindingImpl;
import de.pelreza.databinding.ViewCardSearchAssetTypeBindingImpl;
import de.pelreza.databinding.ViewCardSearchInstrumentBindingImpl;
import de.pelreza.databinding.ViewCardSeasonTeaserBindingImpl;
import de.pelreza.databinding.ViewCardSentimentTopFlopBindingImpl;
import de.pelreza.databinding.ViewCardSnippetCtaClassicBindingImpl;
import de.pelreza.databinding.ViewCardSnippetCtaV1BindingImpl;
import de.pelreza.databinding.ViewCardSnippetCtaV2BindingImpl;
import de.pelreza.databinding.ViewCardSnippetCtaV3BindingImpl;
import de.pelreza.databinding.ViewCardStockBaseDataBindingImpl;
import de.pelreza.databinding.ViewCardStockCompanyProfileBindingImpl;
import de.pelreza.databinding.ViewCardStockOwnersBindingImpl;
import de.pelreza.databinding.ViewCardTeaserArticleInternalSmallBindingImpl;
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
import de.pelreza.databinding.ViewStockSalesProfitCardBindingImpl;
import de.pelreza.databinding.ViewTopNewsHeaderCardBindingImpl;
import de.pelreza.databinding.ViewTopNewsSummaryHeaderCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids to their generated binding implementations, validating the layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal numbers 1 to 253. The constructor
   * argument 253 is only an initial capacity, and it equals the number of put calls in the static
   * block. SparseIntArray.get returns 0 for an absent key, and no layout is given 0, so both
   * getDataBinder overloads read a result of 0 as a layout this mapper does not handle. The table
   * is written only during class initialization and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(253);

  // Each layout resource id gets its position in the alphabetical list of layouts, which the
  // internalGetViewDataBinding methods switch on.
  static {
    // Numbering starts at 1 because 0 is the miss value of the lookup. The numbers must stay
    // gap-free, because getDataBinder computes (n - 1) / 50 to choose a group method. Number 1
    // gives 0 and goes to internalGetViewDataBinding0, while 51 gives 1 and goes to
    // internalGetViewDataBinding1. Inserting a layout in the middle shifts every later number, so
    // every later case label in the group methods has to shift as well, or tags would be checked
    // against the wrong layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fab_nd, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nd_pager2, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spinner_nd_pager2_portfolio, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spinner_nd_pager2_watchlist, 5);
    // activity_splash gets a single number even though it exists in a plain and a landscape
    // folder. Both variants share one resource id, so only their view tags tell them apart, later
    // in case 6 of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 6);
    // Numbers 7, 9 and 60 are the layouts whose binding constructors take a View array. The View[]
    // overload of getDataBinder has cases for these three numbers only, and the single-view path
    // wraps its one view in an array for them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_customer_review, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_recommendation_card_header, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_season_teaser, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_identifier_bottom_sheet, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_info, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_auth, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_new_password, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance_comparison, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_search_instrument, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_search_portfolio, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handle_push_category_bottom_sheet, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instrument_search, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_ptr, 27);
    // fragment_main_overview also has a landscape variant that shares this one number and resource
    // id. Case 28 chooses between the two binding classes by comparing the tag with both folder
    // strings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_overview, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_journal_detail, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_arpro, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_cash_reserve_edit, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_comment_add, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_info, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_item_buysell, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_main, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio_transaction, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendations, 39);
    // Numbers 40 to 45 belong to six layouts with a common name prefix. Each is later matched by
    // its complete tag string, so the tag of fragment_recyclerview_ptr is rejected when it arrives
    // with number 44 or 45, and no prefix ever stands in for a longer name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_list, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_list_ptr, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_ptr, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_ptr_no_padding, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_ptr_top_padding, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_instrument, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trends, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_feature_request, 49);
    // Number 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
    // The next entry, 51, gives (51 - 1) / 50 = 1 and moves to the second group method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchlist, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchlist_info, 52);
    // Number 53 is the layout without the _2 suffix and 54 the one with it. The case labels in
    // internalGetViewDataBinding1 follow the same assignment, so swapping these two values here
    // alone would make each tag check expect the other layout's string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchlist_item_add, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchlist_item_add_2, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchlist_main, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_article_teaser_small, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_depot_card_limits_form, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_depot_item_limits_form, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_list_item_instrument, 59);
    // incl_premium_header is the third of the layouts bound from a View array, together with
    // numbers 7 and 9. Its number 60 appears both in internalGetViewDataBinding1 and in the switch
    // of the View[] overload, so both places must change if this number changes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_premium_header, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_promo_badge, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_quote, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_recommendation_limits, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_recommendation_performance_row, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_recommendation_quote, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_recommendation_recommendation, 66);
    // Numbers 67 to 70 and, further down, 143 to 146 and 240 belong to distinct layouts with
    // related names. Each has its own number, tag string and binding class, and nothing groups
    // them apart from their position in the sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_snippet_cta_classic, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_snippet_cta_v1, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_snippet_cta_v2, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_snippet_cta_v3, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incl_view_card_teaser_article_internal_header_without_menu, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infl_card_footer, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infl_list_item_footer, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_recyclerview, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sep_horizontal_gray, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sep_horizontal_light, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_values_horizontal_bar_chart, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_broker_header_card, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_announcement, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_article_list, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_auth0_login_info, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_bison_buy_sell, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_buzz_alarms, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_clickable_label, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_community_sentiment, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_cash, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_comment, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_key_figures, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_product_teaser, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_strategy, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_trade, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_cust_wikifolio_underlying, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_customer_integration_list, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_depot_article_teaser, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_derivative_base_data, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_derivative_description, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_derivative_emission_data, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_derivative_key_figures, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_derivative_main_data, 99);
    // Number 100 closes the second block, because (100 - 1) / 50 = 1 keeps it in
    // internalGetViewDataBinding1. Number 101 on the next line gives (101 - 1) / 50 = 2 and is the
    // first case of internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_derivative_underlyings, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_exchangerate_pocketguide, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_experts_list, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_favorite_quote, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_favorite_teaser, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_fund_base_data, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_fund_fee, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_fund_fondsdiscont, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_home_article_big_card, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_home_article_list, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_image, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_inbox_item, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_index, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_index_quote_details, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_index_top_flop, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_journal_network_request, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_journal_tracking_event, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_label, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_message, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_most_traded_stock, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_native_add_content, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_news_summary, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_performance_quote, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_pf_info_list, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_pf_top_trades, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_cash_reserve_edit, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_delete, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_item_add_payout_input, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_item_buysell_input, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_item_details, 129);
    // view_card_portfolio_item_header also has a density-qualified variant. Both folders share
    // number 130 and one resource id, and case 130 in internalGetViewDataBinding2 picks the
    // binding class from the tag alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_item_header, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_portfolio_rename, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_closed, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_current, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_details, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_details_header, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_empty, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_error, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_recommendation_label, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_search_asset_type, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_search_instrument, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_season_teaser, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_sentiment_top_flop, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_snippet_cta_classic, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_snippet_cta_v1, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_snippet_cta_v2, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_snippet_cta_v3, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_stock_base_data, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_stock_company_profile, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_stock_owners, 149);
    // Number 150 ends the third block, since (150 - 1) / 50 = 2. Number 151 on the next line gives
    // 3 and opens internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_teaser_article_internal_small, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_teaser_article_native, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_tooltip, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_create, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_delete, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_item_add_2_input, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_item_add_input, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_item_details, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_item_header, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_watchlist_rename, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_sentiment_content_summary, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_sentiment_content_vote, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_grid_item, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_grid_search_instrument_result, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_grid_search_portfolio_result, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_item_ads_compound, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_ar_plus_first, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_ar_plus_second, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_card, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_ads_compound, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_filter, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_tag, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_add_identifier_item, 172);
    // Numbers 173 to 192 are a run of article list item layouts. All of them fall inside 151 to
    // 200 and are therefore handled by internalGetViewDataBinding3, with one case each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_author_short, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_button, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_chart, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_conclusion, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_customer_presentation, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_datetime_source, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_extended_chart, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_header, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_headline, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_kicker, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_link, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_padding, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_pagination, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_paragraph, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_paywall_mark, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_photo, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_prefix, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_recommendation, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_subheadline, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_ci_teaser, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_iframe, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_partner_information, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_quote, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_article_teaser, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_deeplink, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_h1, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_h1_premium, 199);
    // Number 200 ends the fourth block, with (200 - 1) / 50 = 3, while 201 on the next line gives
    // (201 - 1) / 50 = 4 and starts internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_image, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_instr_perf_menu, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_label, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_outbrain_recommendation, 203);
    // Numbers 204 to 232 are consecutive premium list item layouts, all inside the 201 to 250
    // block. Their cases sit in internalGetViewDataBinding4 in this same order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_article_overview_header, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_author, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_authors, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_available_product_teaser, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_average_rating, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_bullet_point_list, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_button, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_configuration_link, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_error, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_expandable_section, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_headline, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_landingpage_header, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_link, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_multi_duration_paybox, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_owned_product_teaser, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_owned_products_container, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_paragraph, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_paybox, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_paybox_promo, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_photo, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_recommendations, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_review, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_review_list, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_subheadline, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_subscription_status_not_owned, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_subscription_status_owned, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_taglist, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_testimonial, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_premium_video_teaser, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_remote_config_entry, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_screen, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_search_instrument, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_search_section, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_search_separator, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_season_teaser, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_section, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_snippet_cta_classic, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_specials_header, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_teaser_video, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_tooltip, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_native_line_chart, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_limits_header_card, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_color_icon_label, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_default_label, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_dividend_card, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_finanz_highlights_card, 249);
    // Number 250 is the last value of internalGetViewDataBinding4, since (250 - 1) / 50 is still
    // 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_fundamental_data_card, 250);
    // Numbers 251 to 253 form the sixth group, because (251 - 1) / 50 and (253 - 1) / 50 both
    // equal 5. That is why internalGetViewDataBinding5 has only three cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_sales_profit_card, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_news_header_card, 252);
    // Number 253 is the highest value and equals the count of layouts, because numbering is
    // gap-free from 1. A layout appended after it would get 254, which still gives (254 - 1) / 50
    // = 5. It would then need a new case in internalGetViewDataBinding5 and a new key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_news_summary_header_card, 253);
  }

  /**
   * Handles internal numbers 1 to 50, which getDataBinder routes here when (n - 1) / 50 is 0. Each
   * case accepts only the exact tag string written for its layout, and otherwise throws
   * IllegalArgumentException naming the layout and the received tag. A view whose tag belongs to
   * another layout therefore fails at once instead of receiving a binding of the wrong class. A
   * number with no case here yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value taken from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. The case
    // labels must stay in step with the numbers assigned in the static block.
    switch(internalId) {
      case  1: {
        // The literal sits on the left, so the test works for a tag of any type: String.equals
        // returns false for a non-String object instead of throwing, and getDataBinder has already
        // rejected a null tag. For example, a tag of "layout/activity_gallery_0" arriving with
        // number 1 fails here and reaches the throw two lines down.
        if ("layout/activity_fab_nd_0".equals(tag)) {
          return new ActivityFabNdBindingImpl(component, view);
        }
        // String concatenation appends the tag through its toString, so a mismatching tag of any
        // type appears as text in the message. Callers see both the expected layout name and what
        // the view actually carried.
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
      // Number 6 accepts two tags because the plain and landscape folders share one resource id,
      // and only the tag decides which binding class is built. The two strings differ, so at most
      // one test can succeed, and their order does not affect the result.
      case  6: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingLandImpl(component, view);
        }
        // Reached when the tag matches neither folder variant, for instance a landscape tag of
        // some other layout or a plain tag of fragment_article.
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  7: {
        // This layout's binding constructor takes a View array, so the single view is wrapped in a
        // one-element array. The same constructor serves case 7 of the View[] overload, where the
        // caller's array is passed as it stands.
        if ("layout/component_customer_review_0".equals(tag)) {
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
        // Same wrapping as case 7: component_season_teaser is bound from a View array, and here
        // that array holds only the one inflated view.
        if ("layout/component_season_teaser_0".equals(tag)) {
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
        // A tag from another folder, such as a landscape one, is not accepted for number 11. Only
        // the plain-folder string is listed, so any variant tag of this layout would throw.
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
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_list_ptr_0".equals(tag)) {
          return new FragmentListPtrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_ptr is invalid. Received: " + tag);
      }
      // Same two-folder handling as case 6. The landscape tag builds
      // FragmentMainOverviewBindingLandImpl, the plain tag builds FragmentMainOverviewBindingImpl,
      // and any other tag throws with the received value in the message.
      case  28: {
        if ("layout/fragment_main_overview_0".equals(tag)) {
          return new FragmentMainOverviewBindingImpl(component, view);
        }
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
        // A tag of "layout/fragment_recyclerview_list_0" arriving with number 40 fails this
        // full-string test even though it starts with the expected layout name, and it ends in the
        // exception below.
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
        // Last case of the first group. Number 50 must remain here, because (50 - 1) / 50 = 0
        // routes it to this method and no other method has a case for it.
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
    }
    // Returned only when internalId has no case among 1 to 50. getDataBinder hands this null
    // straight back to its caller.
    return null;
  }


  /**
   * Maps a layout id and its tag to the matching generated binding class for layouts 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Numbers 51 to 100 arrive here because (n - 1) / 50 equals 1 for each of them. For example,
    // (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
    switch(internalId) {
      case  51: {
        if ("layout/fragment_watchlist_0".equals(tag)) {
          return new FragmentWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchlist is invalid. Received: " + tag);
      }
      case  52: {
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
        // The tag keeps the _2 of the layout name before the final suffix. Exact equality keeps
        // fragment_watchlist_item_add and fragment_watchlist_item_add_2 apart, and each number
        // accepts only its own string.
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
          // As with numbers 7 and 9, incl_premium_header's binding is built from a View array, so
          // the single view is wrapped. The View[] overload reaches the same constructor through
          // its case 60 with the caller's full array.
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
        // This case uses the longest tag literal in the group. Equality still requires every
        // character, so a layout whose name only shares this prefix cannot be accepted here.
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
        // Numbers 75 and 76 are two separate layouts with separate binding classes. Each case
        // accepts only its own tag, so a gray separator view passed with number 76 throws.
        if ("layout/sep_horizontal_gray_0".equals(tag)) {
          return new SepHorizontalGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sep_horizontal_gray is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/sep_horizontal_light_0".equals(tag)) {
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
        // The digit inside auth0 is part of the layout name, and the literal must reproduce it
        // exactly, as must the key in InnerLayoutIdLookup, for the tag check and the reverse
        // lookup to agree.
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
        // Last case of the second group. If it were moved to another method, getDataBinder would
        // still route number 100 here by (100 - 1) / 50 = 1, and the lookup would yield null.
        if ("layout/view_card_derivative_underlyings_0".equals(tag)) {
          return new ViewCardDerivativeUnderlyingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_derivative_underlyings is invalid. Received: " + tag);
      }
    }
    // Null here means internalId was outside 51 to 100.
    return null;
  }


    /**
     * For layout IDs 101 to 150, checks the layout tag and returns the matching view card binding.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Numbers 101 to 150 are routed here by (n - 1) / 50 = 2. Only case 130 accepts more than
        // one tag, because of its density-qualified folder.
        switch(internalId) {
            case 101: {
                // Any tag that differs from this literal, including one from another folder such
                // as a landscape variant, throws. No case in this method accepts a landscape tag.
                if ("layout/view_card_exchangerate_pocketguide_0".equals(tag)) {
                    return new ViewCardExchangeratePocketguideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_exchangerate_pocketguide is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/view_card_experts_list_0".equals(tag)) {
                    return new ViewCardExpertsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_experts_list is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/view_card_favorite_quote_0".equals(tag)) {
                    return new ViewCardFavoriteQuoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_favorite_quote is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/view_card_favorite_teaser_0".equals(tag)) {
                    return new ViewCardFavoriteTeaserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_favorite_teaser is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/view_card_fund_base_data_0".equals(tag)) {
                    return new ViewCardFundBaseDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_fund_base_data is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/view_card_fund_fee_0".equals(tag)) {
                    return new ViewCardFundFeeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_fund_fee is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/view_card_fund_fondsdiscont_0".equals(tag)) {
                    return new ViewCardFundFondsdiscontBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_fund_fondsdiscont is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/view_card_home_article_big_card_0".equals(tag)) {
                    return new ViewCardHomeArticleBigCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_home_article_big_card is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/view_card_home_article_list_0".equals(tag)) {
                    return new ViewCardHomeArticleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_home_article_list is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/view_card_image_0".equals(tag)) {
                    return new ViewCardImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_image is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/view_card_inbox_item_0".equals(tag)) {
                    return new ViewCardInboxItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_inbox_item is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/view_card_index_0".equals(tag)) {
                    return new ViewCardIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_index is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/view_card_index_quote_details_0".equals(tag)) {
                    return new ViewCardIndexQuoteDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_index_quote_details is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/view_card_index_top_flop_0".equals(tag)) {
                    return new ViewCardIndexTopFlopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_index_top_flop is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/view_card_journal_network_request_0".equals(tag)) {
                    return new ViewCardJournalNetworkRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_journal_network_request is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/view_card_journal_tracking_event_0".equals(tag)) {
                    return new ViewCardJournalTrackingEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_journal_tracking_event is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/view_card_label_0".equals(tag)) {
                    return new ViewCardLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_label is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/view_card_message_0".equals(tag)) {
                    return new ViewCardMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_message is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/view_card_most_traded_stock_0".equals(tag)) {
                    return new ViewCardMostTradedStockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_most_traded_stock is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/view_card_native_add_content_0".equals(tag)) {
                    return new ViewCardNativeAddContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_native_add_content is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/view_card_news_summary_0".equals(tag)) {
                    return new ViewCardNewsSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_news_summary is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/view_card_performance_quote_0".equals(tag)) {
                    return new ViewCardPerformanceQuoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_performance_quote is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/view_card_pf_info_list_0".equals(tag)) {
                    return new ViewCardPfInfoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_pf_info_list is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/view_card_pf_top_trades_0".equals(tag)) {
                    return new ViewCardPfTopTradesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_pf_top_trades is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/view_card_portfolio_cash_reserve_edit_0".equals(tag)) {
                    return new ViewCardPortfolioCashReserveEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_portfolio_cash_reserve_edit is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/view_card_portfolio_delete_0".equals(tag)) {
                    return new ViewCardPortfolioDeleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_portfolio_delete is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/view_card_portfolio_item_add_payout_input_0".equals(tag)) {
                    return new ViewCardPortfolioItemAddPayoutInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_portfolio_item_add_payout_input is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/view_card_portfolio_item_buysell_input_0".equals(tag)) {
                    return new ViewCardPortfolioItemBuysellInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_portfolio_item_buysell_input is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/view_card_portfolio_item_details_0".equals(tag)) {
                    return new ViewCardPortfolioItemDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_portfolio_item_details is invalid. Received: " + tag);
            }
            case 130: {
                // Number 130 accepts the density-qualified folder tag and the plain one. Both map
                // to the same resource id, so the tag alone chooses
                // ViewCardPortfolioItemHeaderBindingMdpiImpl over
                // ViewCardPortfolioItemHeaderBindingImpl. The strings are distinct, so testing the
                // mdpi tag first never hides the plain one.
                if ("layout-mdpi/view_card_portfolio_item_header_0".equals(tag)) {
                    return new ViewCardPortfolioItemHeaderBindingMdpiImpl(component, view);
                }
                if ("layout/view_card_portfolio_item_header_0".equals(tag)) {
                    return new ViewCardPortfolioItemHeaderBindingImpl(component, view);
                }
                // Thrown when the tag names neither folder, for instance a tag of
                // view_card_portfolio_item_details arriving with number 130.
                throw new IllegalArgumentException("The tag for view_card_portfolio_item_header is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/view_card_portfolio_rename_0".equals(tag)) {
                    return new ViewCardPortfolioRenameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_portfolio_rename is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/view_card_recommendation_closed_0".equals(tag)) {
                    return new ViewCardRecommendationClosedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_closed is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/view_card_recommendation_current_0".equals(tag)) {
                    return new ViewCardRecommendationCurrentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_current is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/view_card_recommendation_details_0".equals(tag)) {
                    return new ViewCardRecommendationDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_details is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/view_card_recommendation_details_header_0".equals(tag)) {
                    return new ViewCardRecommendationDetailsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_details_header is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/view_card_recommendation_empty_0".equals(tag)) {
                    return new ViewCardRecommendationEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_empty is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/view_card_recommendation_error_0".equals(tag)) {
                    return new ViewCardRecommendationErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_error is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/view_card_recommendation_label_0".equals(tag)) {
                    return new ViewCardRecommendationLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_recommendation_label is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/view_card_search_asset_type_0".equals(tag)) {
                    return new ViewCardSearchAssetTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_search_asset_type is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/view_card_search_instrument_0".equals(tag)) {
                    return new ViewCardSearchInstrumentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_search_instrument is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/view_card_season_teaser_0".equals(tag)) {
                    return new ViewCardSeasonTeaserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_season_teaser is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/view_card_sentiment_top_flop_0".equals(tag)) {
                    return new ViewCardSentimentTopFlopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_sentiment_top_flop is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/view_card_snippet_cta_classic_0".equals(tag)) {
                    return new ViewCardSnippetCtaClassicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_snippet_cta_classic is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/view_card_snippet_cta_v1_0".equals(tag)) {
                    return new ViewCardSnippetCtaV1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_snippet_cta_v1 is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/view_card_snippet_cta_v2_0".equals(tag)) {
                    return new ViewCardSnippetCtaV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_snippet_cta_v2 is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/view_card_snippet_cta_v3_0".equals(tag)) {
                    return new ViewCardSnippetCtaV3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_snippet_cta_v3 is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/view_card_stock_base_data_0".equals(tag)) {
                    return new ViewCardStockBaseDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_stock_base_data is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/view_card_stock_company_profile_0".equals(tag)) {
                    return new ViewCardStockCompanyProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_stock_company_profile is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/view_card_stock_owners_0".equals(tag)) {
                    return new ViewCardStockOwnersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_stock_owners is invalid. Received: " + tag);
            }
            case 150: {
                // Last case of the third group, number 150. It sits here because (150 - 1) / 50 =
                // 2.
                if ("layout/view_card_teaser_article_internal_small_0".equals(tag)) {
                    return new ViewCardTeaserArticleInternalSmallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_teaser_article_internal_small is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 101 to 150.
        return null;
    }

  /**
   * Maps the internal layout ids 151 to 200 to their generated binding implementations,
   * validating each layout tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The last branch of this switch is an explicit default returning null for numbers outside 151
    // to 200. That gives the same result as the trailing return null of the other group methods.
    switch(internalId) {
      case 151: {
        if ("layout/view_card_teaser_article_native_0".equals(tag)) {
          return new ViewCardTeaserArticleNativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_teaser_article_native is invalid. Received: " + tag);
      }
      case 152: {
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
        // Number 155 expects the tag carrying add_2 and number 156 the one without it. Passing the
        // tag of one with the number of the other throws, so the resource id given to
        // getDataBinder must belong to the layout the view was inflated from.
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
        // Cases 173 to 192 form the article list item run. Each one builds a different binding
        // class, so a view of one item type cannot be bound with the resource id of a neighbouring
        // type.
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
      case 200: {
        // Last case of the fourth group, number 200, placed here because (200 - 1) / 50 = 3.
        if ("layout/view_list_item_image_0".equals(tag)) {
          return new ViewListItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_image is invalid. Received: " + tag);
      }
      // Reached for any number outside 151 to 200. The default makes the miss explicit but returns
      // the same null as the other methods.
      default:
        return null;
    }
  }

  /**
   * Maps layout ids 201 to 250 to their view binding implementations, checking the
   * layout tag of the view before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Numbers 201 to 250 are routed here, since (201 - 1) / 50 and (250 - 1) / 50 both equal 4.
    switch(internalId) {
        case 201: {
          if ("layout/view_list_item_instr_perf_menu_0".equals(tag)) {
            return new ViewListItemInstrPerfMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_instr_perf_menu is invalid. Received: " + tag);
        }
        case 202: {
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
          // The not_owned and owned subscription layouts are separate numbers, 228 and 229. Each
          // accepts only its exact tag, so the shared wording in their names never lets one stand
          // in for the other.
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
          // Last case of the fifth group. Number 251 gives (251 - 1) / 50 = 5 and is handled in
          // internalGetViewDataBinding5 instead.
          if ("layout/view_stock_fundamental_data_card_0".equals(tag)) {
            return new ViewStockFundamentalDataCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stock_fundamental_data_card is invalid. Received: " + tag);
        }
    }
    // Null for a number outside 201 to 250.
    return null;
  }


  /**
   * Covers the last group, numbers 251 to 253, all with (n - 1) / 50 = 5. The parameters are named
   * bindingComponent and localizedLayoutId here, but they play the same roles as component and
   * internalId elsewhere: the internal number selects the case, and a tag mismatch throws
   * IllegalArgumentException. A layout appended after 253 would get its case here, as long as its
   * number stays at most 300.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the internal number from INTERNAL_LAYOUT_ID_LOOKUP, which for this group is 251,
    // 252 or 253.
    switch(localizedLayoutId) {
      case  251: {
        if ("layout/view_stock_sales_profit_card_0".equals(tag)) {
          return new ViewStockSalesProfitCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_sales_profit_card is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/view_top_news_header_card_0".equals(tag)) {
          // Numbers 252 and 253 have tags that share a prefix and differ only by the summary part.
          // Exact equality keeps them apart, so each accepts only its own string.
          return new ViewTopNewsHeaderCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_news_header_card is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/view_top_news_summary_header_card_0".equals(tag)) {
          return new ViewTopNewsSummaryHeaderCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_news_summary_header_card is invalid. Received: " + tag);
      }
    }
    // Returned when localizedLayoutId is not 251, 252 or 253.
    return null;
  }

  /**
   * Entry point for a single root view. The resource id is translated to the internal number, and
   * an id missing from the table gives 0, so the method returns null without reading the view. For
   * a known id, the view must carry a tag, which the chosen group method then checks. For example,
   * an id mapped to 130 gives (130 - 1) / 50 = 2, so internalGetViewDataBinding2 receives 130 and
   * the tag chooses between the plain and density-qualified header bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get without a default returns 0 for an unknown layoutId, and 0 is never a
    // valid internal number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views of layouts
      // handled elsewhere are not required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is rejected here rather than passed on. Every group method compares the tag
      // with expected strings, and without a tag no folder variant can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      int switchIndex = (localizedLayoutId - 1) / 50;
      // switchIndex ranges from 0 to 5 for numbers 1 to 253, and each value calls the method
      // holding that block of 50. A number above 300 would give an index of 6 or more, match no
      // case, and fall through to the final return null.
      switch(switchIndex) {
        case  0: {
          // The internal number is passed on, not layoutId, because the group methods switch on
          // numbers 1 to 253.
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case  3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case  4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case  5: {
          // Index 5 covers 251 to 300, but the called method only has cases 251 to 253.
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null when layoutId is unknown to this mapper, or when the chosen group method found no case
    // for the number.
    return null;
  }

  /**
   * Entry point for bindings built from several root views. Only internal numbers 7, 9 and 60 have
   * cases, so any other known layout, or an unknown one, yields null. The tag is read from the
   * first view only, so views[0] must be the view carrying the layout tag. The remaining elements
   * go to the binding constructor without any check here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before the lookup, so the views[0] access below always has
    // an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. A result of 0 means the id is not one of
    // this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the array itself is checked above, not its elements, so views[0] must be a non-null
      // view for getTag to be called.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the internal number directly, without the division by 50, since only
      // three layouts take this path. The labels 7, 9 and 60 must match the numbers assigned in
      // the static block and used by the wrapping cases of the single-view path.
      switch(localizedLayoutId) {
        case  7: {
          if ("layout/component_customer_review_0".equals(tag)) {
            // The whole array is passed, so the binding receives every root view, not only the
            // tagged first one.
            return new ComponentCustomerReviewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for component_customer_review is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/component_season_teaser_0".equals(tag)) {
            return new ComponentSeasonTeaserBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for component_season_teaser is invalid. Received: " + tag);
        }
        case  60: {
          // Number 60 lies in the second block of the single-view path, but here it sits beside 7
          // and 9 because this switch has no grouping.
          if ("layout/incl_premium_header_0".equals(tag)) {
            return new InclPremiumHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for incl_premium_header is invalid. Received: " + tag);
        }
      }
    }
    // Null for a known layout other than 7, 9 or 60, or for an id not in the table.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout resource id. The result 0 means not found,
   * both for a null tag and for a string missing from the map. Folder variants resolve to the same
   * id: "layout-land/activity_splash_0" and "layout/activity_splash_0" both return
   * R.layout.activity_splash, so the variant cannot be recovered from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup. Under Java's class initialization rules, its
    // static map is built on the first getLayoutId call rather than when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. A miss, such as a tag of a layout with no entry
    // here, gives 0 instead of throwing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns one extra mapper, the one from the androidx data binding baseAdapters library, so its
   * layouts can be looked up next to this app's. Each call builds a new list holding a new
   * instance, and the initial capacity of 1 matches that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a BR id back to its name through InnerBrLookup. The table holds only key 0, so 0 returns
   * "_all", and any other id returns null, which SparseArray.get gives for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // The layouts declare no variables, so the only BR id is _all.
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry. Like INTERNAL_LAYOUT_ID_LOOKUP, it is filled once in
     * the static block and only read afterwards.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }


  // Static lookup table that maps layout tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Holds 256 entries: one tag for each of the 253 layouts, plus the landscape tags of
     * activity_splash and fragment_main_overview and the density tag of
     * view_card_portfolio_item_header.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(256);

    static {
      // Each key is the exact string that a case in the group methods compares against. A key here
      // and the literal in its case must stay identical, or getLayoutId and getDataBinder would
      // disagree about the same view.
      sKeys.put("layout/activity_fab_nd_0", R.layout.activity_fab_nd);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_nd_pager2_0", R.layout.activity_nd_pager2);
      sKeys.put("layout/activity_spinner_nd_pager2_portfolio_0", R.layout.activity_spinner_nd_pager2_portfolio);
      sKeys.put("layout/activity_spinner_nd_pager2_watchlist_0", R.layout.activity_spinner_nd_pager2_watchlist);
      // Both folder tags of activity_splash map to one resource id, so getLayoutId gives the same
      // value for either. Only case 6 of the single-view path tells the two apart by their tag.
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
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
      // Like activity_splash, the landscape tag of fragment_main_overview maps to the plain
      // resource id. The binding class is chosen in case 28 from the tag, never from the value
      // stored here.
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
      // The longest key, and like every other key it must match its case literal character for
      // character. A typo in either place makes getLayoutId return 0, or makes getDataBinder throw
      // for this layout.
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
      // The density-qualified folder tag and the plain "layout/" tag below map to the same layout
      // id. Either tag therefore returns an identical value. If one of these two values is
      // changed, the other must change with it, or the two folders would resolve to different
      // layouts.
      sKeys.put("layout-mdpi/view_card_portfolio_item_header_0", R.layout.view_card_portfolio_item_header);
      sKeys.put("layout/view_card_portfolio_item_header_0", R.layout.view_card_portfolio_item_header);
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
      sKeys.put("layout/view_card_watchlist_item_add_2_input_0", R.layout.view_card_watchlist_item_add_2_input);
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
      // The last three keys belong to internal numbers 251 to 253. The map has no grouping of its
      // own and is keyed only by the full tag string.
      sKeys.put("layout/view_stock_sales_profit_card_0", R.layout.view_stock_sales_profit_card);
      sKeys.put("layout/view_top_news_header_card_0", R.layout.view_top_news_header_card);
      sKeys.put("layout/view_top_news_summary_header_card_0", R.layout.view_top_news_summary_header_card);
    }
  }
}
