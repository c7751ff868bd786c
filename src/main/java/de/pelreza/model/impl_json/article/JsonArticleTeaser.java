/*
 * Adds article fields to a teaser (source id, kicker, content type and personalization flag) and
 * decides how opening the article works. openIntent first routes by content type. It then checks
 * which URL the JSON provides, choosing between an in-app WebView, a Custom Tab and the generic
 * URL intent from JsonTeaser.
 */
package de.pelreza.model.impl_json.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.activity.WebViewActivity;
import de.pelreza.enums.NewsContentType;
import de.pelreza.enums.UrlType;
import de.pelreza.model.Model;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.impl_json.JsonTeaser;
import de.pelreza.net.Parameter;
import de.pelreza.tracking.ga.Counter;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class JsonArticleTeaser extends JsonTeaser implements ArticleTeaser {

    public JsonArticleTeaser(final JSONObject jsonObject) {
        super(jsonObject);
    }

    public JsonArticleTeaser(final JSONObject json,
                             final Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public String getSourceId() {
        return JsonUtils.getString(json, Parameter.SOURCE_ID, null);
    }

    @Override
    public String getKicker() {
        return JsonUtils.getString(json, Parameter.KICKER, null);
    }

    @Override
    public NewsContentType getContentType() {
        return NewsContentType.getBy(JsonUtils.getString(json, Parameter.NEWS_CONTENT_TYPE, null));
    }

    @Override
    public void openIntent(final Context context) {

        final NewsContentType newsContentType = getContentType();
        // The CMS_V1, CMS_V2 and ESCENIC_V1 content types go to the inherited openIntent. Every
        // other type, including null, runs the URL checks below.
        if (newsContentType != null && (newsContentType == NewsContentType.CMS_V1
            || newsContentType == NewsContentType.CMS_V2
            || newsContentType == NewsContentType.ESCENIC_V1)) {

            super.openIntent(context);
            return;
        }

        final String urlMobileIntent = getWebviewUrlIntent(context);
        // Both URLs are resolved up front, but the web URL is used only when the WebView URL is
        // not filled, which gives the WebView priority.
        final String urlWebIntent = UrlUtils.getWebUrl(context, json);
        if (StringUtils.isFilled(urlMobileIntent)) {

            final Intent intent = new Intent(context, WebViewActivity.class);
            // The share data is built from the website identifier URL plus the headline and
            // kicker. The label is passed as a string resource id, not as text.
            intent.putExtra("de.pelreza.key.extra.SHARE_URL", IntentUtils.getArticleShareIntent(getIdentifierUrl(UrlType.WEBSITE), getHeadline(), getKicker()));
            intent.putExtra("de.pelreza.key.extra.ACTIVITY_LABEL", R.string.activity_label_article);
            intent.putExtra("de.pelreza.key.extra.URL", urlMobileIntent);
            context.startActivity(intent);
        } else if (StringUtils.isFilled(urlWebIntent)) {
            // Opens the web URL in a Custom Tab with the app's blue toolbar, sharing on, the page
            // title shown and the URL bar hiding as the page scrolls.
            final CustomTabColorSchemeParams colorParams = new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.blue_regular))
                    .build();
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            final CustomTabsIntent tabsIntent = builder
                    .setDefaultColorSchemeParams(colorParams)
                    .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                    .setShowTitle(true)
                    .setUrlBarHidingEnabled(true)
                    .build();
            tabsIntent.launchUrl(context, Uri.parse(urlWebIntent));
        } else {

            // Last resort when neither URL is filled. Only this path calls Counter.count, and
            // nothing opens if getUrlIntent returns null.
            final Intent intent = getUrlIntent(context);
            if (intent != null) {
                Counter.count(getIdentifier());
                context.startActivity(intent);
            }
        }
    }

    public String getWebviewUrlIntent(final Context context) {
        return UrlUtils.getWebviewUrl(context, json);
    }

    @Override
    public boolean isPersonalized() {
        // Defaults to false when the flag is absent.
        return JsonUtils.getBool(json, Parameter.IS_PERSONALIZED, false);
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.ARTICLE_TEASER;
    }
}
