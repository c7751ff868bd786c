/*
 * Builds and fills the list row for a payout transaction, showing name, date, WKN, type name,
 * value and portfolio currency, plus an item menu button. The nested cocoon keeps one row's
 * activity, portfolio and transaction. When asked for a view, it reuses or creates a row and binds
 * it through handlePortfolioTransaction. The layout is inflated once per row object, so each
 * rebind only rewrites the six texts and reattaches the menu.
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

public class PortfolioTransactionPayoutListItem extends AbstractListItem {

	/**
	 * Stores the values for one payout row until the list asks for its view; getType identifies
	 * the row kind.
	 */
	public static class PortfolioTransactionPayoutListItemCocoon extends ListItemCocoon {

		private Activity activity;
		private Portfolio portfolio;
		private PortfolioTransaction portfolioTransaction;

		public PortfolioTransactionPayoutListItemCocoon(Activity activity, int viewType, Portfolio portfolio,
				PortfolioTransaction portfolioTransaction) {
			super(viewType);
			this.activity = activity;
			this.portfolio = portfolio;
			this.portfolioTransaction = portfolioTransaction;
		}

		@Override
		public View createListItem(Context context, View convertView, int position) {
			// A recycled view must already be a PortfolioTransactionPayoutListItem, since the cast
			// below fails for any other class.
			if (convertView == null) {
				convertView = new PortfolioTransactionPayoutListItem(context);
			}

			((PortfolioTransactionPayoutListItem) convertView).handlePortfolioTransaction(activity, portfolio,
					portfolioTransaction);

			return convertView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_TRANSACTION_PAYOUT_ITEM;
		}
	}

	public PortfolioTransactionPayoutListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// attachToRoot false lets this parent supply layout params while addView performs the
		// single attach.
		View portfolioTransactionBuySellView = layoutInflater.inflate(R.layout.portfolio_account_payout_item, this,
				false);
		addView(portfolioTransactionBuySellView);
	}

	/**
	 * Returns true after writing the six texts and attaching the menu. For a null transaction it
	 * returns false and leaves the row as it was.
	 */
	public boolean handlePortfolioTransaction(Activity activity, Portfolio portfolio,
			PortfolioTransaction portfolioTransaction) {
		boolean success = false;

		if (portfolioTransaction != null) {
			success = true;

			TextViewUtils.setText(this, R.id.text_accountitem_pa_name, portfolioTransaction.getNameInstrument());
			TextViewUtils.setText(this, R.id.text_accountitem_pa_date, portfolioTransaction.getDateTransaction());
			TextViewUtils.setText(this, R.id.text_accountitem_pa_wkn, portfolioTransaction.getWkn());
			TextViewUtils.setText(this, R.id.text_accountitem_pa_transactiontypename,
					portfolioTransaction.getTransactionTypeName());
			TextViewUtils.setText(this, R.id.text_accountitem_pa_transactionvalue, portfolioTransaction.getValue());
			TextViewUtils.setText(this, R.id.text_accountitem_pa_transactionvalue_unit,
					portfolioTransaction.getPortfolioCurrencyIso());

			// Attached on every bind so the menu is handed the current portfolio and transaction,
			// not those of an earlier use of the view.
			MenuUtils.attachTransactionItemMenu(activity, ViewUtils.findViewById(this, R.id.button_account_item_pa_menu),
					portfolio, portfolioTransaction);
		}

		return success;
	}
}
