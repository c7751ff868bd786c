/*
 * Builds a list row with a single button that opens the watchlist creation screen. The nested
 * cocoon creates the row only when no convertView is given and otherwise returns convertView
 * unchanged, because the row has no data to bind.
 */
package de.pelreza.view.list.watchlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;
import de.pelreza.activity.watchlist.WatchlistCreateActivity;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * A view to display a button that starts the {@link WatchlistCreateActivity} when the user click on it.
 */
public class WatchlistNoWatchlistListItem extends AbstractListItem implements Constants {

    public WatchlistNoWatchlistListItem(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(R.layout.view_list_item_wl_no_wl, this, false);

        // The click handler and the selector_click_light drawable go on the inner button view, not
        // on the row itself.
        ViewUtils.makeClickable(ViewUtils.findViewById(contentView, R.id.button),
                R.drawable.selector_click_light,
                new OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {
                        // start watchlist creation view on click on 'new watchlist' button
                        final Context context = v.getContext();
                        final Intent intent = new Intent(context, WatchlistCreateActivity.class);
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, 3);
                        }
                    }
                });
        addView(contentView);
    }

    public static class WatchlistNoWatchlistListItemCocoon extends ListItemCocoon {

        public WatchlistNoWatchlistListItemCocoon(int priority) {
            super(priority);
        }

        @Override
        public View createListItem(@NonNull Context context, @Nullable View convertView, int parentPosition) {
            return (convertView == null) ? new WatchlistNoWatchlistListItem(context) : convertView;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_EMPTY_ITEM;
        }
    }
}
