/*
 * Builds a recommendation summary inside an article as a vertical list of headline/value rows,
 * some with a unit, separated by divider layouts. handle rebuilds the container only when the
 * inherited check setHashIfDataNotNullAndNew returns true; otherwise the rows from the last build
 * stay. Each addValue call returns whether it added a row, and the running separator flag gives
 * every row after the first a divider above it. Fields that are empty are skipped and leave no
 * divider.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiRecommendationBinding;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.ArticleRecommendationModel;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * This class defines the recommendation list item for an article
 *
 * @see CIRecommendationListItem
 */
public class CIRecommendationListItem extends AbstractListItem {

    private ViewListItemArticleCiRecommendationBinding binding;

    /** ctor */
    public CIRecommendationListItem(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiRecommendationBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public boolean handle(final ArticleRecommendationModel recommendation) {

        // When this returns false, no rows are touched and the earlier rows stay on screen.
        if (setHashIfDataNotNullAndNew(recommendation)) {

            final Context context = getContext();
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            // Clearing first keeps rows from a previous build from piling up on a recycled view.
            binding.container.removeAllViews();

            // Becomes true once any row is added, and |= keeps it true for all later calls.
            boolean separator = false;
            final PriceModel priceModel = recommendation.getPrice();

            // The price row only appears when a price model exists, and gets false because nothing
            // can precede it.
            if (priceModel != null) {

                separator |= addValue(binding.container, inflater, context.getString(R.string.recommendation_now), priceModel.getPrice(), priceModel.getPriceUnitShort(),
                                      false);
            }
            // Example: with no price model and a filled type name, separator is false here, so
            // this row gets no divider; it returns true, so the target-price row below gets one.
            separator |= addValue(binding.container, inflater, context.getString(R.string.recommendation_recommendation_type_title),
                                                  recommendation.getRecommendationTypeName(), separator);

            separator |= addValue(binding.container, inflater, context.getString(R.string.recommendation_target_price_title), recommendation.getTargetPrice(), recommendation.getIsoCurrency(), separator);
            separator |= addValue(binding.container, inflater, context.getString(R.string.recommendation_price_title), recommendation.getPriceBuy(), recommendation.getIsoCurrency(), separator);
            separator |= addValue(binding.container, inflater, context.getString(R.string.recommendation_price_type_title), recommendation.getOrderTypeName(), separator);
            // The result is not kept because no row follows the stop price.
            addValue(binding.container, inflater, context.getString(R.string.recommendation_stop_price_title), recommendation.getStopPrice(), recommendation.getIsoCurrency(), separator);
        }

        return false;
    }

    /**
     * Adds a headline/value row only when both strings pass StringUtils.isFilled. The divider is
     * inflated attached, so it goes straight into the container before the data row, which is
     * inflated detached and added after its texts are set.
     */
    private boolean addValue(final ViewGroup container, final LayoutInflater inflater, final String headline, final String value, final boolean separator) {

        if (StringUtils.isFilled(headline, value)) {

            if (separator) {

                inflater.inflate(R.layout.sep_horizontal_dist_05x, container, true);
            }

            final View listItemDataVhborderless = inflater.inflate(R.layout.list_item_data_hv_small_strong, container, false);
            TextViewUtils.setText(listItemDataVhborderless, R.id.headline, headline);
            TextViewUtils.setText(listItemDataVhborderless, R.id.value, value);
            container.addView(listItemDataVhborderless);
            return true;
        }
        return false;
    }

    /**
     * Same as the two-string variant but also requires the unit; for example, a target price
     * without an ISO currency is skipped entirely rather than shown without a unit.
     */
    private boolean addValue(final ViewGroup container, final LayoutInflater inflater, final String headline, final String value,
                             final String unit, final boolean separator) {

        if (StringUtils.isFilled(headline, value, unit)) {

            if (separator) {

                inflater.inflate(R.layout.sep_horizontal_dist_05x, container, true);
            }

            final View listItemDataVhuBorderless = inflater.inflate(R.layout.list_item_data_hvu_small_strong, container, false);
            TextViewUtils.setText(listItemDataVhuBorderless, R.id.headline, headline);
            TextViewUtils.setText(listItemDataVhuBorderless, R.id.value, value);
            TextViewUtils.setText(listItemDataVhuBorderless, R.id.unit, unit);
            container.addView(listItemDataVhuBorderless);
            return true;
        }
        return false;
    }

    public static class CIRecommendationRecyclerListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Kept for this position and passed to handle on each bind; the hash check there decides
         * whether rows are rebuilt.
         */
        private final ArticleRecommendationModel recommendation;

        public CIRecommendationRecyclerListItemCocoon(final int position, final ArticleRecommendationModel recommendation) {

            super(position);
            this.recommendation = recommendation;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CIRecommendationListItem) vh.itemView).handle(recommendation);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_RECOMMENDATION;
        }
    }
}
