/*
 * Sets common query parameters on Url objects and picks a link to open from a list of target/url
 * pairs, given either as a JSONArray of objects or as a List of UrlModel. The intent builders try
 * targets in a fixed priority, ANDROID then MOBILE then WEBSITE then PDF, with MPEG4 second for
 * video. They accept a url only when getIntentIfAvailable finds something that can view it. PDF
 * links are wrapped in the Google Docs viewer address, with the original url encoded as a
 * parameter. The getWebUrl and getUrlByTypes variants return the url string instead of an intent.
 */
package de.pelreza.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.enums.UrlType;
import de.pelreza.enums.chart.ChartVariant;
import de.pelreza.models.webapi.model.v1.UrlModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Configuration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlUtils {

    /**
     * Null-tolerant: sets the chart variant query parameter to CHART_VARIANT_3.
     */
    public static void setDefaultChartVariant(@Nullable final Url url) {
        if (url != null) {
            url.setQueryParameter(Parameter.CHART_VARIANT.map(ChartVariant.CHART_VARIANT_3));
        }
    }
    
    /**
     * Null-tolerant. Sets the client info query parameter (_CI) to this app's client info.
     */
    public static void addClientInfo(@Nullable final Url url) {
        if (url != null) {
            url.setQueryParameter(Parameter._CI.map(Configuration.getClientInfo()));
        }
    }

    /**
     * Null-tolerant. Sets the auth token query parameter to the signed-in account's token; leaves
     * the url as it is when no account is signed in.
     */
    public static void addAuthToken(@Nullable final Url url, @Nullable final Context context) {
        // The token is looked up before the null check, so it is fetched even when url is null.
        final String token = AuthUtils.getAuthToken(context);
        if (url != null && token != null) {
            url.setQueryParameter(Parameter.AUTH_TOKEN.map(token));
        }
    }

    /**
     * Only the first element whose target equals the enum name counts: if its url is empty the
     * result is null, even when a later element with the same target has a url. Elements without a
     * target are passed over.
     */
    public static String getUrl(JSONArray urlList, UrlType urlType) {
        if (urlList != null && urlType !=null) {
            int iMax = urlList.length();
            for (int idx=0; idx<iMax; idx++) {
                JSONObject urlElement = JsonUtils.getJSONElementAt(urlList, idx);
                String target = JsonUtils.getString(urlElement, Parameter.TARGET, null);

                if (target != null && urlType.name().equals(target)) {
                    String url = JsonUtils.getString(urlElement, Parameter.URL, null);
                    if (StringUtils.isFilled(url)) {
                        return url;
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static Intent getUrlIntentByType(Context ctx, JSONArray urlList, UrlType urlType) {
        if (ctx != null && urlList != null) {
            String newUrl = UrlUtils.getUrl(urlList, urlType);

            // For types other than PDF, a missing url simply reaches getIntentIfAvailable, which
            // returns null for it.
            if (UrlType.PDF.equals(urlType)) {
                //extra abfrage wegen PDF
                if (!StringUtils.isFilled(newUrl)) {
                    return null;
                }

                newUrl = "https://docs.google.com/gview?embedded=true&url=" + Cody.encodeUrl(newUrl);
            }
            return getIntentIfAvailable(ctx, newUrl);
        }
        return null;
    }
    
    public static Intent getUrlIntent(Context ctx, JSONObject jElement) {
        if (ctx != null && jElement != null) {
            JSONArray urlList = JsonUtils.getJSONArray(jElement, Parameter.URL_LIST);
            return getUrlIntent(ctx, urlList);
        }
        return null;
    }

    /**
     * Returns the WEBVIEW url itself, but only when a view intent for it can be handled.
     */
    public static String getWebviewUrl(Context ctx, JSONObject jElement) {
        if (ctx != null && jElement != null) {
            JSONArray urlList = JsonUtils.getJSONArray(jElement, Parameter.URL_LIST);

            UrlType type = UrlType.WEBVIEW;
            final Intent retIntent = getIntentIfAvailable(ctx, UrlUtils.getUrl(urlList, type));
            if (retIntent != null) {
                return UrlUtils.getUrl(urlList, type);
            }
        }
        return null;

    }

    public static Intent getUrlIntent(Context ctx, JSONArray urlList) {
        if (ctx != null && urlList != null) {
            Intent retIntent;
            
            // do/while(false) acts as a block that break can leave: each found intent breaks out
            // to the return, and reaching the end means no target matched. A filled PDF url breaks
            // even if its viewer intent is null, so the result can still be null.
            do {
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.ANDROID));
                if (retIntent != null) {
                    break;
                }
                
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.MOBILE));
                if (retIntent != null) {
                    break;
                }
                
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.WEBSITE));
                if (retIntent != null) {
                    break;
                }
                
                String url = getUrl(urlList, UrlType.PDF);
                if (StringUtils.isFilled(url)) {
                    retIntent = getIntentIfAvailable(ctx, "https://docs.google.com/gview?embedded=true&url="+Cody.encodeUrl(url));
                    break;
                }
                
                return null;
            } while(false);
            
            return retIntent;
        }
        return null;
    }

    /**
     * Same priority as the JSONArray version, but matching goes through getUrlByType. Its first
     * hit by target is used even when the url is empty; getIntentIfAvailable then returns null and
     * the next type is tried.
     */
    public static Intent getUrlIntent(@NonNull final Context context, @NonNull final List<UrlModel> urlList) {
        Intent intent;
        // 1. Try ANDROID
        if ((intent = getIntentIfAvailable(context, getUrlByType(urlList, UrlType.ANDROID.name()))) != null) {
            return intent;
        }
        // 2. Try MOBILE
        if ((intent = getIntentIfAvailable(context, getUrlByType(urlList, UrlType.MOBILE.name()))) != null) {
            return intent;
        }
        // 3. Try WEBSITE
        if ((intent = getIntentIfAvailable(context, getUrlByType(urlList, UrlType.WEBSITE.name()))) != null) {
            return intent;
        }
        // 4. Try PDF
        final String url = getUrlByType(urlList, UrlType.PDF.name());
        if (!TextUtils.isEmpty(url)) {
            return getIntentIfAvailable(context, "https://docs.google.com/gview?embedded=true&url=" + Cody.encodeUrl(url));
        }
        // 5. Failed
        return null;
    }

    public static String getUrlByType(@NonNull final List<UrlModel> urlList, @NonNull final String type) {
        for (UrlModel urlModel : urlList) {
            if (urlModel.getTarget().equals(type)) {
                return urlModel.getUrl();
            }
        }
        return null;
    }
    
    public static Intent getVideoUrlIntent(Context ctx, JSONArray urlList) {
        if (ctx != null && urlList != null) {
            Intent retIntent;
            
            do {
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.ANDROID));
                if (retIntent != null) {
                    break;
                }
                
                // A playable MPEG4 url is preferred over MOBILE, WEBSITE and PDF; its intent keeps
                // the data uri while its MIME type is set to video/mp4.
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.MPEG4));
                if (retIntent != null) {
                    retIntent.setDataAndType(retIntent.getData(), "video/mp4");
                    break;
                }
                
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.MOBILE));
                if (retIntent != null) {
                    break;
                }
                
                retIntent = getIntentIfAvailable(ctx, getUrl(urlList, UrlType.WEBSITE));
                if (retIntent != null) {
                    break;
                }
                
                String url = getUrl(urlList, UrlType.PDF);
                if (StringUtils.isFilled(url)) {
                    retIntent = getIntentIfAvailable(ctx, "https://docs.google.com/gview?embedded=true&url="+Cody.encodeUrl(url));
                    break;
                }
                
                return null;
            } while(false);
            
            return retIntent;
        }
        return null;
    }
    
    /**
     * Builds an ACTION_VIEW intent for the trimmed url and returns it only when
     * IntentUtils.isAvailable accepts it; null or empty input gives null without building
     * anything.
     */
    public static Intent getIntentIfAvailable(Context ctx, String url) {
        //url may contain leading or trailing whitespace, so it is trimmed here
        if (StringUtils.isFilled(url)) {
            String correctedURL = url.trim();
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(correctedURL));
            if (IntentUtils.isAvailable(ctx, intent)) {
                return intent;
            }
        }
        return null;
    }

    public static String getWebUrl(@NonNull final Context context, @NonNull final JSONObject element) {
        if (context != null && element != null) {
            final JSONArray urlList = JsonUtils.getJSONArray(element, Parameter.URL_LIST);
            // Checks availability as the intent methods do but returns the url string, with no PDF
            // fallback.
            for (UrlType type : Arrays.asList(UrlType.ANDROID, UrlType.MOBILE, UrlType.WEBSITE)) {
                final Intent intent = getIntentIfAvailable(context, getUrl(urlList, type));
                if (intent != null) {
                    return getUrl(urlList, type);
                }
            }
        }
        return null;
    }

    /**
     * Unlike the Context overload, no availability check is made: the first non-empty url among
     * ANDROID, MOBILE and WEBSITE wins.
     */
    public static String getWebUrl(@NonNull final List<UrlModel> urlModelList) {
        return getUrlByTypes(urlModelList, Arrays.asList(UrlType.ANDROID, UrlType.MOBILE, UrlType.WEBSITE));
    }

    /**
     * An empty url for one type falls through to the next type; for example, [MOBILE: "", WEBSITE:
     * "w"] with the web order gives "w".
     */
    public static String getUrlByTypes(@NonNull final List<UrlModel> urlList, @NonNull final List<UrlType> types) {
        for (UrlType type : types) {
            final String url = getUrlByType(urlList, type.name());
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

}
