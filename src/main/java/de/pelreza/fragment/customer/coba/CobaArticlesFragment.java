/*
 * Shows article teasers for a customer microsite in a pull-to-refresh ListView. onCreateView
 * installs an empty ListItemAdapter, registerData subscribes the fragment to the microsite source,
 * and DataProvider later calls handleJson with the response. handleIndications rebuilds the whole
 * item list from that response and replaces the adapter contents, and unregisterData ends the
 * subscription.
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
import de.pelreza.model.Model;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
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
import de.pelreza.view.list.article.ArticleTeaserListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CobaArticlesFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment {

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
        // Starts empty; handleIndications later reads this adapter back from the ListView, so it
        // must be set before the first response arrives.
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
        // The subscription is keyed by the mapped source, and handleJson uses the same mapping to
        // recognise its responses.
        DataProvider.subscribe(map(Source.CUSTOMER_COBA_MICROSITE), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject root, Url url) {
        // Responses from other sources return false and are left unhandled.
        if (maps(url, Source.CUSTOMER_COBA_MICROSITE)) {
            return handleIndications(root);
        }
        return false;
    }

    /**
     * Builds padding, teasers with separators between them, then padding, giving each item its
     * position through list.size() at insertion. Three teasers give padding 0, teaser 1, separator
     * 2, teaser 3, separator 4, teaser 5, padding 6.
     */
    private boolean handleIndications(JSONObject json) {

        List<AbstractListItem.ListItemCocoon> list = new ArrayList<>();
        list.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(list.size()));

        // With no teaser array, the list still holds the two padding items and earlier content is
        // cleared.
        JSONArray array = JsonUtils.getJSONArray(json, Parameter.MIXED_TEASER_LIST);
        if (array != null) {
            // separators only go between teasers, not before the first one
            boolean separator = false;
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject jo = JsonUtils.getJSONElementAt(array, i);
                // Entries with an unknown type or any type other than ARTICLE_TEASER are skipped
                // and add no separator.
                Model.ModelType type = Model.ModelType.getBy(jo);
                if (type != null) {
                    switch (type) {
                        case ARTICLE_TEASER:
                            JsonArticleTeaser jat = new JsonArticleTeaser(jo);
                            if (separator) list.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(list.size()));
                            list.add(new ArticleTeaserListItem.ArticleTeaserListItemCocoon(list.size(), jat));
                            separator = true;
                            break;
                    }
                }
            }
        }

        list.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(list.size()));

        ListView lv = getView().findViewById(R.id.lv_list);
        ListItemAdapter adapter = (ListItemAdapter) lv.getAdapter();
        // Replaces all adapter items at once; results are not merged with earlier ones.
        adapter.setAll(list);

        // The microsite response counts as handled even when it contained no teasers.
        return true;
    }
}
