// Stand-in for the CleverPush SDK (com.cleverpush:cleverpush, not served; no push service is called): the
// subscription id is kept in the app's SharedPreferences; there is none until one is set.
package com.cleverpush;

import android.content.Context;
import android.content.SharedPreferences;

public class CleverPush {
    private static CleverPush instance;
    private final SharedPreferences prefs;

    private CleverPush(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cleverpush", Context.MODE_PRIVATE);
    }

    public static synchronized CleverPush getInstance(Context context) {
        if (instance == null) instance = new CleverPush(context);
        return instance;
    }

    public String getSubscriptionId(Context context) { return getSubscriptionId(); }

    public String getSubscriptionId() { return prefs.getString("subscriptionId", null); }
}
