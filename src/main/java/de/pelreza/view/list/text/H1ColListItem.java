/*
 * Shows an h1 headline on a background chosen by the caller. H1ColListItemCocoon holds the
 * headline resource id, an optional headline string and a background resource id. createListItem
 * reuses or creates the cell, and handle then writes the headline and sets the background of
 * R.id.container_item.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * LV-CELL of format h1 and with a specifiable background.
 */
public class H1ColListItem extends AbstractListItem {

    public H1ColListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.view_list_item_h1, this, false));
    }

    public boolean handle(int headlineResId, String headlineString, int colResId) {
        TextViewUtils.setText(this, R.id.headline, headlineString, headlineResId);

        View container = ViewUtils.findViewById(this, R.id.container_item);
        // colResId is applied with setBackgroundResource, so a value of 0 removes the container's
        // background.
        container.setBackgroundResource(colResId);

        return false;
    }

    public static class H1ColListItemCocoon extends ListItemCocoon {
        /**
         * This field is package-private and the constructor does not set it, so it stays null
         * unless code in this package assigns it before createListItem runs.
         */
        String headlineString;
        private int headlineResId;
        private final int colResId;

        public H1ColListItemCocoon(int position,
                int headlineResId, final int colResId) {
            super(position);
            this.headlineResId = headlineResId;
            this.colResId = colResId;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            if (view == null) {
                view = new H1ColListItem(context);
            }

            ((H1ColListItem) view).handle(headlineResId, headlineString, colResId);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_H1_COL;
        }

    }
}
