/*
 * Static helpers that turn web API models into what the UI needs: image URLs sized for a target
 * width, intents that open articles, videos, instruments, quotes or links, performance values,
 * model types, and recommendation resources. Photo choice funnels through getUrlForWidth, which
 * prefers the narrowest rendition at least as wide as the target. Most navigation helpers build an
 * intent with IntentUtils.create and start it only when IntentUtils.isAvailable accepts it, while
 * link-typed models go through the private createUrlIntent. Announcement capping shares default
 * shared preferences: countAnnouncement writes the id, count and expiry that isAnnouncementValid
 * reads.
 */
package de.pelreza.utils.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.activity.WebViewActivity;
import de.pelreza.model.Identifier;
import de.pelreza.model.trends.trending.news.PhotoUrl;
import de.pelreza.models.commons.enums.NewsContentType;
import de.pelreza.models.webapi.model.ModelType;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.UrlModel;
import de.pelreza.models.webapi.model.v1.application.AnnouncementModel;
import de.pelreza.models.webapi.model.v1.article.ArticleButtonModel;
import de.pelreza.models.webapi.model.v1.article.ArticleLinkModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoUrlModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationAction;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;
import de.pelreza.resources.Configuration;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.UrlUtils;

import java.util.Arrays;
import java.util.List;

// this util is fully static
public class ApiModelUtils {

    /**
     * Returns null when the model or its rendition list is missing or empty, which also keeps
     * getUrlForWidth from seeing an empty list. The target starts as the longer screen side. With
     * a view, the view's measured width replaces it when positive, 790 is used only if both are
     * non-positive, and the result is capped at Configuration.getImageResolution(). Example: a
     * 1080x2340 screen, a 1000-wide view and a cap of 800 give 800. Without a view, the screen
     * value is used uncapped.
     */
    public static String resolvePhotoUrl(View view, PhotoModel pm) {
        if (pm == null || pm.getPhotoUrlList() == null || pm.getPhotoUrlList().isEmpty()) {
            return null;
        }

        DisplayMetrics metrics = F100Application.getInstance().getResources().getDisplayMetrics();
        int displayMax = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (view != null) {
            int maxResolution = Configuration.getImageResolution();
            int viewWidth = view.getWidth();

            // A width of 0 means the view has not been laid out yet, so the screen-based value is
            // kept.
            if (viewWidth > 0) {
                displayMax = viewWidth;
            }

            if (displayMax <= 0) {
                // default
                displayMax = 790;
            }

            if (displayMax > maxResolution) {
                displayMax = maxResolution;
            }

            return getUrlForWidth(pm, displayMax);
        } else {
            return getUrlForWidth(pm, displayMax);
        }

    }

    /**
     * The list must be non-empty, or get(0) throws IndexOutOfBoundsException. A candidate replaces
     * the current pick when it reaches the target and the pick is either below it or wider than
     * the candidate. A candidate also wins when both are below the target and the candidate is
     * wider. The result is the narrowest rendition at least displayMax wide, else the widest one,
     * and an exact match is kept. Example: widths 400, 800 and 1200 give 800 for a target of 790
     * and 1200 for a target of 1500.
     */
    public static String getUrlForWidth(PhotoModel pm, int displayMax) {
        PhotoUrlModel photoUrl = pm.getPhotoUrlList().get(0);
        for (PhotoUrlModel tmpUrl : pm.getPhotoUrlList()) {
            // choose the first (smallest) image url that is of sufficient size or else the
            // largest supported size
            if ((tmpUrl.getWidth() >= displayMax &&
                    (photoUrl.getWidth() < displayMax ||
                            photoUrl.getWidth() > displayMax
                                    && tmpUrl.getWidth() < photoUrl.getWidth()))
                    || (tmpUrl.getWidth() < displayMax && tmpUrl.getWidth() > photoUrl.getWidth())) {
                photoUrl = tmpUrl;
            }
        }
        return photoUrl.getUrl();
    }

