/*
 * Renders a watchlist position without price data as a list row: its name, an info line, the
 * performance arrow, the item menu and a tap that opens the position. The nested cocoon reuses a
 * recycled row or creates a new one, then binds the position into it.
 */
package de.pelreza.view.list.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WatchlistNoDataListItem extends AbstractListItem {

	public WatchlistNoDataListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View item = inflater.inflate(2131558932, this, false);
		addView(item);
	}

	public boolean handleWatchlistPosition(final WatchlistPosition wp) {

		if (wp != null) {

			TextViewUtils.setText(this, R.id.tv_named, wp.getName(), 2131822288);

			String extributor = wp.getExtributor();
			String wkn = wp.getWkn();

			// The info line is the extributor alone unless both the extributor and the WKN are
			// filled, e.g. "A" and "123456" give "A, 123456". A filled WKN with an empty
			// extributor still shows only the extributor.
			String info = extributor;
			if (StringUtils.isFilled(wkn) && StringUtils.isFilled(extributor)) {
				info = extributor + ", " + wkn;
			}

			TextViewUtils.setText(this, R.id.tv_depot_time, info, 2131822288);

			Performance performance = wp.getPerformance();
			// The arrow changes only when performance data exists; otherwise the image already in
			// the view stays.
			if (performance != null) {
				ImageViewUtils.setImageResource(this, R.id.iv_depot_item_arrow, performance.getNineStarValue().getArrowDrawableResId());
			}

			MenuUtils.attachDepotItemMenu(getContext(), ViewUtils.findViewById(this, R.id.ib_list_item_menu), wp);

			// The anonymous listener captures the final wp, so a recycled row opens whichever
			// position was bound to it last.
			ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.rl_list_item), new OnClickListener() {
				@Override
				public void onClick(View view) {
					wp.openIntent(view.getContext());
				}
			});

		}

		return false;
	}

	public static class WatchlistNoDataListItemCocoon extends ListItemCocoon {

		private WatchlistPosition wp;

		public WatchlistNoDataListItemCocoon(int id, WatchlistPosition wp) {
			super(id);
			this.wp = wp;
		}

		@Override
		public View createListItem(Context context, View convertView, int parentWidth) {
			// A direct cast: convertView must be null or a view made for the type returned by
			// getType.
			WatchlistNoDataListItem item = (WatchlistNoDataListItem) convertView;

			if (item == null) {
				item = new WatchlistNoDataListItem(context);
			}

			item.handleWatchlistPosition(wp);

			return item;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.WATCHLIST_NO_DATA_ITEM;
		}

	}

}
