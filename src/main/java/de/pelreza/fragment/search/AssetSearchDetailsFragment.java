/*
 * Shows one search configuration for a search type as a single details card inside a scroll view.
 * The static create method sets the type and configuration directly on a new instance.
 * onSaveInstanceState puts the type into the Bundle and the configuration into the shared
 * ParcelableCache, filed under this fragment. onCreateView reads both back only when there is a
 * saved state and the cache holds an entry for this fragment, and then builds the card from them.
 */
package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.enums.SearchType;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.search.AssetSearchDetailsCard;

public class AssetSearchDetailsFragment extends AbstractAssetSearchFragment {

    //region Members
    private SearchType type;
    private SearchConfiguration configuration;
    //endregion

    //region Static Creators
    public static AssetSearchDetailsFragment create(SearchType type, SearchConfiguration configuration) {
        // The values are stored in plain fields rather than fragment arguments, so they outlast a
        // recreation only through onSaveInstanceState.
        AssetSearchDetailsFragment fragment = new AssetSearchDetailsFragment();
        fragment.type = type;
        fragment.configuration = configuration;
        return fragment;
    }
    //endregion

    //region Fragment Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_scrollview, container, false);

        // Add Padding in landscape mode
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.scrollview);

        // Load SavedInstanceState
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            // These keys must match the ones written in onSaveInstanceState. If the cache has no
            // entry for this fragment, both fields keep whatever values they already hold.
            type = (SearchType) savedInstanceState.getSerializable("de.pelreza.search.type");
            configuration = (SearchConfiguration) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.search.config", this);
        }

        // Create card
        ViewGroup containerView = (ViewGroup) ViewUtils.findViewById(view, R.id.container);
        AssetSearchDetailsCard detailsCardView = new AssetSearchDetailsCard(getActivity());
        // The type and configuration are handed to the card before it is attached to the
        // container. Either one may be null if create received null.
        detailsCardView.handleSearchType(type);
        detailsCardView.handleSearchConfiguration(configuration);
        containerView.addView(detailsCardView);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("de.pelreza.search.type", type);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.search.config", configuration, this);
    }
    //endregion
}
