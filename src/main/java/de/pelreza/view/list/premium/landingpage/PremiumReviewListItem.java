/*
 * Shows one customer review. All rendering is delegated to the customerReview view in its layout,
 * which receives the whole PremiumReviewModel. The nested cocoon keeps the model and, on bind,
 * casts the holder's view to this class and forwards the model.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumReviewBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewModel;
import de.pelreza.view.list.AbstractListItem;

/**
 * Custom list item to display a review.
 */
public class PremiumReviewListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumReviewBinding binding;

    /**
     * The layout is inflated once here; a recycled view only forwards a new model to the inner
     * review view.
     */
    public PremiumReviewListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view.
     */
    private void init() {
        // attachToParent is false because addView on the next line attaches the root.
        binding = ViewListItemPremiumReviewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds data to the view.
     *
     * @param review received by the api
     */
    private void bind(final PremiumReviewModel review) {
        // How the fields of the review are shown is decided by customerReview's own bind method.
        binding.customerReview.bind(review);
    }

    /**
     * PremiumReviewListListItem builds these cocoons for its nested list, so this item appears
     * both on its own and inside that list.
     */
    public static class PremiumReviewListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PremiumReviewModel review;

        public PremiumReviewListItemCocoon(final int position, final PremiumReviewModel review) {
            super(position);
            this.review = review;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumReviewListItem) vh.itemView).bind(review);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_REVIEW;
        }
    }
}
