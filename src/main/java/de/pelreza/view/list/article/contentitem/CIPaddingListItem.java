/*
 * Provides a blank spacer row in an article list. The cocoon applies a height to the spacer view
 * on bind only when its stored padding is zero or more, so with the initial value of -1 the
 * layout's own height is kept.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import de.pelreza.databinding.ViewListItemArticleCiPaddingBinding;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * @see CIPaddingRecyclerItemCocoon
 */
public class CIPaddingListItem extends AbstractListItem {

    private ViewListItemArticleCiPaddingBinding binding;

    /** ctor */
    public CIPaddingListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiPaddingBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void setHeight(final int height) {

        // New params replace the existing ones, fill the width and use the given height in pixels;
        // requestLayout makes the change apply on the next layout pass.
        binding.padding.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        binding.padding.requestLayout();
    }

    public static class CIPaddingRecyclerItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * -1 means no height to apply; since bind tests >= 0, a value of 0 still collapses the
         * spacer to zero height.
         */
        private int padding = -1;

        public CIPaddingRecyclerItemCocoon(final int position) {

            super(position);
        }

        @Override
        public void bind(final ListViewHolder vh) {

            if (padding >= 0) {

                ((CIPaddingListItem) vh.itemView).setHeight(padding);
            }
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PADDING;
        }
    }
}
