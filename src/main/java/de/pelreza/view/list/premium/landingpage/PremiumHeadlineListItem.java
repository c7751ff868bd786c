/*
 * Shows a single premium headline text in a list row; the nested cocoon keeps a
 * PremiumHeadlineModel and writes its headline into whichever recycled row it is bound to.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumHeadlineBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumHeadlineModel;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumHeadlineListItem extends AbstractListItem {
    private ViewListItemPremiumHeadlineBinding binding;

    public PremiumHeadlineListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToParent is false, so inflate only borrows this view's layout params. addView
        // below attaches the layout; without it the row would be empty.
        binding = ViewListItemPremiumHeadlineBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public void bind(PremiumHeadlineModel premiumHeadline) {
        binding.headline.setText(premiumHeadline.getHeadline());
    }

    public static class PremiumHeadlineListItemCocoon extends RecyclerViewCocoon {
        private final PremiumHeadlineModel premiumHeadline;

        public PremiumHeadlineListItemCocoon(int position, PremiumHeadlineModel premiumHeadline) {
            super(position);
            this.premiumHeadline = premiumHeadline;
        }

        /**
         * The cast requires the holder's itemView to be a PremiumHeadlineListItem, or a
         * ClassCastException is thrown.
         */
        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumHeadlineListItem) lvh.itemView).bind(premiumHeadline);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_HEADLINE;
        }
    }
}
