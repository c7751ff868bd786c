/*
 * Builds a card dashboard inside a recycler view. The layout depends on the platform level, and
 * only level 16 and above gets pull-to-refresh. registerData subscribes to the microsite source,
 * and handleJson routes each matching result to handleMicrosite. handleMicrosite builds a list of
 * card cocoons and passes it to the card adapter. The products and contact teaser cards appear in
 * every case, and a realtime indication card is added in front of them only when the JSON carries
 * such data.
 */
package de.pelreza.fragment.customer.dbx;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.model.Price;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.customer.dbx.DbxContactTeaserCard;
import de.pelreza.view.cards.customer.dbx.DbxProductsTeaserCard;
import de.pelreza.view.cards.customer.dbx.DbxRealtimeIndicationTeaserCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DbxMicrositeFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;

        // API level 16 and above gets the microsite layout with pull-to-refresh; older devices get
        // a different layout and no refresh hookup.
        if(Build.VERSION.SDK_INT >= 16)
        {
            view = inflater.inflate(R.layout.fragment_customer_microsite, container, false);

            addRecyclerView4Cards(view, R.id.fragment_content_recycler_view, R.integer.CARD_NUM_COLS);
            addPull2Refresh(view, R.id.fragment_content_swipe_refresh_layout, true);
        }

        else
        {
            view = inflater.inflate(R.layout.fragment_customer_dbx_microsite, container, false);

            addRecyclerView4Cards(view, R.id.fragment_content_recycler_view, R.integer.CARD_NUM_COLS);
        }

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

        // Results for the microsite source come back through handleJson on this fragment.
        DataProvider.subscribe(map(Source.CUSTOMER_DBX_MICROSITE), this);
    }

    @Override
    protected void unregisterData()
    {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url)
    {
        // Any URL other than the microsite source returns false without touching the cards.
        if(maps(url, Source.CUSTOMER_DBX_MICROSITE))
            return handleMicrosite(json);

        else return false;
    }

    private boolean handleMicrosite(JSONObject json)
    {
        List<AbstractCard.RecyclerViewCocoon> cocoons = new ArrayList<AbstractCard.RecyclerViewCocoon>();

        // With null JSON the indication card is skipped, but the two fixed teaser cards below are
        // still shown.
        if(json != null)
        {
            JSONArray jPriceList = JsonUtils.getJSONArray(json, Parameter.REALTIME_INDICATIONS);

            // The indication card is added whenever the array exists, even if it is empty, in
            // which case it gets an empty price list.
            if(jPriceList != null)
            {
                int numberOfPrices = jPriceList.length();
                List<Price> priceList = new ArrayList<Price>();

                for(int i = 0; i < numberOfPrices; i++)
                    priceList.add(new JsonPrice(JsonUtils.getJSONElementAt(jPriceList, i)));

                cocoons.add(new DbxRealtimeIndicationTeaserCard.DbxRealtimeIndicationTeaserCardCocoon(cocoons.size(), priceList));
            }
        }

        // Positions come from cocoons.size(): with indications the cards sit at 0, 1, 2; without
        // them the products and contact cards shift to 0 and 1.
        cocoons.add(new DbxProductsTeaserCard.DbxProductsTeaserCardCocoon(cocoons.size()));
        cocoons.add(new DbxContactTeaserCard.DbxContactTeaserCardCocoon(cocoons.size()));

        // The whole card list is handed over on every update, so each delivery replaces the
        // previous set of cards.
        fillOrCreateRecyclerViewCardAdapter(getView(), R.id.fragment_content_recycler_view, cocoons, false);

        return true;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.customer_microsite_title;
    }
}
