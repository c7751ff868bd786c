package de.pelreza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * This class maps internal layout IDs and root view tags to their binding classes. The method
 * shown covers only IDs 101 to 150, and the cases run in the same order as the layout names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * For layout IDs 101 to 150, checks the layout tag and returns the matching view card binding.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Each ID maps to exactly one layout, and in every case the tag check runs before any
        // binding is built. If an ID is moved or renumbered, its case must be moved with it;
        // otherwise a valid view of that layout will throw here or never be reached.
        switch(internalId) {
            // This is the bottom of the range covered by this method. Any ID below 101 also
            // returns null from this method.
            case 101: {
                // The call runs equals on the literal, not on tag, so a null tag fails the check
                // and reaches the throw instead of raising a NullPointerException. The tag must
                // match exactly: the "layout/" prefix, the layout name, and the "_0" suffix. Tag
                // strings are written out by hand, so a renamed layout needs both this string and
                // the matching binding class changed.
                if ("layout/view_card_exchangerate_pocketguide_0".equals(tag)) {
                    // A new binding object is built on every call for the given view; nothing is
                    // cached or shared between calls.
                    return new ViewCardExchangeratePocketguideBindingImpl(component, view);
                }
                // A known ID with a tag that does not match means the view was not inflated from
                // the layout this ID stands for. Failing here stops a binding from attaching to a
                // view hierarchy it was not built for. The received tag is added to the message as
                // is, so a null tag shows up as "null".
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
                // This is the only ID with two accepted tags, one per layout resource directory,
                // and each tag builds a different binding class. The two checks are exact string
                // matches, so their order does not change the result. A new qualified variant of
                // this layout needs its own branch, or its tag falls through to the throw below.
                if ("layout-mdpi/view_card_portfolio_item_header_0".equals(tag)) {
                    return new ViewCardPortfolioItemHeaderBindingMdpiImpl(component, view);
                }
                // The unqualified layout keeps its own class, so a view inflated from it never
                // gets the mdpi binding, even on an mdpi device.
                if ("layout/view_card_portfolio_item_header_0".equals(tag)) {
                    return new ViewCardPortfolioItemHeaderBindingImpl(component, view);
                }
                // The message names only the base layout. A wrong or null tag for either the plain
                // or the mdpi variant ends up here.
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
            // This is the top of the range covered by this method. Any ID above 150 gets no case
            // here and returns null.
            case 150: {
                if ("layout/view_card_teaser_article_internal_small_0".equals(tag)) {
                    return new ViewCardTeaserArticleInternalSmallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_teaser_article_internal_small is invalid. Received: " + tag);
            }
        }
        // Every case above either returns a binding or throws, so this null is reached only when
        // internalId falls outside 101 to 150. Callers must treat null as "not handled here" and
        // not as a failed tag check.
        return null;
    }
}
