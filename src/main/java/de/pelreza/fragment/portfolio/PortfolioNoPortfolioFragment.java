/*
 * Shows an empty-state screen for when no portfolio exists: a single-column recycler list, padded
 * in landscape, that holds one card with a title and an explanatory text. The screen slides in
 * from the right and out to the right.
 */
package de.pelreza.fragment.portfolio;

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

public class PortfolioNoPortfolioFragment extends AbstractFragment implements Constants {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portfolio_no_portfolio, container, false);

        addRecyclerView4Lists(view, R.id.no_portfolio_items, R.integer.CARD_NUM_SINGLE_COL);

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.no_portfolio_items);

        fillListAdapter(view);

        return view;
    }

    @SuppressWarnings("unchecked")
    private void fillListAdapter(View view) {
        if (view != null) {
            List<AbstractListItem.RecyclerViewCocoon> items = new ArrayList<>();

            // items.size() is 0 at this point, so the only card gets position 0.
            items.add(new EmptyListItem.EmptyListItemCocoon(items.size(), R.string.depot_txt_no_portfolio_title, R.string.depot_txt_no_portfolio_text));

            fillOrCreateRecyclerViewListAdapter(view, R.id.no_portfolio_items, items, true);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The animation depends only on enter, while transit and nextAnim are ignored, so every
        // entering transition uses push_right_in and every leaving one uses push_right_out.
        return AnimationUtils.loadAnimation(getActivity(), (enter ? R.anim.push_right_in : R.anim.push_right_out));
    }

}
