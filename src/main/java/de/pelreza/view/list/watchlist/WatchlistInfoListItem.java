/*
 * Shows a watchlist summary row with its name and an instrument count phrase, and makes its
 * details area record a history entry before opening the watchlist overview. setData picks the
 * count text, then wires a click handler that runs HistoryHelper's add-or-update on an IO
 * scheduler and starts the activity only after that succeeds. The cocoon passes the list's context
 * and its summary into a new or recycled row.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

import io.reactivex.schedulers.Schedulers;

public class WatchlistInfoListItem extends AbstractListItem {

    public WatchlistInfoListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_watchlist_info_item, this, false));
    }

    public void setData(Context context, WatchlistInfo wl) {
        if (wl != null) {
            TextViewUtils.setText(this, R.id.result_item_title, wl.getName(), R.style.list_item_title_attributes);
            // The count is the size of the instruments list, which must be non-null here.
            int instrumentsCount = wl.getInstruments().size();

            // Counts of 0 and 1 use fixed resource strings. Larger counts format the plural string
            // with the number as text, so 5 fills it with "5".
            switch (instrumentsCount) {
                case 0:
                    TextViewUtils.setText(this, R.id.watchlist_instrument_count, R.string.watchlist_search_result_list_empty);
                    break;
                case 1:
                    TextViewUtils.setText(this, R.id.watchlist_instrument_count, R.string.watchlist_search_result_list_single);
                    break;
                default:
                    TextViewUtils.setText(this, R.id.watchlist_instrument_count, context.getString(R.string.watchlist_search_result_list_plural, String.valueOf(instrumentsCount)));
                    break;
            }

            final View historyItem = ViewUtils.findViewById(this, R.id.watchlist_list_item_details);
            // Each tap starts a new subscription: the history update runs on Schedulers.io(), and
            // only when it emits an entry is the overview intent created and started. The start is
            // skipped if IntentUtils.create returns null.
            ViewUtils.makeClickable(historyItem, v ->
                    HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(wl.getIdentifier())
                            .subscribeOn(Schedulers.io()).subscribe(entry -> {
                        Intent intent = IntentUtils.create(context, R.string.activity_watchlist_overview);
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }, e -> {
                        // A failed history update is only logged, and no activity is started.
                        Log.e("F100", "Error while creating/updating history entry", e);
                    })
            );
        }
    }

    public static class WatchlistInfoListItemCocoon extends ListItemCocoon {

        private WatchlistInfo wl;

        public WatchlistInfoListItemCocoon(int weight, WatchlistInfo wl) {
            super(weight);
            this.wl = wl;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_INFO_ITEM;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            if (recycledView == null) {
                recycledView = new WatchlistInfoListItem(context);
            }
            ((WatchlistInfoListItem) recycledView).setData(context, wl);

            return recycledView;
        }
    }
}
