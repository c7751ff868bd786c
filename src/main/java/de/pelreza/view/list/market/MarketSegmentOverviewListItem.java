/*
 * A list row that shows one market segment: its name, the first price's performance text and name,
 * a performance arrow and text color, and a teaser image, with a tap opening the segment's own
 * intent. The nested cocoon holds one MarketSegmentPrice, creates the row or reuses the given
 * view, and then calls handle on it. handle binds only when there is at least one price and
 * setHashIfDataNotNullAndNew returns true; otherwise a reused view keeps whatever it showed
 * before.
 */
package de.pelreza.view.list.market;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Price;
import de.pelreza.model.PriceList;
import de.pelreza.model.market.MarketSegmentPrice;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.layout.ImageView;
import de.pelreza.view.list.AbstractListItem;

import java.util.List;

public class MarketSegmentOverviewListItem extends AbstractListItem {

	public MarketSegmentOverviewListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_list_item_market_overview, this, false);
		addView(view);
	}

	/**
	 * Binds only when the segment differs from the last bound one and its price list has at least
	 * one entry. Otherwise the row keeps what it showed before. Only the first price is
	 * displayed.
	 */
	public boolean handle(final MarketSegmentPrice marketSegmentPrice, Context context) {
		// Get price list
		final PriceList priceList = marketSegmentPrice != null ? marketSegmentPrice.getPriceList() : null;
		// A null segment or a null price list both yield null here, so they fall through to the
		// no-bind path instead of throwing.
		final List<Price> prices = priceList != null ? priceList.getPriceList() : null;

		// only bind new data with at least one price
		if (prices != null && !prices.isEmpty() && setHashIfDataNotNullAndNew(marketSegmentPrice)) {
			Price firstPrice = prices.get(0);

			TextViewUtils.setText(this, R.id.segment, marketSegmentPrice.getMarketSegment().getNameResId());

			// The name is appended only when the percentage text is non-empty: "+1.2%" with name
			// "Name" gives "+1.2% Name", while an empty percentage leaves the value text empty.
			StringBuilder strBld = new StringBuilder(firstPrice.getPerformancePct());
			if (strBld.length() > 0) {
				strBld.append(" ");
				strBld.append(firstPrice.getName());
			}
			TextViewUtils.setText(this, R.id.value, strBld.toString());

			// Arrow and color change only when a performance exists; without one, a reused row
			// keeps its previous arrow and color.
			final Performance performance = firstPrice.getPerformance();
			if (performance != null) {
				// set arrow
				ImageViewUtils.setImageResource(this, R.id.arrow, performance.getImageDrawableResId(context, performance.getNineStarValue()), performance);
				// set color for value

				ColorUtils.setTextColor(this, R.id.value, performance);
			}

			ImageViewUtils.load((ImageView) findViewById(R.id.image), marketSegmentPrice.getTeaserPhoto());

			// The listener captures the segment from this call and is replaced on each successful
			// bind.
			setOnClickListener(view -> {
                Intent nextIntent = marketSegmentPrice.getMarketSegment().getIntent(view.getContext());
                view.getContext().startActivity(nextIntent);
            });
		}

		// Returns false whether or not the row was bound; createListItem ignores the value.
		return false;
	}

	public static class MarketSegmentOverviewListItemCocoon extends ListItemCocoon {

		private final MarketSegmentPrice marketSegment;

		public MarketSegmentOverviewListItemCocoon(int pos, MarketSegmentPrice marketSegment) {
			super(pos);
			this.marketSegment = marketSegment;
		}

		@Override
		public View createListItem(Context context, View contentView, int pos) {
			// A recycled view is reused as is, and handle alone decides whether its content is
			// replaced.
			if (contentView == null) {
				contentView = new MarketSegmentOverviewListItem(context);
			}
			((MarketSegmentOverviewListItem) contentView).handle(marketSegment, context);

			return contentView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.MARKET_SEGMENT_OVERVIEW_ITEM;
		}

	}
}
