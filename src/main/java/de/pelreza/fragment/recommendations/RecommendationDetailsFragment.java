/*
 * Shows one premium recommendation as a pull-to-refresh list of cards driven by
 * RecommendationDetailsViewModel. onCreate reads the identifier argument, hands the numeric id and
 * the matching premium product to the view model, subscribes to its details, state and message
 * LiveData, and starts the first load. Every details emission rebuilds the whole card list, and a
 * null emission shows an error card instead. The alert toggle on the default card runs through a
 * login check and, when needed, a confirmation dialog before calling changeAlert. The view model
 * then publishes the updated details, which re-renders the list through the same observer.
 */
package de.pelreza.fragment.recommendations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.FragmentRecyclerviewPtrNoPaddingBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationDetailModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.viewmodel.ViewModelMessage;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.ArticleTeaserNativeCard;
import de.pelreza.view.cards.BlockPaddingCard;
import de.pelreza.view.cards.ErrorCard;
import de.pelreza.view.cards.recommendations.RecommendationCurrentCard;
import de.pelreza.view.cards.recommendations.RecommendationDefaultCard;
import de.pelreza.view.cards.recommendations.RecommendationDetailsHeaderCard;
import de.pelreza.view.cards.recommendations.RecommendationLabelCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendationDetailsFragment extends AbstractFragment {
    private FragmentRecyclerviewPtrNoPaddingBinding binding;
    private LocalPremiumConfiguration premiumProduct;
    private RecommendationDetailsViewModel viewModel;
    private final RecyclerViewCardAdapter adapter = new RecyclerViewCardAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the identifier there is nothing to load, so the host activity is closed and the
        // view model is never configured or observed.
        if (getArguments() == null || !getArguments().containsKey("de.pelreza.key.extra.IDENTIFIER")) {
            requireActivity().finish();
            return;
        }
        Identifier identifier = getArguments().getParcelable("de.pelreza.key.extra.IDENTIFIER");
        // The product code in the identifier selects the premium configuration; the same object
        // later supplies the purchase data for both network calls and is passed to the default
        // card.
        premiumProduct = PremiumHelper.getPremiumProductByCode(identifier.getProductCode());
        viewModel = ViewModelProviders.of(this).get(RecommendationDetailsViewModel.class);
        // The identifier value must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException for anything else.
        viewModel.setRecommendationId(Integer.parseInt(identifier.getValue()));
        viewModel.setPremiumProduct(premiumProduct);
        // Observers use the fragment as lifecycle owner, so they are registered once per fragment
        // rather than once per created view.
        viewModel.getRecommendationDetails().observe(this, this::handleRecommendationDetails);
        viewModel.getState().observe(this, this::handleState);
        viewModel.getMessage().observe(this, this::handleMessage);
        viewModel.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecyclerviewPtrNoPaddingBinding.inflate(inflater, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // A pull gesture reloads through the view model; the spinner is stopped in handleState
        // once the state leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener(() -> viewModel.load());
        return binding.getRoot();
    }

    /**
     * Builds the card list in display order, passing items.size() as each card's index so that the
     * index equals its slot. For example, with a header, the initial label gets 1 and the current
     * card gets 2.
     */
    private void handleRecommendationDetails(RecommendationDetailModel recommendationDetails) {
        List items = new ArrayList<>();
        if (recommendationDetails != null) {
            // header
            if (recommendationDetails.getHeader() != null) {
                // The header card is given the LAST position.
                items.add(new RecommendationDetailsHeaderCard.RecommendationDetailsHeaderCardCocoon(
                        items.size(),
                        recommendationDetails.getHeader(),
                        AbstractCard.CardPosition.LAST));
            }
            // initial
            items.add(new RecommendationLabelCard.RecommendationLabelCardCocoon(
                    items.size(),
                    getString(R.string.recommendation_details_initial)
            ));

            // The current and default cards each stand alone under their own label, so both use
            // SINGLE.
            AbstractCard.CardPosition singleCardPosition = AbstractCard.CardPosition.SINGLE;
            items.add(new RecommendationCurrentCard.RecommendationCurrentCardCocoon(
                    items.size(),
                    recommendationDetails.getBuyRecommendationArticleTeaser(),
                    singleCardPosition
            ));
            // current
            items.add(new RecommendationLabelCard.RecommendationLabelCardCocoon(
                    items.size(),
                    getString(R.string.recommendation_details_current)
            ));
            // The alert toggle callback is passed into the card, so taps on it end up in
            // onRecommendationAlertToggle with that card's recommendation.
            items.add(new RecommendationDefaultCard.RecommendationDefaultDossierCardCocoon(
                    items.size(),
                    recommendationDetails.getPremiumRecommendation(),
                    premiumProduct,
                    singleCardPosition,
                    this::onRecommendationAlertToggle
            ));
            // more
            if (!recommendationDetails.getArticleTeaserList().isEmpty()) {
                items.add(new RecommendationLabelCard.RecommendationLabelCardCocoon(
                        items.size(),
                        getString(R.string.recommendation_details_more)
                ));
                for (int i = 0; i < recommendationDetails.getArticleTeaserList().size(); i++) {
                    ArticleTeaserModel articleTeaserModel = recommendationDetails.getArticleTeaserList().get(i);
                    // A single teaser is SINGLE; otherwise the first is FIRST, the final one LAST
                    // and the rest MIDDLE. Three teasers give FIRST, MIDDLE, LAST, and two give
                    // FIRST, LAST.
                    if (recommendationDetails.getArticleTeaserList().size() == 1) {
                        items.add(new ArticleTeaserNativeCard.ArticleTeaserNativeCardCocoon(
                                items.size(),
                                articleTeaserModel,
                                AbstractCard.CardPosition.SINGLE
                        ));
                        continue;
                    }
                    if (i == 0) {
                        // first
                        items.add(new ArticleTeaserNativeCard.ArticleTeaserNativeCardCocoon(
                                items.size(),
                                articleTeaserModel,
                                AbstractCard.CardPosition.FIRST
                        ));
                    } else if (i == recommendationDetails.getArticleTeaserList().size() - 1) {
                        // last
                        items.add(new ArticleTeaserNativeCard.ArticleTeaserNativeCardCocoon(
                                items.size(),
                                articleTeaserModel,
                                AbstractCard.CardPosition.LAST
                        ));
                    } else {
                        // middle
                        items.add(new ArticleTeaserNativeCard.ArticleTeaserNativeCardCocoon(
                                items.size(),
                                articleTeaserModel,
                                AbstractCard.CardPosition.MIDDLE
                        ));
                    }
                }
            }
            // Bottom spacing of one DIST_1x dimension is appended only on the success path.
            items.add(new BlockPaddingCard.BlockPaddingCardCocoon(
                    items.size(),
                    getResources().getDimensionPixelSize(R.dimen.DIST_1x)
            ));
        } else {
            // A null model is what the view model posts after a failed load, so it becomes a
            // single error card.
            items.add(new ErrorCard.ErrorCardCocoon(
                    items.size(),
                    getString(R.string.recommendation_details_error)
            ));
        }
        // The new list replaces whatever the adapter showed before, including a previous error
        // card.
        adapter.setItems(items);
    }

    /**
     * Chooses the watch action. A logged-out user gets a login dialog whose success callback
     * re-enters this method with the same recommendation. A watched entry with an alert opens a
     * RESET/DELETE dialog. A watched entry without an alert is sent DELETE directly, and an
     * unwatched one is sent ADD.
     */
    protected void onRecommendationAlertToggle(RecommendationModel recommendation) {
        if (!Auth0Utils.INSTANCE.isLoggedIn()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.recommendation_alert_login_dialog_title)
                    .setMessage(R.string.recommendation_alert_login_dialog_content)
                    .setPositiveButton(R.string.auth_btn_login, (dialog, i) -> Auth0Utils.INSTANCE.startLoginProcess(
                            requireContext(),
                            true,
                            null,
                            loginResult -> onRecommendationAlertToggle(recommendation)
                    ))
                    .setNegativeButton(R.string.common_cancel, (dialog, i) -> {
                    })
                    .show();
            return;
        }

        if (recommendation.isWatched()) {
            if (recommendation.getAlert() != null) {
                // Only the exact value "UPPER" selects the upper-limit texts; any other limit type
                // uses the lower-limit texts.
                boolean upperAlert = recommendation.getAlert().getLimitType().equals("UPPER");
                // The German locale formats the limit with dot grouping and a comma decimal, so
                // 1234.5 becomes "1.234,50". It is followed by the price unit and the alert date
                // in the message template.
                new AlertDialog.Builder(requireContext())
                        .setTitle(
                                upperAlert
                                        ? R.string.recommendation_alert_dialog_title_upper
                                        : R.string.recommendation_alert_dialog_title_lower
                        )
                        .setMessage(
                                getString(
                                        upperAlert
                                                ? R.string.recommendation_alert_dialog_message_upper_template
                                                : R.string.recommendation_alert_dialog_message_lower_template,
                                        String.format(Locale.GERMANY, "%1$,.2f", recommendation.getAlert().getLimitValue()),
                                        recommendation.getPriceModel().getPriceUnitShort(),
                                        recommendation.getAlert().getAlertDate()
                                )
                        )
                        .setPositiveButton(R.string.recommendation_alert_dialog_positive_button, (dialog, which) -> viewModel.changeAlert(recommendation, "RESET"))
                        .setNeutralButton(R.string.recommendation_alert_dialog_neutral_button, (dialog, which) -> viewModel.changeAlert(recommendation, "DELETE"))
                        .setNegativeButton(R.string.common_cancel, (dialog, which) -> {
                        })
                        .show();
                return;
            } else {
                viewModel.changeAlert(recommendation, "DELETE");
            }
        } else {
            viewModel.changeAlert(recommendation, "ADD");
        }
    }

    private void handleMessage(ViewModelMessage message) {
        if (message != null) {
            // message.code is a string resource id, shown as a long snackbar on the fragment root.
            Snackbar.make(binding.getRoot(), message.code, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Only LOADING shows progress. IDLE, ERROR and any other state hide it and end the
     * pull-to-refresh animation.
     */
    private void handleState(ViewModelState state) {
        switch (state) {
            case LOADING: {
                showProgress();
                break;
            }
            default: {
                hideProgress();
                binding.pullToRefresh.setRefreshing(false);
                break;
            }
        }
    }
}
