/*
 * Builds the HVB microsite card page from the CUSTOMER_HVB_MICROSITE payload, with the same layout
 * choice and subscription flow as the HSBC card page. handleMicrosite makes an optional knock-outs
 * card from PRODUCT_LIST and an optional article card from MIXED_TEASER_LIST. It then adds a
 * products card and a contact card in every case and passes the list to
 * fillOrCreateRecyclerViewCardAdapter. Numbers come from cocoons.size() at each add, so they
 * follow insertion order.
 */
package de.pelreza.fragment.customer.hvb;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.model.Model;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.model.impl_json.search.assets.JsonDerivativeSearchResult;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.customer.hvb.HvbArticleTeaserCard;
import de.pelreza.view.cards.customer.hvb.HvbContactTeaserCard;
import de.pelreza.view.cards.customer.hvb.HvbKnockOutsTeaserCard;
import de.pelreza.view.cards.customer.hvb.HvbProductsTeaserCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HvbMicrositeFragment extends AbstractFragment implements Constants, JsonConsumer,
        TitledFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // From API level 16 on, the nested-scroll layout with pull-to-refresh is used; older
        // devices get the list-view layout without pull-to-refresh.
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
            return handleMicrosite(json);
        return false;
    }

    private boolean handleMicrosite(JSONObject json) {
        List<AbstractCard.RecyclerViewCocoon> cocoons = new ArrayList<>();
        // For a null payload both optional cards are skipped, leaving products and contact at
        // positions 0 and 1.
        if (json != null) {
            JSONArray products = JsonUtils.getJSONArray(json, Parameter.PRODUCT_LIST);
            if (products != null) {
                int productsLen = products.length();
                List<DerivativeSearchResult> productsItems = new ArrayList<>();
                for (int i = 0; i < productsLen; ++i) {
                    DerivativeSearchResult product = new JsonDerivativeSearchResult(JsonUtils.getJSONElementAt(products, i));
                    productsItems.add(product);
                }
                // The knock-outs card gets every parsed result unfiltered; the underlying and
                // empty-list checks of HvbKnockoutsFragment are not applied here.
                cocoons.add(new HvbKnockOutsTeaserCard.HvbKnockOutsTeaserCardCocoon(cocoons.size(), productsItems));
            }

            JSONArray mixed = JsonUtils.getJSONArray(json, Parameter.MIXED_TEASER_LIST);
            if (mixed != null) {
                int mixedLen = mixed.length();
                List<ArticleTeaser> mixedItems = new ArrayList<>();
                for (int i = 0; i < mixedLen; ++i) {
                    JSONObject item = JsonUtils.getJSONElementAt(mixed, i);
                    // Only ARTICLE_TEASER entries are kept; unknown or other types are dropped
                    // without trace.
                    Model.ModelType type = Model.ModelType.getBy(item);
                    if (type != null)
                        switch (type) {
                            case ARTICLE_TEASER:
                                ArticleTeaser teaser = new JsonArticleTeaser(item);
                                mixedItems.add(teaser);
                                break;
                        }
                }
                // The article card is added whenever the mixed array exists, even if filtering
                // left it empty, for example an array holding only non-article entries.
                cocoons.add(new HvbArticleTeaserCard.HvbArticleTeaserCardCocoon(cocoons.size(), mixedItems));
            }
        }
        // Products and contact cards take no data and are added regardless of the payload, always
        // as the last two cards.
        cocoons.add(new HvbProductsTeaserCard.HvbProductsTeaserCardCocoon(cocoons.size()));
        cocoons.add(new HvbContactTeaserCard.HvbContactTeaserCardCocoon(cocoons.size()));
        fillOrCreateRecyclerViewCardAdapter(getView(), R.id.cardRecyclerView, cocoons, false);

        // Always reports the payload as handled.
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.microsite;
    }
}
