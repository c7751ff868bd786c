/*
 * Posts a JSON string to the telemetry endpoint on one background thread shared by all calls, so
 * posts go out one at a time in call order.
 */
package com.appnexus.opensdk.telemetry;

import com.appnexus.opensdk.utils.Clog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts telemetry events as JSON, in the background, to the endpoint that the system property
 * "appnexus.telemetry.url" sets; without it nothing is sent.
 */
public final class PostTelemetryEvent {
    public static final String TELEMETRY_URL_PROPERTY = "appnexus.telemetry.url";

    /**
     * The single-thread executor serialises the posts.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private PostTelemetryEvent() {
    }

    public static void makePostRequest(String json) {
        // The URL is read on every call, so setting or clearing the property affects only later
        // calls.
        String url = System.getProperty(TELEMETRY_URL_PROPERTY);
        // A missing or empty URL, or a null body, returns before anything is queued.
        if (url == null || url.isEmpty() || json == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(json, MediaType.get("application/json")))
                    .build();
            // Try-with-resources closes the response body once the code is logged.
            try (Response response = CLIENT.newCall(request).execute()) {
                Clog.d(Clog.telemetryLogTag, "telemetry posted: HTTP " + response.code());
            } catch (Exception e) {
                Clog.d(Clog.telemetryLogTag, e.getMessage());
            }
        });
    }
}
