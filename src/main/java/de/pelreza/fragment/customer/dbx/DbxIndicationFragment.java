/*
 * Shows market indication lists as grouped blocks in a list view. onCreateView inflates the list
 * layout and installs an empty ListItemAdapter. registerData subscribes the fragment to the
 * indication-list source, and unregisterData ends that subscription. Each JSON delivery for that
 * source goes through handleJson to handleIndications. handleIndications rebuilds the complete
 * list of item cocoons and hands it to the adapter in one call.
 */
package de.pelreza.fragment.customer.dbx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.SegmentType;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.model.Price;
import de.pelreza.model.impl_json.JsonPriceList;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem;
import de.pelreza.view.list.text.H2ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DbxIndicationFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);

        addPull2Refresh(view, R.id.fragment_content_swipe_refresh_layout, true);

        // The adapter starts with no content; handleIndications later finds this same list view by
        // id and fills the adapter, so the id used here and there must match.
        ListView listView = (ListView)view.findViewById(R.id.fragment_content_list_view);
        listView.setAdapter(new ListItemAdapter(getActivity(), null));

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.fragment_content_list_view);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    protected void registerData()
    {
        super.registerData();

        // After this subscription, JSON results for the indication list arrive through handleJson
        // with this fragment as the consumer.
        DataProvider.subscribe(map(Source.CUSTOMER_DBX_INDICATION_LIST), this);
    }

    @Override
    protected void unregisterData()
    {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url)
    {
        // Only URLs matching the indication-list source are handled; any other URL returns false
        // untouched.
        if(maps(url, Source.CUSTOMER_DBX_INDICATION_LIST))
            return handleIndications(json);

        else return false;
    }

    private boolean handleIndications(JSONObject json)
    {
        // Each cocoon is given elements.size() at creation, which is the index it will hold in
        // this list.
        List<AbstractListItem.ListItemCocoon> elements = new ArrayList<AbstractListItem.ListItemCocoon>();

        // If the market list is missing, no blocks are added and setAll receives an empty list, so
        // the view is cleared rather than left stale.
        JSONArray jMarketList = JsonUtils.getJSONArray(json, Parameter.MARKET_LIST);

        if(jMarketList != null)
        {
            int numberOfMarkets = jMarketList.length();

            for(int i = 0; i < numberOfMarkets; i++)
            {
                JSONObject jMarket = JsonUtils.getJSONElementAt(jMarketList, i);
                // A market whose segment type is absent or not recognised by SegmentType.getBy
                // yields null and is skipped entirely, heading included.
                SegmentType segment = SegmentType.getBy(JsonUtils.getString(jMarket, Parameter.SEGMENT_TYPE, null));

                if(segment != null)
                {
                    JsonPriceList list = new JsonPriceList(jMarket, Parameter.PRICE_LIST);
                    List<Price> priceList = list.getPriceList();

                    // A block is built only when the market has at least one price, so no heading
                    // appears without rows.
                    if(priceList != null && priceList.size() > 0)
                    {
                        elements.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(elements.size()));
                        elements.add(new H2ListItem.BlockH2ListItemCocoon(elements.size(), segment.getNameResId()));

                        // The flag stays false until after the first price row, so separators go
                        // only between rows, never before the first one.
                        boolean sepDone = false;

                        for(Price price : priceList)
                        {
                            if(sepDone)
                                elements.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(elements.size()));

                            elements.add(new InstrumentTopFlopListItem.InstrumentTopFlopListItemCocoon(elements.size(), price));

                            sepDone = true;
                        }

                        // For two prices the block is padding, heading, price, separator, price,
                        // footer: six cocoons at indices 0 to 5 for the first market.
                        elements.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(elements.size()));
                    }
                }
            }
        }

        ((ListItemAdapter)((ListView)getView().findViewById(R.id.fragment_content_list_view)).getAdapter()).setAll(elements);

        return true;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.customer_microsite_title;
    }
}
