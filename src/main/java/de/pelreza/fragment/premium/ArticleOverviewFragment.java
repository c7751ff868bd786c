/*
 * Shows a paged list of premium article teasers for the premium product named by the starting
 * intent, with data from ArticleOverviewViewModel. onCreate sets a block size of 30, passes the
 * product to the view model and requests the first page. receiveData extends the RecyclerView
 * items as pages arrive, and receiveState toggles progress. Scrolling near the end, or receiving a
 * page, asks for more, and pull-to-refresh clears the items and restarts loading. The cocoons list
 * is shared state: when empty, the next data is built as a fresh list with header and links.
 */
package de.pelreza.fragment.premium;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.premium.PremiumArticleOverviewHeaderListItem;
import de.pelreza.view.list.premium.PremiumArticleTeaserListItem;
import de.pelreza.view.list.premium.PremiumConfigurationLinkListItem;
import de.pelreza.view.list.premium.PremiumErrorListItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleOverviewFragment extends AbstractFragment{


    private ArticleOverviewViewModel viewModel;

    private final RecyclerViewListAdapter adapter = new RecyclerViewListAdapter();

    /**
     * Grows page by page; an empty list tells receiveData to build header and link rows first.
     */
    private List<AbstractListItem.RecyclerViewCocoon> cocoons = new ArrayList<>();

    private LocalPremiumConfiguration currentConfiguration;

    private FragmentRecyclerviewPtrBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers use the fragment as lifecycle owner and are registered before more() is
        // called, so the first page reaches receiveData.
        this.viewModel = ViewModelProviders.of(this).get(ArticleOverviewViewModel.class);
        this.viewModel.getState().observe(this, this::receiveState);
        this.viewModel.getData().observe(this, this::receiveData);
        // The same block size of 30 is used in receiveData to turn lastOffset into a teaser index;
        // the two values must match.
        this.viewModel.setBlocksize(30);

        if (savedInstanceState != null) {
            // Restores the paging offset written in onSaveInstanceState.
            this.viewModel.setOffset(savedInstanceState.getInt("offset"));
        }

        this.currentConfiguration = PremiumHelper.getPremiumProductByIntent(getActivity());
        if (currentConfiguration != null) {
            viewModel.setPremiumConfiguration(currentConfiguration);
            viewModel.more();
        } else {
            Log.e("F100", "Could not find a premium product, killing activity!");
            // Without a product there is nothing to show, so the hosting activity is closed.
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("offset", this.viewModel.getOffset());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentRecyclerviewPtrBinding.inflate(inflater, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);
        this.binding.pullToRefresh.setOnRefreshListener(this::refreshList);

        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolling right or down can trigger loading; scrolling back up never does.
                if (dx > 0 || dy > 0) {
                    loadMoreIfNecessary();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Example: 50 items give count 49; with last visible position 35 the diff is 14, which is 15
     * or less, so more() is called. When nothing is visible, the position is -1 and nothing is
     * loaded.
     */
    private void loadMoreIfNecessary() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        int count = binding.recyclerView.getAdapter().getItemCount() - 1;
        if (lastItem >= 0) {
            int diff = count - lastItem;
            if (diff <= 15) {
                this.viewModel.more();
            }
        }
    }

    private void refreshList() {
        // Clearing first makes receiveData rebuild header and links from scratch when the
        // refreshed data arrives.
        this.cocoons.clear();
        this.viewModel.refresh();
    }

    private void receiveData(ArticleOverviewViewModel.ViewData data) {
        // With null data, an error row plus padding is shown only if nothing is displayed yet;
        // existing rows stay otherwise, and the refresh spinner stops in both cases.
        if (data == null) {
            if (this.cocoons.isEmpty()) {
                this.cocoons = new ArrayList<>();
                this.cocoons.add(new PremiumErrorListItem.PremiumErrorListItemRecyclerViewCocoon(this.cocoons.size(), null, null));
                this.cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(this.cocoons.size()));
                this.adapter.setAll(this.cocoons);
            }

            binding.pullToRefresh.setRefreshing(false);
            return;
        }

        int startIndex = 0;

        // new list
        if (this.cocoons.isEmpty()) {
            // A fresh list gets padding, header and padding, then one row per configured link with
            // the last one flagged, then padding only if there is at least one link.
            this.cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(this.cocoons.size()));

            PremiumArticleOverviewHeaderListItem.PremiumHeaderCardCocoon headerCocoon = new PremiumArticleOverviewHeaderListItem.PremiumHeaderCardCocoon(this.cocoons.size(), currentConfiguration, data.header);
            this.cocoons.add(headerCocoon);
            this.cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(this.cocoons.size()));

            for (int i = 0; i < currentConfiguration.getLinks().size(); i++) {
                PremiumConfigurationLinkListItem.PremiumConfigurationLinkListItemCocoon cocoon = new PremiumConfigurationLinkListItem.PremiumConfigurationLinkListItemCocoon(this.cocoons.size(),
                        currentConfiguration.getLinks().get(i),
                        i == currentConfiguration.getLinks().size() - 1);
                this.cocoons.add(cocoon);
            }

            if (!currentConfiguration.getLinks().isEmpty()) {
                this.cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(this.cocoons.size()));
            }
        } else {
            // data.teasers holds every teaser loaded so far, so only the newest page is appended;
            // lastOffset 2 starts at index 60.
            startIndex = data.lastOffset * 30;
        }

        // For a fresh list startIndex is 0, so every loaded teaser is added.
        for (int i = startIndex; i < data.teasers.size(); i++) {

            // adding space between elements
            if (i > 0) {
                // The separator goes before every teaser except the very first, so an appended
                // page continues the pattern without a gap.
                this.cocoons.add(new ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(this.cocoons.size(), false));
            }

            PremiumArticleTeaserListItem.PremiumArticleTeaserListItemCocoon articleCocoon = new PremiumArticleTeaserListItem.PremiumArticleTeaserListItemCocoon(this.cocoons.size(), data.teasers.get(i));
            this.cocoons.add(articleCocoon);
        }

        // adding final padding
        if (data.teasers.size() == data.totalAmount) {
            // Closing padding is added only once the loaded teaser count equals totalAmount,
            // meaning the last page is in.
            this.cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon(this.cocoons.size()));
        }

        this.adapter.setAll(this.cocoons);
        // Checking again after new rows are set lets a short page load the next one without
        // waiting for a scroll.
        loadMoreIfNecessary();
    }

    public void receiveState(ViewModelState state) {
        // Any state other than LOADING hides progress and also stops the pull-to-refresh spinner.
        switch (state) {
            case LOADING:
                showProgress();
                break;
            default:
                hideProgress();
                binding.pullToRefresh.setRefreshing(false);
                break;
        }
    }
}
