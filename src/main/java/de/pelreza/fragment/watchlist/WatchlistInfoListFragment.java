/*
 * Shows a user's watchlists as a list made of a padding block, a heading, one entry per watchlist
 * divided by separators, and a footer. When there are no watchlists, a single no-watchlist entry
 * takes the place of the entries. The list arrives through create, is stashed in ParcelableCache
 * on save, and is read back in onCreateView when the fragment is rebuilt. Pulling to refresh asks
 * the host activity, cast to WatchlistInfoController in onAttach, to request the list again.
 */
package de.pelreza.fragment.watchlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.text.H1ListItem;
import de.pelreza.view.list.watchlist.WatchlistInfoListItem;
import de.pelreza.view.list.watchlist.WatchlistNoWatchlistListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with the list of a user's watchlists.
 *
 */
public class WatchlistInfoListFragment extends AbstractFragment implements Constants {

    /**
     * Set in onAttach; onPullToRefreshStarted dereferences it without a null check.
     */
    private WatchlistInfoController listener;

    /**
     * Given by create; after re-creation it comes back from ParcelableCache rather than from
     * fragment arguments.
     */
    private WatchlistInfoList watchlistInfoList;

    // creator
    public static WatchlistInfoListFragment create(WatchlistInfoList watchlistInfoList) {
        final WatchlistInfoListFragment fragment = new WatchlistInfoListFragment();
        fragment.watchlistInfoList = watchlistInfoList;
        return fragment;
    }

    //
    // Fragment
    //

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (WatchlistInfoController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass()
                    .getCanonicalName() : "null") + " must implement fragments interface WatchlistInfoController");
        }
    }

    @SuppressLint("Assert")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain_list, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.listview);

        addPull2Refresh(view, R.id.pullrefresh, false);

        // saved instance state
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            watchlistInfoList = (WatchlistInfoList) ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.watchlist.watchlist_info_list", this);
        }

        // create list items
        List<AbstractListItem.ListItemCocoon> list = new ArrayList<>();
        // Each cocoon receives its position as list.size() at insertion; for two watchlists the
        // positions are padding 0, heading 1, entry 2, separator 3, entry 4, footer 5.
        list.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(list.size()));
        list.add(new H1ListItem.H1ListItemCocoon(list.size(), R.string.watchlist_overview));
        // Starts false so the first entry gets no separator, and every later entry is preceded by
        // one, giving n-1 separators for n watchlists.
        boolean hasSeparator = false;
        if (watchlistInfoList != null && watchlistInfoList.getWatchlistInfoList() != null && watchlistInfoList
                .getWatchlistInfoList().size() > 0) {
            for (WatchlistInfo watchlistInfo : watchlistInfoList.getWatchlistInfoList()) {
                if (hasSeparator) {
                    list.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(list.size()));
                }
                list.add(new WatchlistInfoListItem.WatchlistInfoListItemCocoon(list.size(), watchlistInfo));
                hasSeparator = true;
            }
        } else {
            // A null wrapper, a null inner list and an empty list all land here, giving padding 0,
            // heading 1, no-watchlist entry 2, footer 3.
            list.add(new WatchlistNoWatchlistListItem.WatchlistNoWatchlistListItemCocoon(list.size()));
        }
        list.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(list.size()));

        // set list adapter
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(new ListItemAdapter(getActivity(), list));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // The list is stored under a key tied to this fragment, even when it is null, instead of
        // in the Bundle; onCreateView reads it back only when a saved state exists.
        super.onSaveInstanceState(state);
        //save watchlist info list
        ParcelableCache.getInstance()
                .putParcelableIntoPackage("de.pelreza.watchlist.watchlist_info_list", watchlistInfoList, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onPullToRefreshStarted() {
        super.onPullToRefreshStarted();
        // Only the host is notified; this fragment's displayed list is not changed here.
        listener.onWatchlistInfoListRequested();
    }

    // animates fragment enter and exit with push-right animations
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored, so every enter and exit uses the push-right pair.
        return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.push_right_in : R.anim.push_right_out);
    }
}
