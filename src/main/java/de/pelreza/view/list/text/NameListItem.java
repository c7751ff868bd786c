/*
 * Shows one name string. NameListItemCocoon keeps the text for its position, and createListItem
 * reuses the given view or creates a NameListItem. handle then writes the text into R.id.message.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * LV-CELL to show a name
 */
public class NameListItem extends AbstractListItem {

    public NameListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.view_list_item_name, this, false));
    }

    public boolean handle(String text) {
        // The text is written on every bind, which overwrites what a reused view showed before.
        TextViewUtils.setText(this, R.id.message, text);
        return false;
    }

    public static class NameListItemCocoon extends ListItemCocoon {

        private final String text;

        public NameListItemCocoon(int position, final String text) {
            super(position);
            this.text = text;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            if (view == null) {
                // A non-null view is cast to NameListItem below, so the adapter may only pass back
                // views of this type.
                view = new NameListItem(context);
            }

            ((NameListItem) view).handle(text);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_NAME;
        }

    }
}
