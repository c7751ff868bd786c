/*
 * Runs as a started service that fetches fresh widget content for every WidgetDataSource, stores
 * successful responses in the local requery store and tells WidgetProvider which sources changed.
 * onStartCommand starts one HTTP fetch per source on the io scheduler, merges them, flatMaps each
 * result into a save step and handles the outcomes on the main thread. The service stops itself on
 * completion or on the first error. On Android O and later, onCreate makes it a foreground service
 * with an ongoing notification. The single disposable field ties the running pipeline to the
 * service's lifetime.
 */
package de.pelreza.widget;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.resources.Constants;
import de.pelreza.sqlite.model.LocalWidgetData;
import de.pelreza.utils.notification.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WidgetUpdateService extends Service implements Constants {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            NotificationUtils notificationUtils = NotificationUtils.getInstance();
            // The channels are created before the notification is built, because on O and later a
            // notification shows only if the channel named by its id exists.
            notificationUtils.createNotificationChannels();
            Notification notification;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    getApplicationContext(),
                            "F100NotificationChannelForeground_v3");
            builder.setSmallIcon(R.drawable.ic_notification_small)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.widget_notification))
                    .setContentText(getApplicationContext().getString(R.string.widget_update_notification_text))
                    .setOngoing(true)
                    .setContentInfo(getApplicationContext().getString(R.string.widget_update_notification_title))                        .setContentTitle(getApplicationContext().getString(R.string.widget_update_notification_title));

            notification = builder.build();
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A repeated start command first cancels the round still running, so only the newest round
        // delivers results.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        List<Observable<WidgetDataPackage>> observables = new ArrayList<>();

        // Each source gets its own fetch subscribed on io, so the requests run concurrently once
        // merged.
        for (WidgetDataSource dataSource : WidgetDataSource.getAllSources()) {
            observables.add(getWidgetData(dataSource).subscribeOn(Schedulers.io()));
        }

        // merge emits packages in completion order, not source order. An error from any inner
        // observable ends the whole round. Because getWidgetData swallows request failures, the
        // error path is reached mainly from building the URL or from saving to the store.
        disposable = Observable.merge(observables)
                .flatMap(this::saveWidgetData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wdp -> {
                    // Only sources whose fetch succeeded trigger a widget refresh; the others keep
                    // their stored content.
                    if (wdp.updated) {
                        WidgetProvider.notifyChange(wdp.dataSource);
                    }
                }, e -> {
                    Log.e("F100Wdg", "Error while updating widgets", e);
                    stop();
                },
                        this::stop);
        // If the process is killed before the service stops, the system restarts it and redelivers
        // the last intent, which starts a fresh round.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps pending requests and saves from outliving the service.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @SuppressWarnings("WeakerAccess")
    void stop() {
        // stopSelf without a start id stops the service even if later start requests arrived.
        stopSelf();
    }

    /**
     * Carries one source's fetch result from getWidgetData to saveWidgetData and then to the
     * subscriber; responseBody is set only when updated is true.
     */
    static class WidgetDataPackage {
        boolean updated;
        WidgetDataSource dataSource;
        String responseBody;

        private WidgetDataPackage() {}
    }

    private Disposable disposable;

    private Observable<WidgetDataPackage> getWidgetData(final WidgetDataSource source) {
        // fromCallable defers the request until subscription, so it runs on the io thread chosen
        // in onStartCommand.
        return Observable.fromCallable(() -> {
            WidgetDataPackage wdp = new WidgetDataPackage();
            wdp.dataSource = source;

            // A new client is built for each fetch with a 10 second connect timeout; read and
            // write timeouts keep OkHttp's defaults.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(source.getUpdateUrl(getBaseContext()).toString());
            Request request = requestBuilder.build();

            try {
                Response response = client.newCall(request).execute();
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    // Only a successful response with a body counts as updated.
                    wdp.updated = true;
                    // string() reads the whole body and closes it, so the successful path needs no
                    // separate close.
                    wdp.responseBody = body.string();
                } else if (body != null) {
                    // the unread error body is closed, so its connection is released
                    body.close();
                }
            }
            catch (Exception e) {
                // a failed request leaves the package marked as not updated
            }

            return wdp;
        });
    }

    private Observable<WidgetDataPackage> saveWidgetData(final WidgetDataPackage wdp) {
        return Observable.fromCallable(() -> {
            // Packages with updated false pass through unchanged, so the store is written only for
            // fresh content.
            if (wdp.updated) {
                ReactiveEntityStore<Object> data = F100Application.getInstance().getData();
                // The stored row is keyed by the source's type name plus its name. The first match
                // is reused, so repeated updates overwrite that row instead of adding new ones.
                LocalWidgetData widgetData = data.select(LocalWidgetData.class)
                        .where(LocalWidgetData.DATA_TYPE.eq(wdp.dataSource.getType().name()))
                        .and(LocalWidgetData.DATA_NAME.eq(wdp.dataSource.getName()))
                        .get()
                        .firstOrNull();
                if (widgetData == null) {
                    widgetData = new LocalWidgetData();
                    widgetData.setDataType(wdp.dataSource.getType().name());
                    widgetData.setDataName(wdp.dataSource.getName());
                }
                // The timestamp is set on every save, whether the row is new or already stored.
                widgetData.setUpdatedAt(new Date());
                widgetData.setContent(wdp.responseBody);
                // blockingGet waits for the upsert inside the callable, so the package is emitted,
                // and the widget notified, only after the content is stored.
                data.upsert(widgetData).blockingGet();
            }
            return wdp;
        });
    }

}
