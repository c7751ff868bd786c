/*
 * Registers the app's notification channels through a lazily created shared instance, and reports
 * whether the user allows notifications for the app.
 */
package de.pelreza.utils.notification;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import de.pelreza.F100Application;
import de.pelreza.R;

public class NotificationUtils {
    private static NotificationUtils instance;

    public static NotificationUtils getInstance() {
        if (instance == null) {
            instance = new NotificationUtils();
        }
        return instance;
    }

    /**
     * Creates the default push channel (opened from the settings screen) and the channel of the
     * foreground notification of the widget update service; existing channels are kept.
     */
    public void createNotificationChannels() {
        final Context context = F100Application.getInstance();
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Channel ids are fixed strings that posting code must reuse. The default channel gets
        // default importance, while the widget foreground channel is low.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("F100_NOTIFICATION_CHANNEL_DEFAULT_V2_ID", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_name)).build());
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("F100NotificationChannelForeground_v3", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.widget_update_notification_title)).build());
    }

    /**
     * Static, so it needs no instance. Returns false when notifications for the whole app are
     * turned off in system settings.
     */
    public static boolean arePushNotificationsEnabled(Context applicationContext) {
        return NotificationManagerCompat.from(applicationContext).areNotificationsEnabled();
    }
}
