// Stand-in for the CleverPush SDK (com.cleverpush:cleverpush, not served; no push service is called): the
// subscription, its attributes and topics are kept in the app's SharedPreferences; the channel's topics come
// from the channel config that the app's backend stand-in serves (the app's custom host, as for Outbrain);
// tracked events are kept in memory.
package com.cleverpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import de.pelreza.resources.Configuration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CleverPush {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static CleverPush instance;
    private final SharedPreferences prefs;
    private String channelId;
    private boolean trackingConsent;
    /** Events tracked while tracking consent is given: name and properties. */
    public final List<Map.Entry<String, Map<String, Object>>> trackedEvents = new ArrayList<>();

    public interface SubscribedListener {
        void subscribed(String subscriptionId);
    }

    public interface TopicsListener {
        void ready(Collection<ChannelTopic> topics);
    }

    public static class ChannelTopic {
        private final String id;
        private final String name;
        private final String description;

        public ChannelTopic(String id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        public String getId() { return id; }

        public String getName() { return name; }

        public String getDescription() { return description; }
    }

    private CleverPush(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cleverpush", Context.MODE_PRIVATE);
    }

    public static synchronized CleverPush getInstance(Context context) {
        if (instance == null) instance = new CleverPush(context);
        return instance;
    }

    /**
     * Only keeps the channel id, which getAvailableTopics puts into its URL; unlike the CleverPush
     * SDK's init, nothing is fetched or registered here.
     */
    public void init(String channelId) {
        this.channelId = channelId;
    }

    public void subscribe(SubscribedListener listener) {
        String id = getSubscriptionId();
        if (id == null) {
            // The id is a random UUID made on the device, and the listener is called at once on
            // the caller's thread, where the CleverPush SDK gets the subscription id from its
            // server when subscribing.
            id = UUID.randomUUID().toString();
            prefs.edit().putString("subscriptionId", id).apply();
        }
        listener.subscribed(id);
    }

    /**
     * The context is ignored; the id comes from the preferences opened when the instance was made.
     */
    public String getSubscriptionId(Context context) { return getSubscriptionId(); }

    public String getSubscriptionId() { return prefs.getString("subscriptionId", null); }

    public void setSubscriptionAttribute(String key, String value) {
        Map<String, Object> attributes = getSubscriptionAttributes();
        attributes.put(key, value);
        prefs.edit().putString("attributes", new JSONObject(attributes).toString()).apply();
    }

    public Map<String, Object> getSubscriptionAttributes() {
        Map<String, Object> out = new HashMap<>();
        try {
            JSONObject json = new JSONObject(prefs.getString("attributes", "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, json.opt(key));
            }
        } catch (Exception ignored) {
            // no attributes stored yet
        }
        return out;
    }

    public void setTrackingConsent(boolean consent) {
        trackingConsent = consent;
    }

    public void trackEvent(String name, Map<String, Object> properties) {
        if (trackingConsent) {
            trackedEvents.add(new java.util.AbstractMap.SimpleEntry<>(name, properties));
        }
    }

    /** The channel's topics, from {custom host}/cleverpush/channel/{id}/config ("channelTopics"). */
    public void getAvailableTopics(TopicsListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = Configuration.getCustomHost() + "/cleverpush/channel/" + channelId + "/config";
        EXECUTOR.execute(() -> {
            List<ChannelTopic> topics = new ArrayList<>();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    JSONArray array = new JSONObject(body.toString("UTF-8")).optJSONArray("channelTopics");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject topic = array.getJSONObject(i);
                        topics.add(new ChannelTopic(topic.optString("_id"), topic.optString("name"),
                                topic.optString("description", null)));
                    }
                }
            } catch (Exception ignored) {
                // no channel config: no topics
            }
            main.post(() -> listener.ready(topics));
        });
    }

    public Set<String> getSubscriptionTopics() {
        return new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
    }

    public void addSubscriptionTopic(String id) {
        Set<String> topics = getSubscriptionTopics();
        topics.add(id);
        prefs.edit().putStringSet("topics", topics).apply();
    }

    public void removeSubscriptionTopic(String id) {
        Set<String> topics = getSubscriptionTopics();
        topics.remove(id);
        prefs.edit().putStringSet("topics", topics).apply();
    }

    /** The SDK's own topic dialog: the stand-in shows none (the app's push settings screen lists the topics). */
    public void showTopicsDialog() {
    }
}
