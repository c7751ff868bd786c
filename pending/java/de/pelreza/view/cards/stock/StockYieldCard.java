/*
 * Shows a yearly bar chart of the stock's yield values inside a card, inflated once from
 * card_stock_yield when the card is built. StockYieldCardCocoon keeps the YieldList for one list
 * position, and its bind passes that list to handle, which turns each entry into a Bar. The static
 * isValid method is meant to be called before creating the card, because handle iterates the list
 * without checking it for null.
 */
package de.pelreza.view.cards.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.stock.Yield;
import de.pelreza.model.stock.YieldList;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

import java.util.ArrayList;
import java.util.List;

public class StockYieldCard extends AbstractCard {

	public StockYieldCard(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.card_stock_yield, this, false);

		addView(view);
	}

	/**
	 * Accepts only a non-null wrapper with a non-null list that holds at least one entry.
	 */
	public static boolean isValid(YieldList yieldList) {
		if (yieldList != null) {
			List<Yield> list = yieldList.getYieldList();
			if (list != null && list.size() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Always returns false; each call replaces the graph's bars with those built from the current
	 * list.
	 */
	public boolean handle(YieldList yieldList) {
		if (yieldList != null) {
			List<Yield> list = yieldList.getYieldList();
			ArrayList<Bar> points = new ArrayList<Bar>();
			Bar bar;
			for (Yield yield : list) {
				// Entries whose numeric yield is null get no bar, so a year without a value leaves
				// a gap in the series rather than a zero bar.
				Double yieldValue = yield.getYieldValue();
				if (yieldValue != null) {
					bar = new Bar();
					// Estimated years are marked with an "e", so year 2017 with isEstimated true
					// reads "2017e".
					bar.setName(yield.getYear()
							+ (yield.isEstimated() ? "e" : ""));
					bar.setValue(yieldValue.floatValue());
					// The string form is used as the label on the bar, while the numeric value
					// sets its height.
					bar.setValueString(yield.getYield());
					points.add(bar);
				}
			}
			BarGraph graph = (BarGraph) ViewUtils.findViewById(this, R.id.bargraph);
			graph.setShowAxis(true);
			graph.setBars(points);
		}
		return false;
	}

	/** CARD COCOON */

	static public class StockYieldCardCocoon extends RecyclerViewCocoon {

		private YieldList yieldList;

		public StockYieldCardCocoon(int position, YieldList yieldList) {
			super(position);
			this.yieldList = yieldList;
		}

		@SuppressLint("Assert")
		@Override
		public void bind(CardViewHolder viewHolder) {
			((StockYieldCard) viewHolder.itemView).handle(this.yieldList);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.STOCK_YIELD;
		}
	}

}
