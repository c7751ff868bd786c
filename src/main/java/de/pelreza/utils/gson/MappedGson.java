/*
 * Builds Gson instances for two JSON key styles. get() reads upper-case underscore keys through
 * ApiFieldNamingPolicy. getForApi() instead keeps field names as declared and registers a factory
 * that pairs WebapiModel subclasses with ModelType tags under the "TYPE" property name. Both use
 * one Date deserializer that accepts either epoch milliseconds or locale-formatted text. Each call
 * builds a fresh Gson and nothing is cached, so callers that parse often can keep the returned
 * instance, which Gson allows to be shared across threads.
 */
package de.pelreza.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import de.pelreza.model.crutches.ArticlePrefixModel;
import de.pelreza.models.webapi.model.ModelType;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioCommentModel;
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioModel;
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioTradeModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.ToolModel;
import de.pelreza.models.webapi.model.v1.article.ArticleAuthorShortModel;
import de.pelreza.models.webapi.model.v1.article.ArticleButtonModel;
import de.pelreza.models.webapi.model.v1.article.ArticleConclusionModel;
import de.pelreza.models.webapi.model.v1.article.ArticleExtendedChartModel;
import de.pelreza.models.webapi.model.v1.article.ArticleLinkModel;
import de.pelreza.models.webapi.model.v1.article.ArticlePaginationModel;
import de.pelreza.models.webapi.model.v1.article.ArticleParagraphModel;
import de.pelreza.models.webapi.model.v1.article.ArticlePaywallMarkModel;
import de.pelreza.models.webapi.model.v1.article.ArticlePdfBoxModel;
import de.pelreza.models.webapi.model.v1.article.ArticleQuoteModel;
import de.pelreza.models.webapi.model.v1.article.ArticleSubheadlineModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel;
import de.pelreza.models.webapi.model.v1.depot.DepotSeparatorModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel;
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;
import de.pelreza.models.webapi.model.v1.premium.PayBoxAndroid;
import de.pelreza.models.webapi.model.v1.premium.PayBoxPromo;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAverageRatingModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.BulletPointListModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.ContentSectionExpandableModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumButtonModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumHeadlineModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLinkModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumParagraphModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumPhotoModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewListModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumSubheadlineModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.TagListModel;
import de.pelreza.models.webapi.model.v1.snippets.SnippetPlaceholderModel;
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;
import de.pelreza.models.webapi.model.v2.CustomerIntegrationListV2WrapperModel;
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.IframeModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Abstract and with only static members, so callers use get() or getForApi() and never an
 * instance.
 */
public abstract class MappedGson {

