/*
 * A list row showing a portfolio's name and its number of positions; tapping it passes that
 * portfolio to a caller-supplied callback. The nested cocoon stores the portfolio and the
 * callback, creates the row or reuses the given view, and calls setData on every call.
 */
package de.pelreza.view.list.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Instrument;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.List;

public class PortfolioInfoDescriptionListItem extends AbstractListItem {

	public PortfolioInfoDescriptionListItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_list_item_pf_description, this, false);
		addView(view);
	}

	public void setData(final PortfolioInfo pf, final PortfolioInfoDescriptionListItemCallback callback) {
		// With a null portfolio nothing changes, so a reused row keeps its old texts and its old
		// click listener.
		if (pf != null) {
			TextViewUtils.setText(this, R.id.name, pf.getName(), R.string.string_nbsp);

			List<Instrument> instruments = pf.getInstruments();
			// Exactly one instrument picks the singular string with "1"; any other count uses the
			// plural string, e.g. 3 instruments give 3, and both an empty and a null list give 0.
			TextViewUtils.setText(this, R.id.positions, instruments != null && instruments.size() == 1 ? getContext().getString(R.string.depot_txt_one_position, "1")
					: getContext().getString(R.string.depot_txt_multiple_positions, instruments != null ? instruments.size() : "0"), R.string.string_nbsp);
			// The callback is called without a null check, so it must be non-null whenever the row
			// can be tapped.
			super.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					callback.onPortfolioInfoClicked(pf);

				}
			});
		}
	}

	public interface PortfolioInfoDescriptionListItemCallback {
		public void onPortfolioInfoClicked(PortfolioInfo pf);
	}

	public static class PortfolioInfoDescriptionListItemCocoon extends ListItemCocoon {

		private final PortfolioInfoDescriptionListItemCallback callback;
		private final PortfolioInfo pf;

		public PortfolioInfoDescriptionListItemCocoon(int pos, PortfolioInfo pf, PortfolioInfoDescriptionListItemCallback callback) {
			super(pos);
			this.pf = pf;
			this.callback = callback;
		}

		@Override
		public View createListItem(Context context, View contentView, int pos) {
			if (contentView == null) {
				contentView = new PortfolioInfoDescriptionListItem(context);
			}
			((PortfolioInfoDescriptionListItem) contentView).setData(pf, callback);
			return contentView;
		}

		@Override
		public ListItemType getType() {
			return ListItemType.PORTFOLIO_INFO_DESCRIPTION;
		}

	}

}
