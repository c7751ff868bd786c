/*
 * Supplies the rows of an app widget's collection. The service creates one factory for the widget
 * id taken from the intent. On each data-set change the factory reloads the stored JSON for that
 * widget's data source and picks the teaser array or the price or position array. It turns the
 * array's rows into JsonTeaser or JsonPrice items held in memory. getViewAt then builds one
 * list-item RemoteViews per index, sets its texts and the colour of the change field, and adds a
 * fill-in intent carrying the encoded identifier.
 */
package de.pelreza.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.enums.DepotPositionType;
import de.pelreza.model.BaseData;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.impl_json.JsonTeaser;
import de.pelreza.net.Parameter;
import de.pelreza.sqlite.WidgetHelper;
import de.pelreza.utils.Cody;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.Performance;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the widget's list (R.id.items_container of WidgetProvider's layout) with the rows of the
 * content that WidgetUpdateWorker stored for the widget's data source: the instrument positions of
 * a watchlist or portfolio, the standard price list or the news teasers. Each row carries its
 * identifier as fill-in extra for WidgetProvider's ACTION_WIDGET_CLICKED_ITEM template.
 */
public class WidgetRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A missing extra gives INVALID_APPWIDGET_ID, and that value is then used as it is to look
        // up the data source.
        return new WidgetItemsFactory(getApplicationContext(), intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
    }

    static class WidgetItemsFactory implements RemoteViewsFactory {
        private final Context context;
        private final int appWidgetId;
        /**
         * Filled only in onDataSetChanged and read by getCount and getViewAt.
         */
        private final List<BaseData> items = new ArrayList<>();

        WidgetItemsFactory(Context context, int appWidgetId) {
            this.context = context;
            this.appWidgetId = appWidgetId;
        }

        @Override
        public void onCreate() {
        }

        /**
         * Called on a binder thread after notifyAppWidgetViewDataChanged, so the store is read here.
         */
        @Override
        public void onDataSetChanged() {
            // Cleared first, so a missing stored entry leaves the widget with zero rows rather
            // than the previous ones.
            items.clear();
            final WidgetDataSource source = WidgetDataSource.getDataSourceFor(appWidgetId);
            final JSONObject json = WidgetHelper.getInstance().loadByWidgetDataSource(source);
            if (json == null) {
                return;
            }
            // News reads the teaser list, the standard price list reads its price list, and every
            // other type reads the position list.
            final boolean news = source.getType() == WidgetDataSource.WidgetDataType.STD_NEWS_LIST;
            final JSONArray array = JsonUtils.getJSONArray(json, news ? Parameter.ARTICLE_TEASER_LIST
                    : source.getType() == WidgetDataSource.WidgetDataType.STD_PRICE_LIST ? Parameter.PRICE_LIST : Parameter.POSITION_LIST);
            // A null array ends the loop at once, leaving the list empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                final JSONObject row = JsonUtils.getJSONElementAt(array, i);
                // Entries that are not readable as objects are skipped without ending the loop.
                if (row == null) {
                    continue;
                }
                if (news) {
                    items.add(new JsonTeaser(row));
                } else {
                    // Comments and separators of a depot have no instrument to show.
                    final DepotPositionType type = DepotPositionType.getBy(row);
                    // Rows whose type can't be read, as well as watchlist and portfolio positions,
                    // are kept as prices. Every other type is dropped.
                    if (type == null || type == DepotPositionType.WATCHLIST || type == DepotPositionType.PORTFOLIO) {
                        items.add(new JsonPrice(row));
                    }
                }
            }
        }

        @Override
        public void onDestroy() {
            // Releases the rows when the host is done with the factory.
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_list_item);
            // An index past the list gives an empty row instead of an exception from items.get.
            if (position >= items.size()) {
                return rv;
            }
            final BaseData item = items.get(position);
            if (item instanceof JsonTeaser) {
                final JsonTeaser teaser = (JsonTeaser) item;
                rv.setTextViewText(R.id.name, teaser.getHeadline());
                rv.setTextViewText(R.id.price, teaser.getDateTime());
                // Teasers put the headline and date into the name and price fields and leave the
                // change field empty.
                rv.setTextViewText(R.id.change, null);
            } else {
                // Every item that is not a teaser is a JsonPrice, because onDataSetChanged adds
                // only these two types.
                final JsonPrice price = (JsonPrice) item;
                rv.setTextViewText(R.id.name, price.getName());
                rv.setTextViewText(R.id.price, price.getPrice());
                rv.setTextViewText(R.id.change, price.getPerformancePct());
                final Performance performance = price.getPerformance();
                if (performance != null) {
                    // The change text takes the colour of the performance's three-star value.
                    // Without a performance the layout's colour stays.
                    rv.setTextColor(R.id.change, ContextCompat.getColor(context, performance.getThreeStarValue().getBackgroundColorResId()));
                }
            }
            final Intent fillIn = new Intent();
            fillIn.putExtra("de.pelreza.key.extra.IDENTIFIER", Cody.encodeIdentifierWithoutProperties(item.getIdentifier()));
            // Merged into the collection's click template intent, so a tap carries the identifier
            // of this row.
            rv.setOnClickFillInIntent(R.id.widget_item, fillIn);
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // One type, because every row uses the single layout inflated in getViewAt.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so they change when the list is reloaded, which is why
            // hasStableIds is false.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
