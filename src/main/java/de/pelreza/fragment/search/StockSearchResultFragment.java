/*
 * Shows a StockSearchResult as a ListView of stock rows. create() stores the result directly in a
 * field of a new instance. onSaveInstanceState puts the result into ParcelableCache under a key
 * tied to this fragment, and onCreateView reads it back after the fragment is recreated. The list
 * is built as: leading padding, the valid stock rows with separators between them (or a not-found
 * row when there are no items), and a footer.
 */
package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.model.search.assets.StockSearchResult;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.search.NoInstrumentFoundListItem;
import de.pelreza.view.list.search.StockResultListItem;

import java.util.ArrayList;
import java.util.List;

public class StockSearchResultFragment extends AbstractAssetSearchFragment {

	/**
	 * Held only in this field, not in the arguments, so after recreation it stays null unless
	 * ParcelableCache still holds it.
	 */
	private StockSearchResult result;
	
	public static StockSearchResultFragment create(StockSearchResult result) {
		StockSearchResultFragment fragment = new StockSearchResultFragment();
		fragment.result = result;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_list,
				container, false);
		DisplayUtils.addPaddingInLandscapeForSingleColumn(v, R.id.list);
		// The cache is read only when there is saved state and the cache holds a package for this
		// fragment.
		if (savedInstanceState != null) {
			if (ParcelableCache.getInstance().containsPackage(this)) {
				result = (StockSearchResult) ParcelableCache
						.getInstance().getParcelableFromPackage(
								"de.pelreza.search.result", this);
			}
		}
		
		// If the result or its item list is null, the inflated layout is returned with no adapter
		// set.
		if (result != null) {
			List<StockSearchResult.StockSearchResultItem> list = result.getStockResultItems();
			if (list != null) {
				final List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<AbstractListItem.ListItemCocoon>();
				// Padding takes position 0. Each later cocoon takes the current list size as its
				// position.
				cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
				int resultCount = list.size();
				// With three items where the second is invalid, the list is: padding, row,
				// separator, row, footer. If items exist but all are invalid, only padding and
				// footer appear, with no not-found row.
				if (resultCount > 0) {
					boolean isFirstEntryAfterSection = true;
					for (int i = 0; i < resultCount; ++i) {
						StockSearchResult.StockSearchResultItem resultItem = list.get(i);
						if (StockResultListItem.isValid(resultItem)) {
							if (isFirstEntryAfterSection) {
								isFirstEntryAfterSection = false;
							} else {
								cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons
										.size()));
							}
							cocoons.add(new StockResultListItem.StockResultListItemCocoon(
									cocoons.size(), resultItem));
						}
					}
				}
				else {
					cocoons.add(new NoInstrumentFoundListItem.NoInstrumentFoundListItemCocoon(cocoons.size()));
				}
				cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
				
				((ListView) v.findViewById(R.id.list))
						.setAdapter(new ListItemAdapter(cocoons));
			}
		}

		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same key that onCreateView reads when restoring.
		ParcelableCache.getInstance().putParcelableIntoPackage(
				"de.pelreza.search.result", result, this);
	}
}
