package de.pelreza.utils.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {
    /**
     * Returns false when the user has switched off all notifications for the app in system
     * settings.
     */
    public static boolean arePushNotificationsEnabled(Context applicationContext) {
        return NotificationManagerCompat.from(applicationContext).areNotificationsEnabled();
    }
}
