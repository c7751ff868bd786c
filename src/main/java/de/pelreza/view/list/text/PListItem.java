/*
 * Shows one paragraph from a string resource. PListItemCocoon stores the resource id, and
 * createListItem reuses or creates a PListItem. handle then writes that text into R.id.paragraph.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * LV-CELL which can display one p (paragraph)
 */
public class PListItem extends AbstractListItem {

    public PListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.view_list_item_p, this, false));
    }

    public boolean handle(int pResId) {
        // pResId is passed as a resource id, not as text, and each bind replaces the paragraph
        // that a reused view showed.
        TextViewUtils.setText(this, R.id.paragraph, pResId);
        return false;
    }

    public static class PListItemCocoon extends ListItemCocoon {

        private final int pResId;

        public PListItemCocoon(int position, final int pResId) {
            super(position);
            this.pResId = pResId;
        }

        @Override
        public View createListItem(Context context, View view, int position) {

            if (view == null) {
                // A new cell is created only when the adapter has no view to recycle.
                view = new PListItem(context);
            }

            ((PListItem) view).handle(pResId);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_P;
        }

    }
}
