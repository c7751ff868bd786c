/*
 * A placeholder row for when there is no portfolio, whose button opens PortfolioCreateActivity for
 * a result with request code 3. Everything is wired once in init; the cocoon carries no data and
 * only creates the row or returns the reused view.
 */
package de.pelreza.view.list.portfolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.activity.portfolio.PortfolioCreateActivity;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class PortfolioNoPortfolioListItem extends AbstractListItem implements Constants {

	public PortfolioNoPortfolioListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_list_item_pf_no_pf, this, false);

		ViewUtils.makeClickable(ViewUtils.findViewById(view, R.id.button), R.drawable.selector_click_light, new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Context c = v.getContext();
				final Intent intent = new Intent(c, PortfolioCreateActivity.class);
				// Only an Activity can start another one for a result, so any other context makes
				// the tap do nothing; the result reaches the hosting activity under request code
				// 3.
				if (c instanceof Activity) {
					((Activity) c).startActivityForResult(intent, 3);
				}
			}
		});

		addView(view);
	}

	public static class PortfolioNoPortfolioListItemCocoon extends ListItemCocoon {

		public PortfolioNoPortfolioListItemCocoon(int pos) {
			super(pos);
		}

		@Override
		public View createListItem(Context context, View contentView, int pos) {
			// There is nothing to bind, so a reused view is returned unchanged.
			if (contentView == null) {
				contentView = new PortfolioNoPortfolioListItem(context);
			}

			return contentView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_EMPTY_ITEM;
		}

	}

}
