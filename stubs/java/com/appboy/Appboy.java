// Stand-in for Appboy (Braze, com.appboy:android-sdk-ui, not served; nothing is sent): users, custom events,
// purchases and the push token are kept in memory.
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Appboy {
    private static Appboy instance;
    private AppboyUser currentUser = new AppboyUser(null);
    private String pushToken;
    private final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public AppboyUser getCurrentUser() { return currentUser; }

    /** Switches to another user; the same id keeps the current user and its attributes. */
    public synchronized void changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) currentUser = new AppboyUser(userId);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        loggedEvents.add(eventName + (properties == null ? "" : " " + properties.getProperties()));
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price) {
        loggedEvents.add("purchase " + productId + " " + price + " " + currencyCode);
    }

    public void registerAppboyPushMessages(String token) { pushToken = token; }

    public String getPushToken() { return pushToken; }

    public List<String> getLoggedEvents() { return new ArrayList<>(loggedEvents); }
}
