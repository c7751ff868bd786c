// Stand-in for the CleverPush SDK's FCM listener (com.cleverpush:cleverpush, not served): the last token and the
// received messages are kept in memory; no notification is shown.
package com.cleverpush.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleverPushFcmListenerService extends FirebaseMessagingService {
    private static volatile String lastToken;
    private static final List<RemoteMessage> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onNewToken(String token) { lastToken = token; }

    @Override
    public void onMessageReceived(RemoteMessage message) { RECEIVED.add(message); }

    public static String getLastToken() { return lastToken; }

    public static List<RemoteMessage> getReceivedMessages() { return new ArrayList<>(RECEIVED); }
}
