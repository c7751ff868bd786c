/*
 * Lists the video teasers of the microsite response in a single column. onCreateView installs an
 * empty list adapter and landscape padding. registerData subscribes to the microsite source
 * without client info. handleJson accepts only URLs mapping to that source and rebuilds the full
 * item list on each delivery. The list is handed to the adapter through the ListView created
 * earlier.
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
import de.pelreza.model.impl_json.video.JsonVideoTeaser;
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
import de.pelreza.view.list.customer.VideoTeaserListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComstageVideosFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment {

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
        // The adapter starts without items and is fetched back from this ListView with a cast in
        // handleIndications, so it must stay a ListItemAdapter.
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
		if (maps(url, Source.CUSTOMER_COMSTAGE_MICROSITE)) {
			// Only responses from the microsite source are processed; any other URL returns false.
			return handleIndications(jsonObject);
		}
		return false;
	}

	private boolean handleIndications(JSONObject jsonObject) {

        List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();

        // The leading padding is added even when no video array arrives, so an empty response
        // still shows two padding blocks, at 0 and 1.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

        JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.VIDEO_TEASER_LIST);

        if (jsonArray != null) {

            final int MAX = jsonArray.length();

            JSONObject jsonObjectFundWatchlist;
            for (int i=0; i<MAX; i++) {

                jsonObjectFundWatchlist = JsonUtils.getJSONElementAt(jsonArray, i);
				// Elements are read as video teasers without any type check.
				JsonVideoTeaser teaser = new JsonVideoTeaser(jsonObjectFundWatchlist);

                // Separators go only between videos. Example with 2 videos: padding 0, video 1,
                // separator 2, video 3, padding 4.
                if (i>0) {
                    cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                }

                cocoons.add(new VideoTeaserListItem.VideoTeaserListItemCocoon(cocoons.size(), teaser));

            }

        }
        // The trailing padding is appended on every call, closing the list.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

        /*
        ADAPTER
        */
        ListView listView = (ListView) getView().findViewById(R.id.listItems);
        ((ListItemAdapter)listView.getAdapter()).setAll(cocoons);

		return true;
	}

    @Override
    public int getTitleResId() {
        return R.string.customer_microsite_title;
    }
}
