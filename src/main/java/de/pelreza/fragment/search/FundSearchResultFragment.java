/*
 * Shows a fund search result as a scrollable list of fund rows. onCreateView builds an ordered
 * list of item cocoons: top padding, then either the valid fund rows separated from one another or
 * a not-found row, then a footer. This list is passed to a ListItemAdapter. Each cocoon takes its
 * position from the list size at the moment it is created. The result is kept across recreation in
 * the ParcelableCache, filed under this fragment.
 */
package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.model.search.assets.FundSearchResult;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.search.FundResultListItem;
import de.pelreza.view.list.search.NoInstrumentFoundListItem;

import java.util.ArrayList;
import java.util.List;

public class FundSearchResultFragment extends AbstractAssetSearchFragment {

    //region Members
    private FundSearchResult result;
    //endregion

    //region Static Creators
    public static FundSearchResultFragment create(FundSearchResult result) {
        FundSearchResultFragment fragment = new FundSearchResultFragment();
        fragment.result = result;
        return fragment;
    }
    //endregion

    //region Fragment Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // Add Padding in landscape mode
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

        // Load SavedInstanceState
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            result = (FundSearchResult) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.search.result", this);
        }

        // A missing result or fund list ends here with the bare layout and no adapter, so the list
        // shows nothing.
        if (result == null) return view;
        List<FundSearchResult.FundSearchResultItem> funds = result.getFundResults();
        if (funds == null) return view;

        List<AbstractListItem.ListItemCocoon> items = new ArrayList<>();

        // Padding top
        items.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(items.size()));

        // Check results
        int size = funds.size();
        // The not-found row is added only when the fund list is empty. When every fund fails
        // validation, only the padding and the footer remain.
        if (size > 0) {

            // Handle no or multiple results
            boolean add = false;
            for (int i = 0; i < size; i++) {
                FundSearchResult.FundSearchResultItem item = funds.get(i);
                // Funds rejected by FundResultListItem.isValid are skipped and leave no separator
                // behind.
                if (!FundResultListItem.isValid(item)) continue;

                // A separator precedes each valid row after the first. For example, three funds
                // with only the middle one valid give padding, row, footer.
                if (add) items.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(items.size()));
                items.add(new FundResultListItem.FundResultListItemCocoon(items.size(), item));
                add = true;
            }
        } else {

            // Add No Instrument Found
            items.add(new NoInstrumentFoundListItem.NoInstrumentFoundListItemCocoon(items.size()));
        }

        // Padding Bottom
        items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));

        // Append downloaded Pricing
        ListView listView = view.findViewById(R.id.list);
        // The adapter receives the finished list; nothing is added to it afterwards.
        ListItemAdapter adapter = new ListItemAdapter(items);
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the result under the same key that onCreateView reads; a null result is passed to
        // the cache as is.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.search.result", result, this);
    }
    //endregion
}
