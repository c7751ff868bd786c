/*
 * Lists the search configurations of one search type as tappable buttons under a type headline.
 * handleSearchConfigurationList replaces the container content with one button per configuration,
 * separated by thin dividers; a tap sends a tracking event and hands the configuration, with the
 * type current at tap time, to the context if it implements IAssetSearchConfigHandler.
 */
package de.pelreza.view.cards.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.enums.SearchType;
import de.pelreza.fragment.search.IAssetSearchConfigHandler;
import de.pelreza.model.customer.Customer;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.model.search.SearchConfigurationList;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

import java.util.List;

public class AssetSearchTypeCard extends AbstractCard {

    private SearchType type = null;

	public AssetSearchTypeCard(final Context context) {
		super(context);
		init(context);

	}

	private void init(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.view_card_search_asset_type_old_design, this, false));
	}

    /**
     * Stores the type even when null, but only a non-null type replaces the headline; returns
     * false in every case.
     */
    public boolean handleSearchType(SearchType searchType) {
        type = searchType;
        if (type != null) {
            TextViewUtils.setText(this, R.id.headline, type.getHeadlineResId());
        }
        return false;
    }

    /**
     * Null is ignored, so it cannot clear a headline set by handleSearchType.
     */
    public void setHeadline(String headline) {
        if (headline != null) {
            TextViewUtils.setText(this, R.id.headline, headline);
        }
    }

    public boolean handleSearchConfigurationList(SearchConfigurationList list) {
        // A null or empty list leaves the existing buttons in place instead of clearing them; the
        // method returns false either way.
        if (list != null && list.getSearchConfigurations() != null && list.getSearchConfigurations().size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

			List<SearchConfiguration> searchConfigurations = list.getSearchConfigurations();
			ViewGroup container = (ViewGroup) ViewUtils.findViewById(this, R.id.container);
            container.removeAllViews();
            int i = 0;

            for (final SearchConfiguration searchConfiguration : searchConfigurations) {
                // A divider goes before every button except the first, so n configurations give n
                // - 1 dividers.
                if (i > 0) {
                    inflater.inflate(R.layout.sep_horizontal_light, container, true);
                }
                i++;
                final Customer customer = searchConfiguration.getCustomer();
                View button;
                // Without a customer the button shows only the description; with one, a two-row
                // button adds the customer name as its second text.
                if (customer == null) {
                    button = inflater.inflate(R.layout.infl_txt_button, container, false);
                    TextViewUtils.setText(button, R.id.button, searchConfiguration.getDescription(), R.string.string_nbsp);
                } else {
                    button = inflater.inflate(R.layout.infl_txt_2row_button_old_design, container, false);
                    TextViewUtils.setText(button, R.id.headline, searchConfiguration.getDescription(), R.string.string_nbsp);
                    TextViewUtils.setText(button, R.id.description, customer.getName(), R.string.string_nbsp);
                }
                container.addView(button);
                // The listener captures this configuration and its customer, but type is read when
                // the tap happens, so a later handleSearchType call changes what is passed on.
                ViewUtils.makeClickable(button, new View.OnClickListener() {
                    public void onClick(final View v) {
                        final Context context = getContext();
                        // Without a customer, trackedCustomer stays null and the event category is
                        // null too.
                        de.pelreza.enums.Customer trackedCustomer = null;
                        if (customer != null) {
                            trackedCustomer = de.pelreza.enums.Customer.getBy(customer.getCode());
                        }
                        // When the context is not a handler, the tap neither tracks nor forwards
                        // anything.
                        if (context instanceof IAssetSearchConfigHandler) {
                            TealiumDataLayer
                                .Companion
                                .buildEvent(InteractionMode.INTERACTIVE)
                                .eventCategory(customer != null ? TealiumEventCategory.Companion.getBy(trackedCustomer) : null)
                                .eventPageElementName(TealiumEventAction.CLICK_TEASER_SPONSORED_SEARCH)
                                .eventProperty(searchConfiguration.getDescription(), false)
                                .track();
                            ((IAssetSearchConfigHandler) context).onConfigurationLoaded(type, searchConfiguration);
                        }
                    }
                });
            }
        }
        return false;
    }
}
