/*
 * Lists the available search configurations for one search type as cards in a scroll view, with an
 * optional premium card above the general one. When a premium list is present, it gets a fixed
 * headline and is followed by a spacer. The general card then gets a headline built from the
 * type's headline text. Without a premium list, only the general card is shown, and it has no
 * headline. The type is saved in the Bundle and both lists in the ParcelableCache under this
 * fragment, and onCreateView restores them only when the cache holds an entry for this fragment.
 */
package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.enums.SearchType;
import de.pelreza.model.search.SearchConfigurationList;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.search.AssetSearchTypeCard;
import de.pelreza.view.list.ListItemBlockPadding;

public class AssetSearchTypeFragment extends AbstractAssetSearchFragment {

    //region Members
    private SearchType type;
    /**
     * List shown in the general card, which is always added to the container.
     */
    private SearchConfigurationList generalConfig;
    /**
     * Optional list; when it is null, neither the premium card nor the spacer appears.
     */
    private SearchConfigurationList premiumConfig;
    //endregion

    //region Static Creators
    public static AssetSearchTypeFragment create(SearchType type, SearchConfigurationList generalConfig, SearchConfigurationList premiumConfig) {
        AssetSearchTypeFragment fragment = new AssetSearchTypeFragment();
        fragment.type = type;
        fragment.generalConfig = generalConfig;
        fragment.premiumConfig = premiumConfig;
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
            type = (SearchType) savedInstanceState.getSerializable("de.pelreza.search.type");
            // The two lists use separate cache keys, which must stay the same as those written in
            // onSaveInstanceState.
            generalConfig = (SearchConfigurationList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.search.config", this);
            premiumConfig = (SearchConfigurationList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.search.premium", this);
        }

        ViewGroup containerView = (ViewGroup) ViewUtils.findViewById(view, R.id.container);

        // Create PREMIUM card
        AssetSearchTypeCard premiumCard = new AssetSearchTypeCard(getActivity());
        if (premiumConfig != null) {

            premiumCard.handleSearchType(type);
            premiumCard.handleSearchConfigurationList(premiumConfig);
            premiumCard.setHeadline(getString(R.string.headline_selected_search));
            containerView.addView(premiumCard);

            ListItemBlockPadding padding = new ListItemBlockPadding(getActivity());
            // The spacer height comes from the CARD_MARGIN dimension, converted to pixels.
            padding.setHeight(getResources().getDimensionPixelSize(R.dimen.CARD_MARGIN));
            containerView.addView(padding);
        }

        // Create GENERAL card
        AssetSearchTypeCard generalCard = new AssetSearchTypeCard(getActivity());
        generalCard.handleSearchType(type);
        generalCard.handleSearchConfigurationList(generalConfig);
        // The general card gets a headline only when a premium card sits above it. The headline is
        // the typed-search string filled with the type's headline text, so this path needs a
        // non-null type.
        if (premiumConfig != null) generalCard.setHeadline(getString(R.string.headline_typed_search, getString(type.getHeadlineResId())));
        containerView.addView(generalCard);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys here must match the ones read back in onCreateView.
        outState.putSerializable("de.pelreza.search.type", type);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.search.config", generalConfig, this);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.search.premium", premiumConfig, this);
    }
    //endregion
}
