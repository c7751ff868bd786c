/*
 * Builds and fills the list row for a buy or sell transaction, showing instrument name, date, WKN,
 * share count and unit, price and unit, type name, value and portfolio currency. The nested cocoon
 * keeps one row's activity, portfolio and transaction. When the list asks it for a view, it reuses
 * the given view or creates a new row, then binds its data through handlePortfolioTransaction. The
 * layout is inflated once per row object, so each rebind only rewrites text, colors the type label
 * and attaches the item menu.
 */
package de.pelreza.view.list.portfolio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioTransaction;
import de.pelreza.model.portfolio.PortfolioTransactionType;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * Row view whose layout children are created once in the constructor and then rebound for each
 * transaction it shows.
 */
public class PortfolioTransactionBuySellListItem extends AbstractListItem {

	/**
	 * Holds the data for one row so that a view can be created or rebound later; getType reports
	 * the row kind to the list.
	 */
	public static class PortfolioTransactionBuySellListItemCocoon extends ListItemCocoon {

		private Activity activity;
		private Portfolio portfolio;
		private PortfolioTransaction portfolioTransaction;

		/**
		 * viewType goes to the base cocoon; the other three values are stored as given and passed
		 * unchanged to every bind.
		 */
		public PortfolioTransactionBuySellListItemCocoon(Activity activity, int viewType, Portfolio portfolio,
				PortfolioTransaction portfolioTransaction) {
			super(viewType);
			this.activity = activity;
			this.portfolio = portfolio;
			this.portfolioTransaction = portfolioTransaction;
		}

		@Override
		public View createListItem(Context context, View convertView, int position) {
			// A recycled view is reused as is and must already be a
			// PortfolioTransactionBuySellListItem, because the cast below fails for any other
			// class.
			if (convertView == null) {
				convertView = new PortfolioTransactionBuySellListItem(context);
			}

			((PortfolioTransactionBuySellListItem) convertView).handlePortfolioTransaction(activity, portfolio,
					portfolioTransaction);

			return convertView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_TRANSACTION_BUYSELL_ITEM;
		}
	}

	public PortfolioTransactionBuySellListItem(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Inflating with this as root but attachToRoot false makes the parent supply layout params
	 * without attaching the view, so addView attaches it exactly once.
	 */
	private void init(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		View portfolioTransactionBuySellView = layoutInflater.inflate(R.layout.portfolio_account_buysell_item, this,
				false);
		addView(portfolioTransactionBuySellView);
	}

	/**
	 * Returns true once a non-null transaction has been written to the row. For null it returns
	 * false and writes nothing, so a reused row keeps its earlier content.
	 */
	public boolean handlePortfolioTransaction(Activity activity, Portfolio portfolio,
			PortfolioTransaction portfolioTransaction) {
		boolean success = false;

		if (portfolioTransaction != null) {
			success = true;

			TextViewUtils.setText(this, R.id.text_accountitem_bsp_name, portfolioTransaction.getNameInstrument());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_date, portfolioTransaction.getDateTransaction());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_wkn, portfolioTransaction.getWkn());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_numberitems, portfolioTransaction.getShares());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_numberitems_unit,
					portfolioTransaction.getNumberSharesUnit());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_valueperitem, portfolioTransaction.getPrice());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_valueperitem_unit,
					portfolioTransaction.getUnitShort());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_transactiontypename,
					portfolioTransaction.getTransactionTypeName());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_transactionvalue, portfolioTransaction.getValue());
			TextViewUtils.setText(this, R.id.text_accountitem_bsp_transactionvalue_unit,
					portfolioTransaction.getPortfolioCurrencyIso());

			// Only buy and sell make a color call on the type label; any other transaction type
			// gets none here.
			if (portfolioTransaction.getTransactionType() == PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_BUY) {
				ColorUtils.setTextColor(this, R.id.text_accountitem_bsp_transactiontypename,
						R.color.rbm_green_portfolio_buy);
			}
			else if (portfolioTransaction.getTransactionType() == PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_SELL) {
				ColorUtils.setTextColor(this, R.id.text_accountitem_bsp_transactiontypename,
						R.color.rbm_orange_portfolio_sell);
			}

			// The menu is attached on every bind so it receives the portfolio and transaction of
			// the current row, not those of an earlier use of this view.
			MenuUtils.attachTransactionItemMenu(activity, ViewUtils.findViewById(this, R.id.button_account_item_bsp_menu),
					portfolio, portfolioTransaction);
		}

		return success;
	}
}
