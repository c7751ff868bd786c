/*
 * Shows a yearly bar chart of the stock's KGV values inside a card, inflated once from
 * card_stock_kgv when the card is built. StockKgvCardCocoon holds a KgvList and its list position,
 * and its bind passes that list to handle, which turns each entry into a Bar. isValid is the guard
 * for handle, which reads the list without checking it for null.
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
import de.pelreza.model.stock.Kgv;
import de.pelreza.model.stock.KgvList;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

import java.util.ArrayList;
import java.util.List;

public class StockKgvCard extends AbstractCard {

	public StockKgvCard(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Inflates with this card as parent only for layout params and without attaching, then adds
	 * the view explicitly as the card's single child.
	 */
	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.card_stock_kgv, this, false);

		addView(view);
	}

	/**
	 * True only for a non-null wrapper whose list holds at least one entry; an empty list fails.
	 */
	public static boolean isValid(KgvList kgvList) {
		if (kgvList != null) {
			List<Kgv> list = kgvList.getKgvList();
			if (list != null && list.size() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Always returns false; entries with a null numeric value get no bar, and a null kgvList
	 * leaves the graph as it was.
	 */
	public boolean handle(KgvList kgvList) {
		if (kgvList != null) {
			List<Kgv> list = kgvList.getKgvList();
			ArrayList<Bar> points = new ArrayList<Bar>();
			Bar bar;
			for (Kgv kgv : list) {
				Double yieldValue = kgv.getKgvValue();
				if (yieldValue != null) {
					bar = new Bar();
					// Estimated years get an "e" suffix, so year 2016 with isEstimated true is
					// labelled "2016e".
					bar.setName(kgv.getYear() + (kgv.isEstimated() ? "e" : ""));
					bar.setValue(yieldValue.floatValue());
					// The bar height comes from the numeric value, while the label shown on it is
					// the separate string form.
					bar.setValueString(kgv.getKgv());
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

	static public class StockKgvCardCocoon extends RecyclerViewCocoon {

		private KgvList kgvList;

		public StockKgvCardCocoon(int position, KgvList kgvList) {
			super(position);
			this.kgvList = kgvList;
		}

		@SuppressLint("Assert")
		@Override
		public void bind(CardViewHolder viewHolder) {
			((StockKgvCard) viewHolder.itemView).handle(this.kgvList);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.STOCK_KGV;
		}
	}

}
