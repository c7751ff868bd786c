/*
 * Receives the home-screen widget broadcasts and builds each widget's RemoteViews. Every button
 * and list item in the layout carries a PendingIntent that sends a custom action back to this
 * provider. onReceive handles those actions on a new background thread: it redraws widgets, starts
 * the WidgetUpdateWorker, records tracking events or starts activities. notifyChange lets other
 * code trigger a redraw of every widget showing a given data source. WidgetDataSource supplies the
 * widget-to-source mapping for labels and cleanup.
 */
package de.pelreza.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.RemoteViews;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.activity.widget.WidgetSettingsActivity;
import de.pelreza.model.Identifier;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.utils.Cody;
import de.pelreza.utils.IntentUtils;
import de.pelreza.widget.tealium.WidgetTrackingExtKt;
import de.pelreza.widget.workers.WidgetUpdateWorker;

import java.util.Set;

public class WidgetProvider extends AppWidgetProvider implements Constants {
    /*
     *
     * AppWidgetProvider
     *
     */

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Each broadcast gets its own thread, which ends after the one posted task has run.
        final HandlerThread handlerThread = new HandlerThread("WidgetProviderThread");
        handlerThread.start();

        final WidgetProvider provider = this;
        final Handler workerHandler = new Handler(handlerThread.getLooper());
        workerHandler.post(() -> {
            final String action = intent.getAction();
            // Yields INVALID_APPWIDGET_ID when the intent carries no widget id, as with the logo
            // click intent built below.
            final int appWidgetId = getAppWidgetIdFromIntent(intent);

            // After settings change, the widget is redrawn with its new source label, and a data
            // update is started.
            if ("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_SETTINGS_CHANGED".equals(action)) {
                WidgetTrackingExtKt.trackWidget(TealiumEventAction.WIDGET_ADD, appWidgetId);
                provider.refreshAppWidget(context, appWidgetId);
                startUpdateService(context);
            } else if ("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_DATA_CHANGED".equals(action)) {
                provider.refreshAppWidget(context, appWidgetId);
            } else if ("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_OPEN_APP_BY_ICON".equals(action)) {
                WidgetTrackingExtKt.trackWidget(TealiumEventAction.WIDGET_CLICK, appWidgetId);
                // Opens the main overview and marks the referrer as the widget.
                final Url url = IntentUtils.createIntentUrl(context, R.string.intent_uri_path_main_overview);
                url.setQueryParameter(Parameter.REFERRER.map("WIDGET"));

                final Intent launchIntent = IntentUtils.create(url);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } else if ("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_SETTINGS".equals(action)) {
                // The widget id is passed on so the settings screen edits this widget.
                Intent launchIntent = new Intent(context, WidgetSettingsActivity.class);
                launchIntent.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_SETTINGS");
                launchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } else if ("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_REFRESH".equals(action)) {
                WidgetTrackingExtKt.trackWidget(TealiumEventAction.WIDGET_UPDATE, appWidgetId);
                startUpdateService(context);
            } else if ("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_ITEM".equals(action)) {
                WidgetTrackingExtKt.trackWidget(TealiumEventAction.WIDGET_CLICK, appWidgetId);
                // The identifier extra is expected from the fill-in intent that the platform
                // merges into the item template. A missing or undecodable identifier, or one
                // without a URL, makes the click do nothing.
                final Identifier identifier = Cody.decodeIdentifierWithoutProperties(intent.getStringExtra("de.pelreza.key.extra.IDENTIFIER"));
                if (identifier != null) {
                    final Url url = IntentUtils.createIntentUrl(context, identifier);
                    if (url != null) {
                        url.setQueryParameter(Parameter.REFERRER.map("WIDGET"));
                        Intent launchIntent = IntentUtils.create(url);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                }
            }
        });
        // quitSafely lets the already posted task finish before the looper stops.
        handlerThread.quitSafely();

        // Runs on the caller's thread, concurrently with the posted task; it routes the standard
        // widget actions to onUpdate and onDeleted.
        super.onReceive(context, intent);
    }

