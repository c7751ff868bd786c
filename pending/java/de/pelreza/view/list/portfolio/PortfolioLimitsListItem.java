/*
 * Shows one portfolio position with its price alert limits as a list row. The cocoon holds the
 * position, and createListItem reuses a recycled row or builds one. handlePortfolioPosition fills
 * the texts and passes the numeric lower limit, upper limit and current price to a LimitsDrawable.
 * It also sets the trend arrow and wires the overflow menu and the row click. The static hasLimit
 * check lets a caller decide whether a position belongs in this row type before a cocoon is made
 * for it.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.drawable.LimitsDrawable;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * PortfolioLimitsListItem is used to handle all portfolio position of a portfolio
 * which contains at least one limit for a position.
 */
public class PortfolioLimitsListItem extends AbstractListItem {

    public PortfolioLimitsListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.portfolio_item_limits, this, false);
        addView(v);
    }

    /**
     * True when the position exists and at least one of its two alert limits is set. For example,
     * a position with only a lower limit gives true, and null gives false without any getter being
     * called.
     */
    public static boolean hasLimit(final PortfolioPosition pp) {
        return pp != null && (pp.getUpperPriceAlerting() != null || pp.getLowerPriceAlerting() != null);
    }

    public boolean handlePortfolioPosition(final PortfolioPosition pp) {
        if (pp != null) {
            TextViewUtils.setText(this, R.id.portfolio_position_name_TV, pp.getName(), R.string.not_available_label);
            // The formatted limit and difference texts go to the text views, while the Double
            // values read below drive the drawable, so the text and the graphic come from separate
            // getters of the same position.
            TextViewUtils.setText(this, R.id.lower_price_limit_TV, pp.getLowerPriceAlerting(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.upper_price_limit_TV, pp.getUpperPriceAlerting(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.lower_price_diff_TV, pp.getLowerPriceAlertingDifference(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.upper_price_diff_TV, pp.getUpperPriceAlertingDifference(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.price_TV, pp.getPrice(), R.string.not_available_label);

            final Double lowerPriceAlertingValue = pp.getLowerPriceAlertingValue();
            final Double upperPriceAlertingValue = pp.getUpperPriceAlertingValue();
            final Double actualPriceValue = pp.getPriceValue();

            final LimitsDrawable limitsDrawable = (LimitsDrawable) ViewUtils.findViewById(this, R.id.limits_LD);
            limitsDrawable.setValues(lowerPriceAlertingValue, upperPriceAlertingValue, actualPriceValue);
            final Performance performance = pp.getPerformance();
            // Without a performance the arrow image is not touched, so a reused row keeps the
            // arrow of the position it showed before.
            if (performance != null) {
                final Performance.NineStarValue nineStarValue = performance.getNineStarValue();
                ImageViewUtils.setImageResource(this, R.id.arrow_type_IV, nineStarValue.getArrowDrawableResId());
            }

            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.imageView_more), pp);
            // The listener captures the position of this call, so each bind installs one that
            // opens the position now shown.
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.portfolio_item_ll), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pp.openIntent(view.getContext());
                }
            });
        }
        // The result is false on every path, including a null position, which leaves every view as
        // it was.
        return false;
    }

    public static class PortfolioLimitsListItemCocoon extends ListItemCocoon {

        private PortfolioPosition pp;

        public PortfolioLimitsListItemCocoon(final int id, final PortfolioPosition pp) {
            super(id);
            this.pp = pp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WATCHLIST_LIMITS_ITEM;
        }

        @Override
        public View createListItem(final Context context, final View view, final int pos) {

            View v = view;
            // A recycled view is bound again without inflating, and it must already be a
            // PortfolioLimitsListItem or the cast below throws a ClassCastException.
            if (v == null) {
                v = new PortfolioLimitsListItem(context);
            }

            final PortfolioLimitsListItem listItem = (PortfolioLimitsListItem) v;
            listItem.handlePortfolioPosition(this.pp);
            return v;
        }
    }
}
