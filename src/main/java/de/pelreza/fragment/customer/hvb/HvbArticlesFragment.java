/*
 * Lists article teasers from the HVB microsite payload with pull-to-refresh. The adapter created
 * empty in onCreateView is refilled by handleIndications each time a CUSTOMER_HVB_MICROSITE
 * payload arrives. The handler reads MIXED_TEASER_LIST, keeps only entries whose model type is
 * ARTICLE_TEASER, and frames them with padding at both ends and separators between them.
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

public class HvbArticlesFragment extends AbstractFragment implements Constants, JsonConsumer,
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
        List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();
        // Leading padding, added before any parsing so it is present even when no articles follow.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
        JSONArray items = JsonUtils.getJSONArray(json, Parameter.MIXED_TEASER_LIST);
        if (items != null) {
            int len = items.length();
            boolean first = true;
            for (int i = 0; i < len; ++i) {
                JSONObject item = JsonUtils.getJSONElementAt(items, i);
                // The type is read from each element by Model.ModelType.getBy; a null type or any
                // type other than ARTICLE_TEASER is skipped without adding a separator or using up
                // a number.
                Model.ModelType type = Model.ModelType.getBy(item);
                if (type != null)
                    switch (type) {
                        case ARTICLE_TEASER:
                            JsonArticleTeaser teaser = new JsonArticleTeaser(item);
                            // first is cleared only when an article is actually added, so skipped
                            // entries never cause a separator: [video, article, article] gives
                            // padding, article, separator, article, padding.
                            if (!first)
                                cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                            cocoons.add(new ArticleTeaserListItem.ArticleTeaserListItemCocoon(cocoons.size(), teaser));
                            first = false;
                            break;
                    }
            }
        }
        // Closing padding; with no articles the list is just the two padding items, and setAll on
        // the next line hands it to the list adapter.
        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
        ((ListItemAdapter) ((ListView) getView().findViewById(R.id.listView)).getAdapter()).setAll(cocoons);
        // Always reports the payload as handled, even when nothing was listed.
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.microsite;
    }
}
