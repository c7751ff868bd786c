/*
 * Shows a section title in a RecyclerView. init inflates the section layout and turns off the
 * normal list item styling. SectionListItemCocoon then calls one of the two bind overloads: it
 * uses the resource id when that id is non-zero and the string otherwise.
 */
package de.pelreza.view.list.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import de.pelreza.databinding.ViewListItemSectionBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Section list item, used for section headers / titles
 */
public class SectionListItem extends AbstractListItem {

    private ViewListItemSectionBinding binding;

    public SectionListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemSectionBinding.inflate(LayoutInflater.from(getContext()), this, false);
        View view = binding.getRoot();
        addView(view);

        // This runs once in init, so every section cell gets it no matter what the cocoon binds
        // later.
        disableListItemStyle();
    }

    public void bind(@StringRes int sectionResId) {
        binding.section.setText(sectionResId);
    }

    public void bind(String sectionText) {
        binding.section.setText(sectionText);
    }

    public static class SectionListItemCocoon extends RecyclerViewCocoon {

        /**
         * This field is package-private and the constructor does not set it, so a cocoon built
         * with resource id 0 binds null unless code in this package assigns a string.
         */
        String sectionString;
        private int sectionResId;

        public SectionListItemCocoon(int position, int sectionResId) {
            super(position);
            this.sectionResId = sectionResId;
        }

        @Override
        public void bind(ListViewHolder holder) {

            if (sectionResId != 0) {
                ((SectionListItem)holder.itemView).bind(sectionResId);
            } else {
                ((SectionListItem)holder.itemView).bind(sectionString);
            }
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_SECTION;
        }
    }
}
