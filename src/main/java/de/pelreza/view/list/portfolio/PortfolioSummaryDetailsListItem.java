/*
 * Fills the portfolio summary row with seven totals from the portfolio's meta data: invested sum,
 * latent profit/loss, position value, cash, portfolio value, total profit/loss and realized
 * profit/loss. The cocoon holds one portfolio and binds it to a reused or new row through
 * handlePortfolio. Each total goes to its own value view with a separator resource. The boolean
 * returned by that write decides whether the shared unit from getUnit, or null, is written to the
 * matching unit view.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioMeta;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioSummaryDetailsListItem extends AbstractListItem {

	/**
	 * Keeps the portfolio for one summary row until the list asks for the view; getType reports it
	 * as the summary details kind.
	 */
	public static class PortfolioSummaryDetailsListItemCocoon extends ListItemCocoon {

		private Portfolio portfolio;

		public PortfolioSummaryDetailsListItemCocoon(int viewType, Portfolio portfolio) {
			super(viewType);
			this.portfolio = portfolio;
		}

		@Override
		public View createListItem(Context context, View convertView, int position) {
			// Reuse needs the recycled view to be a PortfolioSummaryDetailsListItem, because the
			// cast below fails for any other class.
			if (convertView == null) {
				convertView = new PortfolioSummaryDetailsListItem(context);
			}

			((PortfolioSummaryDetailsListItem) convertView).handlePortfolio(portfolio);

			return convertView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_SUMMARY_DETAILS_ITEM;
		}
	}

	public PortfolioSummaryDetailsListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// attachToRoot false gives the inflated layout params from this parent, and addView then
		// attaches it once.
		View portfolioSummaryDetailsView = layoutInflater.inflate(R.layout.portfolio_summary_details_item, this, false);
		addView(portfolioSummaryDetailsView);
	}

	/**
	 * Writes nothing when the portfolio or its meta is null, so a reused row keeps the values it
	 * showed before. The method returns false in every case.
	 */
	public boolean handlePortfolio(Portfolio portfolio) {
		PortfolioMeta portfolioMeta = null;

		if (portfolio != null) {
			portfolioMeta = portfolio.getPortfolioMeta();
		}

		if (portfolioMeta != null) {
			String unit = null;

			// the unit is only shown when the value itself was set
			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_invested,
					portfolioMeta.getSumInvestments(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			// The unit view is written on every bind, with null when the value write returned
			// false, using the empty separator resource.
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit, unit,
					R.string.portfolio_empty_separator);

			// Reset before each pair so a unit taken for one value never reaches the next unit
			// view. For example, if the invested write returns true and the latent profit/loss
			// write returns false, unit_2 still gets null.
			unit = null;

			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_latentprofitloss,
					portfolioMeta.getProfitLossPotentialAbs(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit_2, unit,
					R.string.portfolio_empty_separator);

			unit = null;

			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_currentvaluestocks,
					portfolioMeta.getSumPositions(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit_3, unit,
					R.string.portfolio_empty_separator);

			unit = null;

			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_cashreserve,
					portfolioMeta.getAmountCash(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit_4, unit,
					R.string.portfolio_empty_separator);

			unit = null;

			// The total portfolio value follows the same pattern and uses the same unit from the
			// meta as every other pair.
			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_totalvalueofportfolio,
					portfolioMeta.getValuePortfolio(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit_5, unit,
					R.string.portfolio_empty_separator);

			unit = null;

			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_totalprofitloss,
					portfolioMeta.getProfitLossTotalAbs(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit_6, unit,
					R.string.portfolio_empty_separator);

			unit = null;

			if (TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_realizedprofitloss,
					portfolioMeta.getProfitLossRealizedAbs(), R.string.portfolio_separator)) {
				unit = portfolioMeta.getUnit();
			}
			// Last of the seven pairs; since unit is local, no reset is needed after it.
			TextViewUtils.setText(this, R.id.text_portfoliosummary_details_value_textview_unit_7, unit,
					R.string.portfolio_empty_separator);
		}

		return false;
	}
}
