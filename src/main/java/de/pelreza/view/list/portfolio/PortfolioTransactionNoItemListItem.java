/*
 * Shows a single placeholder row whose text comes from a string resource, reported to the list as
 * PORTFOLIO_EMPTY_ITEM. The cocoon stores the resource id and, when asked for a view, reuses or
 * creates the row and sets that text on it.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;

import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioTransactionNoItemListItem extends AbstractListItem {

	public static class PortfolioTransactionNoItemListItemCocoon extends ListItemCocoon {

		private int textResId;

		public PortfolioTransactionNoItemListItemCocoon(int viewType, int textResId) {
			super(viewType);
			this.textResId = textResId;
		}

		@Override
		public View createListItem(Context context, View convertView, int position) {
			// A recycled view must already be a PortfolioTransactionNoItemListItem, or the cast
			// below fails.
			if (convertView == null) {
				convertView = new PortfolioTransactionNoItemListItem(context);
			}

			((PortfolioTransactionNoItemListItem) convertView).setText(textResId);

			return convertView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_EMPTY_ITEM;
		}
	}

	public PortfolioTransactionNoItemListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// Inflated with attachToRoot false so addView attaches it once.
		View view = layoutInflater.inflate(R.layout.view_list_item_portfolio_transaction_no_item, this, false);
		addView(view);
	}

	/**
	 * Called on every bind, so a reused row shows the text of the cocoon currently bound to it.
	 */
	public void setText(int textResId) {
		TextViewUtils.setText(this, R.id.text, textResId);
	}
}