    /**
     * Stateless, keeping no formatter of its own, so one instance serves every Gson built here;
     * being only a JsonDeserializer, it affects reading, and Dates are still written in Gson's
     * default form.
     */
    private static final JsonDeserializer<Date> dateJsonDeserializer = (json, typeOfT, context) -> {
        // A JSON number is taken as milliseconds since the epoch, for example 1500 gives a Date
        // 1.5 seconds after it.
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return new Date(json.getAsJsonPrimitive().getAsLong());
        } else {
            try {
                // A new formatter per call because DateFormat instances are not thread-safe;
                // getInstance() uses the SHORT date and time style of the JVM's default locale, so
                // the accepted text depends on that locale.
                final DateFormat dateFormat = DateFormat.getInstance();
                return dateFormat.parse(json.getAsString());
            } catch (final ParseException e) {
                // Unparseable text yields null instead of an exception, so the target Date field
                // ends up null and the rest of the document still deserializes.
                return null;
            }
        }
    };

    /**
     * For payloads whose keys are upper-case with underscores, for example a model field
     * "articleId" is read from and written to "ARTICLE_ID".
     */
    public static Gson get() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Only get() sets this strategy, so the two Gsons expect different key spellings for the
        // same model.
        gsonBuilder.setFieldNamingStrategy(ApiFieldNamingPolicy.UPPER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(Date.class, dateJsonDeserializer);
        return gsonBuilder.create();
    }

    /**
     * For web API payloads: field names are matched as declared, with no naming strategy, and the
     * subtype table from webApiModelType() is registered for polymorphic WebapiModel values.
     */
    public static Gson getForApi() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered as a factory rather than a single adapter, so Gson consults it for each type
        // it looks up and it decides which types it handles.
        gsonBuilder.registerTypeAdapterFactory(webApiModelType());
        // The same Date deserializer as get(), so both accept numeric and text dates alike.
        gsonBuilder.registerTypeAdapter(Date.class, dateJsonDeserializer);
        return gsonBuilder.create();
    }

    /**
     * Table of the WebapiModel classes this Gson can tell apart: each registerSubtype pairs one
     * class with one ModelType tag, and "TYPE" is the property name given for the tag. Each class
     * and each tag appears once among the 49 entries, so a new model class needs its own line
     * here, or a payload carrying its tag has no class paired with it.
     */
    private static RuntimeTypeAdapterFactory webApiModelType() {
        // Tags and class names do not always match, for example PremiumLandingPageHeaderModel is
        // tagged PREMIUM_PRODUCT_HEADER and IndexTopFlopWrapperModel TOP_FLOP, while QuoteModel
        // (QUOTE) and ArticleQuoteModel (ARTICLE_QUOTE) are separate entries; look a tag up here
        // rather than guessing from the name.
        return RuntimeTypeAdapterFactory.of(WebapiModel.class, "TYPE")
                .registerSubtype(ArticleAuthorShortModel.class, ModelType.AUTHOR_SHORT)
                .registerSubtype(ChartModel.class, ModelType.CHART)
                .registerSubtype(ArticleExtendedChartModel.class, ModelType.EXTENDED_CHART)
                .registerSubtype(ArticleLinkModel.class, ModelType.LINK)
                .registerSubtype(ArticlePrefixModel.class, ModelType.PREFIX)
                .registerSubtype(ArticleParagraphModel.class, ModelType.PARAGRAPH)
                .registerSubtype(PhotoModel.class, ModelType.PHOTO)
                .registerSubtype(ArticleSubheadlineModel.class, ModelType.SUBHEADLINE)
                .registerSubtype(ArticleButtonModel.class, ModelType.BUTTON)
                .registerSubtype(SnippetPlaceholderModel.class, ModelType.SNIPPET_PLACEHOLDER)
                .registerSubtype(ArticlePaywallMarkModel.class, ModelType.PAYWALL_MARK)
                .registerSubtype(ArticleTeaserModel.class, ModelType.ARTICLE_TEASER)
                .registerSubtype(VideoTeaserModel.class, ModelType.VIDEO_TEASER)
                .registerSubtype(BulletPointListModel.class, ModelType.BULLET_POINT_LIST)
                .registerSubtype(TagListModel.class, ModelType.TAG_LIST)
                .registerSubtype(PremiumLandingPageHeaderModel.class, ModelType.PREMIUM_PRODUCT_HEADER)
                .registerSubtype(PremiumTestimonialModel.class, ModelType.TESTIMONIAL)
                .registerSubtype(PremiumParagraphModel.class, ModelType.PREMIUM_PARAGRAPH)
                .registerSubtype(PremiumPhotoModel.class, ModelType.PREMIUM_PHOTO)
                .registerSubtype(PremiumHeadlineModel.class, ModelType.PREMIUM_HEADLINE)
                .registerSubtype(PremiumLinkModel.class, ModelType.PREMIUM_LINK)
                .registerSubtype(PremiumSubheadlineModel.class, ModelType.PREMIUM_SUBHEADLINE)
                .registerSubtype(PremiumAuthorListModel.class, ModelType.AUTHOR_LIST)
                .registerSubtype(PremiumButtonModel.class, ModelType.PREMIUM_BUTTON)
                .registerSubtype(PremiumReviewListModel.class, ModelType.PREMIUM_REVIEW_LIST)
                .registerSubtype(PremiumReviewModel.class, ModelType.PREMIUM_REVIEW)
                .registerSubtype(PremiumAverageRatingModel.class, ModelType.AVERAGE_RATING)
                .registerSubtype(ContentSectionExpandableModel.class, ModelType.PREMIUM_CONTENT_SECTION_EXPANDABLE)
                .registerSubtype(PayBoxAndroid.class, ModelType.PAYBOX_ANDROID)
                .registerSubtype(PayBoxPromo.class, ModelType.PAYBOX_PROMO)
                .registerSubtype(IndexTopFlopWrapperModel.class, ModelType.TOP_FLOP)
                .registerSubtype(ToolModel.class, ModelType.TOOL)
                .registerSubtype(SpecialTeaserModel.class, ModelType.SPECIAL_TEASER)
                .registerSubtype(CustomerIntegrationListV2WrapperModel.class, ModelType.CUSTOMER_INTEGRATION_LIST)
                .registerSubtype(ArticlePaginationModel.class, ModelType.PAGINATION)
                .registerSubtype(QuoteModel.class, ModelType.QUOTE)
                .registerSubtype(PortfolioWrapperModel.class, ModelType.PORTFOLIO)
                .registerSubtype(ArticleConclusionModel.class, ModelType.CONCLUSION)
                .registerSubtype(ArticlePdfBoxModel.class, ModelType.PDF_BOX)
                .registerSubtype(ArticleQuoteModel.class, ModelType.ARTICLE_QUOTE)
                .registerSubtype(PortfolioPositionModel.class, ModelType.PORTFOLIO_POSITION)
                .registerSubtype(DepotCommentModel.class, ModelType.DEPOT_COMMENT)
                .registerSubtype(DepotSeparatorModel.class, ModelType.DEPOT_SEPARATOR)
                .registerSubtype(WatchlistInfoModel.class, ModelType.WATCHLIST_INFO)
                .registerSubtype(WatchlistPositionModel.class, ModelType.WATCHLIST_POSITION)
                .registerSubtype(IframeModel.class, ModelType.IFRAME)
                .registerSubtype(WikifolioModel.class, ModelType.WIKIFOLIO)
                .registerSubtype(WikifolioCommentModel.class, ModelType.WIKIFOLIO_COMMENT)
                .registerSubtype(WikifolioTradeModel.class, ModelType.WIKIFOLIO_TRADE);
    }
}
