/*
 * Shows the chart of a whole portfolio as one list row. The cocoon holds the portfolio,
 * createListItem reuses or builds the row, and handlePortfolio passes the portfolio's chart to the
 * ChartView inside the inflated layout.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.chart.ChartView;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioSummaryChartListItem extends AbstractListItem {

    public PortfolioSummaryChartListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        final View v = LayoutInflater.from(context).inflate(R.layout.item_portfolio_summary_chart, this, false);
        addView(v);
    }

    public boolean handlePortfolio(Portfolio portfolio) {
        // A null portfolio and a portfolio without a chart both lead to nothing being drawn anew,
        // so a reused row keeps its previous chart.
        final Chart chart = portfolio != null ? portfolio.getChart() : null;

        if (chart != null) {
            final ChartView chartView = (ChartView) ViewUtils.findViewById(this, R.id.portfolio_summary_chart_CV);
            chartView.handleChart(chart);
        }
        // Returns false in every case.
        return false;
    }

    public static class PortfolioSummaryChartListItemCocoon extends ListItemCocoon {

        private Portfolio portfolio;

        public PortfolioSummaryChartListItemCocoon(int id, Portfolio portfolio) {
            super(id);
            this.portfolio = portfolio;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PORTFOLIO_SUMMARY_CHART_ITEM;
        }

        @Override
        public View createListItem(Context context, View view, int pos) {

            View v = view;
            // A recycled view must be a PortfolioSummaryChartListItem for the cast below to
            // succeed.
            if (v == null) {
                v = new PortfolioSummaryChartListItem(context);
            }

            final PortfolioSummaryChartListItem listItem = (PortfolioSummaryChartListItem) v;
            listItem.handlePortfolio(portfolio);

            return v;
        }
    }
}
