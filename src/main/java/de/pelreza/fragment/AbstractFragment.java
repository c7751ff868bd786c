package de.pelreza.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.adapter.SortRecyclerViewCardListAdapter;
import de.pelreza.adapter.container.Container;
import de.pelreza.adapter.container.ContainerAdapter;
import de.pelreza.adapter.container.ContainerView;
import de.pelreza.drag.OnStartDragListener;
import de.pelreza.drag.SimpleItemTouchHelperCallback;
import de.pelreza.model.Identifier;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Source;
import de.pelreza.net.TrafficConsumer;
import de.pelreza.net.TrafficObserver;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.tooltips.TooltipsKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract implementation of {@link androidx.fragment.app.Fragment}.
 * Registers itself in the {@link de.pelreza.net.TrafficObserver} to provide implementations
 * with a unified interface to listen on data updates. Also manage the automatic addition and removal
 * to the observer.
 */
public abstract class AbstractFragment extends Fragment implements Constants, TrafficConsumer, OnStartDragListener {

    /**
     * The delegate used to map {@link Source}s to their {@link Url}s in order to
     * {@link #unregisterData() reverse} the {@link #registerData() registration} process.
     */
    private Map<Url, Object> mapping;

    /**
     * Reference to the pull2refresh result.
     *
     * @see #addPull2Refresh(View, int, boolean)
     */
    private SwipeRefreshLayout srl;

    protected CompositeDisposable disposables = new CompositeDisposable();
    private ItemTouchHelper itemTouchHelper;

    public AbstractFragment() {
        super();
    }

    public AbstractFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once after the first layout pass, because the listener removes itself, so tooltips
        // are checked at most once per created view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The fragment may already be detached when layout happens; requireActivity()
                // would throw then.
                if (getActivity()!= null) {
                    TooltipsKt.showTooltipsIfNeeded(requireActivity(), view);
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /* automatically register consumer here */
        registerData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        /* update view if ready */
        if (null != srl) {
            /* register consumer */
            TrafficObserver.registerConsumer(this);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Mirrors the condition in onResume so registration and unregistration stay paired.
        if (null != srl) {
            /* unregister consumer */
            TrafficObserver.unregisterConsumer(this);
            // Stops the spinner so it is not still running when the fragment comes back.
            srl.setRefreshing(false);
        }

        // clear subscriptions on pause
        if (disposables != null) {
            // clear() rather than dispose() keeps the container usable, so subscriptions added
            // after the next resume still work.
            disposables.clear();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        /* automatically unregister consumer here */
        unregisterData();

        super.onDestroyView();
    }

    /**
     * Maps the url of the given source to the source and stores it for
     * later reference to {@link #unregisterData() unregister} it again.
     *
     * @param source  the source to map
     * @return        the mapped url or <code>null</code> if the source is <code>null</code>
     */
    protected Url map(final Source source) {
        if (source != null) {
            final Url url = source.map();
            // A second source for the same url replaces the first, so only the last one is kept
            // for unregistering.
            map().put(url, source);

            return url;
        }
        return null;
    }

    /**
     * This will map the already known url to a {@link Source source}
     * and store it for later reference to revert the {@link #registerData() registration process}.
     *
     * @param url     the {@link Url} to map
     * @param source  the functional {@link Source} to hand in the {@link TrafficObserver}
     * @return        the mapped url or <code>null</code> if the source is <code>null</code>
     */
    protected Url map(final Url url, final Source source) {
        if (source != null) {
            map().put(url, source);

            return url;
        }
        return null;
    }

    /**
     * Checks if the given {@link Url} is mapped to the {@link Source}.<br/>
     * The return value is <code>false</code> if either the url who's mapping is to check is
     * <code>null</code>, the source is <code>null</code> or there isn't a mapping for the given
     * url.
     *
     * @param url     the url to check if there is a mapping registered
     * @param source  the source to check
     * @return <code>true</code> if the given source and the source of the mapped url are the same,
     *         <code>false</code> otherwise or in case the given mapping "url" is <code>null</code>
     */
    protected boolean maps(final Url url, final Source source) {
        if (url != null && source != null) {
            Object o = map().get(url);
            if (o != null && o instanceof Source) {
                // Identity comparison: an equal but different Source instance does not count as
                // mapped.
                return o == source;
            }
        }

        return false;
    }

    /**
     * Shortcut to the identifier of the hosting {@link AbstractRootActivity}.
     *
     * @return the identifier or <code>null</code> if the fragment is not attached to an
     *         {@link AbstractRootActivity}
     */
    protected Identifier getIdentifier() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof AbstractRootActivity) {
            return ((AbstractRootActivity) activity).getIdentifier();
        }

        return null;
    }

