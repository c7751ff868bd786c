/*
 * Shows the specials overview: a header, then one titled block of special teasers per segment,
 * with ad cards between teasers unless the ad-free purchase is owned. The view model's segment
 * list arrives through LiveData at handleSpecials, which rebuilds every card, while handleState
 * drives progress and ends pull-to-refresh. The adapter is also added as an observer of the
 * fragment's lifecycle.
 */
package de.pelreza.fragment.dossier.specials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.ads.AdConfig;
import de.pelreza.ads.AdFactory;
import de.pelreza.ads.AdPosition;
import de.pelreza.ads.AdSize;
import de.pelreza.ads.AdType;
import de.pelreza.ads.AdUnit;
import de.pelreza.databinding.FragmentRecyclerviewListPtrBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.models.webapi.model.v1.special.SpecialSegmentModel;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.BlockPaddingCard;
import de.pelreza.view.cards.MessageCard;
import de.pelreza.view.cards.recommendations.RecommendationLabelCard;
import de.pelreza.view.cards.specials.SpecialTeaserCard;
import de.pelreza.view.cards.specials.SpecialsOverviewHeaderCard;

import java.util.ArrayList;
import java.util.List;

public class SpecialsOverviewFragment extends AbstractFragment {


    private RecyclerViewCardAdapter adapter = new RecyclerViewCardAdapter();
    private SpecialsOverviewViewModel viewModel;
    private FragmentRecyclerviewListPtrBinding binding;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SpecialsOverviewFragment fragment = this;

        viewModel = ViewModelProviders.of(this).get(SpecialsOverviewViewModel.class);
        viewModel.getSpecials().observe(this, list -> fragment.handleSpecials(list));
        viewModel.getState().observe(this, state -> fragment.handleState(state));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecyclerviewListPtrBinding.inflate(inflater, container, false);

        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // A pull-to-refresh gesture triggers a reload; handleState stops the spinner once loading
        // ends.
        binding.pullToRefresh.setOnRefreshListener(() -> viewModel.load());

        getLifecycle().addObserver(adapter);

        return binding.getRoot();
    }





    private void handleSpecials(List<SpecialSegmentModel> list) {
        List<AbstractCard.RecyclerViewCocoon> cocoons = new ArrayList<>();

        // The card list is built only when both a list and a context exist, since the padding
        // sizes are read from the context's resources.
        if (list != null && getContext() != null) {
            cocoons.add(new SpecialsOverviewHeaderCard.SpecialsOverviewHeaderCardCocoon(cocoons.size()));
            cocoons.add(new BlockPaddingCard.BlockPaddingCardCocoon(cocoons.size(), getContext().getResources().getDimensionPixelSize(R.dimen.DIST_1x)));

            // Per segment: a title label, padding, its teaser cards with any ads, and padding to
            // close.
            for (SpecialSegmentModel segmentModel : list) {
                cocoons.add(new RecommendationLabelCard.RecommendationLabelCardCocoon(cocoons.size(), segmentModel.getTitle()));
                cocoons.add(new BlockPaddingCard.BlockPaddingCardCocoon(cocoons.size(), getContext().getResources().getDimensionPixelSize(R.dimen.DIST_2x)));

                for (int idx = 0; idx < segmentModel.getSpecialTeaserList().size(); idx++) {
                    cocoons.add(new SpecialTeaserCard.SpecialTeaserCardCocoon(cocoons.size(), segmentModel.getSpecialTeaserList().get(idx)));

                    // Ads are skipped entirely once the ad-free purchase is owned.
                    if (!PremiumHelper.isAdfreeOwned()) {
                        // ads go after the first, the fifth (long segments only) and the last teaser
                        AdPosition position = null;

                        // The checks run in order, so the first teaser always gets POS_1 even when
                        // it is also the last, and a last teaser at index 4 gets POS_3. For 8
                        // teasers ads follow indices 0 (POS_1), 4 (POS_2) and 7 (POS_3); for 5
                        // teasers they follow 0 and 4 (POS_3); for 3 or fewer only index 0 gets
                        // one.
                        if (idx == 0) {
                            position = AdPosition.POS_1;
                        } else if (segmentModel.getSpecialTeaserList().size() > 3 && idx == segmentModel.getSpecialTeaserList().size() - 1) {
                            position = AdPosition.POS_3;
                        } else if (segmentModel.getSpecialTeaserList().size() > 6 && idx == 4) {
                            position = AdPosition.POS_2;
                        }

                        if (position != null) {
                            // Each ad uses the special banner unit with four allowed sizes and a
                            // DIST_1x margin on every side.
                            AdConfig adConfig = new AdConfig(AdUnit.BANNER_SPECIAL, AdType.BOTH, position, true);
                            adConfig.adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_NATIVE);
                            adConfig.marginStart(R.dimen.DIST_1x);
                            adConfig.marginTop(R.dimen.DIST_1x);
                            adConfig.marginEnd(R.dimen.DIST_1x);
                            adConfig.marginBottom(R.dimen.DIST_1x);
                            // The factory may return null, in which case no ad card is added and
                            // later cards still get consecutive numbers from cocoons.size().
                            AbstractCard.RecyclerViewCocoon adCard = AdFactory.Companion.getCard(adConfig, cocoons.size(), this.requireActivity(), adapter, false);
                            if (adCard != null) {
                                cocoons.add(adCard);
                            }
                        }
                    }
                }

                cocoons.add(new BlockPaddingCard.BlockPaddingCardCocoon(cocoons.size(), getContext().getResources().getDimensionPixelSize(R.dimen.DIST_2x)));
            }
        } else {
            // A null list shows padding and a generic error message card.
            cocoons.add(new BlockPaddingCard.BlockPaddingCardCocoon(cocoons.size(), getContext().getResources().getDimensionPixelSize(R.dimen.DIST_2x)));

            cocoons.add(new MessageCard.MessageCardCocoon(cocoons.size(), getString(R.string.string_generic_error_headline), getString(R.string.string_generic_error_message)));
        }

        adapter.setItems(cocoons);
    }







    private void handleState(ViewModelState state) {
        if (state == ViewModelState.LOADING) {
            showProgress();
        } else {
            hideProgress();
            // Every state but LOADING hides progress and ends the refresh spinner.
            binding.pullToRefresh.setRefreshing(false);
        }
    }





}
