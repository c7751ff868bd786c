/*
 * Shows the full detail block of one portfolio position: price and unit, performance, share count,
 * extributor, bid and ask, purchase and current figures, daily and potential profit or loss, and
 * both alert limits. handlePortfolioPosition writes each value with a fallback string resource. It
 * writes a unit beside a value only when that value's own setText call returns true. It then
 * colors the performance and profit or loss fields from the NineStarValue of each Performance. The
 * cocoon holds the position and binds it into a reused or new row in createListItem.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioItemDetailsListItem extends AbstractListItem {

    public PortfolioItemDetailsListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.item_portfolio_details, this, false);
        addView(v);
    }

    public boolean handlePortfolioPosition(final PortfolioPosition pp) {
        if (pp != null) {

            // Three fallback resources are used: not_available_label for the core figures, empty
            // for optional ones such as extributor, bid, ask and the alert limits, and em for
            // every unit field.
            TextViewUtils.setText(this, R.id.portfolio_position_name_TV, pp.getName(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.price_TV, pp.getPrice(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.unit_TV, pp.getUnitShort(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.abs_performance_TV, pp.getPerformanceAbs(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.rel_performance_TV, pp.getPerformancePct(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.numer_of_shares_TV, pp.getNumberShares(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.number_of_shares_unit_TV, pp.getNumberSharesUnit(), R.string.em);
            TextViewUtils.setText(this, R.id.extributor_TV, pp.getExtributor(), R.string.empty);
            // a unit is only shown when the value before it was set
            TextViewUtils.setText(this, R.id.bid_unit_TV, TextViewUtils.setText(this, R.id.bid_TV, pp.getBid(), R.string.empty) ? pp.getUnitShort() : null, R.string.em);
            // The buy field shows the ask value and follows the same unit rule as the bid.
            TextViewUtils.setText(this, R.id.buy_unit_TV, TextViewUtils.setText(this, R.id.buy_TV, pp.getAsk(), R.string.empty) ? pp.getUnitShort() : null, R.string.em);
            TextViewUtils.setText(this, R.id.purchase_price_unit_TV, TextViewUtils.setText(this, R.id.purchase_price_TV, pp.getPriceBuy(), R.string.not_available_label) ? pp.getUnitShort() : null, R.string.em);
            // Purchase and current value have no unit field of their own, so they are written
            // directly without the nested check.
            TextViewUtils.setText(this, R.id.purchase_value_TV, pp.getValueBuy(), R.string.not_available_label);
            // The current price is written a second time here, besides price_TV above, this time
            // paired with its unit.
            TextViewUtils.setText(this, R.id.actual_price_unit_TV, TextViewUtils.setText(this, R.id.actual_price_TV, pp.getPrice(), R.string.not_available_label) ? pp.getUnitShort() : null, R.string.em);
            TextViewUtils.setText(this, R.id.actual_value_TV, pp.getValue(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.profit_loss_today_unit_TV, TextViewUtils.setText(this, R.id.profit_loss_today_TV, pp.getProfitLossTodayAbs(), R.string.not_available_label) ? pp.getUnitShort() : null, R.string.em);
            TextViewUtils.setText(this, R.id.profit_loss_today_pct_TV, pp.getProfitLossTodayPct(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.profit_loss_potential_unit_TV, TextViewUtils.setText(this, R.id.profit_loss_potential_TV, pp.getProfitLossPotentialAbs(), R.string.not_available_label) ? pp.getUnitShort() : null, R.string.em);
            TextViewUtils.setText(this, R.id.profit_loss_potential_pct_TV, pp.getProfitLossPotentialPct(), R.string.not_available_label);
            TextViewUtils.setText(this, R.id.upper_price_unit_TV, TextViewUtils.setText(this, R.id.upper_price_TV, pp.getUpperPriceAlerting(), R.string.empty) ? pp.getUnitShort() : null, R.string.em);
            TextViewUtils.setText(this, R.id.lower_price_unit_TV, TextViewUtils.setText(this, R.id.lower_price_TV, pp.getLowerPriceAlerting(), R.string.empty) ? pp.getUnitShort() : null, R.string.em);

            // Both performance fields and the arrow take their look from one NineStarValue. When
            // no performance exists, both fields take the unchanged grey and the arrow is cleared.
            final Performance performance = pp.getPerformance();
            if (performance != null) {
                final Performance.NineStarValue nineStar = performance.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.abs_performance_TV, nineStar.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.rel_performance_TV, nineStar.getBackgroundColorResId());
                ImageViewUtils.INSTANCE.setImageResource(this, R.id.arrow_type_IV, nineStar.getArrowDrawableResId());
            } else {
                ColorUtils.setTextColor(this, R.id.abs_performance_TV, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.rel_performance_TV, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ImageViewUtils.INSTANCE.setImageResource(this, R.id.arrow_type_IV, 0);
            }

            // The daily and potential results are requested with null as argument, whereas the
            // performance row passes 0.0.
            final Performance profitLossToday = pp.getProfitLossToday(null);
            // Unlike the performance block above, there is no else branch for a null daily result,
            // so both fields keep the color a reused row had.
            if (profitLossToday != null) {
                final Performance.NineStarValue nineStar = profitLossToday.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.profit_loss_today_TV, nineStar.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.profit_loss_today_pct_TV, nineStar.getBackgroundColorResId());
            }

            final Performance profitLossPotential = pp.getProfitLossPotential(null);
            // The same rule holds for potential profit or loss: the colors are set only when a
            // Performance exists.
            if (profitLossPotential != null) {
                final Performance.NineStarValue nineStar = profitLossPotential.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.profit_loss_potential_TV, nineStar.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.profit_loss_potential_pct_TV, nineStar.getBackgroundColorResId());
            }
        }
        // Returns false on every path.
        return false;
    }

    public static class PortfolioItemDetailsListItemCocoon extends ListItemCocoon {

        private PortfolioPosition pp;

        public PortfolioItemDetailsListItemCocoon(final int id, final PortfolioPosition pp) {
            super(id);
            this.pp = pp;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_ITEM_DETAILS;
        }

        @Override
        public View createListItem(final Context context, final View view, final int pos) {

            View v = view;
            // A recycled view is bound again without inflating, and it must already be this class
            // or the cast below throws a ClassCastException.
            if (v == null) {
                v = new PortfolioItemDetailsListItem(context);
            }

            final PortfolioItemDetailsListItem itemDetailsListItem = (PortfolioItemDetailsListItem) v;
            itemDetailsListItem.handlePortfolioPosition(pp);

            return v;
        }
    }
}