    public static void notifyChange(WidgetDataSource source) {
        // A source with no widgets gives null, and nothing is sent.
        final Set<Integer> ids = WidgetDataSource.getAppWidgetIdsFor(source);
        if (ids != null) {
            for (int id : ids) {
                // One DATA_CHANGED broadcast per widget id; each is handled by onReceive, which
                // redraws only that widget.
                Intent intent = new Intent(F100Application.getInstance(), WidgetProvider.class);
                intent.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_DATA_CHANGED");
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                F100Application.getInstance().sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onUpdate(Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            // Rebuilds each widget's whole layout; fetching new data is left to
            // startUpdateService.
            refreshAppWidget(context, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                WidgetTrackingExtKt.trackWidget(TealiumEventAction.WIDGET_REMOVE, appWidgetId);
                // Also removes the id from the stored source mapping, so later notifyChange calls
                // skip it.
                WidgetDataSource.unregisterAppWidget(appWidgetId);
            }
        }
    }

    /**
     * Each call enqueues a new one-time request, so repeated taps can queue several update runs.
     */
    public static void startUpdateService(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(WidgetUpdateWorker.class);
        workManager.enqueue(request);
    }

    /*
     *
     * Private Helper
     *
     */

    private void refreshAppWidget(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final RemoteViews remoteViews = buildLayout(context, appWidgetId);
        // updateAppWidget replaces the full layout. The following notify call makes the list's
        // factory reload its items, since the adapter intent alone does not force that.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.items_container);
    }

    private RemoteViews buildLayout(Context context, int appWidgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        final WidgetDataSource source = WidgetDataSource.getDataSourceFor(appWidgetId);
        // INVISIBLE rather than GONE keeps the header layout in place for widgets without a
        // registered source.
        rv.setViewVisibility(R.id.info, source == null ? View.INVISIBLE : View.VISIBLE);
        if (source != null) {
            rv.setTextViewText(R.id.info, source.getDisplayName(context));
        }

        final Intent intent = new Intent(context, WidgetRemoteViewsService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent.filterEquals ignores extras, so putting the intent's own URI into data makes the
        // adapter intent differ per widget id. Without it, widgets could share one list adapter.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        rv.setRemoteAdapter(R.id.items_container, intent);

        // Shown by the platform while the list adapter has no items.
        rv.setEmptyView(R.id.items_container, R.id.empty_view);

        setRefreshOnClickIntent(context, rv, appWidgetId);
        setSettingsOnClickIntent(context, rv, appWidgetId);
        setLogoOnClickIntent(context, rv, appWidgetId);

        setWidgetItemsOnClickIntentTemplate(context, rv, appWidgetId);

        return rv;
    }

    private void setWidgetItemsOnClickIntentTemplate(Context context, RemoteViews rv, int appWidgetId) {
        final Intent intent = new Intent(context, WidgetProvider.class);

        intent.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_ITEM");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Same reason as in buildLayout: every PendingIntent here uses request code 0, so the data
        // URI alone keeps each widget's intents apart.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        // From Android S on, the template must be mutable so that each item's fill-in intent can
        // add its extras. Before S, FLAG_UPDATE_CURRENT replaces the extras of a matching existing
        // PendingIntent.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setPendingIntentTemplate(R.id.items_container, pendingIntent);
    }

    private void setRefreshOnClickIntent(Context context, RemoteViews rv, int appWidgetId) {
        Intent intent = new Intent(context, WidgetProvider.class);
        // Carries the widget id so the refresh click is tracked against this widget.
        intent.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_REFRESH");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.refresh, pendingIntent);
    }

    private void setLogoOnClickIntent(Context context, RemoteViews rv, int appWidgetId) {
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_OPEN_APP_BY_ICON");
        // No widget id is added, so all widgets share one identical PendingIntent, and the click
        // is tracked with INVALID_APPWIDGET_ID.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.icon, pendingIntent);
        // The icon and the button container both open the app through the same PendingIntent.
        rv.setOnClickPendingIntent(R.id.container_buttons, pendingIntent);
    }

    private void setSettingsOnClickIntent(Context context, RemoteViews rv, int appWidgetId) {
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_CLICKED_SETTINGS");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        // Same flag choice as for the item template, made per Android version.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.settings, pendingIntent);
    }

    public static int getAppWidgetIdFromIntent(Intent intent) {
        // Returns INVALID_APPWIDGET_ID both when the intent has no extras and when the id key is
        // absent.
        if (intent.getExtras() != null) {
            return intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        return AppWidgetManager.INVALID_APPWIDGET_ID;
    }

}
