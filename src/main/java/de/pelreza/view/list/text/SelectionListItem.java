/*
 * Shows a clickable selection entry. SelectionListItemCocoon holds a text resource id and an
 * optional callback, and createListItem reuses or creates a SelectionListItem. setData then writes
 * the description and wires the cell's click to SelectionListItemCallback.onSelectionClicked.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * LV-Cell to display a selection entry. Clickable.
 */
public class SelectionListItem extends AbstractListItem {

    public SelectionListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_selection, this, false);

        addView(view);
    }

    /**
     * Sets the description text. The whole cell gets the click only when a callback is given. A
     * null callback clears the listener of an earlier bind.
     */
    public void setData(final int txtResId, final SelectionListItemCallback callback) {
        TextViewUtils.setText(this, R.id.description, txtResId);

        if (callback != null) {
            // The anonymous listener captures the callback from this call, so each bind points a
            // reused cell at the callback of its current cocoon.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSelectionClicked();
                }
            });
        } else {
            super.setOnClickListener(null);
        }
    }

    /**
     * The callback is called with no arguments when the cell is tapped, so the receiver must
     * already know which entry it belongs to.
     */
    public interface SelectionListItemCallback {
        void onSelectionClicked();
    }

    public static class SelectionListItemCocoon extends ListItemCocoon {

        private final int txtResId;
        private final SelectionListItemCallback callback;

        public SelectionListItemCocoon(int position, int txtResId, SelectionListItemCallback callback) {
            super(position);
            this.txtResId = txtResId;
            this.callback = callback;
        }

        @Override
        public View createListItem(Context context, View view, int position) {

            if (view == null) {
                // With no view to recycle, a new cell is created; otherwise the given view is
                // assumed to be a SelectionListItem.
                view = new SelectionListItem(context);
            }

            ((SelectionListItem) view).setData(txtResId, callback);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_SELECTION;
        }

    }
}
