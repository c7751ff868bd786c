/*
 * Renders one watchlist position as a list row showing its name, its lower and upper alert limits
 * with their differences, the current price, a limit gauge and a performance arrow. The nested
 * cocoon holds the position. When the list asks for a view, it reuses the recycled convertView or
 * builds a new row, then binds the position into it through handleWatchlistPosition.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.drawable.LimitsDrawable;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WatchlistLimitsListItem extends AbstractListItem {

	public WatchlistLimitsListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot false and then calling addView makes the inflated layout the
		// single child of this item.
		View item = inflater.inflate(2131558931, this, false);
		addView(item);
	}

	/**
	 * Static, so callers can check a position before building a row for it: true only for a
	 * non-null position with at least one alert limit, e.g. upper null and lower set gives true.
	 */
	public static boolean hasLimit(WatchlistPosition wp) {
		return wp != null && (wp.getUpperPriceAlerting() != null || wp.getLowerPriceAlerting() != null);
	}

	public boolean handleWatchlistPosition(final WatchlistPosition wp) {

		// With a null position nothing is bound, and no menu or click listener is attached.
		if (wp != null) {

			TextViewUtils.setText(this, R.id.tv_named, wp.getName(), 2131822288);

			TextViewUtils.setText(this, R.id.tv_min_limit, wp.getLowerPriceAlerting(), 2131822288);
			TextViewUtils.setText(this, R.id.tv_max_limit, wp.getUpperPriceAlerting(), 2131822288);

			TextViewUtils.setText(this, R.id.tv_min_diff, wp.getLowerPriceAlertingDifference(), 2131822288);
			TextViewUtils.setText(this, R.id.tv_max_diff, wp.getUpperPriceAlertingDifference(), 2131822288);

			TextViewUtils.setText(this, R.id.tv_kurs, wp.getPrice(), 2131822288);

			// The gauge gets the numeric values, kept apart from the formatted strings set above.
			Double min = wp.getLowerPriceAlertingValue();
			Double max = wp.getUpperPriceAlertingValue();

			LimitsDrawable ld = (LimitsDrawable) ViewUtils.findViewById(this, R.id.iv_depot_item_limit);
			ld.setValues(min, max, wp.getPriceValue());

			Performance performance = wp.getPerformance();
			// The arrow image is replaced only when performance data exists; otherwise the view
			// keeps whatever image it already shows.
			if (performance != null) {
				ImageViewUtils.setImageResource(this, R.id.iv_depot_item_arrow, performance.getNineStarValue().getArrowDrawableResId());
			}

			// The menu and the click handler are attached again on every bind, so a recycled row
			// acts on the position captured as final by the listener.
			MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.ib_list_item_menu), wp);

			ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.rl_list_item), new OnClickListener() {
				@Override
				public void onClick(View view) {
					wp.openIntent(view.getContext());
				}
			});

		}

		return false;
	}

	public static class WatchlistLimitsListItemCocoon extends ListItemCocoon {

		private WatchlistPosition wp;

		public WatchlistLimitsListItemCocoon(int id, WatchlistPosition wp) {
			super(id);
			this.wp = wp;
		}

		@Override
		public View createListItem(Context context, View convertView, int parentWidth) {
			// convertView is cast directly, so the list must only hand back views created for the
			// type that getType reports.
			WatchlistLimitsListItem item = (WatchlistLimitsListItem) convertView;

			if (item == null) {
				item = new WatchlistLimitsListItem(context);
			}

			item.handleWatchlistPosition(wp);

			return item;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.WATCHLIST_LIMITS_ITEM;
		}

	}

}
