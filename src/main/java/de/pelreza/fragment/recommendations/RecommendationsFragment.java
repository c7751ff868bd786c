/*
 * Shows a premium product's recommendation lists as a card list and lets the user watch or unwatch
 * single recommendations. onCreate resolves the product and an optional list id, hands them to
 * RecommendationsViewModel and subscribes to its data, state and message streams. onCreateView
 * builds the list and the overlay, restores or looks up a screen configuration and starts the
 * first load. Later loads come from pull-to-refresh, from the overlay reporting a new
 * configuration, or from a finished login. Every result arrives in handleData, which rebuilds the
 * whole card list for the screen currently chosen in the overlay.
 */
package de.pelreza.fragment.recommendations;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.FragmentRecommendationsBinding;
import de.pelreza.enums.Tooltip;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.recommendations.RecommendationsConfig;
import de.pelreza.model.recommendations.RecommendationsScreen;
import de.pelreza.models.webapi.model.v1.premium.RecommendationGroupModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.TooltipHelper;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.tracking.tealium.pl.TealiumPL2;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.RemoteConfig;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.viewmodel.ViewModelMessage;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.BlockPaddingCard;
import de.pelreza.view.cards.ErrorCard;
import de.pelreza.view.cards.TooltipCard;
import de.pelreza.view.cards.recommendations.RecommendationClosedCard;
import de.pelreza.view.cards.recommendations.RecommendationDefaultCard;
import de.pelreza.view.cards.recommendations.RecommendationEmptyCard;
import de.pelreza.view.cards.recommendations.RecommendationLabelCard;
import de.pelreza.view.overlay.RecommendationsOverlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the overlay's listener so that a changed screen configuration is reloaded, tracked
 * and stored for the current product.
 */
public class RecommendationsFragment extends AbstractFragment implements RecommendationsOverlayView.OnScreenConfigurationChangedListener {

    /**
     * Scoped to this fragment, so it keeps the loaded data and the list id for as long as the
     * fragment lives.
     */
    private RecommendationsViewModel viewModel;
    /**
     * Created once with the fragment and reused when the view is recreated; each handleData call
     * replaces all of its items.
     */
    private final RecyclerViewCardAdapter adapter = new RecyclerViewCardAdapter();
    private FragmentRecommendationsBinding binding;

    /**
     * Resolved from the hosting activity's intent. It can be null only when a recommendation list
     * id is passed in the arguments, because otherwise onCreate finishes the activity.
     */
    private LocalPremiumConfiguration premiumProduct;
    /**
     * Set by onScreenConfigurationChanged and cleared by the next handleData, so only a
     * configuration change scrolls the list back to the top, not a plain refresh.
     */
    private boolean newConfig;
    private int scrollAmount = 0; //sum of all scrolled amounts. Needed for overlay showing/hiding logic
    /**
     * Value of scrollAmount at the last hide or show; the overlay toggles again only after the
     * list has moved more than 100px away from it.
     */
    private int scrollPivot = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched before the arguments are read, because the list id from the arguments is stored
        // on it.
        viewModel = ViewModelProviders.of(this).get(RecommendationsViewModel.class);
        premiumProduct = PremiumHelper.getPremiumProductByIntent(getActivity());

        // A list id argument is enough to load; without one, a premium product from the intent is
        // required.
        if (getArguments() != null && getArguments().containsKey("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST")) {
            viewModel.setIdRecommendationList(getArguments().getInt("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST"));
        } else if (premiumProduct == null) {
            Log.e("F100", "Can not show recommendations fragment without recommendation list id or premium product");
            // Closes the hosting activity, since there is neither a list id nor a product to load
            // for.
            requireActivity().finish();
        }

        // Needed so that onCreateOptionsMenu is called and the help item appears.
        setHasOptionsMenu(true);

        // Runs after premiumProduct is resolved, because the ownership check and the dialog texts
        // read it.
        showDialogIfNotOwned();

        // Returns the same instance as before, since the provider keeps one ViewModel per owner
        // and class.
        viewModel = ViewModelProviders.of(this).get(RecommendationsViewModel.class);

        // The fragment itself is the lifecycle owner, so these observers stay registered from
        // onCreate until the fragment is destroyed.
        viewModel.getData().observe(this, this::handleData);
        viewModel.getState().observe(this, this::handleState);
        viewModel.getMessage().observe(this, this::handleMessage);

