/*
 * Shows an average customer rating as a star bar, a numeric value and a rating count. The star
 * tint is set once at construction. The nested cocoon keeps the model and pushes its values into
 * the recycled view on bind. The cocoon can call the private bind because it is nested in the same
 * class.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumAverageRatingBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumAverageRatingModel;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumAverageRatingListItem extends AbstractListItem {
    private ViewListItemPremiumAverageRatingBinding binding;

    public PremiumAverageRatingListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumAverageRatingBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // SRC_IN paints the red_light color over every opaque pixel of the progress drawable, so
        // the stars take that color. This happens once in init because the tint belongs to the
        // view, not to the bound data.
        binding.rating.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.red_light), PorterDuff.Mode.SRC_IN);
    }

    private void bind(PremiumAverageRatingModel averageRating) {
        // The average is cast to float for the RatingBar, while the formatted text below receives
        // the uncast value.
        binding.rating.setRating((float) averageRating.getAvgRating());
        binding.ratingNumeric.setText(getContext().getString(R.string.customer_review_rating_template, averageRating.getAvgRating()));
        binding.ratingInfo.setText(getContext().getString(R.string.customer_review_rating_count_template, averageRating.getCountRating()));
    }

    public static class PremiumAverageRatingListItemCocoon extends RecyclerViewCocoon {

        private final PremiumAverageRatingModel averageRating;

        public PremiumAverageRatingListItemCocoon(int position, PremiumAverageRatingModel averageRating) {
            super(position);
            this.averageRating = averageRating;
        }

        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumAverageRatingListItem) lvh.itemView).bind(averageRating);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_AVERAGE_RATING;
        }
    }
}
