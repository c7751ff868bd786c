/*
 * Displays a subheadline on the premium landing page. The nested cocoon keeps a
 * PremiumSubheadlineModel. On bind it casts the holder's view to this class and calls bind, which
 * copies the model's subheadline string into the text view.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumSubheadlineBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumSubheadlineModel;
import de.pelreza.view.list.AbstractListItem;

/**
 * Abstract list item that represents a subheadline.
 */
public class PremiumSubheadlineListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumSubheadlineBinding binding;

    /**
     * The view hierarchy is inflated once per instance, and each bind only changes the text.
     */
    public PremiumSubheadlineListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // The inflated root is added by addView rather than by the inflater, so it is attached
        // exactly once.
        binding = ViewListItemPremiumSubheadlineBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds data to the list item.
     *
     * @param premiumSubheadline received by the api
     */
    public void bind(final PremiumSubheadlineModel premiumSubheadline) {
        // Rebinding overwrites the text, so a recycled view never keeps an earlier subheadline.
        binding.subheadline.setText(premiumSubheadline.getSubheadline());
    }

    /**
     * The cast in bind throws ClassCastException unless the view for PREMIUM_SUBHEADLINE is a
     * PremiumSubheadlineListItem.
     */
    public static class PremiumSubheadlineListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PremiumSubheadlineModel premiumSubheadline;

        public PremiumSubheadlineListItemCocoon(final int position, final PremiumSubheadlineModel premiumSubheadline) {
            super(position);
            this.premiumSubheadline = premiumSubheadline;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumSubheadlineListItem) vh.itemView).bind(premiumSubheadline);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_SUBHEADLINE;
        }
    }
}
