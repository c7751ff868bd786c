/*
 * Lists HVB knock-out products grouped by underlying, refilled from each CUSTOMER_HVB_MICROSITE
 * payload. Each PRODUCT_LIST element is parsed as a derivative search result. One with an
 * underlying price and at least one derivative result becomes a group: a padding item, a price row
 * for the underlying, then a separator and a knock-out row per derivative. Subscription and
 * routing follow the same pattern as the other list fragments.
 */
package de.pelreza.fragment.customer.hvb;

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
import de.pelreza.model.Price;
import de.pelreza.model.impl_json.search.assets.JsonDerivativeSearchResult;
import de.pelreza.model.search.assets.DerivativeSearchResult;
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
import de.pelreza.view.list.instrument.InstrumentPriceListItem;
import de.pelreza.view.list.search.CertiKnockoutMiniResultListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HvbKnockoutsFragment extends AbstractFragment implements Constants, JsonConsumer,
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
        DataProvider.subscribe(map(Source.CUSTOMER_HVB_MICROSITE), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url) {
        // Only the HVB microsite URL is handled; any other URL returns false.
        if (maps(url, Source.CUSTOMER_HVB_MICROSITE))
            return handleIndications(json);
        return false;
    }

    private boolean handleIndications(JSONObject json) {
        // Unlike the other list fragments, no leading padding is added here; each group brings its
        // own, and one closing padding follows the loop.
        List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();

        JSONArray items = JsonUtils.getJSONArray(json, Parameter.PRODUCT_LIST);
        if (items != null) {
            int len = items.length();
            for (int i = 0; i < len; ++i) {
                JSONObject item = JsonUtils.getJSONElementAt(items, i);
                JsonDerivativeSearchResult derivativeSearchResult = new JsonDerivativeSearchResult(item);
                Price underlying = derivativeSearchResult.getUnderlying();
                List<DerivativeSearchResult.DerivativeSearchResultItem> derivativeResults = derivativeSearchResult.getDerivativeResults();
                // Groups with no underlying, or with a null or empty derivative list, are dropped
                // whole, so no header appears without knock-outs under it.
                if (underlying != null && derivativeResults != null && derivativeResults.size() > 0) {
                    cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
                    // The underlying's price row heads the group.
                    cocoons.add(new InstrumentPriceListItem.InstrumentPriceListItemCocoon(cocoons.size(), underlying, true));

                    for (DerivativeSearchResult.DerivativeSearchResultItem derivativeSearchResultItem : derivativeResults) {
                        // A separator precedes every derivative row, including the first, so it
                        // also divides the header from its first knock-out. One underlying with
                        // two derivatives gives padding, price, separator, knock-out, separator,
                        // knock-out at 0 to 5, and the final padding takes 6.
                        cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                        cocoons.add(new CertiKnockoutMiniResultListItem.CertiKnockoutMiniResultListItemCocoon(cocoons.size(), derivativeSearchResultItem));
                    }
                }
            }
        }

        // Ends the list; when no group qualified, this padding is the only item passed to setAll.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

        ((ListItemAdapter) ((ListView) getView().findViewById(R.id.listView)).getAdapter()).setAll(cocoons);
        // Always reports the payload as handled.
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.microsite;
    }
}