        // Must happen before any loadFor call, because every request reads the product's purchase
        // data and product code.
        viewModel.setPremiumProduct(premiumProduct);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_recommendations, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the help item is handled here; every other item is passed on to the superclass.
        if (item.getItemId() != R.id.menu_recommendations_help) {
            return super.onOptionsItemSelected(item);
        }

        // The help page address comes from remote config and is handed to whatever app handles
        // ACTION_VIEW for it.
        requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.INSTANCE.getString(R.string.remote_config_recommendations_list_help_url))));
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecommendationsBinding.inflate(inflater, container, false);

        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.list);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);

        // Reloads with the overlay's current configuration; the spinner is stopped in handleState
        // once the view model reports IDLE.
        binding.refresh.setOnRefreshListener(() -> viewModel.loadFor(binding.overlay.getConfig()));

        // Registers this fragment so that selections in the overlay reach
        // onScreenConfigurationChanged.
        binding.overlay.addOnscreenConfigurationChangedListener(this);
        binding.overlay.setPremiumProduct(premiumProduct);

        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hide the overlay after scrolling down more than 100px, show it again after
                // scrolling up more than 100px or when the list is back at the top
                scrollAmount += dy;
                // Example: pivot 0, scrolling down 150px gives amount 150 > 100, so the overlay
                // hides and the pivot becomes 150; scrolling up 60px gives 90, not below 50, so it
                // stays hidden; another 50px up gives 40 < 50, so it shows and the pivot becomes
                // 40.
                if (scrollAmount > scrollPivot+100) {
                    binding.overlay.hide();
                    scrollPivot = scrollAmount;
                } else if (scrollAmount < scrollPivot-100 || scrollAmount == 0) {
                    binding.overlay.show();
                    scrollPivot = scrollAmount;
                }
            }
        });

        // A configuration saved in onSaveInstanceState takes precedence, so a recreated view keeps
        // the user's current selection.
        if (savedInstanceState != null && savedInstanceState.containsKey("config")) {
            binding.overlay.setConfig(savedInstanceState.getParcelable("config"));
            viewModel.loadFor(binding.overlay.getConfig());
        } else {
            // Otherwise the configuration stored for this product by onScreenConfigurationChanged
            // is used; if none is stored, the overlay keeps and reports its own default.
            RecommendationsConfig config = Configuration.getRecommendationsConfig(premiumProduct);
            if (config != null) {
                binding.overlay.setConfig(config);
            } else {
                config = binding.overlay.getConfig();
            }
            viewModel.loadFor(config);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks a page view on every resume; onScreenConfigurationChanged tracks another one for
        // each new selection.
        trackPi();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreateView reads back when restoring.
        outState.putParcelable("config", binding.overlay.getConfig());
    }

    @Override
    public void onScreenConfigurationChanged(RecommendationsConfig config) {
        // Makes the next handleData scroll to the top once the new list arrives.
        newConfig = true;
        viewModel.loadFor(config);
        trackPi();
        // Persists the selection per product, so the next opening of this screen starts from it in
        // onCreateView.
        Configuration.setRecommendationsConfig(premiumProduct, binding.overlay.getConfig());
    }

    /**
     * Builds the full card list: an optional tooltip first, then for each group a label card
     * followed by one card per recommendation, and a padding block at the end. An empty group list
     * yields a single empty card; null data, which the view model posts after any failure, or a
     * null list for the chosen screen yields a single error card.
     */
    private void handleData(RecommendationsViewModel.RecommendationsDisplayData data) {
        List items = new ArrayList<>();
        List<RecommendationGroupModel> groups = null;

        if (data != null) {
            // The overlay offers the beginner screen only when the beginner list exists and holds
            // at least one group.
            binding.overlay.setBeginnerPositionsAvailable(
                    data.getBeginnerRecommendationGroups() != null && !data.getBeginnerRecommendationGroups().isEmpty());
            // The tooltip appears only on the two beginner screens, never for product code "scc",
            // and only while TooltipHelper still reports it as enabled.
            if (!premiumProduct.getProductCode().equals("scc") && (binding.overlay.getConfig().getScreen().equals(RecommendationsScreen.SCREEN_BEGINNER_POSITIONS) ||  binding.overlay.getConfig().getScreen().equals(RecommendationsScreen.SCREEN_BEGINNER_POSITIONS_SCC))) {
                Tooltip tooltip = Tooltip.RECOMMENDATIONS_BEGINNER;
                if (TooltipHelper.isEnabled(tooltip)) {
                    items.add(new TooltipCard.TooltipCardCocoon(items.size(), tooltip, () -> {
                        // Dismissing removes adapter item 0, which is the tooltip because it is
                        // always the first card added.
                        adapter.remove(0);
                        return null;
                    }, true));
                }
            }
            // The screen type picks one of the three lists; if that list is null, groups stays
            // null and the error card is shown.
            switch (binding.overlay.getConfig().getScreen().getType()) {
                case OPEN_POSITIONS:
                    groups = data.getOpenrecommendationGroups();
                    break;
                case CLOSED_POSITIONS:
                    groups = data.getClosedRecommendationGroups();
                    break;
                case BEGINNER_POSITIONS:
                    groups = data.getBeginnerRecommendationGroups();
                    break;
            }
        }

        if (groups != null) {
            if (!groups.isEmpty()) {
                for (RecommendationGroupModel g : groups) {
                    if (binding.overlay.getConfig().getScreen() == RecommendationsScreen.SCREEN_BEGINNER_POSITIONS_SCC) {
                        // The SCC beginner screen shows a fixed headline instead of the group name
                        items.add(new RecommendationLabelCard.RecommendationLabelCardCocoon(items.size(), "Offene Positionen"));
                    } else {
                        items.add(new RecommendationLabelCard.RecommendationLabelCardCocoon(items.size(), g.getName()));
                    }
                    // Example for three recommendations: index 0 is FIRST, index 1 MIDDLE, index 2
                    // LAST; a group with a single recommendation gets FIRST because index 0 is
                    // checked first.
                    for (int i = 0; i < g.getRecommendationModels().size(); i++) {
                        AbstractCard.CardPosition position;
                        RecommendationModel recommendation = g.getRecommendationModels().get(i);
                        if (i == 0) position = AbstractCard.CardPosition.FIRST;
                        else if (i == g.getRecommendationModels().size() - 1) position = AbstractCard.CardPosition.LAST;
                        else position = AbstractCard.CardPosition.MIDDLE;

                        // Both closed-position screens use the closed card, all other screens the
                        // default card; both route the alert button to
                        // onRecommendationAlertToggle.
                        switch (binding.overlay.getConfig().getScreen()) {
                            case SCREEN_CLOSED_POSITIONS:
                            case SCREEN_CLOSED_POSITIONS_SCC:
                                items.add(new RecommendationClosedCard.RecommendationClosedCardCocoon(items.size(), recommendation, premiumProduct, position, this::onRecommendationAlertToggle));
                                break;
                            default:
                                items.add(new RecommendationDefaultCard.RecommendationDefaultCardCocoon(items.size(), recommendation, premiumProduct, position, this::onRecommendationAlertToggle));
                                break;
                        }
                    }
                }
                // Additional padding block at the end of the list
                items.add(new BlockPaddingCard.BlockPaddingCardCocoon(items.size(), getResources().getDimensionPixelSize(R.dimen.DIST_2x)));
            } else {
                items.add(new RecommendationEmptyCard.RecommendationEmptyCardCocoon(items.size()));
            }
        } else {
            items.add(new ErrorCard.ErrorCardCocoon(items.size(), getString(R.string.recommendations_list_error)));
            Log.e("F100", "Error while loading recommendations");
        }

        // The new items replace the previous list in one call.
        adapter.setItems(items);

        if (newConfig) {
            binding.list.smoothScrollToPosition(0);
            newConfig = false;
        }
    }

    /**
     * The message code holds a string resource id, as set by the view model, and is shown as a
     * long snackbar.
     */
    private void handleMessage(ViewModelMessage message) {
        if (message != null) {
            Snackbar.make(binding.getRoot(), message.code, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * LOADING shows the progress indicator; every other state hides it and also stops the
     * pull-to-refresh spinner.
     */
    public void handleState(ViewModelState state) {
        switch (state) {
            case LOADING:
                showProgress();
                break;
            case IDLE:
            default:
                hideProgress();
                binding.refresh.setRefreshing(false);
                break;
        }
    }

    /**
     * Four cases: not logged in shows a login dialog that retries this method after login; watched
     * with an alert asks whether to reset or delete it; watched without an alert deletes directly;
     * not watched adds an alert.
     */
    protected void onRecommendationAlertToggle(final RecommendationModel recommendation) {
        if (!Auth0Utils.INSTANCE.isLoggedIn()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.recommendation_alert_login_dialog_title)
                    .setMessage(R.string.recommendation_alert_login_dialog_content)
                    .setPositiveButton(R.string.auth_btn_login, (di, i) ->
                            Auth0Utils.INSTANCE.startLoginProcess(requireContext(), true,
                                    null, result -> onRecommendationAlertToggle(recommendation)))
                    .setNegativeButton(R.string.common_cancel, (di, i) -> {
                        //no op
                    })
                    .show();
        } else if (recommendation.isWatched()) {
            if (recommendation.getAlert() != null) {
                // Only the exact value "UPPER" selects the upper texts; any other limit type gets
                // the lower ones.
                boolean isUpper = recommendation.getAlert().getLimitType().equals("UPPER");

                // The message template receives the formatted limit value, the short price unit
                // and the alert date, in that order.
                new AlertDialog.Builder(requireContext())
                        .setTitle(isUpper ? R.string.recommendation_alert_dialog_title_upper : R.string.recommendation_alert_dialog_title_lower)
                        .setMessage(getString(isUpper ? R.string.recommendation_alert_dialog_message_upper_template
                                        : R.string.recommendation_alert_dialog_message_lower_template,
                                String.format(Locale.GERMANY, "%1$,.2f", recommendation.getAlert().getLimitValue()),
                                recommendation.getPriceModel().getPriceUnitShort(),
                                recommendation.getAlert().getAlertDate()))
                        .setPositiveButton(R.string.recommendation_alert_dialog_positive_button,
                                (di, i) -> viewModel.changeAlert(recommendation, "RESET"))
                        .setNeutralButton(R.string.recommendation_alert_dialog_neutral_button,
                                (di, i) -> viewModel.changeAlert(recommendation, "DELETE"))
                        .setNegativeButton(R.string.common_cancel, (di, i) -> {
                            //no op
                        })
                        .show();
            } else {
                viewModel.changeAlert(recommendation, "DELETE");
            }
        } else {
            viewModel.changeAlert(recommendation, "ADD");
        }
    }

    /**
     * Delegates to the overlay and passes its result straight back to the caller.
     */
    public boolean onBackPressed() {
        return binding.overlay.hideSelector();
    }

    /**
     * Shows nothing when the product is owned. Otherwise logged-in users get an offer to open the
     * product's landing page, and other users additionally get a login button after which the list
     * is reloaded.
     */
    private void showDialogIfNotOwned() {
        if (PremiumHelper.isOwned(premiumProduct)) {
            return;
        }

        if (Auth0Utils.INSTANCE.isLoggedIn()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.recommendations_not_owned_dialog_title)
                    .setMessage(getString(R.string.recommendations_not_owned_dialog_text_logged_in, premiumProduct.getProductName()))
                    .setPositiveButton(R.string.recommendations_not_owned_dialog_try_button,
                            (di, i) -> {
                                startActivity(PremiumHelper.createLandingPageIntent(premiumProduct));
                                di.dismiss();
                            })
                    .show();
        } else {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.recommendations_not_owned_dialog_title)
                    .setMessage(getString(R.string.recommendations_not_owned_dialog_text_not_logged_in, premiumProduct.getProductName()))
                    .setNeutralButton(R.string.auth_btn_login,
                            (di, i) -> {
                                Auth0Utils.INSTANCE.startLoginProcess(requireContext(), true,
                                        null, result -> viewModel.loadFor(binding.overlay.getConfig()));
                                di.dismiss();
                            })
                    .setPositiveButton(R.string.recommendations_not_owned_dialog_try_button,
                            (di, i) -> {
                                startActivity(PremiumHelper.createLandingPageIntent(premiumProduct));
                                di.dismiss();
                            })
                    .show();


        }
    }

    /**
     * Sends a non-interactive page view built from the hosting activity's intent, with the product
     * code as third page level.
     */
    private void trackPi() {
        TealiumDataLayer.Companion.buildPageView(getActivity().getIntent(), InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.PREMIUM)
                .pageLevel2(TealiumPL2.RECOMMENDATIONLIST)
                .pageLevel3(premiumProduct.getProductCode())
                .track();
    }

}
