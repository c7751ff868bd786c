/*
 * Works with the application's entity store to delete and load stored widget data, and rebinds a
 * home-screen widget to a different data source. Widget content is stored as JSON text in rows
 * keyed by data type name and data name.
 */
package de.pelreza.sqlite;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import de.pelreza.F100Application;
import de.pelreza.resources.Constants;
import de.pelreza.sqlite.model.LocalWidgetData;
import de.pelreza.widget.WidgetDataSource;
import de.pelreza.widget.WidgetProvider;

import io.reactivex.Completable;
import io.requery.reactivex.ReactiveEntityStore;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetHelper implements Constants {

    private static WidgetHelper INSTANCE;

    private final ReactiveEntityStore<Object> data;

    private WidgetHelper()
    {
        data = F100Application.getInstance().getData();
    }

    public static WidgetHelper getInstance()
    {
        if (INSTANCE == null) {
            INSTANCE = new WidgetHelper();
        }

        return INSTANCE;
    }

    /**
     * Deletes every row whose data type equals the given type's name. The work is handed back as a
     * Completable for the caller to run.
     */
    public Completable deleteAllByWidgetDataType(final WidgetDataSource.WidgetDataType widgetDataType)
    {
        return data.delete(LocalWidgetData.class).where(LocalWidgetData.DATA_TYPE.eq(widgetDataType.name())).get().single().toCompletable();
    }

    /**
     * Returns null in four cases: no source, no type, no row with that type name and data name, or
     * content that is not valid JSON.
     */
    public JSONObject loadByWidgetDataSource(WidgetDataSource widgetDataSource) {
        if ((widgetDataSource == null) || (widgetDataSource.getType() == null)) {
            return null;
        }

        LocalWidgetData localWidgetData = data.select(LocalWidgetData.class)
                .where(LocalWidgetData.DATA_TYPE.eq(widgetDataSource.getType().name()))
                .and(LocalWidgetData.DATA_NAME.eq(widgetDataSource.getName())).get().firstOrNull();
        if (localWidgetData != null) {
            try {
                return new JSONObject(localWidgetData.getContent());
            } catch (JSONException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Rebinds the widget to the standard price source through remapWidget.
     */
    public void revertWidgetToPriceList(Context context, int appWidgetId)
    {
        remapWidget(context, appWidgetId, WidgetDataSource.createStdPriceSource());
    }

    public void remapWidget(Context context, int appWidgetId, WidgetDataSource widgetDataSource)
    {
        // The widget is unregistered before it is registered again, so its id is bound only to the
        // new source.
        WidgetDataSource.unregisterAppWidget(appWidgetId);
        WidgetDataSource.registerAppWidget(widgetDataSource, appWidgetId);

        // An explicit broadcast to WidgetProvider carries the widget id, so the provider can
        // refresh only the widget that was rebound.
        Intent i = new Intent(context, WidgetProvider.class);
        i.setAction("de.pelreza.widget.refresh.WidgetRefreshManager.ACTION_WIDGET_SETTINGS_CHANGED");
        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        context.sendBroadcast(i);
    }
}