    /**
     * Lazily created and synchronized, so concurrent first calls share one map.
     */
    private synchronized Map<Url, Object> map() {
        if (null == mapping) {
            mapping = new HashMap<>();
        }

        return mapping;
    }

    /**
     * Searches for a {@link SwipeRefreshLayout} with the resourceId
     * {@link R.id#pull_to_refresh} inside the handed in {@link View} and add
     * the pull2refresh functionality to it.
     *
     * @param inflatedView  the parent view to provide a reference to findViewById
     * @param listId        the id of the list (not used)
     * @param preLoadState  when <code>true</code> the pull2refresh will show a progressBar if there is data traffic on post()
     * @return the found {@link SwipeRefreshLayout} or <code>null</code> if there is none
     */
    @SuppressWarnings("unused")
    protected final SwipeRefreshLayout addPull2Refresh(final View inflatedView, final int listId, final boolean preLoadState) {
        if (null != inflatedView) {
            // The lookup result is stored even when it is null, so a layout without
            // pull_to_refresh resets srl and stops consumer registration in onResume.
            this.srl = (SwipeRefreshLayout) ViewUtils.findViewById(inflatedView, R.id.pull_to_refresh);
            if (null != this.srl) {
                return addPull2Refresh(this.srl, preLoadState);
            }
        }

        return null;
    }

    /**
     * Adds the pull2refresh functionality to the given {@link SwipeRefreshLayout}.
     *
     * @param swipeLayout  the view that should act as pull2refresh root
     * @param preLoadState  when <code>true</code> the pull2refresh will show a progressBar if
     *                      there is data traffic on post()
     * @return the swipeLayout which was handed in
     */
    protected final SwipeRefreshLayout addPull2Refresh(final SwipeRefreshLayout swipeLayout, final boolean preLoadState) {
        srl = swipeLayout;

        swipeLayout.setColorSchemeResources(
                R.color.blue_regular,
                R.color.red_medium,
                R.color.green_medium);

        if (preLoadState) {
            // show pull2refresh only if there are unfinished requests
            swipeLayout.post(() -> {
                // Posted so the check runs after the layout is attached. The spinner is shown only
                // while the TrafficObserver request count is non-zero and it is not already
                // spinning.
                if (!swipeLayout.isRefreshing() && TrafficObserver.getRequests() != 0) {
                    /* show progress */
                    swipeLayout.setRefreshing(true);
                }
            });
        }

        // Every pull reloads all data through DataProvider first, then lets the subclass react.
        swipeLayout.setOnRefreshListener(() -> {
            // Here comes the action that should be executed if the pull2refresh should be executed
            DataProvider.refreshAll();
            onPullToRefreshStarted();
        });

        return swipeLayout;
    }

    /**
     * Called in {@link #onActivityCreated(Bundle)} to register the data sources of subclasses.
     */
    protected void registerData() {}

    /**
     * Unregisters the {@link Source}s of subclasses and is
     * called automatically {@link #onDestroyView() when the view of the fragment is destroyed}.
     *
     * @see #onDestroyView()
     */
    protected void unregisterData() {}

    /**
     * Called after a pull2refresh has triggered a refresh of all data.
     */
    protected void onPullToRefreshStarted() {}

    /**
     * Hook for subclasses to store their last selected tab.
     */
    public void saveLastSelectedTab() {}

