/*
 * Shows a derivative search result as a list made of these parts in order: an optional underlying
 * price block, info cards configured for derivative searches, an advertising block with a
 * disclaimer, the regular derivative rows, and a footer. onCreateView builds the list of item
 * cocoons in that order. It uses addSep so that every result row except the first, across both the
 * advertising and regular parts, is preceded by a separator. It adds a not-found row when neither
 * part added anything. The result is kept in the ParcelableCache and the issuer group id in the
 * Bundle, so both can be restored after recreation.
 */
package de.pelreza.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.model.Price;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.models.webapi.model.configuration.InfoCardModel;
import de.pelreza.models.webapi.model.configuration.InfoCardType;
import de.pelreza.resources.Configuration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.AdUtils;
import de.pelreza.utils.BackendConfiguration;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentPriceListItem;
import de.pelreza.view.list.search.AbstractDerivResultListItem;
import de.pelreza.view.list.search.AdvertisingDisclaimerListItem;
import de.pelreza.view.list.search.NoInstrumentFoundListItem;
import de.pelreza.view.list.tooltip.TooltipListItem;

import java.util.ArrayList;
import java.util.List;

public class DerivativeSearchResultFragment extends AbstractAssetSearchFragment {

    //region Members
    private DerivativeSearchResult result;
    /**
     * Issuer group id used only to choose which info cards are shown; it may be null.
     */
    private Integer idGroupIssuer;
    //endregion

    //region Static Creators
    public static DerivativeSearchResultFragment create(DerivativeSearchResult result, Integer idGroupIssuer) {
        DerivativeSearchResultFragment fragment = new DerivativeSearchResultFragment();
        fragment.result = result;
        fragment.idGroupIssuer = idGroupIssuer;
        return fragment;
    }
    //endregion

    //region Fragment Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // Add Padding in landscape mode
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

        // Load SavedInstanceState
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            result = (DerivativeSearchResult) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.search.result", this);
        }
        // The id is saved only when it is non-null. For a null id the key is absent, and the field
        // keeps its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey("de.pelreza.search.idGroupIssuer")) {
            idGroupIssuer = savedInstanceState.getInt("de.pelreza.search.idGroupIssuer");
        }

        // Without a result, the inflated layout is returned with no adapter set.
        if (result == null) return view;

        List<AbstractListItem.ListItemCocoon> items = new ArrayList<>();
        List<DerivativeSearchResult.DerivativeSearchResultItem> deriveItems = result.getDerivativeResults();
        List<DerivativeSearchResult.DerivativeSearchResultItem> advertItems = result.getSearchAdvertisements();
        Price underlying = result.getUnderlying();

        // Padding top
        items.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(items.size()));

        // Append Underlying price
        if (underlying != null) {
            // The underlying price forms its own block, closed by a footer, ahead of the info
            // cards and result rows.
            items.add(new InstrumentPriceListItem.InstrumentPriceListItemCocoon(items.size(), underlying, true));
            items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));
        }

        // Add info cards
        List<InfoCardModel> infoCards = BackendConfiguration.INSTANCE.getInfoCardsFor(InfoCardType.DERIVATIVE_SEARCH);
        // An info card is added only if its issuer list contains the id as text and the card has
        // not been dismissed. For example, an id of 42 matches the entry "42". A null id becomes
        // the text "null" through String.valueOf.
        for (InfoCardModel infoCard : infoCards) {

            // Add if show for issuer id and has not permanent dismissed
            if (infoCard.getShowForIssuers() !=  null
                && infoCard.getShowForIssuers().contains(String.valueOf(idGroupIssuer))
                && !Configuration.isInfoCardDismissed(infoCard.getId()))
                    items.add(new TooltipListItem.InfoCardListItemCocoon(items.size(), infoCard));
        }

        // Add advertisements, if available
        boolean trackDisclaimer = false;
        boolean addedItem = false;
        // The advertising block needs at least one advert item and ads enabled according to
        // AdUtils.
        if (advertItems != null && advertItems.size() > 0 && AdUtils.Companion.adsEnabled()) {

            // Add advertising disclaimer
            items.add(new AdvertisingDisclaimerListItem.AdvertisingDisclaimerListItemCocoon(
                    items.size(), result.getIssuerIconLogoUrl(),
                    result.getDisclaimerText(),
                    result.getAdvIssuer(),
                    result.getAdvertisingNotice()
            ));
            // addedItem is false at this point, so no separator is added here; the call only marks
            // that something is now in the list. The first advert row therefore gets a separator
            // after the disclaimer, giving the order disclaimer, separator, row.
            addedItem = addSep(items, addedItem);

            // Append Advertisement Instruments
            for (int i = 0; i < advertItems.size(); i++) {
                DerivativeSearchResult.DerivativeSearchResultItem item = advertItems.get(i);

                // createListItemCocoon may return null for an item. Such an item is skipped, with
                // no separator and no tracking.
                AbstractListItem.ListItemCocoon listItemCocoon = AbstractDerivResultListItem.createListItemCocoon(items.size(), item);
                if (listItemCocoon != null) {

                    // Tracking for first derivate advert result item
                    if (!trackDisclaimer) {
                        trackDisclaimer = true;
                        TealiumDataLayer.Companion.buildEvent(InteractionMode.NON_INTERACTIVE)
                                .eventCategory(TealiumEventCategory.ADVERTISING)
                                .eventPageElementName(TealiumEventAction.DISPLAY_HIGHLIGHTED_SEARCH_RESULT)
                                .eventProperty(result.getAdvIssuer(), false)
                                .track();
                    }
                    addedItem = addSep(items, addedItem);

                    items.add(listItemCocoon);
                }
            }
        }

        // Append downloaded Pricing
        if (deriveItems != null && deriveItems.size() > 0) {
            for (int i = 0, size = deriveItems.size(); i < size; i++) {

                DerivativeSearchResult.DerivativeSearchResultItem item = deriveItems.get(i);

                AbstractListItem.ListItemCocoon listItemCocoon = AbstractDerivResultListItem.createListItemCocoon(items.size(), item);
                if (listItemCocoon != null) {
                    // addedItem carries over from the advertising part. The first regular row is
                    // therefore separated from the last advert row, or from the disclaimer.
                    addedItem = addSep(items, addedItem);

                    items.add(listItemCocoon);
                }
            }
        }

        // check no instrument found
        if (!addedItem) {
            items.add(new NoInstrumentFoundListItem.NoInstrumentFoundListItemCocoon(items.size()));
        }

        // Padding Bottom
        items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));

        // Append downloaded Pricing
        ListView listView = view.findViewById(R.id.list);
        // The adapter receives the finished list; nothing is added to it afterwards.
        ListItemAdapter adapter = new ListItemAdapter(items);
        listView.setAdapter(adapter);

        return view;
    }

    /**
     * Appends a separator only when add is true, and always returns true. Callers store the result
     * as a flag meaning some row is already above. Three calls starting from false therefore add
     * no separator on the first call and one separator on each later call.
     */
    private boolean addSep(List<AbstractListItem.ListItemCocoon> items, boolean add) {

        if (add) {
            items.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(items.size()));
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.search.result", result, this);
        // Only a non-null id is written, because Bundle.putInt takes a primitive int and would
        // fail to unbox null.
        if (idGroupIssuer != null) {
            outState.putInt("de.pelreza.search.idGroupIssuer", idGroupIssuer);
        }
    }
    //endregion
}
