/*
 * Builds a card page from the JSON payload this fragment subscribes to under
 * Source.CUSTOMER_HSBC_MICROSITE. onCreateView picks one of two layouts by API level and sets up
 * the card recycler view, registerData subscribes the fragment to DataProvider, and handleJson
 * routes matching payloads to handleMicrosite. That method turns each of up to four optional JSON
 * arrays into one teaser card cocoon, adds a products card and a contact card in every case, and
 * hands the list to fillOrCreateRecyclerViewCardAdapter. Each cocoon is given the list size at the
 * moment it is added, so its number equals its index in the list.
 */
package de.pelreza.fragment.customer.hsbc;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.Customer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.model.impl_json.customer.JsonCustomerDocument;
import de.pelreza.model.impl_json.search.assets.JsonDerivativeSearchResult;
import de.pelreza.model.impl_json.video.JsonVideoTeaser;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.customer.hsbc.HsbcContactTeaserCard;
import de.pelreza.view.cards.customer.hsbc.HsbcKnockOutsTeaserCard;
import de.pelreza.view.cards.customer.hsbc.HsbcNewsletterTeaserCard;
import de.pelreza.view.cards.customer.hsbc.HsbcProductsTeaserCard;
import de.pelreza.view.cards.customer.hsbc.HsbcPublicationsTeaserCard;
import de.pelreza.view.cards.customer.hsbc.HsbcVideosTeaserCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HsbcMicrositeFragment extends AbstractFragment implements Constants, JsonConsumer,
        TitledFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // From API level 16 (Jelly Bean) on, the nested-scroll layout is used and pull-to-refresh
        // is attached; on older devices the list-view layout is used and no pull-to-refresh is
        // added, while the card recycler view is set up the same way in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view = inflater.inflate(R.layout.fragment_cardrecyclerview_nestedscrollview, container, false);
            addRecyclerView4Cards(view, R.id.cardRecyclerView, R.integer.CARD_NUM_COLS);
            addPull2Refresh(view, R.id.pull2refresh, true);
        } else {
            view = inflater.inflate(R.layout.fragment_cardrecyclerview_listview, container, false);
            addRecyclerView4Cards(view, R.id.cardRecyclerView, R.integer.CARD_NUM_COLS);
        }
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
        // Only the HSBC microsite source is subscribed; unregisterData undoes this by
        // unsubscribing the fragment as a whole rather than per source.
        DataProvider.subscribe(map(Source.CUSTOMER_HSBC_MICROSITE), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject json, Url url) {
        // Only payloads whose URL maps to the HSBC microsite source are consumed; any other URL
        // returns false and is left unhandled here.
        if (maps(url, Source.CUSTOMER_HSBC_MICROSITE))
            return handleMicrosite(json);
        return false;
    }

    private boolean handleMicrosite(JSONObject json) {
        // The order of the blocks below fixes the card order: knock-outs, videos, newsletter,
        // publications, then products and contact. Because numbers come from cocoons.size(), a
        // missing products array moves the video card from 1 to 0.
        List<AbstractCard.RecyclerViewCocoon> cocoons = new ArrayList<>();
        // For a null payload all four optional cards are skipped, leaving only the products and
        // contact cards at positions 0 and 1.
        if (json != null) {
            JSONArray products = JsonUtils.getJSONArray(json, Parameter.PRODUCT_LIST);
            // A zero-length array still adds a knock-outs card with an empty item list; the card
            // is skipped only when getJSONArray returns null.
            if (products != null) {
                int productsLen = products.length();
                List<DerivativeSearchResult> productsItems = new ArrayList<>();
                for (int i = 0; i < productsLen; ++i) {
                    // Each element is wrapped as returned by getJSONElementAt, with no null or
                    // type check in this loop.
                    DerivativeSearchResult product = new JsonDerivativeSearchResult(JsonUtils.getJSONElementAt(products, i));
                    productsItems.add(product);
                }
                cocoons.add(new HsbcKnockOutsTeaserCard.HsbcKnockOutsTeaserCardCocoon(cocoons.size(), productsItems));
            }

            JSONArray videos = JsonUtils.getJSONArray(json, Parameter.VIDEO_TEASER_LIST);
            if (videos != null) {
                int videosLen = videos.length();
                List<VideoTeaser> videosItems = new ArrayList<>();
                for (int i = 0; i < videosLen; ++i) {
                    VideoTeaser video = new JsonVideoTeaser(JsonUtils.getJSONElementAt(videos, i));
                    videosItems.add(video);
                }
                cocoons.add(new HsbcVideosTeaserCard.HsbcVideosTeaserCardCocoon(cocoons.size(), videosItems));
            }

            JSONArray newsletter = JsonUtils.getJSONArray(json, Parameter.NEWSLETTER_LIST);
            if (newsletter != null) {
                int newsletterLen = newsletter.length();
                List<CustomerDocument> newsletterItems = new ArrayList<>();
                for (int i = 0; i < newsletterLen; ++i) {
                    JsonCustomerDocument document = new JsonCustomerDocument(JsonUtils.getJSONElementAt(newsletter, i));
                    // Newsletter and publication documents are tagged with Customer.HSBC after
                    // parsing; product and video items are not tagged this way.
                    document.setCustomer(Customer.HSBC);
                    newsletterItems.add(document);
                }
                cocoons.add(new HsbcNewsletterTeaserCard.HsbcNewsletterTeaserCardCocoon(cocoons.size(), newsletterItems));
            }

            JSONArray publications = JsonUtils.getJSONArray(json, Parameter.PUBLICATION_LIST);
            if (publications != null) {
                int publicationsLen = publications.length();
                List<CustomerDocument> publicationsItems = new ArrayList<>();
                for (int i = 0; i < publicationsLen; ++i) {
                    JsonCustomerDocument document = new JsonCustomerDocument(JsonUtils.getJSONElementAt(publications, i));
                    document.setCustomer(Customer.HSBC);
                    publicationsItems.add(document);
                }
                cocoons.add(new HsbcPublicationsTeaserCard.HsbcPublicationsTeaserCardCocoon(cocoons.size(), publicationsItems));
            }
        }
        // The products and contact cards take no data and are added regardless of the payload, so
        // the page always shows at least these two.
        cocoons.add(new HsbcProductsTeaserCard.HsbcProductsTeaserCardCocoon(cocoons.size()));
        cocoons.add(new HsbcContactTeaserCard.HsbcContactTeaserCardCocoon(cocoons.size()));
        // Cards go into the recycler view under R.id.cardRecyclerView in the fragment's current
        // view, the one set up in onCreateView.
        fillOrCreateRecyclerViewCardAdapter(getView(), R.id.cardRecyclerView, cocoons, false);

        // Reports the payload as handled even when it was null or held none of the four lists.
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.microsite;
    }
}
