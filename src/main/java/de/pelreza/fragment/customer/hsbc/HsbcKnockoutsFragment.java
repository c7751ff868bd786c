/*
 * Shows knock-out products grouped by their underlying in a list view. The fragment subscribes to
 * the microsite data source and receives each JSON result through handleJson. handleIndications
 * walks the product list and turns every product into a block: padding, the underlying's price
 * row, and then one separator and mini result row per derivative. A closing padding item is always
 * appended, and the finished list replaces the adapter's contents.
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

public class HsbcKnockoutsFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The adapter is created empty here and filled later by handleIndications, which looks the
        // list view up again by the same id.
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);

        addPull2Refresh(view, R.id.fragment_content_swipe_refresh_layout, true);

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

        // This fragment reads the microsite source; knock-out products are taken from its product
        // list.
        DataProvider.subscribe(map(Source.CUSTOMER_HSBC_MICROSITE), this);
    }

    @Override
    protected void unregisterData()
    {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url)
    {
        // Only microsite URLs are processed; other URLs return false.
        if(maps(url, Source.CUSTOMER_HSBC_MICROSITE))
            return handleIndications(json);

        else return false;
    }

    private boolean handleIndications(JSONObject json)
    {
        List<AbstractListItem.ListItemCocoon> elements = new ArrayList<AbstractListItem.ListItemCocoon>();

        // If the product list is missing, only the final padding item is set, which leaves the
        // list visually empty.
        JSONArray jProductList = JsonUtils.getJSONArray(json, Parameter.PRODUCT_LIST);

        if(jProductList != null)
        {
            int numberOfProducts = jProductList.length();

            for(int i = 0; i < numberOfProducts; i++)
            {
                JSONObject jProduct = JsonUtils.getJSONElementAt(jProductList, i);

                // Each product object is parsed as a derivative search result that carries both
                // the underlying price and its derivatives.
                JsonDerivativeSearchResult jProductResult = new JsonDerivativeSearchResult(jProduct);

                Price underlying = jProductResult.getUnderlying();
                List<DerivativeSearchResult.DerivativeSearchResultItem> derivatives = jProductResult.getDerivativeResults();

                // Products without an underlying or without any derivatives are skipped, so no
                // block ever shows an underlying alone.
                if(underlying != null && derivatives != null && derivatives.size() > 0)
                {
                    elements.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(elements.size()));
                    // The index passed is elements.size(), meaning the position this cocoon takes
                    // in the list.
                    elements.add(new InstrumentPriceListItem.InstrumentPriceListItemCocoon(elements.size(), underlying, true));

                    for(DerivativeSearchResult.DerivativeSearchResultItem derivative : derivatives)
                    {
                        // A separator comes before every derivative, the first one included, so it
                        // also divides the underlying row from its first derivative.
                        elements.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(elements.size()));
                        elements.add(new CertiKnockoutMiniResultListItem.CertiKnockoutMiniResultListItemCocoon(elements.size(), derivative));
                    }
                }
            }
        }

        // Example: one product with two derivatives gives padding, underlying, separator,
        // derivative, separator, derivative, then this padding, seven items at indices 0 to 6.
        elements.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(elements.size()));

        ((ListItemAdapter)((ListView)getView().findViewById(R.id.fragment_content_list_view)).getAdapter()).setAll(elements);

        return true;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.customer_microsite_title;
    }
}
