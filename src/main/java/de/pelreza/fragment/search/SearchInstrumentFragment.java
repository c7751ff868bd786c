/*
 * Loads general search results for the hosting activity's identifier and shows them grouped by
 * asset class. registerData subscribes this fragment to DataProvider, and unregisterData removes
 * it. handleJson parses each response into six price lists in a fixed order: stocks, indices,
 * funds, ETFs, exchange rates and bonds. Each non-empty list becomes a section header followed by
 * up to eight results, with separators between sections, and the flat list replaces the adapter's
 * items.
 */
package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.adapter.InstrumentSearchResultAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.databinding.FragmentSearchInstrumentBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Price;
import de.pelreza.model.PriceList;
import de.pelreza.model.adapter.search.instrument.Item;
import de.pelreza.model.adapter.search.instrument.Result;
import de.pelreza.model.adapter.search.instrument.Section;
import de.pelreza.model.adapter.search.instrument.Separator;
import de.pelreza.model.impl_json.search.JsonSearchResult;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SearchInstrumentFragment extends AbstractFragment
		implements Constants, JsonConsumer {
	
	private final InstrumentSearchResultAdapter adapter;
	
	public SearchInstrumentFragment() {
		super();
		adapter = new InstrumentSearchResultAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentSearchInstrumentBinding binding = FragmentSearchInstrumentBinding.inflate(inflater, container, false);
        addPull2Refresh(binding.pullToRefresh, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		binding.recyclerView.setAdapter(adapter);
		return binding.getRoot();
	}
	
	@Override
	protected void registerData() {
		super.registerData();
		// The hosting activity must be an AbstractRootActivity, or this cast throws
		// ClassCastException.
		final Identifier identifier = ((AbstractRootActivity)getActivity()).getIdentifier();
		DataProvider.subscribe(Source.SEARCH_GENERAL.map(identifier), this);
	}
	
	@Override
	protected void unregisterData() {
		// Unsubscribes before the superclass cleanup, reversing the order used in registerData.
		DataProvider.unsubscribe(this);
		super.unregisterData();
	}

	@Override
	public boolean handleJson(JSONObject object, Url url, int returnCode) {
		final JsonSearchResult result = new JsonSearchResult(object, Parameter.SEARCH_RESULT);
		
		final List<Item> list = new ArrayList<>();
		// Separators go only between sections. With only stocks and bonds filled, the list is:
		// stock section, stock results, separator, bond section, bond results.
		boolean isFirstEntryAfterSection = true;
		for (PriceList priceList : Arrays.asList(result.getStocks(), result.getIndices(), result.getFunds(), result.getEtfs(), result.getExchangeRates(), result.getBonds())) {
			if (isFilled(priceList)) {
				if (isFirstEntryAfterSection) {
					isFirstEntryAfterSection = false;
				}
				else {
					list.add(new Separator());
				}
				
				// The header is named after the first entry's identifier type. isFilled has
				// already ensured that an entry at index 0 exists.
				final Identifier.Type type = priceList.getPriceList().get(0).getIdentifier().getType();
				list.add(new Section(getString(type.getPluralNameResId())));
				
				// Caps each section at eight rows: twelve stocks show eight, three show all three.
				int maxListItemCount = priceList.getPriceList().size();
				if (maxListItemCount > 8) {
					maxListItemCount = 8;
				}
				for (int i = 0; i < maxListItemCount; ++i) {
					final Price entry = priceList.getPriceList().get(i);
					list.add(new Result(entry));
				}
			}
		}
		// Replaces the adapter's items with this response's rows, even when no list was filled and
		// the result is empty.
		adapter.setItems(list);
		
		return true;
	}
	
	/**
	 * True only for a non-null wrapper holding a non-null, non-empty price list.
	 */
	private boolean isFilled(PriceList priceList) {
		return priceList != null && priceList.getPriceList() != null && priceList.getPriceList().size() > 0;
	}
}
