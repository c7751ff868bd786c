/*
 * Draws the closing row of a list block from a fixed layout, and offers two cocoons for it: one
 * for adapters that pass a convertView and one for RecyclerView. Neither cocoon holds data, so the
 * row never changes after it is built.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import de.pelreza.databinding.InflListItemFooterBinding;

/**
 * Closing list item of a list block.
 */
public class ListItemBlockFooter extends RelativeLayout {
    public ListItemBlockFooter(final Context context) {
        super(context);
        init();
    }

    private void init() {
        InflListItemFooterBinding binding = InflListItemFooterBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public static class ListItemBlockFooterCocoon extends AbstractListItem.ListItemCocoon {
        public ListItemBlockFooterCocoon(final int position) {
            super(position);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_FOOTER;
        }

        /**
         * A null convertView gets a new footer. A non-null one is returned unchanged, since there
         * is nothing to rebind.
         */
        @Override
        public View createListItem(final Context context, final View convertView, final int position) {
            if (convertView == null) {
                return new ListItemBlockFooter(context);
            } else {
                return convertView;
            }
        }

    }

    /**
     * RecyclerView counterpart of the cocoon above. It reports the same LIST_ITEM_BLOCK_FOOTER
     * type, and its bind is empty because the footer shows no data.
     */
    public static class ListItemBlockFooterRecyclerViewCocoon extends AbstractListItem.RecyclerViewCocoon {
        public ListItemBlockFooterRecyclerViewCocoon(final int position) {
            super(position);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.LIST_ITEM_BLOCK_FOOTER;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder viewHolder) {
            // Not needed, this cocoon does not hold data
        }
    }
}
