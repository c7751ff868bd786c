// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): recommendations come from the app's own API with an HTTP GET of
// {base}/outbrain/recommendations?url=..&widgetId=..[&externalId=..]. The base URL is the one set with setBaseUrl,
// else the app's custom host (Configuration.getCustomHost, as the app's CUSTOM environment reaches its API).
package com.outbrain.OBSDK;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Viewability.OBTextView;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.pelreza.resources.Configuration;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Outbrain {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile String baseUrl;

    private Outbrain() {}

    public static void setBaseUrl(String url) { baseUrl = url; }

    public static String getBaseUrl() {
        String url = baseUrl;
        return url != null && !url.isEmpty() ? url : Configuration.getCustomHost();
    }

    /** Fetches in the background and answers on the main thread. */
    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                OBRecommendationsResponse response = fetch(request);
                main.post(() -> listener.onOutbrainRecommendationsSuccess(response));
            } catch (Exception e) {
                main.post(() -> listener.onOutbrainRecommendationsFailure(e));
            }
        });
    }

    private static OBRecommendationsResponse fetch(OBRequest request) throws Exception {
        HttpUrl base = HttpUrl.parse(String.valueOf(getBaseUrl()));
        if (base == null) throw new IOException("no base URL for recommendations");
        HttpUrl.Builder url = base.newBuilder().addPathSegments("outbrain/recommendations")
                .addQueryParameter("url", request.getUrl())
                .addQueryParameter("widgetId", request.getWidgetId());
        if (request.getExternalID() != null) url.addQueryParameter("externalId", request.getExternalID());
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.build()).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("recommendations: HTTP " + response.code());
            return new OBRecommendationsResponse(new JSONObject(response.body().string()));
        }
    }

    public static String getUrl(OBRecommendation recommendation) { return recommendation.getUrl(); }

    /** The page that explains the recommendations: the app API's about page. */
    public static String getOutbrainAboutURL() { return getBaseUrl() + "/outbrain/about"; }

    /** Viewability is not measured here: the recommendation is only kept on the view. */
    public static void configureViewabilityPerListingFor(FrameLayout view, OBRecommendation recommendation) {
        if (view != null) view.setTag(recommendation);
    }

    public static void registerOBTextView(OBTextView view, OBRequest request) {
        if (view != null) view.setObRequest(request);
    }
}
