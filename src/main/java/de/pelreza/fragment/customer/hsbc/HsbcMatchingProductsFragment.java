/*
 * Lists derivatives that match an underlying identifier, with disclaimers and a link to the full
 * product catalogue. In registerData the fragment builds the request URL from getIdentifier() and,
 * when the launching activity's intent supplies both values, adds gearing and exercise-right
 * filter parameters. It then subscribes, and handleJson routes matching results to handleProducts.
 * handleProducts assembles padding, disclaimer, underlying and derivative rows, using addSep to
 * put separators between derivatives. When no derivative row could be built it shows a not-found
 * item instead of the button and the open-end disclaimer. The resulting list replaces the
 * adapter's contents.
 */
package de.pelreza.fragment.customer.hsbc;

import android.app.Activity;
import android.content.Intent;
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
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.hsbc.HsbcGeneralDisclaimerListItem;
import de.pelreza.view.list.customer.hsbc.HsbcOpenEndDisclaimerListItem;
import de.pelreza.view.list.instrument.InstrumentPriceListItem;
import de.pelreza.view.list.search.AbstractDerivResultListItem;
import de.pelreza.view.list.search.NoInstrumentFoundListItem;
import de.pelreza.view.list.text.ButtonListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HsbcMatchingProductsFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // This layout has no pull-to-refresh hookup, unlike the other customer list fragments.
        View view = inflater.inflate(R.layout.fragment_customer_hsbc_matching_products, container, false);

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

        // The source URL is specialised with this fragment's identifier before any filter
        // parameters are added to it.
        Url productUrl = Source.CUSTOMER_HSBC_MATCHING_DERIVATIVE_LIST.map(getIdentifier());

        // Optional filter parameters passed with the launching intent
        String gearingAskParam = null;
        String idExerciseRightParam = null;
        // Without an attached activity there is no intent to read, so the request goes out without
        // filter parameters.
        Activity activity = getActivity();

        Intent activityIntent = activity != null ? activity.getIntent() : null;
        if(activityIntent != null)
        {
            gearingAskParam = activityIntent != null ? activityIntent.getStringExtra("de.pelreza.key.extra.parameter.GEARING_ASK") : null;
            idExerciseRightParam = activityIntent != null ? activityIntent.getStringExtra("de.pelreza.key.extra.parameter.ID_EXERCISE_RIGHT") : null;

            // Filter parameters are added only when StringUtils.isFilled accepts both extras
            // together; with only one present, neither is sent.
            if(StringUtils.isFilled(gearingAskParam, idExerciseRightParam))
            {
                productUrl.setQueryParameter(Parameter.GEARING_ASK.map(gearingAskParam));
                productUrl.setQueryParameter(Parameter.ID_EXERCISE_RIGHT.map(idExerciseRightParam));
            }
        }

        // Subscribing with the customised URL but matched against the generic source lets
        // handleJson recognise the response whatever filter parameters it carries.
        DataProvider.subscribe(map(productUrl, Source.CUSTOMER_HSBC_MATCHING_DERIVATIVE_LIST), this);
    }

    @Override
    protected void unregisterData()
    {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url)
    {
        // URLs that do not map to the matching-derivative source return false.
        if(maps(url, Source.CUSTOMER_HSBC_MATCHING_DERIVATIVE_LIST))
            return handleProducts(json);

        else return false;
    }

    private boolean handleProducts(JSONObject json)
    {
        List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<AbstractListItem.ListItemCocoon>();

        // For null JSON the list is reduced to the single trailing padding item.
        if(json != null)
        {
            JsonDerivativeSearchResult jProductResult = new JsonDerivativeSearchResult(json);

            List<DerivativeSearchResult.DerivativeSearchResultItem> derivatives = jProductResult.getDerivativeResults();
            Price underlying = jProductResult.getUnderlying();

            cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

            boolean derivativeAdded = false;

            // Without an underlying or derivatives, the disclaimer and underlying rows are left
            // out and derivativeAdded stays false, which leads to the not-found item below.
            if(underlying != null && derivatives != null && derivatives.size() > 0)
            {
                cocoons.add(new HsbcGeneralDisclaimerListItem.HsbcGeneralDisclaimerListItemCocoon(cocoons.size()));
                cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));

                cocoons.add(new InstrumentPriceListItem.InstrumentPriceListItemCocoon(cocoons.size(), underlying, false));
                cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));

                int numberOfDerivatives = derivatives.size();

                for(int i = 0; i < numberOfDerivatives; i++)
                {
                    DerivativeSearchResult.DerivativeSearchResultItem item = derivatives.get(i);
                    // The factory can return null for an item it cannot represent; such items are
                    // dropped and do not affect separator placement.
                    AbstractListItem.ListItemCocoon cocoon = AbstractDerivResultListItem.createListItemCocoon(cocoons.size(), item);

                    // Skip items for which no cocoon could be created
                    if(cocoon != null)
                    {
                        // addSep inserts a separator only when a derivative row already exists,
                        // then returns true, so the flag turns true once the first row is added.
                        derivativeAdded = addSep(cocoons, derivativeAdded);
                        cocoons.add(cocoon);
                    }
                }
            }

            // Example: three derivatives where the middle one yields no cocoon give padding,
            // disclaimer, footer, underlying, footer, first derivative, separator, third
            // derivative, then the button section and closing items.
            if(!derivativeAdded)
            {
                cocoons.add(new NoInstrumentFoundListItem.NoInstrumentFoundListItemCocoon(cocoons.size()));
            }

            else
            {
                cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                // The button opens the full product list through an intent built from a string
                // resource path and started from the clicked view's context.
                cocoons.add(new ButtonListItem.ButtonListItemCocoon(cocoons.size(), R.string.hsbc_all_products_button, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent callIntent = IntentUtils.create(view.getContext(), R.string.intent_uri_path_customer_hsbc_products);
                        view.getContext().startActivity(callIntent);
                    }
                }));
                cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
                cocoons.add(new HsbcOpenEndDisclaimerListItem.HsbcOpenEndDisclaimerListItemCocoon(cocoons.size()));
            }

            // This footer closes whichever branch ran, whether the not-found item or the button
            // and disclaimer section.
            cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
        }

        // The trailing padding is added in every case, including null JSON, so setAll never
        // receives an empty list.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));

        ((ListItemAdapter)((ListView)getView().findViewById(R.id.fragment_content_list_view)).getAdapter()).setAll(cocoons);

        return true;
    }

    /**
     * Returns true in every case, so callers can assign the result straight to their added flag;
     * the separator is written only when derivativeAdded was already true.
     */
    private boolean addSep(List<AbstractListItem.ListItemCocoon> cocoons, boolean derivativeAdded)
    {
        if(derivativeAdded)
            cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));

        return true;
    }
    @Override
    public int getTitleResId()
    {
        return R.string.customer_microsite_title;
    }
}
