/*
 * Shows a single line of text as a section label in a list, and supplies the RecyclerView cocoon
 * that feeds it. The cocoon stores the text with its position. Its bind casts the holder's view to
 * LabelListItem and passes the text to handle.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemLabelBinding;

/**
 * Basic list item which holds a label (above a following list).
 */
public class LabelListItem extends AbstractListItem {
    private ViewListItemLabelBinding binding;

    public LabelListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Inflates the layout without attaching it and then adds its root to this item, so
     * binding.label exists before the first call to handle.
     */
    private void init() {
        binding = ViewListItemLabelBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());

        disableListItemStyle();
    }

    public void handle(final String label) {
        binding.label.setText(label);
    }

    /**
     * A label row (LABEL type) with its text.
     */
    public static class LabelListItemCocoon extends RecyclerViewCocoon {
        private final String label;

        public LabelListItemCocoon(final int position, final String label) {
            super(position);
            this.label = label;
        }

        /**
         * The cast requires the holder's view to be a LabelListItem.
         */
        @Override
        public void bind(final ListViewHolder holder) {
            ((LabelListItem) holder.itemView).handle(label);
        }

        @Override
        public ListItemCocoon.ListItemType getType() {
            return ListItemCocoon.ListItemType.LABEL;
        }
    }
}
