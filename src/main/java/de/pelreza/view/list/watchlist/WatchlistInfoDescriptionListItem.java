/*
 * Builds a list row that shows a watchlist's name and how many positions it holds, and passes taps
 * to a callback. The cocoon keeps the watchlist, the callback and a priority. Its createListItem
 * builds a new row or reuses convertView, then calls setData so the row shows the cocoon's data on
 * every bind.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;
import de.pelreza.model.Instrument;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.List;

public class WatchlistInfoDescriptionListItem extends AbstractListItem {

        /**
         * Receives the same watchlist object that was passed to setData.
         */
        public interface WatchlistInfoDescriptionListItemCallback {

            void onWatchlistInfoClicked(@NonNull WatchlistInfo wl);

        }

    public WatchlistInfoDescriptionListItem(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root with attachToRoot false lets the inflater build layout params for
        // this row; addView then attaches the view.
        final View contentView = inflater.inflate(R.layout.view_list_item_wl_description, this, false);
        addView(contentView);
    }

    public void setData(@Nullable final WatchlistInfo wl,
                        @Nullable final WatchlistInfoDescriptionListItemCallback callback) {

        // When wl is null nothing is updated, so a reused row keeps the text and click listener it
        // had before.
        if (wl != null) {
            TextViewUtils.setText(this, R.id.name, wl.getName(), R.string.string_nbsp);

            final List<Instrument> instruments = wl.getInstruments();
            final String message;
            // Exactly one instrument picks the singular string with "1". Any other count uses the
            // plural string: three instruments give 3, and a null list or an empty list gives 0.
            if (instruments != null && instruments.size() == 1) {
                message = getContext().getString(R.string.depot_txt_one_position, "1");
            } else {
                message = getContext().getString(R.string.depot_txt_multiple_positions,
                        (instruments != null ? instruments.size() : "0"));
            }
            TextViewUtils.setText(this, R.id.positions, message, R.string.string_nbsp);

            // The listener captures this call's wl and callback, so rebinding replaces it; a null
            // callback makes the tap do nothing.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onWatchlistInfoClicked(wl);
                    }
                }
            });
        }
    }

    public static class WatchlistInfoDescriptionListItemCocoon extends ListItemCocoon {

        private final WatchlistInfo wl;

        private final WatchlistInfoDescriptionListItemCallback callback;

        public WatchlistInfoDescriptionListItemCocoon(int priority,
                                                      @Nullable WatchlistInfo wl,
                                                      @Nullable WatchlistInfoDescriptionListItemCallback callback) {

            super(priority);

            this.wl = wl;
            this.callback = callback;
        }

        @Override
        public View createListItem(@NonNull Context context, @Nullable View convertView, int parentPosition) {
            // Any non-null convertView is cast, so it must be a WatchlistInfoDescriptionListItem.
            if (convertView == null) {
                convertView = new WatchlistInfoDescriptionListItem(context);
            }

            ((WatchlistInfoDescriptionListItem) convertView).setData(wl, callback);

            return convertView;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_INFO_DESCRIPTION;
        }
    }
}
