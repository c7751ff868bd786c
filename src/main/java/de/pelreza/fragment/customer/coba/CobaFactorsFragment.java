/*
 * Shows factor certificate results for the customer microsite, grouped by underlying, in a
 * pull-to-refresh ListView. Wiring matches the article list: an empty adapter in onCreateView, a
 * subscription in registerData, and handleJson rebuilding the adapter contents on each response.
 * Each product entry is parsed into an underlying price and its derivative results, which become a
 * group of list items.
 */
package de.pelreza.fragment.customer.coba;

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
import de.pelreza.view.list.search.CertiFactorResultListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CobaFactorsFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment {

    @Override
    public int getTitleResId() {
        return R.string.customer_microsite_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_list, container, false);

        addPull2Refresh(v, R.id.srl_list, true);

        ListView lv = v.findViewById(R.id.lv_list);
        // Starts empty and is filled by handleIndications, which looks this adapter up again
        // through the ListView.
        lv.setAdapter(new ListItemAdapter(getActivity(), null));
        DisplayUtils.addPaddingInLandscapeForSingleColumn(v, R.id.lv_list);

        return v;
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
        // Uses the same mapped source that handleJson checks, so only microsite responses reach
        // handleIndications.
        DataProvider.subscribe(map(Source.CUSTOMER_COBA_MICROSITE), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject root, Url url) {
        if (maps(url, Source.CUSTOMER_COBA_MICROSITE)) {
            return handleIndications(root);
        }
        return false;
    }

    /**
     * Each valid product becomes a group: padding, a price row for the underlying, then a
     * separator and row per derivative result. One underlying with two results gives padding 0,
     * price 1, separator 2, result 3, separator 4, result 5, and the closing padding 6.
     */
    private boolean handleIndications(JSONObject json) {

        List<AbstractListItem.ListItemCocoon> list = new ArrayList<>();

        JSONArray array = JsonUtils.getJSONArray(json, Parameter.PRODUCT_LIST);
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject jo = JsonUtils.getJSONElementAt(array, i);
                JsonDerivativeSearchResult jdsr = new JsonDerivativeSearchResult(jo);
                Price price = jdsr.getUnderlying();
                List<DerivativeSearchResult.DerivativeSearchResultItem> dsr = jdsr.getDerivativeResults();

                // Entries lacking an underlying price or with no derivative results are dropped
                // entirely, so no price header appears without result rows.
                if (price != null && dsr != null && dsr.size() > 0) {
                    list.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(list.size()));
                    list.add(new InstrumentPriceListItem.InstrumentPriceListItemCocoon(list.size(), price, true));
                    for (DerivativeSearchResult.DerivativeSearchResultItem item : dsr) {
                        // Unlike the article list, a separator also comes before the first result,
                        // setting it apart from the price row.
                        list.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(list.size()));
                        list.add(new CertiFactorResultListItem.CertiFactorResultListItemCocoon(list.size(), item));
                    }
                }
            }
        }

        // Closing padding; with no valid products the list holds only this single item.
        list.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(list.size()));

        ListView lv = getView().findViewById(R.id.lv_list);
        ListItemAdapter adapter = (ListItemAdapter) lv.getAdapter();
        // Replaces all adapter items at once rather than appending to the previous response.
        adapter.setAll(list);

        // Reports the microsite response as handled even when no product produced a group.
        return true;
    }
}