    protected final void addRecyclerView4Cards(RecyclerView recyclerView, int columnConfiguration) {
        int columnCount = getResources().getInteger(columnConfiguration);
        recyclerView.setHasFixedSize(true);
        // With a single column no spacing decoration is added. Each call adds another decoration,
        // so call this once per RecyclerView.
        if (columnCount > 1) {
            recyclerView.addItemDecoration(new RecyclerViewCardAdapter.StaggeredCardItemDecoration(
                    columnCount,
                    getResources().getDimensionPixelSize(R.dimen.CARD_MARGIN)));
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL));
    }

    protected final void addRecyclerView4Cards(View inflatedView, int listId, int columnConfiguration) {
        if (null != inflatedView) {
            RecyclerView rv = (RecyclerView) ViewUtils.findViewById(inflatedView, listId);
            if (rv != null) {
                addRecyclerView4Cards(rv, columnConfiguration);
            }
        }
    }

    protected final void addRecyclerView4ContainerCards(RecyclerView recyclerView, int columnConfiguration) {
        int columnCount = getResources().getInteger(columnConfiguration);
        recyclerView.setHasFixedSize(true);
        if (columnCount > 1) {
            recyclerView.addItemDecoration(new ContainerAdapter.StaggeredCardItemDecoration(
                    columnCount,
                    getResources().getDimensionPixelSize(R.dimen.CARD_VIEW_MARGIN)));
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL));
    }

    protected final void addRecyclerView4ContainerCards(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // no item decoration
    protected final void addRecyclerView4CardsContainer(RecyclerView recyclerView, int columnConfiguration) {
        int columnCount = getResources().getInteger(columnConfiguration);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL));
    }

    protected final void addRecyclerView4CardsHome(RecyclerView recyclerView, int columnConfiguration, Context context) {
        int columnCount = getResources().getInteger(columnConfiguration);
        // disable item animation
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL);
        if (columnCount > 1) {
            recyclerView.addItemDecoration(new RecyclerViewCardAdapter.StaggeredCardItemDecorationHome(
                    columnCount,
                    getResources().getDimensionPixelSize(R.dimen.CARD_VIEW_MARGIN),
                    context
                    ));
        }
        // The layout manager is built first but attached only after the decoration.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    /**
     * Reset "read" state of a card when its holder is recycled
     *
     * @param rv recyclerView to bind viewHolder callback
     */
    protected void addResetReadListener(RecyclerView rv) {
        // This replaces any recycler listener set earlier on this RecyclerView.
        rv.setRecyclerListener(viewHolder -> {
            /* only cards carry a "read" state */
            if (viewHolder.itemView != null && viewHolder.itemView instanceof AbstractCard) {
                AbstractCard card = (AbstractCard) viewHolder.itemView;
                card.setRead(false);
            }
        });
    }

    protected final void addRecyclerView4Lists(View inflatedView, int listId, int columnConfiguration) {
        if (null != inflatedView) {
            RecyclerView rv = (RecyclerView) ViewUtils.findViewById(inflatedView, listId);
            if (rv != null) {
                addRecyclerView4Lists(rv, columnConfiguration);
            }
        }
    }

    protected final void addRecyclerView4Lists(RecyclerView recyclerView, int columnConfiguration) {
        int columnCount = getResources().getInteger(columnConfiguration);
        recyclerView.setHasFixedSize(true);
        if (columnCount > 1) {
            recyclerView.addItemDecoration(new RecyclerViewListAdapter.StaggeredCardItemDecoration(
                    columnCount,
                    getResources().getDimensionPixelSize(R.dimen.CARD_MARGIN)));
        }

        // Unlike the spacing decoration, the divider is added for every column count.
        RecyclerViewListAdapter.DividerItemDecoration divider = new RecyclerViewListAdapter.DividerItemDecoration(getContext(),
                R.drawable.sep_horizontal_light);
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL));
    }

    protected final SortRecyclerViewCardListAdapter fillOrCreateDragDropRecyclerViewListAdapter(View inflatedView, int listId, final ArrayList<Container<? extends ContainerView>> items, final boolean force) {
        SortRecyclerViewCardListAdapter result = null;
        if (null != inflatedView) {
            final RecyclerView recyclerView = (RecyclerView) ViewUtils.findViewById(inflatedView, listId);
            if (recyclerView != null) {
                // Assumes any adapter already on this list is a SortRecyclerViewCardListAdapter;
                // another adapter type makes the cast throw.
                SortRecyclerViewCardListAdapter adapter = (SortRecyclerViewCardListAdapter) recyclerView.getAdapter();
                if (null != adapter) {
                    adapter.setAllItems(items);
                    result = adapter;

                } else {
                    adapter = new SortRecyclerViewCardListAdapter(requireActivity(), this, items);
                    recyclerView.setAdapter(adapter);

                    ItemTouchHelper.Callback callback =
                            new SimpleItemTouchHelperCallback(adapter);
                    // The touch helper is only created together with a new adapter. Later refills
                    // reuse the adapter and keep the existing helper.
                    itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                    result = adapter;
                }
            }
        }
        return result;
    }

    /**
     * Starts dragging the given item.
     * @param viewHolder the holder of the item to drag
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Requires fillOrCreateDragDropRecyclerViewListAdapter to have created the adapter first;
        // until then itemTouchHelper is null.
        itemTouchHelper.startDrag(viewHolder);
    }

    protected final void fillOrCreateRecyclerViewCardAdapter(View inflatedView, int listId, final List<AbstractCard.RecyclerViewCocoon> items, final boolean force) {
        if (null != inflatedView) {
            RecyclerView rv = (RecyclerView) ViewUtils.findViewById(inflatedView, listId);
            if (rv != null) {
                // An adapter of any other type is replaced rather than refilled.
                if (rv.getAdapter() instanceof RecyclerViewCardAdapter) {
                    ((RecyclerViewCardAdapter) rv.getAdapter()).setItems(new ArrayList<>(items));
                } else {
                    rv.setAdapter(new RecyclerViewCardAdapter(new ArrayList<>(items)));
                }
            }
        }
    }

    protected final void fillOrCreateRecyclerViewListAdapter(View inflatedView, int listId, final List<AbstractListItem.RecyclerViewCocoon> items, final boolean force) {
        if (null != inflatedView) {
            RecyclerView rv = (RecyclerView) ViewUtils.findViewById(inflatedView, listId);
            if (rv != null) {
                fillOrCreateRecyclerViewListAdapter(rv, items);
            }
        }
    }

    protected final void fillOrCreateRecyclerViewListAdapter(RecyclerView rv, final List<AbstractListItem.RecyclerViewCocoon> items) {
        // An adapter of any other type is replaced rather than refilled.
        RecyclerViewListAdapter adapter = rv.getAdapter() != null && rv.getAdapter() instanceof RecyclerViewListAdapter ? (RecyclerViewListAdapter) rv.getAdapter() : null;
        if (adapter != null) {
            adapter.setAll(items);
        } else {
            adapter = new RecyclerViewListAdapter(items);
            rv.setAdapter(adapter);
        }
    }

    @Override
    public void waitingForData(final boolean isWaitingForData) {
        Activity activity = getActivity();

        // A null activity also enters this branch, but the inner check then does nothing; the
        // spinner is only shown with an attached activity.
        if (null == activity || isWaitingForData) {
            if (null != activity && null != srl && !srl.isRefreshing()) {
                srl.post(() -> {
                    // Rechecked inside the posted runnable because the state can change before it
                    // runs.
                    if (!srl.isRefreshing()) {
                        /* show progress */
                        srl.setRefreshing(true);
                    }
                });
            }
        } else {
            /* hide progress */
            if (null != srl) {
                // runOnUiThread lets this be called from any thread while only touching the view
                // on the UI thread.
                activity.runOnUiThread(() -> {
                    if (srl.isRefreshing()) {
                        srl.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * Just a method delegate to the {@link AbstractRootActivity}.
     */
    protected void showProgress() {
        // instanceof is false for null, so nothing happens when the fragment is detached.
        if (getActivity() instanceof AbstractRootActivity) {
            ((AbstractRootActivity) getActivity()).showProgress();
        }
    }

    /**
     * Just a method delegate to the {@link AbstractRootActivity}.
     */
    protected void hideProgress() {
        if (getActivity() instanceof AbstractRootActivity) {
            ((AbstractRootActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Default hook that returns the layer unchanged; subclasses may add their own values.
     */
    public TealiumDataLayer addDataLayerData(final TealiumDataLayer dataLayer) {
        return dataLayer;
    }

}
