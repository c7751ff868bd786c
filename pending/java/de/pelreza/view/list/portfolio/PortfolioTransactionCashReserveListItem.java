/*
 * Builds and fills the list row for a cash reserve transaction, showing name, date, type name,
 * value and portfolio currency, plus an item menu button. The nested cocoon keeps one row's
 * activity, portfolio and transaction. When asked for a view, it reuses or creates a row and binds
 * it through handlePortfolioTransaction. The layout is inflated once per row object, so rebinding
 * only rewrites the five texts and reattaches the menu.
 */
package de.pelreza.view.list.portfolio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioTransaction;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioTransactionCashReserveListItem extends AbstractListItem {

	/**
	 * Stores the values for one cash reserve row until the list needs its view; getType tells the
	 * list which row kind this is.
	 */
	public static class PortfolioTransactionCashReserveListItemCocoon extends ListItemCocoon {

		private Activity activity;
		private Portfolio portfolio;
		private PortfolioTransaction portfolioTransaction;

		public PortfolioTransactionCashReserveListItemCocoon(Activity activity, int viewType, Portfolio portfolio,
				PortfolioTransaction portfolioTransaction) {
			super(viewType);
			this.activity = activity;
			this.portfolio = portfolio;
			this.portfolioTransaction = portfolioTransaction;
		}

		@Override
		public View createListItem(Context context, View convertView, int position) {
			// Reuse requires the recycled view to be of this class, since the cast below fails for
			// any other view type.
			if (convertView == null) {
				convertView = new PortfolioTransactionCashReserveListItem(context);
			}

			((PortfolioTransactionCashReserveListItem) convertView).handlePortfolioTransaction(activity, portfolio,
					portfolioTransaction);

			return convertView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_TRANSACTION_CASHRESERVE_ITEM;
		}
	}

	public PortfolioTransactionCashReserveListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// attachToRoot false keeps the inflated layout detached, so addView can add it once with
		// params generated by this parent.
		View portfolioTransactionBuySellView = layoutInflater.inflate(R.layout.portfolio_account_cashreserve_item,
				this, false);
		addView(portfolioTransactionBuySellView);
	}

	/**
	 * Writes five texts and the menu and returns true. A null transaction returns false and leaves
	 * the row unchanged.
	 */
	public boolean handlePortfolioTransaction(Activity activity, Portfolio portfolio,
			PortfolioTransaction portfolioTransaction) {
		boolean success = false;

		if (portfolioTransaction != null) {
			success = true;

			TextViewUtils.setText(this, R.id.text_accountitem_cr_name, portfolioTransaction.getNameInstrument());
			TextViewUtils.setText(this, R.id.text_accountitem_cr_date, portfolioTransaction.getDateTransaction());
			TextViewUtils.setText(this, R.id.text_accountitem_cr_transactiontypename,
					portfolioTransaction.getTransactionTypeName());
			TextViewUtils.setText(this, R.id.text_accountitem_cr_transactionvalue, portfolioTransaction.getValue());
			TextViewUtils.setText(this, R.id.text_accountitem_cr_transactionvalue_unit,
					portfolioTransaction.getPortfolioCurrencyIso());

			// Reattached on each bind so the menu gets the portfolio and transaction of the row as
			// it is now bound.
			MenuUtils.attachTransactionItemMenu(activity, ViewUtils.findViewById(this, R.id.button_account_item_cr_menu),
					portfolio, portfolioTransaction);
		}

		return success;
	}
}
