package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.search.AssetSearchOverviewCard;

/**
 * Start state of the asset search: the asset-type buttons, whose loaded configurations go to the
 * hosting activity's IAssetSearchConfigHandler.
 */
public class AssetSearchOverviewFragment extends AbstractAssetSearchFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_scrollview, container, false);

        // Add Padding in landscape mode
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.scrollview);

        ViewGroup containerView = (ViewGroup) ViewUtils.findViewById(view, R.id.container);
        containerView.addView(new AssetSearchOverviewCard(getActivity()));

        return view;
    }
}
