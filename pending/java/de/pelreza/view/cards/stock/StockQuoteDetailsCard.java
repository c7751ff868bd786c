/*
 * Lists a stock snapshot's volume, money, open, previous price and market cap as title/value/unit
 * rows in the container of card_stock_quote_details. The rows are rebuilt only when
 * setHashIfDataNotNullAndNew reports the data as new, so binding the same snapshot again leaves
 * the rows in place. addValue builds each row, and handle joins the rows with dividers.
 * StockQuoteDetailsCardCocoon stores the snapshot and hands it to handle on bind.
 */
package de.pelreza.view.cards.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.Price;
import de.pelreza.model.stock.BaseData;
import de.pelreza.model.stock.Snapshot;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class StockQuoteDetailsCard extends AbstractCard {

	public StockQuoteDetailsCard(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.card_stock_quote_details, this,
				false);

		addView(view);
	}

	public boolean handle(Snapshot data) {
		// Gates all rebuilding; when this is false, nothing below runs and the rows already shown
		// stay.
		boolean isNew = setHashIfDataNotNullAndNew(data);
		if (isNew) {
			Price quote = data.getQuote();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			ViewGroup container = (ViewGroup) ViewUtils.findViewById(this, R.id.container);
			// Clearing first keeps a rebind with new data from stacking a second set of rows under
			// the old ones.
			container.removeAllViews();
			View view;
			// hasValue records whether any row has been added yet, and a divider is inflated only
			// before a row that follows another. For example, with volume empty but money and open
			// filled, money is added without a divider and open gets one.
			boolean hasValue = false, addDivider = false;
			if (quote != null) {
				// Volume
				view = addValue(container, inflater, R.string.volume,
						quote.getVolumeTotal(), quote.getVolumeUnit());
				if (view != null) {
					container.addView(view);
					hasValue = true;
				}
				// Money
				view = addValue(container, inflater, R.string.money,
						quote.getMoneyTotal(), quote.getMoneyUnit());
				if (view != null) {
					addDivider = hasValue;
					hasValue = true;
					if (addDivider) {
						// Attaching directly with attachToRoot true puts the divider into the
						// container before the row that follows it.
						inflater.inflate(R.layout.partial_card_items_divider,
								container, true);
					}
					container.addView(view);
				}
				// Open
				view = addValue(container, inflater, R.string.open,
						quote.getPriceOpen(), quote.getUnitShort());
				if (view != null) {
					addDivider = hasValue;
					hasValue = true;
					if (addDivider) {
						inflater.inflate(R.layout.partial_card_items_divider,
								container, true);
					}
					container.addView(view);
				}
				// Previous
				view = addValue(container, inflater, R.string.previous,
						quote.getPricePrevious(), quote.getUnitShort());
				if (view != null) {
					addDivider = hasValue;
					hasValue = true;
					if (addDivider) {
						inflater.inflate(R.layout.partial_card_items_divider,
								container, true);
					}
					container.addView(view);
				}
			}

			// Base data is read even when the quote is null, so market cap can be the only row and
			// then gets no divider.
			BaseData bdata = (data != null) ? data.getBaseData() : null;
			if (bdata != null) {
				// Market Cap
				view = addValue(container, inflater, R.string.market_cap,
						bdata.getMarketCap(), bdata.getMarketCapUnit());
				if (view != null) {
					addDivider = hasValue;
					hasValue = true;
					if (addDivider) {
						inflater.inflate(R.layout.partial_card_items_divider,
								container, true);
					}
					container.addView(view);
				}
			}
		}
		return false;
	}

	/**
	 * Returns null when StringUtils.isFilled rejects the value and unit pair; callers treat null
	 * as "skip this row". The row is not attached here, so the caller can insert a divider first.
	 */
	private View addValue(ViewGroup container, LayoutInflater inflater,
			int title, String value, String unit) {
		View view = null;
		if (StringUtils.isFilled(value, unit)) {
			view = inflater.inflate(R.layout.partial_card_items_value,
					container, false);
			TextViewUtils.setText(view, R.id.title, title);
			TextViewUtils.setText(view, R.id.value, value);
			TextViewUtils.setText(view, R.id.unit, unit);
		}
		return view;
	}

	/** CARD COCOON */

	static public class StockQuoteDetailsCardCocoon extends RecyclerViewCocoon {

		private Snapshot snapshot;

		public StockQuoteDetailsCardCocoon(int position, Snapshot snapshot) {
			super(position);
			this.snapshot = snapshot;
		}

		/**
		 * The cast assumes the adapter created a StockQuoteDetailsCard for the STOCK_QUOTE_DETAILS
		 * type.
		 */
		@SuppressLint("Assert")
		@Override
		public void bind(CardViewHolder viewHolder) {
			((StockQuoteDetailsCard) viewHolder.itemView).handle(this.snapshot);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.STOCK_QUOTE_DETAILS;
		}
	}

}
