/*
 * Shows the user's stored favorites, which are quotes and article teasers, as a card list fed by a
 * FavoritesViewModel that is shared across the activity, and reports a page view on every resume.
 * Users add entries through an instrument search launched with request code 13. They reorder
 * entries by long-press drag, and the new order is saved once when the drag ends. Swiping an entry
 * away only hides it and marks it pending in the view model. The real deletion runs when the undo
 * snackbar is dismissed. executeDeletion dismisses that snackbar before the next swipe, at the
 * first move of a drag, and on pause, so at most one removal waits for undo at a time.
 */
package de.pelreza.fragment.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.FragmentFavoritesBinding;
import de.pelreza.enums.Tooltip;
import de.pelreza.fragment.AbstractNavComponentFragment;
import de.pelreza.model.CompositeFavorite;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.enums.TrendingTrackAction;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.repository.trending.TrendingTrackRepository;
import de.pelreza.resources.TooltipHelper;
import de.pelreza.sqlite.FavoriteRepository;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.cleverpush.CleverPushManager;
import de.pelreza.utils.cleverpush.CleverPushTrackEvent;
import de.pelreza.utils.exception.DuplicateFavoriteException;
import de.pelreza.utils.exception.FavoriteLimitReachedException;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.utils.viewmodel.ViewModelMessage;
import de.pelreza.utils.viewmodel.ViewModelState;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.TooltipCard;
import de.pelreza.view.cards.favorites.FavoriteQuoteCard;
import de.pelreza.view.cards.favorites.FavoriteTeaserCard;
import de.pelreza.view.list.EmptyViewAdapterDataObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class FavoritesFragment extends AbstractNavComponentFragment {

    private final int MAX_FAV_SIZE = 30;

    // controls
    private FragmentFavoritesBinding binding;

    // adapter
    private final RecyclerViewCardAdapter adapter = new RecyclerViewCardAdapter(true);
    /**
     * The adapter is a field and outlives each view, so this observer is registered per view in
     * onViewCreated and unregistered in onDestroyView; otherwise every recreated view would add
     * another observer holding destroyed views.
     */
    private EmptyViewAdapterDataObserver emptyViewObserver;

    // viewmodel
    private FavoritesViewModel viewModel;

    // sort
    private boolean sortPositionsChanged = false;

    // removal snackbar
    private Snackbar activeSnackbar;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the foreground, for example after the
        // search activity closes; viewModel is already set because onViewCreated runs before
        // onResume.
        viewModel.refresh();
        // Builds a non-interactive page view from the hosting activity's intent and tags it with
        // the favourites page level before sending it.
        TealiumDataLayer layer = TealiumDataLayer.Companion.buildPageView(getActivity().getIntent(), InteractionMode.NON_INTERACTIVE);
        layer.pageLevel1(TealiumPL.FAVOURITE);
        layer.track();
        // Reports the same favourites page to the push service, reusing the page-level value as
        // the event's second argument.
        CleverPushManager.trackEvent(
                requireContext(),
                CleverPushTrackEvent.PI_FAVOURITE.getValue(),
                TealiumPL.FAVOURITE.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FavoritesFragment me = this;

        // recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Gets the list view and the empty placeholder so it can react to adapter changes;
        // handleFavorites also sets the placeholder's visibility directly.
        emptyViewObserver = new EmptyViewAdapterDataObserver(binding.recyclerView, binding.empty);
        adapter.registerAdapterDataObserver(emptyViewObserver);

        // touch helper
        buildTouchHelper().attachToRecyclerView(binding.recyclerView);

        // pull to refresh
        binding.pullToRefresh.setOnRefreshListener(() -> viewModel.refresh());

        // add button
        FloatingActionButton addButton = view.findViewById(R.id.single_fab);
        // The floating button belongs to the layout and is hidden by default, so this screen turns
        // it on; the value 13 must match the request-code check in onActivityResult.
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(clickedView ->
                me.startActivityForResult(
                        IntentUtils.create(
                                me.requireActivity(),
                                R.string.intent_uri_path_instrument_search),
                        13)
        );

        // viewmodel
        viewModel = new ViewModelProvider(requireActivity()).get(FavoritesViewModel.class);
        viewModel.getFavorites().observe(getViewLifecycleOwner(), this::handleFavorites);
        viewModel.getState().observe(getViewLifecycleOwner(), this::handleState);
        viewModel.getMessage().observe(getViewLifecycleOwner(), this::handleMessage);
    }

    @Override
    public void onDestroyView() {
        // onDestroyView can run without a matching registration, so the null check avoids
        // unregistering twice; clearing the field marks the observer as gone.
        if (emptyViewObserver != null) {
            adapter.unregisterAdapterDataObserver(emptyViewObserver);
            emptyViewObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing the visible snackbar fires its onDismissed callback, which commits the
        // pending deletion before the user leaves the screen.
        executeDeletion();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Handles only the search result; resultCode is ignored, so any returned intent carrying
        // an identifier extra adds a favorite, and the early return keeps code 13 from reaching
        // the superclass.
        if (requestCode == 13) {
            if (data != null && data.getExtras() != null) {
                Identifier identifier = data.getExtras().getParcelable("de.pelreza.key.extra.IDENTIFIER");
                if (identifier != null) {
                    addIdentifier(identifier);
                }
            }
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the favorite on the io scheduler and handles the outcome on the main thread. On
     * success it records a trending event and refreshes the list. Duplicate and limit errors each
     * get their own snackbar. Any other error gets a generic toast and a log entry. The
     * subscription goes into disposables so it can be disposed with the others.
     */
    private void addIdentifier(Identifier identifier) {
        if (identifier != null) {
            final FavoritesFragment me = this;
            disposables.add(
                    FavoriteRepository
                            .INSTANCE
                            .addByIdentifier(identifier)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    created -> {
                                        TrendingTrackRepository.INSTANCE.trackInstrument(
                                                TrendingTrackAction.FAVOURITE_ADD,
                                                identifier
                                        );
                                        me.viewModel.refresh();
                                        Snackbar.make(
                                                me.requireView(),
                                                R.string.favs_txt_added,
                                                Snackbar.LENGTH_SHORT
                                        ).show();
                                    },
                                    error -> {
                                        if (error instanceof DuplicateFavoriteException) {
                                            Snackbar.make(
                                                    me.requireView(),
                                                    R.string.favs_txt_already_present,
                                                    Snackbar.LENGTH_SHORT
                                            ).show();
                                        } else if (error instanceof FavoriteLimitReachedException) {
                                            Snackbar.make(
                                                    me.requireView(),
                                                    R.string.favs_txt_reached_limit,
                                                    Snackbar.LENGTH_SHORT
                                            ).show();
                                        } else {
                                            Toast
                                                    .makeText(
                                                            me.requireActivity(),
                                                            R.string.string_generic_error,
                                                            Toast.LENGTH_SHORT)
                                                    .show();

                                            Log.e("F100", "Error while creating/updating history entry", error);
                                        }
                                    }));
        }
    }

    /**
     * Allows vertical drag and horizontal swipe. An item whose id is RecyclerView.NO_ID can be
     * neither dragged nor swiped, and it cannot be a drop target.
     */
    private ItemTouchHelper buildTouchHelper() {
        return new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        // Rejects a move when either holder lacks a stable id, so an id-less card
                        // stays where it is even when another card is dragged over it.
                        return (viewHolder.getItemId() != RecyclerView.NO_ID &&
                                target.getItemId() != RecyclerView.NO_ID);
                    }

                    @Override
                    public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        return viewHolder.getItemId() != RecyclerView.NO_ID ? super.getDragDirs(recyclerView, viewHolder) : 0;
                    }

                    @Override
                    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

                        return viewHolder.getItemId() != RecyclerView.NO_ID ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }

                    @Override
                    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                        super.onSelectedChanged(viewHolder, actionState);
                        // onMoved fires once per step during a drag. Saving waits until the helper
                        // returns to idle, so dragging from position 3 to position 1 saves once on
                        // release, not twice.
                        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && sortPositionsChanged) {
                            sortPositionsChanged = false;
                            saveSortPositions();
                        }
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        if (viewHolder.getItemId() != RecyclerView.NO_ID) {
                            // Only items with a stable id reach itemSwiped, matching getSwipeDirs,
                            // which returns 0 for the others.
                            itemSwiped(viewHolder.getAdapterPosition());
                        }
                    }

                    @Override
                    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
                        // Keeps the adapter in step with each drag step; the first step of a drag
                        // also commits any pending deletion, so the undone-or-not item is settled
                        // before the order is saved.
                        adapter.move(fromPos, toPos);

                        if (!sortPositionsChanged) {
                            sortPositionsChanged = true;
                            executeDeletion();
                        }
                    }
                });
    }

    /**
     * Order matters here. The previous snackbar is dismissed first, which commits its deletion.
     * The id is then read before adapter.remove, because after removal the same position points at
     * the next item. The stored entry is only marked pending, and the card is removed only from
     * the adapter.
     */
    private void itemSwiped(int adapterPosition) {
        executeDeletion();

        AbstractCard.RecyclerViewCocoon cocoon = adapter.getItems().get(adapterPosition);
        long entityId = cocoon.getId();
        viewModel.addPendingDeletion(entityId);
        showDeletionSnackbar(entityId);

        adapter.remove(adapterPosition);
    }

    /**
     * Passes the ids in their current display order and skips id-less cards. For example, a list
     * of tooltip, C, A, B after a drag gives [C, A, B].
     */
    private void saveSortPositions() {
        List<Long> entityIds = new ArrayList<>();
        for (AbstractCard.RecyclerViewCocoon cocoon : adapter.getItems()) {
            if (cocoon.getId() != RecyclerView.NO_ID) {
                entityIds.add(cocoon.getId());
            }
        }
        viewModel.saveSortPositions(entityIds);
    }

    private void showDeletionSnackbar(long entityId) {
        final FavoritesFragment me = this;
        // Only the latest snackbar is kept, so executeDeletion can dismiss it from a swipe, a drag
        // or onPause.
        activeSnackbar = Snackbar
                .make(binding.getRoot(), R.string.favs_txt_removed, Snackbar.LENGTH_SHORT)
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        // Runs on every kind of dismissal, including timeout, swipe, programmatic
                        // dismiss and an undo tap. After an undo tap, the action listener runs
                        // first and clears the pending id.
                        viewModel.executePendingDeletion(entityId);
                    }
                })
                .setAction(R.string.favs_txt_undo, view -> {
                    me.viewModel.removePendingDeletion(entityId);
                    // The card was removed only from the adapter, so a refresh from the view model
                    // brings it back once it is no longer pending.
                    me.viewModel.refresh();
                });
        activeSnackbar.show();
    }

    private void executeDeletion() {
        // Dismiss only when the snackbar is actually showing; dismissing triggers onDismissed,
        // which executes the pending deletion.
        if (activeSnackbar != null && activeSnackbar.isShown()) {
            activeSnackbar.dismiss();
        }
    }

    // handlers
    private void handleFavorites(List<CompositeFavorite> entities) {
        // A null list is treated as empty. Each card gets cocoons.size() as its index, so
        // supported entries are numbered 0, 1, 2 and so on. Unsupported model types are logged and
        // skipped without leaving a gap.
        List<AbstractCard.RecyclerViewCocoon> cocoons = new ArrayList<>();
        if (entities != null) {
            for (CompositeFavorite entity : entities) {
                switch (ApiModelUtils.typeFor(entity.getItem())) {
                    case QUOTE: {
                        cocoons.add(
                                new FavoriteQuoteCard.FavoriteQuoteCardCocoon(
                                        cocoons.size(),
                                        entity.getId(),
                                        (QuoteModel) entity.getItem()
                                )
                        );
                        break;
                    }
                    case ARTICLE_TEASER: {
                        cocoons.add(
                                new FavoriteTeaserCard.FavoriteTeaserCardCocoon(
                                        cocoons.size(),
                                        entity.getId(),
                                        (ArticleTeaserModel) entity.getItem()
                                )
                        );
                        break;
                    }
                    default:
                        Log.e("F100", "No cocoon defined for " + entity.getItem().getModelType() + " in favorites");
                }
            }
        }
        // Shows the placeholder when no supported favorites remain, including when every entry had
        // an unsupported type.
        binding.empty.setVisibility(cocoons.isEmpty() ? View.VISIBLE : View.GONE);

        // The sort hint is added only when there is at least one favorite and the tooltip is
        // enabled. It is inserted at position 0 but receives the favorite count as its index, for
        // example 3 with three favorites. Its close action removes adapter item 0.
        if (!cocoons.isEmpty() && TooltipHelper.isEnabled(Tooltip.FAVORITES_SORT)) {
            final FavoritesFragment me = this;
            cocoons.add(
                    0,
                    new TooltipCard.TooltipCardCocoon(cocoons.size(), Tooltip.FAVORITES_SORT, () -> {
                        me.adapter.remove(0);
                        return null;
                    })
            );
        }
        // Replaces the whole adapter content, so any local drag order not yet saved is overwritten
        // by the view model's list.
        adapter.setItems(cocoons);
    }

    private void handleState(ViewModelState state) {
        // A loading state returns early, so the pull-to-refresh spinner keeps turning until some
        // other state hides the progress and stops it.
        if (state == ViewModelState.LOADING) {
            showProgress();
            return;
        } else {
            hideProgress();
        }
        binding.pullToRefresh.setRefreshing(false);
    }

    private void handleMessage(ViewModelMessage message) {
        if (message == null) {
            return;
        }

        // Message text takes priority. Without text, a nonzero code shows the generic error. Empty
        // text with code 0 shows nothing.
        if (!TextUtils.isEmpty(message.message)) {
            Snackbar.make(binding.getRoot(), message.message, Snackbar.LENGTH_SHORT).show();
        } else if (message.code != 0) {
            Snackbar.make(binding.getRoot(), R.string.string_generic_error, Snackbar.LENGTH_SHORT).show();
        }
    }
}
