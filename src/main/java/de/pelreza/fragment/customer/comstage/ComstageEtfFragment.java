/*
 * Lists the products of the microsite response as single-column instrument rows. onCreateView
 * installs an empty list adapter. registerData subscribes to the microsite source without client
 * info. Each delivery whose URL maps to that source is turned into a fresh item list of padding,
 * rows and separators, which replaces the adapter content through the ListView created in
 * onCreateView.
 */
package de.pelreza.fragment.customer.comstage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComstageEtfFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/*
	LIFECYCLE
	*/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
		addPull2Refresh(view, R.id.refresh_PullToRefreshLayout, true);

        ListView listView = (ListView) view.findViewById(R.id.listItems);
        // The adapter starts empty and is later read back from this ListView with a cast, so it
        // must stay a ListItemAdapter.
        listView.setAdapter(new ListItemAdapter(getActivity(), null));

        // Adds padding to the list in landscape for this single-column layout.
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.listItems);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/*
	REGISTER DATA
	*/
	@Override
	protected void registerData() {
		super.registerData();
		DataProvider.subscribe(map(Source.CUSTOMER_COMSTAGE_MICROSITE), this);
	}

	@Override
	protected void unregisterData() {
		DataProvider.unsubscribe(this);
	}

	/*
	JSON
	*/
	@Override
	public boolean handleJson(JSONObject jsonObject, Url url) {
		// Deliveries for any other URL return false and do not touch the list.
		if (maps(url, Source.CUSTOMER_COMSTAGE_MICROSITE)) {
			return handleIndications(jsonObject);
		}
		return false;
	}

	private boolean handleIndications(JSONObject jsonObject) {

        List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();

        // Products are read from the product list of the microsite response, the same array the
        // card screen uses for its ETF card.
        JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.PRODUCT_LIST);

        if (jsonArray != null) {

            final int MAX = jsonArray.length();

			// Unlike the video lists, the leading padding is added only when the product array
			// exists. An absent array therefore leaves just the trailing padding, at position 0.
			cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

            JSONObject jsonObjectFundWatchlist;
            for (int i=0; i<MAX; i++) {

                // A separator goes before every row except the first. Example with 2 products:
                // padding 0, row 1, separator 2, row 3, padding 4.
                if (i>0) {
                    cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                }

                jsonObjectFundWatchlist = JsonUtils.getJSONElementAt(jsonArray, i);
				// Each product element is read as a price and shown in a top/flop instrument row.
				JsonPrice teaser = new JsonPrice(jsonObjectFundWatchlist);
                cocoons.add(new InstrumentTopFlopListItem.InstrumentTopFlopListItemCocoon(cocoons.size(), teaser));

            }

        }
        // The trailing padding is added on every call, with or without products.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

        /*
        ADAPTER
        */
        ListView listView = (ListView) getView().findViewById(R.id.listItems);
        ((ListItemAdapter)listView.getAdapter()).setAll(cocoons);

		// Reports the delivery as handled even when the product array was absent.
		return true;
	}

    @Override
    public int getTitleResId() {
        return R.string.customer_microsite_title;
    }
}
