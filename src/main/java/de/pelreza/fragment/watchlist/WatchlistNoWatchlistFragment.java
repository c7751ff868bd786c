/*
 * Shows a placeholder screen whose recycler view list holds a single empty-content entry built
 * from the nochart headline and message strings. onCreateView inflates the layout, sets up the
 * recycler view with the h1 item layout, adds landscape padding and then fills the adapter.
 * Entering and leaving use the same push-right animations as the watchlist overview.
 */
package de.pelreza.fragment.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.pelreza.R;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.EmptyListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays user message that depot is not filled
 *
 */
public class WatchlistNoWatchlistFragment extends AbstractFragment implements Constants {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_nocontent_plain, container, false);

        addRecyclerView4Lists(view, R.id.recyclerview_list, R.layout.recyclerview_list_item_h1);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.recyclerview_list);
        fillListAdapter(view);

        return view;
    }

    //
    // private
    //

    private void fillListAdapter(View view) {
        // The fill is skipped when no view is given; otherwise the single entry sits at position
        // 0.
        if (view != null) {
            // create list items
            List<AbstractListItem.RecyclerViewCocoon> list = new ArrayList<>();
            list.add(new EmptyListItem.EmptyListItemCocoon(list.size(), R.string.nochart_headline, R.string
                    .nochart_message));
            fillOrCreateRecyclerViewListAdapter(view, R.id.recyclerview_list, list, true);
        }
    }

    //
    // Fragment
    //

    // animates fragment enter and exit with push-right animations
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored, so entering always plays push_right_in and leaving
        // plays push_right_out.
        return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.push_right_in : R.anim.push_right_out);
    }
}
