// Stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served): no campaign is fetched or shown;
// triggered events are kept in memory.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final List<String> triggeredEvents = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseInAppMessaging getInstance() { return INSTANCE; }

    public void triggerEvent(String eventName) { triggeredEvents.add(eventName); }

    public List<String> getTriggeredEvents() { return new ArrayList<>(triggeredEvents); }
}
