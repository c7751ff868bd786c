/*
 * Shows an article headline and offers it to two adapter styles. One cocoon builds or reuses a
 * view from a convertView; the other, for RecyclerView, fills an existing holder view. Both report
 * ARTICLE_CI_HEADLINE, and both end in handle, which sets the headline text.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiHeadlineBinding;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Displays the headline of an article.
 */
public class CIHeadlineListItem extends AbstractListItem {
    private ViewListItemArticleCiHeadlineBinding binding;

    public CIHeadlineListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiHeadlineBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public boolean handle(final String headline) {
        boolean ready = false;

        // R.string.string_nbsp is passed with the headline, as in the customer presentation row.
        TextViewUtils.setText(binding.headline, headline, R.string.string_nbsp);

        return ready;
    }

    public static class CIHeadlineListItemCocoon extends ListItemCocoon {
        private final String headline;

        public CIHeadlineListItemCocoon(final int position, final String headline) {
            super(position);
            this.headline = headline;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_HEADLINE;
        }

        @Override
        public View createListItem(final Context context, final View convertView, final int position) {
            // Unlike the footer and padding cocoons, this one refills a reused convertView, so the
            // view never keeps a headline from an earlier position. The cast requires the reused
            // view to be a CIHeadlineListItem.
            View view =  convertView;
            if (view == null) {
                view = new CIHeadlineListItem(context);
            }
            ((CIHeadlineListItem) view).handle(headline);
            return view;
        }
    }

    public static class CIHeadlineRecyclerListItemCocoon extends RecyclerViewCocoon {
        private final String headline;

        public CIHeadlineRecyclerListItemCocoon(final int position, final String headline) {
            super(position);
            this.headline = headline;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_HEADLINE;
        }

        /**
         * bind refills the holder's view each time, casting it to CIHeadlineListItem.
         */
        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((CIHeadlineListItem) viewHolder.itemView).handle(this.headline);
        }
    }

}
