/*
 * Shows the article teasers of a mixed teaser feed in a ListView. registerData subscribes the
 * fragment to the TEST_MIXED_TEASERS source through DataProvider, and results arrive in
 * handleJson. handleJson keeps only entries of type ARTICLE_TEASER, wraps each in a GeekAdapter
 * item and sets a new adapter on the list. unregisterData ends the subscription.
 */
package de.pelreza.fragment.geek;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.GeekAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Model;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixedTeaserFragment extends AbstractFragment implements Constants, JsonConsumer {

    public MixedTeaserFragment() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Pads the view with id R.id.list; handleJson later finds the list by that same id.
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
        DataProvider.subscribe(Source.TEST_MIXED_TEASERS.map(), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(final JSONObject json, final Url url, final int result) {
        // A null json, or one without a teaser array, leaves the list as it was.
        if (json != null) {
            JSONArray teaserJsonListJsonArray = JsonUtils.getJSONArray(json, Parameter.MIXED_TEASER_LIST);

            if (teaserJsonListJsonArray != null) {

                int teaserCount = teaserJsonListJsonArray.length();

                List<GeekAdapter.ArticleTeaserItem> teaserItems = new ArrayList<>();
                for (int i = 0; i < teaserCount; i++) {

                    JSONObject teaserJsonObject = JsonUtils.getJSONElementAt(teaserJsonListJsonArray, i);
                    Model.ModelType modelType = Model.ModelType.getBy(teaserJsonObject);
                    // Entries of any other type, or with no known type, are skipped, so the list
                    // can be shorter than the array; if none match, an empty adapter replaces the
                    // old one.
                    if (modelType != null && modelType == Model.ModelType.ARTICLE_TEASER) {
                        JsonArticleTeaser articleTeaser = new JsonArticleTeaser(teaserJsonObject);

                        // ArrayAdapter && ListView
                        teaserItems.add(new GeekAdapter.ArticleTeaserItem(articleTeaser));
                    }
                }

                // Relies on the view from onCreateView still existing when the JSON arrives.
                ListView teaserListView = (ListView)getView().findViewById(R.id.list);
                teaserListView.setAdapter(new GeekAdapter(getActivity(), teaserItems));
            }
        }
        // Returns false whether or not the list was filled.
        return false;
    }
}
