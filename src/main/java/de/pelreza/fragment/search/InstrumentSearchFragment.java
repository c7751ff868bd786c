/*
 * Lists instrument search suggestions read from a search-suggestion Cursor and sends the chosen
 * instrument's Identifier back to the calling activity. setListView turns each cursor row into a
 * list item and passes this fragment to the item's data as its listener.
 * onSearchResultSelected(Identifier) puts the identifier into the activity result and closes the
 * activity. onCreateView must run before setListView, because filling the list reads the binding's
 * recycler view.
 */
package de.pelreza.fragment.search;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.FragmentInstrumentSearchBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.search.InstrumentSearchItemData;
import de.pelreza.model.search.OnSearchResultSelectedListener;
import de.pelreza.resources.Constants;
import de.pelreza.utils.IntentUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.EmptyListItem;
import de.pelreza.view.list.search.InstrumentSearchResultListItem;

import java.util.ArrayList;
import java.util.List;

public class InstrumentSearchFragment extends AbstractFragment
		implements Constants, OnSearchResultSelectedListener {
	
	/**
	 * Created once in the constructor; each new view from onCreateView gets this same adapter
	 * instance.
	 */
	private final RecyclerViewListAdapter adapter;
	
	private FragmentInstrumentSearchBinding binding;

	public InstrumentSearchFragment() {
		super();
		adapter = new RecyclerViewListAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInstrumentSearchBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
	}
	
	@Override
	public void onSearchResultSelected(int position) {}

	@Override
	public void onSearchResultSelected(Identifier identifier) {
		Intent intent = new Intent();
		intent.putExtra("de.pelreza.key.extra.IDENTIFIER", identifier);
		// The result is set before finish so the activity returns it when it closes.
		getActivity().setResult(getTargetRequestCode(), intent);
		getActivity().finish();
	}
	
	private void fillView(List<AbstractListItem.RecyclerViewCocoon> list) {
		// The binding is only assigned in onCreateView, so calling this before the view exists
		// fails.
		fillOrCreateRecyclerViewListAdapter(binding.recyclerView, list);
	}
	
	public void setListView(Cursor cursor, boolean isSearchMain) {
		final List<AbstractListItem.RecyclerViewCocoon> list = new ArrayList<>();
		// A null or empty cursor yields an empty list on the main search screen. Elsewhere the
		// list holds a single "no results" item at position 0.
		if( cursor == null || cursor.getCount() <= 0 ) {
			if( !isSearchMain ) {
				list.add(new EmptyListItem.EmptyListItemCocoon(list.size(), R.string.search_no_results_title, R.string.search_no_results_subtitle));
			}
		}
		else {
			// Iterates from the cursor's current position. A fresh cursor sits before its first
			// row, so every row is visited.
			while( cursor.moveToNext() ) {
				// getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks one of
				// the suggestion columns.
				final int iconId = cursor.getInt(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
				final String data = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
				// The row's data URI is wrapped in a view intent, the form that
				// IntentUtils.getIdentifier takes.
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
				
				final Identifier identifier = IntentUtils.getIdentifier(intent);
				
				final String name = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1));
				final String description = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_2));
				
				// Rows without an identifier are skipped. Positions come from list.size(), so they
				// stay gapless: with three rows and a null middle identifier, the items get
				// positions 0 and 1. If every row is skipped, the list stays empty with no "no
				// results" item.
				if (identifier != null) {
					list.add(new InstrumentSearchResultListItem.InstrumentSearchResultListItemCocoon(list.size(),
							new InstrumentSearchItemData(name, description, identifier, iconId, this)));
				}
			}
		}
		fillView(list);
	}
}
