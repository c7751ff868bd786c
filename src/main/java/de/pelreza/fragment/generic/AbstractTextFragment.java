/*
 * Base for fragments that show a text document as a vertical RecyclerView of content items.
 * onCreateView sets up the list, then calls the abstract loadTextData. handleTextResponse turns a
 * Retrofit response holding a TextModel into list-item cocoons, choosing each by the type
 * ApiModelUtils reports for the content model. It passes them to handleCocoons, whose base version
 * sets a new RecyclerViewListAdapter and which subclasses may override.
 */
package de.pelreza.fragment.generic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.FragmentRecyclerviewBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.crutches.ArticlePrefixModel;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.TextModel;
import de.pelreza.models.webapi.model.v1.article.ArticleAuthorShortModel;
import de.pelreza.models.webapi.model.v1.article.ArticleLinkModel;
import de.pelreza.models.webapi.model.v1.article.ArticleParagraphModel;
import de.pelreza.models.webapi.model.v1.article.ArticleSubheadlineModel;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.article.contentitem.CIAuthorShortListItem;
import de.pelreza.view.list.article.contentitem.CIChartListItem;
import de.pelreza.view.list.article.contentitem.CILinkListItem;
import de.pelreza.view.list.article.contentitem.CIParagraphListItem;
import de.pelreza.view.list.article.contentitem.CIPhotoListItem;
import de.pelreza.view.list.article.contentitem.CIPrefixListItem;
import de.pelreza.view.list.article.contentitem.CISubheadlineListItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public abstract class AbstractTextFragment extends AbstractFragment {

    /**
     * Set in onCreateView and used by handleCocoons, so cocoons can only be shown after the view
     * is created.
     */
    private FragmentRecyclerviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecyclerviewBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Existing padding is cleared first, so the landscape padding added next is not wiped out;
        // in the reverse order it would be removed again.
        ViewUtils.removePadding(binding.recyclerView);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);

        // Runs after binding is set, so a subclass that calls handleTextResponse at once still
        // finds the RecyclerView ready.
        loadTextData();

        return binding.getRoot();
    }

    /**
     * Runs in every onCreateView call, so a recreated view triggers a new load.
     */
    protected abstract void loadTextData();

    protected void handleTextResponse(final Response<TextModel> response) {
        final TextModel textModel = response.body();
        // A failed response or empty body changes nothing; any earlier adapter stays in place.
        if (response.isSuccessful() && textModel != null) {

            List<AbstractListItem.RecyclerViewCocoon> items = new ArrayList<>();
            final List<WebapiModel> contentItems = textModel.getContentItemList();
            for (final WebapiModel model : contentItems) {
                // Each model is cast to the class that matches its reported type, so typeFor must
                // agree with the model's runtime class or a ClassCastException follows; types not
                // listed fall to default and are dropped.
                switch (ApiModelUtils.typeFor(model)) {
                    case SUBHEADLINE:
                        // items.size() before the add is the new item's position, so positions
                        // stay gapless even when models are skipped; e.g. subheadline, unknown,
                        // paragraph yields positions 0 and 1.
                        items.add(new CISubheadlineListItem.CISubheadlineRecyclerListItemCocoon(items.size(), ((ArticleSubheadlineModel) model).getText()));
                        break;
                    case PARAGRAPH:
                        items.add(new CIParagraphListItem.CIParagraphRecyclerListItemCocoon(items.size(), ((ArticleParagraphModel) model).getText()));
                        break;
                    case LINK:
                        items.add(new CILinkListItem.CILinkRecyclerListItemCocoon(items.size(), ((ArticleLinkModel) model)));
                        break;
                    case PREFIX:
                        items.add(new CIPrefixListItem.CIPrefixRecyclerListItemCocoon(items.size(), ((ArticlePrefixModel) model).getText()));
                        break;
                    case PHOTO:
                        items.add(new CIPhotoListItem.CIPhotoRecyclerItemCocoon(items.size(), ((PhotoModel) model), null));
                        break;
                    case CHART:
                        items.add(new CIChartListItem.CIChartRecyclerListItemCocoon(items.size(), ((ChartModel) model)));
                        break;
                    case AUTHOR_SHORT:
                        items.add(new CIAuthorShortListItem.CIAuthorShortRecyclerListItemCocoon(items.size(), ((ArticleAuthorShortModel) model).getText()));
                        break;
                    default:
                        break;
                }
            }

            // Hands over the complete list in one call rather than item by item.
            handleCocoons(items);
        }
    }

    /**
     * Replaces any earlier adapter with one over the given cocoons; an empty list gives an empty
     * RecyclerView.
     */
    protected void handleCocoons(final List<AbstractListItem.RecyclerViewCocoon> cocoons) {
        final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter(cocoons);
        binding.recyclerView.setAdapter(adapter);
    }
}