    /**
     * Applies the same rule as getUrlForWidth to trend photos, measured only against the longer
     * screen side with no cap. The list must be non-empty, since get(0) is unguarded.
     */
    public static String resolvePhotoUrl(List<PhotoUrl> photoUrlList) {
        DisplayMetrics metrics = F100Application.getInstance().getResources().getDisplayMetrics();
        int displayMax = Math.max(metrics.widthPixels, metrics.heightPixels);
        PhotoUrl photoUrl = photoUrlList.get(0);
        for (PhotoUrl tmpUrl : photoUrlList) {
            // choose the smallest image url of sufficient size or else the largest one
            if ((tmpUrl.getWidth() >= displayMax &&
                    (photoUrl.getWidth() < displayMax ||
                            photoUrl.getWidth() > displayMax
                                    && tmpUrl.getWidth() < photoUrl.getWidth()))
                    || (tmpUrl.getWidth() < displayMax && tmpUrl.getWidth() > photoUrl.getWidth())) {
                photoUrl = tmpUrl;
            }
        }
        return photoUrl.getUrl();
    }

    /**
     * Opens the article's WEBSITE link in WebViewActivity with a share intent built from headline
     * and kicker, the article label, the URL and the advertising flag. Does nothing when there is
     * no such link.
     */
    public static void openWebView(Context context, ArticleTeaserModel news, boolean isAdvertisingActive) {
        String webUrl = UrlUtils.getUrlByType(news.getUrlList(), "WEBSITE");
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("de.pelreza.key.extra.SHARE_URL", IntentUtils.getArticleShareIntent(webUrl, news.getHeadline(), news.getKicker()));
        intent.putExtra("de.pelreza.key.extra.ACTIVITY_LABEL", R.string.activity_label_article);
        intent.putExtra("de.pelreza.key.extra.URL", webUrl);
        intent.putExtra("KEY_EXTRA_ADV_ENABLED", isAdvertisingActive);
        context.startActivity(intent);
    }

