/*
 * Shows the prices from the TEST_RANDOM_PRICES source in a ListView. registerData subscribes the
 * fragment through DataProvider, and unregisterData removes the subscription. Between the two,
 * handleJson reads the PRICE_LIST entry through JsonPriceList, wraps each Price in a GeekAdapter
 * item and sets a new adapter on the list.
 */
package de.pelreza.fragment.geek;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import de.pelreza.R;
import de.pelreza.adapter.GeekAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Price;
import de.pelreza.model.impl_json.JsonPriceList;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PriceFragment extends AbstractFragment implements Constants, JsonConsumer {

    public PriceFragment() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void registerData() {
        super.registerData();
        DataProvider.subscribe(Source.TEST_RANDOM_PRICES.map(), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(final JSONObject json, final Url url, final int result) {
        if (json != null) {
            // JsonPriceList reads the list stored under PRICE_LIST in the response.
            JsonPriceList priceListJson = new JsonPriceList(json, Parameter.PRICE_LIST);
            List<Price> priceList = priceListJson.getPriceList();

            final FragmentActivity activity = getActivity();
            // Only a non-empty list with an attached activity replaces the adapter; a missing or
            // empty price list keeps what is already shown.
            if (priceList != null && priceList.size() > 0 && activity != null) {

                List<GeekAdapter.PriceItem> priceItems = new ArrayList<>();
                for (Price price : priceList) {

                    // ArrayAdapter && ListView
                    priceItems.add(new GeekAdapter.PriceItem(price));
                }

                // Looks up the same list id that onCreateView padded, so the view must still
                // exist.
                ListView priceListView = (ListView) getView().findViewById(R.id.list);
                priceListView.setAdapter(new GeekAdapter(getActivity(), priceItems));
            }
        }

        // Returns false whether or not the list was filled.
        return false;
    }
}
