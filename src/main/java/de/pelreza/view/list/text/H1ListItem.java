/*
 * Shows an h1 headline on a fixed blue background, for both the ListView path and the RecyclerView
 * path. H1ListItemCocoon reuses or creates a cell in createListItem, while
 * H1RecyclerListItemCocoon binds a holder's itemView. Both cocoons end in handle, which sets the
 * blue colour and writes the headline from a string and a resource id. Both report
 * LIST_ITEM_BLOCK_H1.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemH1Binding;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * LV-CELL of format h1 and with a blue background.
 */
public class H1ListItem extends AbstractListItem {

    private ViewListItemH1Binding binding;

    public H1ListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = ViewListItemH1Binding.inflate(LayoutInflater.from(context), this, false);
        View view = binding.getRoot();
        addView(view);
    }

    public boolean handle(String headlineString, int headlineResId) {
        // The colour is reapplied on every bind, so a reused cell always ends up blue whatever it
        // showed before.
        binding.containerItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_regular));
        TextViewUtils.setText(binding.headline, headlineString, headlineResId);

        return false;
    }

    public static class H1ListItemCocoon extends ListItemCocoon {
        /**
         * The constructor does not set this field, so it stays null unless code in this package
         * assigns it.
         */
        String headlineString;
        private int headlineResId;

        public H1ListItemCocoon(int position, int headlineResId) {
            super(position);
            this.headlineResId = headlineResId;
        }

        @Override
        public View createListItem(Context context, View view, int position) {

            if (view == null) {
                view = new H1ListItem(context);
            }

            ((H1ListItem) view).handle(headlineString, headlineResId);

            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_H1;
        }

    }

    public static class H1RecyclerListItemCocoon extends RecyclerViewCocoon {
        private int headlineResId;
        String headlineString;

        public H1RecyclerListItemCocoon(int position, String headlineString) {
            super(position);

            // The string constructor stores 0 as the resource id, so handle gets only the text.
            // The int constructor leaves headlineString null.
            headlineResId = 0;
            this.headlineString = headlineString;
        }

        public H1RecyclerListItemCocoon(int position, int headlineResId) {
            super(position);
            this.headlineResId = headlineResId;
        }

        @Override
        public void bind(ListViewHolder holder) {
            ((H1ListItem) holder.itemView).handle(headlineString, headlineResId);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_H1;
        }
    }

}
