package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.view.list.AbstractListItem;

/**
 * Row of a sortable watchlist position list (the list adapter's WATCHLIST_POSITION_ITEM view), in
 * the generic sort-order layout.
 */
public class WatchlistSortPositionListItem extends AbstractListItem {

    public WatchlistSortPositionListItem(Context context) {
        super(context);
        addView(LayoutInflater.from(context).inflate(R.layout.sortorder_generic, this, false));
    }
}
