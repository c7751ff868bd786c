/*
 * Shows a watchlist's name and a text with the number of its watchlist-type positions as a list
 * row. The nested cocoon keeps the watchlist and binds it into a new or recycled row when the list
 * asks for the view.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.enums.DepotPositionType;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.List;

public class WatchlistDescriptionListItem extends AbstractListItem {

    public WatchlistDescriptionListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_watchlist_decription, this, false));
    }

    public boolean handleWatchlist(Watchlist wl) {
        if (wl != null) {
            TextViewUtils.setText(this, R.id.result_item_title, wl.getName(), R.style.list_item_title_attributes);

            // Only positions of type WATCHLIST are counted here.
            List<DepotPosition> watchListPositions = wl.getPositions(DepotPositionType.WATCHLIST);
            // A size of exactly 1 selects the singular string; every other size, including 0,
            // selects the plural one, and both receive the size as format argument. For example, 3
            // positions give the plural string filled with 3. A null list yields a null
            // description.
            String description = watchListPositions != null
                    ? watchListPositions.size() == 1
                    ? getContext().getString(R.string.watchlist_positions_count_single, watchListPositions.size())
                    : getContext().getString(R.string.watchlist_positions_count_plural, watchListPositions.size())
                    : null;
            TextViewUtils.setText(this, R.id.watchlist_details, description, R.style.list_item_title_attributes);

        }
        // Always false; a null watchlist leaves the row unchanged.
        return false;
    }

    public static class WatchlistDescriptionListItemCocoon extends ListItemCocoon {

        private Watchlist wl;

        public WatchlistDescriptionListItemCocoon(int weight, Watchlist wl) {
            super(weight);
            this.wl = wl;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_DESCRIPTION;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            if (recycledView == null) {
                // A recycled row is reused and must be a WatchlistDescriptionListItem for the
                // cast.
                recycledView = new WatchlistDescriptionListItem(context);
            }
            ((WatchlistDescriptionListItem) recycledView).handleWatchlist(wl);
            return recycledView;
        }
    }
}
