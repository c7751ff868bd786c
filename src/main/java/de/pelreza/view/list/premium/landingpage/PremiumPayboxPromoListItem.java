/*
 * Shows a promotional teaser for a paybox, made of a headline, body text and a badge. The nested
 * cocoon keeps a PayBoxPromo. When a holder is bound, the cocoon casts the holder's view to this
 * class and calls bind, which copies the three promo strings into their views.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumPayboxPromoBinding;
import de.pelreza.models.webapi.model.v1.premium.PayBoxPromo;
import de.pelreza.view.list.AbstractListItem;

/**
 * Abstract list item that represents a promo for a premium paybox.
 */
public class PremiumPayboxPromoListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumPayboxPromoBinding binding;

    public PremiumPayboxPromoListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // The root is inflated with this view as parent for layout params but is not attached,
        // since addView attaches it.
        binding = ViewListItemPremiumPayboxPromoBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds data to the list item.
     *
     * @param promo received by the api
     */
    private void bind(final PayBoxPromo promo) {
        // All three texts are set on every bind, so a recycled view shows none of an earlier
        // promo's content.
        binding.headline.setText(promo.getHeadline());
        binding.text.setText(promo.getText());
        // The badge text view sits inside an included layout, so it is reached through the
        // inclPromoBadge binding.
        binding.inclPromoBadge.promoBadge.setText(promo.getPromoBadgeText());
    }

    /**
     * bind casts the holder's view to this class, so the view for PREMIUM_PAYBOX_PROMO must be a
     * PremiumPayboxPromoListItem.
     */
    public static class PremiumPayboxPromoListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PayBoxPromo promo;

        public PremiumPayboxPromoListItemCocoon(final int position, final PayBoxPromo promo) {
            super(position);
            this.promo = promo;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumPayboxPromoListItem) vh.itemView).bind(promo);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_PAYBOX_PROMO;
        }
    }
}
