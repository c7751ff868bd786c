/*
 * Shows a portfolio position with its daily and potential profit or loss as a list row.
 * handlePortfolioPosition fills the name, a combined secondary line, the price, the share count
 * and both profit or loss pairs. It colors each pair from the NineStarValue of its own Performance
 * and sets the arrow from the daily one only. It ends by attaching the overflow menu and a click
 * that opens the position. The cocoon holds the position and reuses or builds the row in
 * createListItem before binding.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioPerformanceListItem extends AbstractListItem {

    public PortfolioPerformanceListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.portfolio_item_performance, this, false);
        addView(v);
    }

    public boolean handlePortfolioPosition(final PortfolioPosition pp) {
        if (pp != null) {
            TextViewUtils.setText(this, R.id.portfolio_position_name_TV, pp.getName(), R.string.not_available_label);

            // Both labels are read from the view's resources on every bind and only serve as parts
            // of the nested concat below.
            final String labelWkn = getResources().getString(R.string.WKN_label);
            final String labelDot = getResources().getString(R.string.dot);

            // The secondary line is built in two steps. The inner concat joins the dot label with
            // the extributor and the date-time, and that result becomes the last argument of the
            // outer concat, together with the WKN label and the WKN.
            TextViewUtils.setText(this, R.id.secondary_info_TV, StringUtils.concat(labelWkn, null, pp.getWkn(), StringUtils.concat(labelDot, null, pp.getExtributor(), pp.getDateTime())), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.price_TV, pp.getPrice(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.unit_TV, pp.getUnitShort(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.number_of_shares_TV, pp.getNumberShares(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.shares_unit_TV, pp.getNumberSharesUnit(), R.string.not_available_label);

            TextViewUtils.setText(this, R.id.abs_profit_loss_today_TV, pp.getProfitLossTodayAbs(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.profit_loss_today_pct_TV, pp.getProfitLossTodayPct(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.abs_profit_loss_potential_TV, pp.getProfitLossPotentialAbs(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.profit_loss_potential_pct_TV, pp.getProfitLossPotentialPct(), R.string.not_available_label);

            // Both Performance objects are requested with 0.0 as argument, while the details row
            // passes null to the same getters.
            final Performance profitLossToday = pp.getProfitLossToday(0.0);
            // The daily result colors its amount and its percentage with the same NineStarValue
            // background color and also picks the arrow. When it is null, the colors and the arrow
            // keep whatever a reused row last showed.
            if (profitLossToday != null) {
                final Performance.NineStarValue nineStar = profitLossToday.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.abs_profit_loss_today_TV, nineStar.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.profit_loss_today_pct_TV, nineStar.getBackgroundColorResId());
                ImageViewUtils.setImageResource(this, R.id.arrow_type_IV, nineStar.getArrowDrawableResId());
            }

            final Performance profitLossPotential = pp.getProfitLossPotential(0.0);

            // The potential result colors only its two text fields, and the arrow is set by the
            // daily block above alone.
            if (profitLossPotential != null) {
                final Performance.NineStarValue nineStar = profitLossPotential.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.abs_profit_loss_potential_TV, nineStar.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.profit_loss_potential_pct_TV, nineStar.getBackgroundColorResId());
            }

            MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.imageView_more), pp);
            // The click listener captures the position of this bind, so a rebound row opens the
            // position it now shows.
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.portfolio_item_ll), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pp.openIntent(view.getContext());
                }
            });
        }
        // Always false, also when the position is null and nothing is filled.
        return false;
    }

    public static class PortfolioPerformanceListItemCocoon extends ListItemCocoon {

        private PortfolioPosition pp;

        public PortfolioPerformanceListItemCocoon(final int id, final PortfolioPosition pp) {
            super(id);
            this.pp = pp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_PERFORMANCE_ITEM;
        }

        @Override
        public View createListItem(final Context context, final View view, final int pos) {

            View v = view;
            // Builds a new row only when none is recycled, and a recycled view must be this class
            // for the cast below.
            if (v == null) {
                v = new PortfolioPerformanceListItem(context);
            }

            final PortfolioPerformanceListItem listItem = (PortfolioPerformanceListItem) v;
            listItem.handlePortfolioPosition(this.pp);

            return v;
        }
    }
}
