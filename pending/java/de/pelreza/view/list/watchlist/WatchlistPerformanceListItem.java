/*
 * Renders a watchlist position as a performance row: its name, a combined WKN, extributor and time
 * line, price with currency, absolute and percent change coloured by the performance rating, an
 * arrow, the item menu and a tap that opens the position. The nested cocoon reuses a recycled row
 * or creates one, then binds the position into it.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WatchlistPerformanceListItem extends AbstractListItem {

	public WatchlistPerformanceListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View item = inflater.inflate(2131558837, this, false);
		addView(item);
	}

	public boolean handleWatchlistPosition(final WatchlistPosition wp) {

		if (wp != null) {

			TextViewUtils.setText(this, R.id.tv_named, wp.getName(), 2131822288);

			// These two resource strings serve as labels for the StringUtils.concat calls below.
			String wkn = getResources().getString(2131822289);
			String isin = getResources().getString(2131822277);

			// The inner concat joins the second label, the extributor and the date/time. Its
			// result becomes the last argument of the outer concat, after the first label and the
			// WKN. StringUtils.concat decides how null or empty parts are joined.
			String wknAndExtributor = StringUtils.concat(wkn, null, wp.getWkn(), StringUtils.concat(isin, null, wp.getExtributor(), wp.getDateTime()));

			TextViewUtils.setText(this, R.id.tv_wkn_and_extributor, wknAndExtributor, 2131822288);

		    TextViewUtils.setText(this, R.id.tv_kurs, wp.getPrice(), 2131822288);

			TextViewUtils.setText(this, R.id.tv_currency, wp.getUnitShort(), 2131822288);

		    TextViewUtils.setText(this, R.id.tv_diff_value, wp.getPerformanceAbs(), 2131822288);
			TextViewUtils.setText(this, R.id.tv_diff_percentage, wp.getPerformancePct(), 2131822288);

			Performance performance = wp.getPerformance();
			if (performance != null) {
				// One colour resource from the rating is applied to both change texts, so value
				// and percentage always match. Without performance data, both keep their current
				// colour and the arrow is not changed.
				int colorId = performance.getNineStarValue().getBackgroundColorResId();
				ColorUtils.setTextColor(this, R.id.tv_diff_value, colorId);
				ColorUtils.setTextColor(this, R.id.tv_diff_percentage, colorId);
				ImageViewUtils.setImageResource(this, R.id.iv_depot_item_arrow, performance.getNineStarValue().getArrowDrawableResId());
			}

			// The menu and the click handler are attached again on every bind, so a recycled row
			// acts on the newly bound position.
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

	public static class WatchlistPerformanceListItemCocoon extends ListItemCocoon {

		private WatchlistPosition wp;

		public WatchlistPerformanceListItemCocoon(int id, WatchlistPosition wp) {
			super(id);
			this.wp = wp;
		}

		@Override
		public View createListItem(Context context, View convertView, int parentWidth) {
			// The cast requires convertView to be null or a view of this class, which the list
			// ensures by matching getType.
			WatchlistPerformanceListItem item = (WatchlistPerformanceListItem) convertView;

			if (item == null) {
				item = new WatchlistPerformanceListItem(context);
			}

			item.handleWatchlistPosition(wp);

			return item;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.WATCHLIST_PERFORMANCE_ITEM;
		}

	}

}
