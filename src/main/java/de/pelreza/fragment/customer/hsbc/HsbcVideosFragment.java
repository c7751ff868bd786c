/*
 * Shows the video teasers from the HSBC microsite payload as a plain list with pull-to-refresh.
 * onCreateView installs an empty ListItemAdapter, registerData subscribes to the same
 * CUSTOMER_HSBC_MICROSITE source as the card page, and each matching payload makes
 * handleIndications rebuild the adapter's whole item list from VIDEO_TEASER_LIST.
 */
package de.pelreza.fragment.customer.hsbc;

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

public class HsbcVideosFragment extends AbstractFragment implements Constants, JsonConsumer,
        TitledFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull2refresh_listview, container, false);

        addPull2Refresh(view, R.id.pull2refresh, true);

        ((ListView) view.findViewById(R.id.listView)).setAdapter(new ListItemAdapter(getActivity(), null));
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.listView);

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

    @Override
    protected void registerData() {
        super.registerData();
        DataProvider.subscribe(map(Source.CUSTOMER_HSBC_MICROSITE), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url) {
        // Only the HSBC microsite URL is handled; any other URL returns false.
        if (maps(url, Source.CUSTOMER_HSBC_MICROSITE))
            return handleIndications(json);
        return false;
    }

    private boolean handleIndications(JSONObject json) {
        List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();
        // The list is framed by a padding item at each end, so an absent or empty video array
        // still yields two padding items and no videos.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
        JSONArray items = JsonUtils.getJSONArray(json, Parameter.VIDEO_TEASER_LIST);
        if (items != null) {
            int len = items.length();
            // first suppresses the separator before the first teaser, so separators fall only
            // between teasers: three videos give padding, video, separator, video, separator,
            // video, padding, i.e. seven cocoons numbered 0 to 6.
            boolean first = true;
            for (int i = 0; i < len; ++i) {
                JSONObject item = JsonUtils.getJSONElementAt(items, i);
                JsonVideoTeaser teaser = new JsonVideoTeaser(item);
                if (!first)
                    cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                cocoons.add(new VideoTeaserListItem.VideoTeaserListItemCocoon(cocoons.size(), teaser));
                first = false;
            }
        }
        // Closing padding; the finished list then goes to the adapter's setAll on the existing
        // list view.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
        ((ListItemAdapter) ((ListView) getView().findViewById(R.id.listView)).getAdapter()).setAll(cocoons);
        // Always reports the payload as handled, whatever the array held.
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.microsite;
    }
}
