/*
 * Shows one special, a header followed by its article teasers, in a pull-to-refresh list. The
 * identifier comes from the hosting AbstractRootActivity in onCreate; the view model loads the
 * special and pushes it through LiveData to handleSpecial, which rebuilds the whole adapter list,
 * while handleState drives the progress indicator and ends the refresh spinner.
 */
package de.pelreza.fragment.dossier.specials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.FragmentRecyclerviewListPtrBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.special.SpecialModel;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.LabelListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.article.ArticleTeaserListItem;
import de.pelreza.view.list.specials.SpecialsHeaderListItem;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailsFragment extends AbstractFragment {


    private RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();
    private FragmentRecyclerviewListPtrBinding binding;
    private SpecialDetailsViewModel viewModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Identifier identifier = null;

        // The activity is cast to AbstractRootActivity, so the fragment must be hosted by one.
        if (getActivity() != null) {
            AbstractRootActivity rootActivity = (AbstractRootActivity) getActivity();
            identifier = rootActivity.getIdentifier();
        }

        if (identifier != null) {
            SpecialDetailsFragment fragment = this;

            // Observers are registered before setIdentifier, whose call starts the first load;
            // setIdentifier runs on every onCreate, so each creation loads again.
            viewModel = ViewModelProviders.of(this).get(SpecialDetailsViewModel.class);
            viewModel.getState().observe(this, state -> fragment.handleState(state));
            viewModel.getSpecial().observe(this, model -> fragment.handleSpecial(model));

            viewModel.setIdentifier(identifier);
        } else {
            // Without an identifier there is nothing to show, so the activity is closed.
            getActivity().finish();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRecyclerviewListPtrBinding.inflate(inflater, container, false);

        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Pulling down reloads through the view model; the spinner is stopped in handleState.
        binding.pullToRefresh.setOnRefreshListener(() -> viewModel.load());

        return binding.getRoot();
    }





    private void handleSpecial(SpecialModel special) {
        // Each cocoon gets cocoons.size() at creation, so its number equals its position in the
        // list.
        List<AbstractListItem.RecyclerViewCocoon> cocoons = new ArrayList<>();

        if (special != null) {
            cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(cocoons.size()));
            cocoons.add(new SpecialsHeaderListItem.SpecialsHeaderListItemCocoon(cocoons.size(), special, false));
            cocoons.add(new ListItemBlockFooter.ListItemBlockFooterRecyclerViewCocoon(cocoons.size()));

            // Separators go only between teasers, not before the first. With three teasers the
            // list is padding, header, footer, then teaser, separator, teaser, separator, teaser,
            // and a closing footer: nine items.
            boolean first = true;

            for (ArticleTeaserModel articleTeaser : special.getMixedTeaserList()) {

                if (first) {
                    first = false;
                } else {
                    cocoons.add(new ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(cocoons.size()));
                }

                cocoons.add(new ArticleTeaserListItem.ArticleTeaserRecyclerListItemCocoon(cocoons.size(), articleTeaser));
            }

            cocoons.add(new ListItemBlockFooter.ListItemBlockFooterRecyclerViewCocoon(cocoons.size()));

        } else {
            // A null special, from a failed or empty response, becomes a single error label.
            cocoons.add(new LabelListItem.LabelListItemCocoon(cocoons.size(), getString(R.string.string_generic_error)));
        }

        adapter.setAll(cocoons);
    }






    private void handleState(ViewModelState state) {
        if (state == ViewModelState.LOADING) {
            showProgress();
        } else {
            hideProgress();
            // Any state other than LOADING hides progress and stops the pull-to-refresh spinner.
            binding.pullToRefresh.setRefreshing(false);
        }
    }

}