    /**
     * Variant for a bare URL: the share intent gets no kicker, and a null or empty URL is ignored.
     */
    public static void openWebView(Context context, String url, String headline, boolean isAdvertisingActive) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("de.pelreza.key.extra.SHARE_URL", IntentUtils.getArticleShareIntent(url, headline, null));
        intent.putExtra("de.pelreza.key.extra.ACTIVITY_LABEL", R.string.activity_label_article);
        intent.putExtra("de.pelreza.key.extra.URL", url);
        intent.putExtra("KEY_EXTRA_ADV_ENABLED", isAdvertisingActive);
        context.startActivity(intent);
    }

    /**
     * CMS and Escenic content opens the native identifier screen. Other content tries a WEBVIEW
     * link in WebViewActivity, then a WEBSITE link in a Custom Tab, and finally hands the URL list
     * to createUrlIntent as a plain URL link. The WEBVIEW intent carries no advertising flag.
     */
    public static void openIntent(Context context, ArticleTeaserModel news) {
        if (Arrays.asList(NewsContentType.CMS_V1, NewsContentType.CMS_V2, NewsContentType.ESCENIC_V1).contains(news.getNewsContentType())) {
            Intent intent = IntentUtils.create(context, Identifier.create(news.getIdentifier(), null));
            intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", news.getHeadline());
            // The CTF identifier value is attached only for CTF articles and is absent otherwise.
            if(news.isCtf()) {
                intent.putExtra("de.pelreza.key.extra.CTF_IDENTIFIER_VALUE", news.getCtfIdentifierValue());
            }
            if (IntentUtils.isAvailable(context, intent)) {
                context.startActivity(intent);
            }
        } else {

            String webUrl = UrlUtils.getUrlByType(news.getUrlList(), "WEBSITE");
            String webViewUrl = UrlUtils.getUrlByType(news.getUrlList(), "WEBVIEW");

            // WEBVIEW takes precedence when both link types are present.
            if (!TextUtils.isEmpty(webViewUrl)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("de.pelreza.key.extra.SHARE_URL", IntentUtils.getArticleShareIntent(webViewUrl, news.getHeadline(), news.getKicker()));
                intent.putExtra("de.pelreza.key.extra.ACTIVITY_LABEL", R.string.activity_label_article);
                intent.putExtra("de.pelreza.key.extra.URL", webViewUrl);
                context.startActivity(intent);

            } else if (!TextUtils.isEmpty(webUrl)) {
                // The tab opens the link returned by UrlUtils.getWebUrl; webUrl only decides that
                // this branch runs.
                String url = UrlUtils.getWebUrl(news.getUrlList());
                // Blue toolbar, sharing on, page title shown, and the URL bar hides on scroll.
                CustomTabColorSchemeParams tabColorSchemeParams = new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.blue_regular))
                        .build();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(tabColorSchemeParams)
                        .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                        .setShowTitle(true)
                        .setUrlBarHidingEnabled(true)
                        .build();
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                Intent intent = createUrlIntent(context, news.getIdentifier(), null, "URL", news.getUrlList());

                // A null intent means no usable link, so nothing opens.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * With an MP4 URL present, opens the native video screen without an availability check;
     * otherwise falls back to the URL list. getVideoUrlMp4() and its URL must be non-null, or the
     * isEmpty call throws.
     */
    public static void openIntent(Context context, VideoTeaserModel video) {
        if (!video.getVideoUrlMp4().getUrl().isEmpty()) {
            Intent intent = IntentUtils.create(context, Identifier.create(video.getIdentifier(), null));
            context.startActivity(intent);
        } else {
            Intent intent = createUrlIntent(context, video.getIdentifier(), null, "URL", video.getUrlList());
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public static void openIntent(Context context, SpecialTeaserModel special) {
        Intent intent = IntentUtils.create(context, Identifier.create(special.getIdentifier(), null));
        intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", special.getTitle());
        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * When snippet is false the from-trends extra is omitted rather than set to false.
     */
    public static void openIntent(Context context, InstrumentModel instrument, boolean snippet) {
        Intent intent = IntentUtils.create(context, Identifier.create(instrument.getIdentifier(), null));
        intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", instrument.getName());
        if (snippet) {
            intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FROM_TRENDS", true);
        }
        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    public static void openIntent(Context context, PriceModel price) {
        Intent intent = IntentUtils.create(context, Identifier.create(price.getIdentifier(), null));
        intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", price.getName());
        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * This helper alone passes a market code (the quote's) to Identifier.create. Its description
     * is added after the availability check, so the check sees the intent without it.
     */
    public static void openIntent(Context context, QuoteModel quote) {
        Intent intent = IntentUtils.create(context, Identifier.create(quote.getIdentifier(), quote.getCodeMarket()));
        if (IntentUtils.isAvailable(context, intent)) {
            intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", quote.getName());
            context.startActivity(intent);
        }
    }

    public static void openIntent(Context context, IdentifierModel articleIdentifier) {
        openIntent(context, articleIdentifier, null);
    }

    /**
     * Builds but does not start an identifier intent from type and title, always flagged as from
     * trends. The two-argument openIntent starts it after the availability check.
     */
    public static Intent getIntent(Context context, String title,
                                   String type) {
        Intent intent = IntentUtils.create(context, Identifier.create(type, title));
        intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FROM_TRENDS", true);
        return intent;
    }

    public static void openIntent(Context context, String title,
                                  String type) {
        Intent intent = getIntent(context, title, type);

        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * Like the title/type route, but it also sets the description and builds the intent directly
     * instead of through getIntent.
     */
    public static void openIntent(Context context, String title,
                                  String type,
                                  String description) {
        Intent intent = IntentUtils.create(context, Identifier.create(type, title));
        intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", description);

        intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FROM_TRENDS", true);

        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    public static void openIntent(Context context, IdentifierModel articleIdentifier, String codeMarket) {
        Intent intent = IntentUtils.create(context, Identifier.create(articleIdentifier, codeMarket));
        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * The DAX header extra is always present, false as well as true.
     */
    public static void openIntent(Context context, IdentifierModel articleIdentifier, boolean isDaxHeaderIntent) {
        Intent intent = IntentUtils.create(context, Identifier.create(articleIdentifier, null));
        intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_DAX_HEADER", isDaxHeaderIntent);
        if (IntentUtils.isAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * The model supplies its own link type, so either route in createUrlIntent may apply. The
     * result can be null and must be checked.
     */
    public static Intent createUrlIntent(Context context, ArticleLinkModel articleLink) {
        return createUrlIntent(context, articleLink.getIdentifier(), null, articleLink.getLinkType(), articleLink.getUrlList());
    }

    public static Intent createUrlIntent(Context context, ArticleButtonModel articleButton) {
        return createUrlIntent(context, articleButton.getIdentifier(), null, articleButton.getLinkType(), articleButton.getUrlList());
    }

    /**
     * "URL" resolves through the URL list, "IDENTIFIER" builds an identifier intent, and any other
     * value yields null. A null linkType throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    private static Intent createUrlIntent(Context context, IdentifierModel articleIdentifier, String codeMarket, String linkType, List<UrlModel> urlList) {
        switch (linkType) {
            case "URL":
                return UrlUtils.getUrlIntent(context, urlList);
            case "IDENTIFIER":
                return IntentUtils.create(context, Identifier.create(articleIdentifier, codeMarket));
            default:
                return null;
        }
    }

    /**
     * Null when the quote or its percentage value is missing; the PriceModel and QuoteModel
     * overloads share this rule.
     */
    public static Performance getPerformanceFor(PriceModel quote) {
        return quote != null && quote.getPerformancePctValue() != null ? new Performance(quote.getPerformancePctValue()) : null;
    }

    public static Performance getPerformanceFor(QuoteModel quote) {
        return quote != null && quote.getPerformancePctValue() != null ? new Performance(quote.getPerformancePctValue()) : null;
    }

    /**
     * Matches the type name exactly and case-sensitively. An unknown name, a null name or a null
     * model all reach the catch and yield ModelType.NONE.
     */
    public static ModelType typeFor(WebapiModel webapiModel) {
        try {
            return ModelType.valueOf(webapiModel.getModelType());
        }
        catch (Exception e){
            return ModelType.NONE;
        }
    }

    /**
     * Unlisted actions fall back to string_minus. A null action throws NullPointerException from
     * the enum switch.
     */
    public static int getStringResourceForRecommendationAction(RecommendationAction action) {
        switch (action) {
            case BUY:
                return R.string.recommendations_label_recommendation_type_buy;
            case BUY_SPEC:
                return R.string.recommendations_label_recommendation_type_buy_spec;
            case HOLD:
                return R.string.recommendations_label_recommendation_type_buy_hold;
            case SELL:
                return R.string.recommendations_label_recommendation_type_sell;
            case STOP_BUY:
                return R.string.recommendations_label_recommendation_type_stop_buy;
            case STOP_LOSS:
                return R.string.recommendations_label_recommendation_type_stop_loss;
            case STOPED:
                return R.string.recommendations_label_recommendation_type_stopped;
            default:
                return R.string.string_minus;
        }
    }

    /**
     * BUY and BUY_SPEC share the filled basket. Every other unlisted action, including the stop
     * states, gets the block icon.
     */
    public static int getImageResourceForRecommendationAction(RecommendationAction action) {
        switch (action) {
            case BUY:
            case BUY_SPEC:
                return R.drawable.ic_basket_fill;
            case HOLD:
                return R.drawable.ic_basket;
            case SELL:
                return R.drawable.ic_basket_unfill;
            default:
                return R.drawable.ic_block_helper;
        }
    }

    /**
     * Returns a resolved color value, not a resource id. Watched entries with an alert get green
     * for an UPPER limit and red otherwise, and watched entries without one get the theme's
     * selectedColor. Unwatched entries get the surface color.
     */
    public static int getCardColorForRecommendation(View view, RecommendationModel recommendation) {
        if (recommendation.isWatched()) {
            if (recommendation.getAlert() != null) {
                // Any limit type other than exactly "UPPER" gives red, and a null limit type
                // throws.
                if (recommendation.getAlert().getLimitType().equals("UPPER")) {
                    return ContextCompat.getColor(view.getContext(), R.color.green_regular_15);
                }
                return ContextCompat.getColor(view.getContext(), R.color.red_regular_15);
            }
            return MaterialColors.getColor(view, R.attr.selectedColor);
        }

        return MaterialColors.getColor(view, R.attr.colorSurface);
    }

    /**
     * Takes the same branches as getCardColorForRecommendation but returns color resource ids that
     * the caller must still resolve.
     */
    public static int getIndicatorColorForRecommendation(RecommendationModel recommendation) {
        if (recommendation.isWatched()) {
            if (recommendation.getAlert() != null) {
                if (recommendation.getAlert().getLimitType().equals("UPPER")) {
                    return R.color.green_dark;
                }
                return R.color.red_dark;
            }
            return R.color.blue_dark;
        }
        return android.R.color.transparent;
    }

    /**
     * A missing model, a null or negative id, or an empty message rejects the announcement. A
     * missing or non-positive cap accepts it outright. With a cap, it shows if the stored id
     * differs, if the stored count is below the cap, or after the stored expiry has passed.
     * Example: with cap 3 and a one-hour duration, three countAnnouncement calls hide it until the
     * hour elapses. Without a duration, the expiry is absent and reads as 0, so it stays hidden.
     */
    public static boolean isAnnouncementValid(AnnouncementModel announcement) {
        Context context = F100Application.getInstance();
        if (announcement == null) {
            return false;
        }
        Integer id = announcement.getId();
        if (id == null || id < 0) {
            return false;
        }

        if (TextUtils.isEmpty(announcement.getMessage())) {
            return false;
        }

        if (announcement.getFrequencyCap() == null || announcement.getFrequencyCap() <= 0) {
            return true;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int oldId = prefs.getInt(context.getString(R.string.prefs_key_announcement_id), -1);
        // id is unboxed, so the comparison is numeric. A different stored id means a fresh cap.
        if (oldId != id) {
            return true;
        }

        int count = prefs.getInt(context.getString(R.string.prefs_key_announcement_id_count), 0);
        if (count < announcement.getFrequencyCap()) {
            return true;
        }

        long capDuration = prefs.getLong(context.getString(R.string.prefs_key_announcement_id_fc_duration), 0);
        return capDuration > 0 && System.currentTimeMillis() > capDuration;
    }

    /**
     * Records one display. The announcement and its id must be non-null, since id is unboxed. A
     * new id sets the count to 1 and sets the expiry to now plus frequencyCapDuration, or removes
     * the expiry when no positive duration is given. For the same id with a duration, a missing or
     * passed expiry restarts at count 1, otherwise the count increments. Without a duration the
     * count just increments.
     */
    public static void countAnnouncement(AnnouncementModel announcement) {
        Context context = F100Application.getInstance();
        Integer id = announcement.getId();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int oldId = prefs.getInt(context.getString(R.string.prefs_key_announcement_id), -1);
        Long frequencyCapDuration = announcement.getFrequencyCapDuration();

        SharedPreferences.Editor editor = prefs.edit();
        if (oldId != id) {
            editor.putInt(context.getString(R.string.prefs_key_announcement_id), id);
            editor.putInt(context.getString(R.string.prefs_key_announcement_id_count), 1);
            if (frequencyCapDuration != null && frequencyCapDuration > 0) {
                editor.putLong(context.getString(R.string.prefs_key_announcement_id_fc_duration), System.currentTimeMillis() + frequencyCapDuration);
            } else {
                editor.remove(context.getString(R.string.prefs_key_announcement_id_fc_duration));
            }
        } else {
            if (frequencyCapDuration != null && frequencyCapDuration > 0) {
                // A missing expiry reads as -1, which counts as no window.
                long capDuration = prefs.getLong(context.getString(R.string.prefs_key_announcement_id_fc_duration), -1);
                if (capDuration <= 0 || System.currentTimeMillis() > capDuration) {
                    editor.putLong(context.getString(R.string.prefs_key_announcement_id_fc_duration), System.currentTimeMillis() + frequencyCapDuration);
                    editor.putInt(context.getString(R.string.prefs_key_announcement_id_count), 1);
                } else {
                    int count = prefs.getInt(context.getString(R.string.prefs_key_announcement_id_count), 0);
                    editor.putInt(context.getString(R.string.prefs_key_announcement_id_count), count + 1);
                }
            } else {
                int count = prefs.getInt(context.getString(R.string.prefs_key_announcement_id_count), 0);
                editor.putInt(context.getString(R.string.prefs_key_announcement_id_count), count + 1);
            }
        }
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // an immediate isAnnouncementValid sees the new values.
        editor.apply();
    }

    /**
     * Two nulls match and a single null does not. Otherwise both entity type and value must be
     * equal, and the first identifier's type and value must be non-null for equals to run.
     */
    public static boolean isIdentifierTheSame(IdentifierModel first, IdentifierModel second) {

        if (first == null && second == null) {
            return true;
        } else if (first == null || second == null) {
            return false;
        } else {
            return first.getEntityType().equals(second.getEntityType()) &&
                    first.getEntityValue().equals(second.getEntityValue());
        }
    }
}
