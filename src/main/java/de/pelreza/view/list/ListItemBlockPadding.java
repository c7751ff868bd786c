/*
 * Turns a block of empty space into a list row, whose height setHeight can set in pixels. Two
 * cocoons build or bind that row, one for convertView-based adapters and one for RecyclerView.
 * Each keeps a height of -1 to mean no height was set, and in that case the layout's own height
 * stays.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import de.pelreza.R;

/**
 * Shows padding as a list item.
 */
public class ListItemBlockPadding extends RelativeLayout {
    public ListItemBlockPadding(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.infl_list_item_padding, this, true);
    }

    /**
     * Replaces the layout params of the inner padding view. Width -1 is MATCH_PARENT and height is
     * the given value, so 24 gives a full-width strip 24 pixels tall. requestLayout makes the new
     * size take effect.
     */
    public void setHeight(final int height) {
        View view = findViewById(R.id.padding);
        view.setLayoutParams(new LayoutParams(-1, height));
        view.requestLayout();
    }

    public static class ListItemBlockPaddingCocoon extends AbstractListItem.ListItemCocoon {

        private int padding = -1;

        public ListItemBlockPaddingCocoon(final int position) {
            super(position);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_PADDING;
        }

        @Override
        public View createListItem(final Context context, final View convertView, final int position) {
            // Only a newly built row gets the height. A reused convertView is returned unchanged,
            // with whatever height it already had.
            if (convertView == null) {
                ListItemBlockPadding listItemBlockPadding = new ListItemBlockPadding(context);
                if (padding >= 0) {
                    listItemBlockPadding.setHeight(padding);
                }
                return listItemBlockPadding;
            } else {
                return convertView;
            }
        }

    }

    public static class ListItemBlockPaddingRecyclerCocoon extends AbstractListItem.RecyclerViewCocoon {

        private int height = -1;

        public ListItemBlockPaddingRecyclerCocoon(final int position) {
            super(position);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.LIST_ITEM_BLOCK_PADDING;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder viewHolder) {
            if (this.height >= 0) {
                ((ListItemBlockPadding) viewHolder.itemView).setHeight(height);
            }
        }
    }
}
